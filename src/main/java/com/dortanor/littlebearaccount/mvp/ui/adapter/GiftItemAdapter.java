/*
 * Shows reward gifts as RecyclerView items, each with a cover image and a name whose prefix
 * depends on the reward_type given at construction.
 */
package com.dortanor.littlebearaccount.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.mvp.model.entity.GiftBean;
import com.dortanor.littlebearaccount.mvp.ui.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class GiftItemAdapter extends RecyclerView.Adapter {
  private Context context;
  private LayoutInflater layoutInflater;
  private List<GiftBean> gifts = new ArrayList<>();
  private int reward_type;

  public GiftItemAdapter(Context context, List<GiftBean> data, int reward_type) {
    // Keeps a reference to the caller's list; the reward type stays fixed for the adapter's
    // lifetime.
    this.gifts = data;
    this.context = context;
    this.reward_type = reward_type;
    layoutInflater = LayoutInflater.from(context);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

    View view = layoutInflater.inflate(R.layout.gift_item, viewGroup, false);
    return new GiftItemViewHolder(view);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

    GiftBean bean = gifts.get(position);//当前的礼物
    // The cast needs no type check because onCreateViewHolder only ever creates
    // GiftItemViewHolder.
    GiftItemViewHolder giftItemViewHolder = (GiftItemViewHolder) viewHolder;

    if (bean != null) {

      //reward_type为0时只显示名称，其余加类型前缀
      if (reward_type == 0) {
        giftItemViewHolder.txt.setText(bean.getName());
      } else {
        String type = "";
        // Type 3 adds the furniture prefix and any other non-zero type adds the sticker prefix.
        // For a gift named "Sofa", reward_type 3 shows "家具·Sofa" and reward_type 1 shows
        // "贴纸·Sofa".
        if (reward_type == 3) {
          type = "家具·";
        } else {
          type = "贴纸·";
        }

        giftItemViewHolder.txt.setText(type + bean.getName());
      }


      // The cover loads for every reward_type, including 0; a null bean leaves the holder
      // unchanged.
      GlideUtils.getInstance().glideLoadNoMemoryCache(context, bean.getCover(), giftItemViewHolder.img);
    }
  }

  @Override
  public int getItemCount() {
    return gifts.size();
  }

  private class GiftItemViewHolder extends RecyclerView.ViewHolder {

    private TextView txt;
    private ImageView img;

    public GiftItemViewHolder(View itemView) {
      super(itemView);
      img = (ImageView) itemView.findViewById(R.id.gift_item_img);
      txt = (TextView) itemView.findViewById(R.id.gift_item_name);

    }
  }
}
