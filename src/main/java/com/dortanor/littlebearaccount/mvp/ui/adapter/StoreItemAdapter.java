/*
 * Lays out store sections of FurnitureSortResponse in one of three forms chosen by setType:
 * sticker tiles, furniture rows that each hold a horizontal list of FurnitureWares, or dress-up
 * tiles with unlock labels. Every row gets the same view type, so setType should be called before
 * the list is first bound. Binding a sticker or furniture section also logs an impression event.
 * Taps on a section go to StoreAdapterCallBack. Buying a single furniture piece goes to
 * OnOddBuyItemListener, either directly for VIP users or after a BuyConfirmPopup is confirmed.
 */
package com.dortanor.littlebearaccount.mvp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.app.umeng.EventIDConstant;
import com.dortanor.littlebearaccount.app.utils.OnMultiClickListener;
import com.dortanor.littlebearaccount.mvp.model.entity.response.FurnitureSortResponse;
import com.dortanor.littlebearaccount.mvp.model.entity.response.FurnitureWares;
import com.dortanor.littlebearaccount.mvp.ui.dialog.BuyConfirmPopup;
import com.dortanor.littlebearaccount.mvp.ui.listener.OnOddBuyItemListener;
import com.dortanor.littlebearaccount.mvp.ui.utils.DensityUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.ImageHelper;
import com.dortanor.littlebearaccount.mvp.ui.utils.SPUserInfo;
import com.dortanor.littlebearaccount.mvp.ui.utils.ToastUtils;
import com.dortanor.littlebearaccount.mvp.ui.widget.HorizontalItemDecoration;
import com.dortanor.littlebearaccount.mvp.ui.widget.RoundishImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class StoreItemAdapter extends BaseAdapter<RecyclerView.ViewHolder, FurnitureSortResponse> {
    /**
     * Each map is reused across binds. Its single key is overwritten with the latest section name
     * plus "_IM" before the event is sent.
     */
    private Map<String, Object> furnitureEvents = new HashMap<>();
    private Map<String, Object> stickerEvents = new HashMap<>();
    private Map<String, Object> dressUpEvents = new HashMap<>();

    private Context mContext;
    /**
     * TYPE_S, TYPE_F and TYPE_D serve both as values for mType and as RecyclerView view types.
     */
    private int TYPE_S = 0;
    private int TYPE_F = 1;
    private int TYPE_D = 2;
    /**
     * Defaults to 0, the sticker form.
     */
    private int mType = 0;

    public void setType(int type) {
        this.mType = type;
    }

    @Override
    public int getItemViewType(int position) {
        // The result ignores position. mType 0 gives the sticker type, 1 gives furniture, and any
        // other value gives dress-up.
        if (mType == TYPE_S) {
            return TYPE_S;
        } else if (mType == TYPE_F) {
            return TYPE_F;
        } else {
            return TYPE_D;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // mContext is captured here, before any holder constructor runs. The constructors (for the
        // grid manager and error drawable) and onBindViewHolder all read this shared field.
        mContext = parent.getContext();
        if (viewType == TYPE_S) {
            return new ViewHolderS(LayoutInflater.from(mContext).inflate(R.layout.adapter_store_tz_item, parent, false));
        } else if (viewType == TYPE_F) {
            return new ViewHolderF(LayoutInflater.from(mContext).inflate(R.layout.adapter_store_item, parent, false));
        } else {
            return new ViewHolderD(LayoutInflater.from(mContext).inflate(R.layout.adapter_dress_up_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FurnitureSortResponse data = getData().get(position);
        if (data != null) {
            try {
                if (mType == TYPE_S) {
                    // An impression is sent on every bind, so scrolling a section back into view
                    // logs it again.
                    stickerEvents.put(EventIDConstant.sticker_IM,data.getSort_name() + "_IM");
                    EventIDConstant.setOnEvent(mContext, EventIDConstant.sticker_IM, stickerEvents);
                    ViewHolderS vh = (ViewHolderS) holder;
                    vh.tvWaresName.setText(data.getSort_name());
                    ImageHelper.loadImage(mContext, data.getCover(), vh.ivWares);
                    vh.tvOwn.setVisibility(data.getOwn() == 1 ? View.VISIBLE : View.GONE);
                } else if (mType == TYPE_F) {
                    furnitureEvents.put(EventIDConstant.furniture_IM,data.getSort_name() + "_IM");
                    EventIDConstant.setOnEvent(mContext, EventIDConstant.furniture_IM, furnitureEvents);
                    ViewHolderF vh = (ViewHolderF) holder;
                    vh.tvWaresName.setText(data.getSort_name());
                    // A recycled holder keeps its inner FurnitureItemAdapter. Its sort name, items
                    // and callback are therefore set again on every bind so the previous section's
                    // content is replaced.
                    vh.fAdapter.setSortName(data.getSort_name());
                    // Without furniture_sort, the inner adapter is emptied and its callback cleared.
                    if (data.getFurniture_sort() != null) {
                        vh.fAdapter.setFWares(data.getFurniture_sort().getFurniture_list());
                        // The callback captures this bind's data and position and passes both to
                        // onOddBuy, together with the tapped piece.
                        vh.fAdapter.setFAdapterCallBack(new FurnitureItemAdapter.FurnitureAdapterCallBack() {
                            @Override
                            public void onItemClick(FurnitureWares item) {
                                // Already-owned pieces only get a toast and never reach the buy
                                // listener.
                                if (item.getOwn() == 1) {
                                    ToastUtils.showToast("你已购买过该商品");
                                    return;
                                }
                                // A getUserVip() of 1 buys at once. Any other value first shows a
                                // confirmation popup built from the piece's pot value and cover.
                                // The purchase then runs only from confirmOnClick.
                                if (SPUserInfo.getUserVip() == 1) {
                                    if (buyOddItemListener != null) {
                                        buyOddItemListener.onOddBuy(item, data, position);
                                    }
                                } else {
                                    BuyConfirmPopup confirmPopup = new BuyConfirmPopup((Activity) mContext, item.getPot(), 2, item.getCover());
                                    confirmPopup.setCallBack(new BuyConfirmPopup.ConfirmPopupCallBack() {
                                        @Override
                                        public void confirmOnClick() {
                                            if (buyOddItemListener != null) {
                                                buyOddItemListener.onOddBuy(item, data, position);
                                            }
                                        }
                                    });
                                    new XPopup.Builder(mContext).asCustom(confirmPopup).show();
                                }
                            }
                        });
                    } else {
                        // Clearing the callback here keeps taps in an empty row from reaching a
                        // listener bound for an earlier section.
                        vh.fAdapter.setFAdapterCallBack(null);
                        vh.fAdapter.setFWares(new ArrayList<>());
                    }
                } else if (mType == TYPE_D) {
                    ViewHolderD vh = (ViewHolderD) holder;
                    ImageHelper.loadImage(mContext, data.getCover(), vh.ivDressUp);
                    // The selected state marks dress-up items that are not owned.
                    vh.llDressUp.setSelected(data.getOwn() == 1 ? false : true);
                    // Label choice, traced: an owned item hides the icon and shows the owned text.
                    // If it is not owned and getUserVip() is 0, it gets the play icon with video
                    // unlock when getAuthority() is 2, and the VIP icon with VIP unlock otherwise.
                    // If it is not owned and the VIP value is anything else, it hides the icon and
                    // shows free unlock.
                    if (data.getOwn() == 1) {
                        vh.ivDressUpType.setVisibility(View.GONE);
                        vh.tvDressUpType.setText("已拥有");
                    } else if (SPUserInfo.getUserVip() == 0) {
                        vh.ivDressUpType.setVisibility(data.getOwn() == 1 ? View.VISIBLE : View.GONE);
                        if (data.getAuthority() == 2) {
                            vh.ivDressUpType.setImageResource(R.drawable.dial_play);
                            vh.tvDressUpType.setText("视频解锁");
                        } else {
                            vh.ivDressUpType.setImageResource(R.drawable.sign_vip_ic);
                            vh.tvDressUpType.setText("VIP解锁");
                        }
                    } else {
                        vh.ivDressUpType.setVisibility(View.GONE);
                        vh.tvDressUpType.setText("免费解锁");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public class ViewHolderS extends RecyclerView.ViewHolder {

        public TextView tvWaresName;
        public RoundishImageView ivWares;
        public TextView tvOwn;

        public ViewHolderS(View itemView) {
            super(itemView);
            tvWaresName = itemView.findViewById(R.id.tv_wares_name);
            ivWares = itemView.findViewById(R.id.iv_wares);
            tvOwn = itemView.findViewById(R.id.tv_own);
            // mContext is set in onCreateViewHolder before this constructor runs, so
            // ImageHelper.setError normally receives the wares placeholder drawable each time a
            // holder is created.
            if (mContext != null) {
                ImageHelper.setError(mContext.getResources().getDrawable(R.drawable.shape_wares_is_have));
            }
            itemView.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (callBack != null) {
                        // getAdapterPosition() is negative while the holder is not bound to an
                        // item. Returning then avoids getData().get(-1); otherwise the item
                        // currently at that position is passed.
                        int pos = getAdapterPosition();
                        if (pos < 0) {
                            return;
                        }
                        callBack.ItemOnClick(getData().get(pos), pos);
                    }
                }
            });
        }
    }

    public class ViewHolderF extends RecyclerView.ViewHolder {

        public TextView tvWaresName;
        public RecyclerView rvItem;
        public FurnitureItemAdapter fAdapter;

        public ViewHolderF(View view) {
            super(view);
            tvWaresName = view.findViewById(R.id.tv_wares_name);
            rvItem = view.findViewById(R.id.rv_item);
            fAdapter = new FurnitureItemAdapter();
            // A one-span horizontal GridLayoutManager lays the pieces out in a single scrolling
            // row.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 1, GridLayoutManager.HORIZONTAL, false);
            rvItem.setLayoutManager(gridLayoutManager);

            HorizontalItemDecoration itemDecoration = new HorizontalItemDecoration(DensityUtils.dp2px(20));
            // A freshly inflated list has no decorations, so this adds the 20dp spacing once. The
            // check keeps it from stacking if this code runs again on the same list.
            if (rvItem.getItemDecorationCount() == 0) {
                rvItem.addItemDecoration(itemDecoration);
            }
            rvItem.setAdapter(fAdapter);
            // Only the section title reports a section tap. Taps on the pieces inside go to the
            // inner adapter's callback set during binding.
            tvWaresName.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (callBack != null) {
                        int pos = getAdapterPosition();
                        if (pos < 0) {
                            return;
                        }
                        callBack.ItemOnClick(getData().get(pos), pos);
                    }
                }
            });
        }
    }

    public class ViewHolderD extends RecyclerView.ViewHolder {

        public RoundishImageView ivDressUp;
        public LinearLayout llDressUp;
        public TextView tvDressUpType;
        public ImageView ivDressUpType;

        public ViewHolderD(View view) {
            super(view);
            ivDressUp = view.findViewById(R.id.iv_dress_up);
            llDressUp = view.findViewById(R.id.ll_dress_up);
            tvDressUpType = view.findViewById(R.id.tv_dress_up_type);
            ivDressUpType = view.findViewById(R.id.iv_dress_up_type);
            if (mContext != null) {
                ImageHelper.setError(mContext.getResources().getDrawable(R.drawable.shape_wares_is_have));
            }
            view.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // As in the other holders, the position is read at click time and negative
                    // positions are ignored.
                    if (callBack != null) {
                        int pos = getAdapterPosition();
                        if (pos < 0) {
                            return;
                        }
                        callBack.ItemOnClick(getData().get(pos), pos);
                    }
                }
            });
        }
    }

    /**
     * Shared by all three holder types; section clicks are dropped while it is null.
     */
    private StoreAdapterCallBack callBack;

    public void setCallBack(StoreAdapterCallBack callBack) {
        this.callBack = callBack;
    }

    public interface StoreAdapterCallBack {
        void ItemOnClick(FurnitureSortResponse itemBean, int pos);
    }

    // 家具单品购买的回调
    private OnOddBuyItemListener buyOddItemListener;

    /**
     * If left unset, buy requests are dropped after the owned check and any confirmation step.
     */
    public void setOddBuyItemListener(OnOddBuyItemListener listener) {
        this.buyOddItemListener = listener;
    }
}
