/*
 * Builds a row of daily sign-in tiles from a list of SignInBean. Only the last item can use the
 * larger surprise layout, and only when its sign_day is 7; every other item uses the normal
 * layout. Each bind styles the tile by sign_flag: 1 is signed, 2 is expired and offered for
 * retroactive signing, 3 gets a highlighted label, and other values are unsigned. A tap stores the
 * bean as the view's tag and reports the tap to the shared OnItemClickListener, except for flags 1
 * and 4, which are ignored, with 4 also shaking the tile.
 */
package com.dortanor.littlebearaccount.mvp.ui.adapter;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.mvp.model.entity.SignInBean;
import com.dortanor.littlebearaccount.mvp.ui.listener.OnItemClickListener;
import com.dortanor.littlebearaccount.mvp.ui.utils.GlideUtils;
import com.dortanor.littlebearaccount.mvp.ui.widget.RoundishImageView;

import java.util.ArrayList;
import java.util.List;

public class SignInChartAdapter extends RecyclerView.Adapter {
    /**
     * These are the two view types; TYPE_SURPRISE is produced only for the last position.
     */
    public static final int TYPE_SURPRISE = 0x00000001;
    public static final int TYPE_NORMAL = 0x00000002;

    private Context context;
    private OnItemClickListener onItemClickListener;

    private List<SignInBean> datas = new ArrayList<>();
    private LayoutInflater layoutInflater;
    /**
     * Weekday labels, Monday to Sunday. Normal tiles index this array by position, and the
     * surprise tile always uses index 6.
     */
    private String[] weeks = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};


    /**
     * The caller's list reference is kept, so the caller's changes show after a notify. A null
     * list fails in getItemCount.
     */
    public SignInChartAdapter(Context context, List<SignInBean> datas) {
        this.datas = datas;
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * The listener is read at tap time; while it is null, taps on clickable tiles do nothing.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with seven beans where the last has sign_day 7, positions 0 to 5 are normal and
        // 6 is the surprise tile. If the last bean is null or has any other sign_day, it stays
        // normal.
        if (datas.size() > 0 && position == (datas.size() - 1)) {
            SignInBean bean = datas.get(position);
            if (bean != null && bean.getSign_day() == 7) {
                return TYPE_SURPRISE;
            }
        }
        return TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_SURPRISE) {
            View view = layoutInflater.inflate(R.layout.sign_surprise_item, parent, false);
            return new SurpriseViewHolder(view);
        } else {
            View view = layoutInflater.inflate(R.layout.sign_content_item, parent, false);
            return new NormalViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewholder, final int position) {
        // A null bean skips all binding, so a reused holder keeps the content and click listener
        // from its earlier item.
        final SignInBean signInBean = datas.get(position);
        if (viewholder instanceof SurpriseViewHolder) {
            final SurpriseViewHolder surpriseViewHolder = (SurpriseViewHolder) viewholder;
            if (signInBean != null) {
                // Only flag 1 greys this image, so the filter is cleared first; otherwise a reused
                // holder would stay grey.
                surpriseViewHolder.surpriseImg.setColorFilter(null);
                switch (signInBean.getSign_flag()) {
                    // Signed: shows the badge and the signed label, and loads no_sign_url in grey,
                    // while every other flag loads pic_url.
                    case 1://已签到
                        surpriseViewHolder.signedImg.setVisibility(View.VISIBLE);
                        surpriseViewHolder.stateTxt.setVisibility(View.VISIBLE);
                        surpriseViewHolder.stateTxt.setText(context.getResources().getString(R.string.signed));
                        surpriseViewHolder.stateTxt.setBackgroundResource(R.drawable.ic_sign_sur_bg);
                        GlideUtils.getInstance().glideLoadNoMemoryCache(context, signInBean.getNo_sign_url(), surpriseViewHolder.surpriseImg, R.drawable.bg_signin_surprise);
                        //设置灰白图
                        ColorMatrix matrix = new ColorMatrix();
                        matrix.setSaturation(0);  //饱和度 0为灰色
                        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                        surpriseViewHolder.surpriseImg.setColorFilter(filter);
                        break;
                    // Flag 3 matches the default branch except for the label background. Both
                    // label the tile with weeks[6] and hide the badge while keeping its space.
                    case 3:
                        GlideUtils.getInstance().glideLoadNoMemoryCache(context, signInBean.getPic_url(), surpriseViewHolder.surpriseImg, R.drawable.bg_signin_surprise);
                        surpriseViewHolder.signedImg.setVisibility(View.INVISIBLE);
                        surpriseViewHolder.stateTxt.setText(weeks[6]);
                        surpriseViewHolder.stateTxt.setBackgroundResource(R.drawable.ic_sign_sur_s_bg);
                        break;
                    default:
                        GlideUtils.getInstance().glideLoadNoMemoryCache(context, signInBean.getPic_url(), surpriseViewHolder.surpriseImg, R.drawable.bg_signin_surprise);
                        surpriseViewHolder.signedImg.setVisibility(View.INVISIBLE);
                        surpriseViewHolder.stateTxt.setText(weeks[6]);
                        surpriseViewHolder.stateTxt.setBackgroundResource(R.drawable.ic_sign_sur_bg);
                        break;

                }

                surpriseViewHolder.surpriseLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The bean is tagged before the flag check, so even ignored taps leave it
                        // on the view; the listener can read it back through getTag.
                        v.setTag(signInBean);
                        if (signInBean.getSign_flag() == 1 || signInBean.getSign_flag() == 4) { //不可点击，状态4时抖动提示
                            if (signInBean.getSign_flag() == 4) {
                                Animation anim = AnimationUtils.loadAnimation(context, R.anim.shake);
                                surpriseViewHolder.surpriseLayout.startAnimation(anim);
                            }
                            return;
                        }
                        if (onItemClickListener != null) {
                            onItemClickListener.onClick(v, position);
                        }
                    }
                });
            }
        } else {
            final NormalViewHolder normalViewHolder = (NormalViewHolder) viewholder;
            if (signInBean != null) {
                // Reward types 1 and 2 append a quantity: name "A" with info "5" gives "A*5".
                // Other types show the name alone.
                String content = "";
                if (signInBean.getReward_type() == 1 || signInBean.getReward_type() == 2) {
                    content = signInBean.getReward_name() + "*" + signInBean.getReward_info();
                } else {
                    content = signInBean.getReward_name();
                }
                normalViewHolder.signContentTxt.setText(content);
                // The filter and background are reset because only flags 2 and 1 set them, and
                // holders are reused across flags.
                normalViewHolder.signContentImg.setColorFilter(null);
                normalViewHolder.signLayout.setBackground(null);
                switch (signInBean.getSign_flag()) {
                    case 1://已签到
                        // Signed: grey text, the badge shown, and the signed background on the
                        // whole tile.
                        normalViewHolder.signLayout.setBackgroundResource(R.drawable.shape_signed_bg);
                        normalViewHolder.signImg.setVisibility(View.VISIBLE);
                        normalViewHolder.signStateTxt.setVisibility(View.VISIBLE);
                        normalViewHolder.signStateTxt.setText(context.getResources().getString(R.string.signed));
                        normalViewHolder.signStateTxt.setBackgroundResource(R.drawable.ic_sign_title);
                        normalViewHolder.signStateTxt.setTextColor(context.getResources().getColor(R.color.color_6A6A6A));
                        normalViewHolder.signContentTxt.setTextColor(context.getResources().getColor(R.color.color_6A6A6A));
                        GlideUtils.getInstance().glideLoadNoMemoryCache(context, signInBean.getPic_url(), normalViewHolder.signContentImg);
                        break;
                    // Expired: labelled with the retroactive string, with the reward image greyed.
                    case 2://过期未签
                        normalViewHolder.signImg.setVisibility(View.INVISIBLE);
                        normalViewHolder.signStateTxt.setVisibility(View.VISIBLE);
                        normalViewHolder.signStateTxt.setText(context.getResources().getString(R.string.retroactive));
                        normalViewHolder.signStateTxt.setBackgroundResource(R.drawable.ic_sign_title);
                        normalViewHolder.signStateTxt.setTextColor(context.getResources().getColor(R.color.color_6A6A6A));
                        normalViewHolder.signContentTxt.setTextColor(context.getResources().getColor(R.color.color_6A6A6A));
                        GlideUtils.getInstance().glideLoadNoMemoryCache(context, signInBean.getPic_url(), normalViewHolder.signContentImg);
                        //设置灰白图
                        ColorMatrix matrix = new ColorMatrix();
                        matrix.setSaturation(0);  //饱和度 0为灰色
                        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                        normalViewHolder.signContentImg.setColorFilter(filter);
                        break;
                    // Flag 3: white label text on the highlighted label background.
                    case 3:
                        normalViewHolder.signImg.setVisibility(View.INVISIBLE);
                        normalViewHolder.signStateTxt.setBackgroundResource(R.drawable.ic_sign_item_s_bg);
                        normalViewHolder.signStateTxt.setTextColor(context.getResources().getColor(R.color.white));
                        // weeks has seven entries, so position 7 or higher throws
                        // ArrayIndexOutOfBoundsException. The catch then falls back to the sign
                        // string; for example, position 8 shows that string.
                        try {
                            normalViewHolder.signStateTxt.setText(weeks[position]);
                        } catch (Exception e) {
                            e.printStackTrace();
                            normalViewHolder.signStateTxt.setText(context.getResources().getString(R.string.sign));
                        }
                        normalViewHolder.signContentTxt.setTextColor(context.getResources().getColor(R.color.color_000000));
                        GlideUtils.getInstance().glideLoadNoMemoryCache(context, signInBean.getPic_url(), normalViewHolder.signContentImg);
                        break;
                    // Uses the same weekday lookup and fallback as flag 3, but with grey label
                    // text on the plain title background.
                    default://未签
                        normalViewHolder.signImg.setVisibility(View.INVISIBLE);
                        normalViewHolder.signContentTxt.setTextColor(context.getResources().getColor(R.color.color_000000));
                        GlideUtils.getInstance().glideLoadNoMemoryCache(context, signInBean.getPic_url(), normalViewHolder.signContentImg);
                        try {
                            normalViewHolder.signStateTxt.setText(weeks[position]);
                        } catch (Exception e) {
                            e.printStackTrace();
                            normalViewHolder.signStateTxt.setText(context.getResources().getString(R.string.sign));
                        }
                        normalViewHolder.signStateTxt.setTextColor(context.getResources().getColor(R.color.color_6A6A6A));
                        normalViewHolder.signStateTxt.setBackgroundResource(R.drawable.ic_sign_title);
                        break;
                }
                // Same tap rules as the surprise tile: flags 1 and 4 never reach the listener.
                normalViewHolder.signLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        v.setTag(signInBean);
                        if (signInBean.getSign_flag() == 1 || signInBean.getSign_flag() == 4) { //不可点击，状态4时抖动提示
                            if (signInBean.getSign_flag() == 4) {
                                Animation anim = AnimationUtils.loadAnimation(context, R.anim.shake);
                                normalViewHolder.signLayout.startAnimation(anim);
                            }
                            return;
                        }
                        if (onItemClickListener != null) {
                            onItemClickListener.onClick(v, position);
                        }
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Holder for normal tiles; each view is looked up once from sign_content_item when the holder
     * is created.
     */
    private class NormalViewHolder extends RecyclerView.ViewHolder {
        private TextView signStateTxt;
        private TextView signContentTxt;
        private RelativeLayout signLayout;
        private ImageView signContentImg;
        private ImageView signImg;

        public NormalViewHolder(@NonNull View itemView) {
            super(itemView);

            signStateTxt = itemView.findViewById(R.id.sign_item_state_txt);
            signContentTxt = itemView.findViewById(R.id.sign_item_content_txt);
            signLayout = itemView.findViewById(R.id.sign_item_layout);
            signContentImg = itemView.findViewById(R.id.sign_item_content_img);
            signImg = itemView.findViewById(R.id.sign_item_img);
        }
    }

    /**
     * Holder for the surprise tile inflated from sign_surprise_item; surpriseImg is a
     * RoundishImageView.
     */
    private class SurpriseViewHolder extends RecyclerView.ViewHolder {
        private RoundishImageView surpriseImg;
        private RelativeLayout surpriseLayout;
        private TextView stateTxt;
        private ImageView signedImg;

        public SurpriseViewHolder(@NonNull View itemView) {
            super(itemView);

            surpriseImg = itemView.findViewById(R.id.surprise_img);
            surpriseLayout = itemView.findViewById(R.id.surprise_layout);
            stateTxt = itemView.findViewById(R.id.surprise_state_txt);
            signedImg = itemView.findViewById(R.id.surprise_signed_img);
        }
    }

    public void release() {
    }
}
