/*
 * Asks the user to confirm buying a sticker or furniture item for a price in one of two
 * currencies, and on confirm calls the ConfirmPopupCallBack given to setCallBack. onCreate
 * optionally loads an advert into buy_container, then initView writes the message and wires both
 * buttons. Type 1 selects the honey and sticker wording, any other type the honey-pot and
 * furniture wording; an empty icon switches to whole-set wording, and VIP users see a free-claim
 * message instead.
 */
package com.dortanor.littlebearaccount.mvp.ui.dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.dortanor.advertlib.gdt.AdvertHelper;
import com.dortanor.advertlib.pangolin.TTVfHelper;
import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.app.utils.OnMultiClickListener;
import com.dortanor.littlebearaccount.app.utils.StringUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.AdvertUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.ImageHelper;
import com.dortanor.littlebearaccount.mvp.ui.utils.SPUserInfo;
import com.dortanor.littlebearaccount.mvp.ui.utils.SoundPoolUtil;

/**
 * 描 述 : 购买贴纸或家具的确认弹框
 */
public class BuyConfirmPopup extends CenterPopupView {

    private ConfirmPopupCallBack callBack;
    private ImageView ivIcon;
    private TextView tvContent;
    private TextView tvLeftBt;
    private TextView tvRightBt;
    private Activity activity;
    private int price;
    /**
     * 1 means a sticker paid with honey; any other value means furniture paid with honey pots.
     */
    private int type;
    /**
     * Image of a single item; null or empty means the whole set is being bought and the image is
     * hidden.
     */
    private String icon;
    private ViewGroup buyContainer;

    public BuyConfirmPopup(Activity activity, int price, int type, String icon) {
        super(activity);
        this.activity = activity;
        this.price = price;
        this.type = type;
        this.icon = icon;
    }

    public void setCallBack(ConfirmPopupCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        ivIcon = findViewById(R.id.iv_icon);
        tvContent = findViewById(R.id.popup_content);
        tvLeftBt = findViewById(R.id.popup_left_bt);
        tvRightBt = findViewById(R.id.popup_right_bt);
        buyContainer = (ViewGroup) findViewById(R.id.buy_container);
        // The advert provider is chosen by AdvertUtils.getADType: "CSJ" loads a banner through
        // TTVfHelper, any other value a native advert through AdvertHelper, both into
        // buy_container.
        if (AdvertUtils.isOpenAdvert()) {
            if ("CSJ".equals(AdvertUtils.getADType())) {
                new TTVfHelper(activity).getBanner(buyContainer);
            } else {
                new AdvertHelper(activity).showNative(buyContainer, false);
            }
        }
        initView();
    }

    public void initView() {
        if (!StringUtils.isEmpty(icon)) {
            ivIcon.setVisibility(VISIBLE);
            ImageHelper.loadImage(getContext(), icon, ivIcon);
            // E.g. price 20 with type 1 gives "确认消耗20蜂蜜购买该贴纸"; the whole-set variant below puts a
            // line break before the second part.
            tvContent.setText("确认消耗" + price + (type == 1 ? "蜂蜜" : "蜜罐") + "购买该" + (type == 1 ? "贴纸" : "家具"));
        } else {
            ivIcon.setVisibility(GONE);
            tvContent.setText("确认消耗" + price + (type == 1 ? "蜂蜜" : "蜜罐") + "\n购买整套" + (type == 1 ? "贴纸" : "家具"));
        }
        // Checked after the price text so that, for VIP value 1, it replaces that text and
        // relabels the confirm button.
        if (SPUserInfo.getUserVip() == 1) {
            tvContent.setText("VIP免费获取");
            tvRightBt.setText("获取");
        }
        tvLeftBt.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                new SoundPoolUtil(activity).getSoundTwo();
                dismiss();
            }
        });
        tvRightBt.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                new SoundPoolUtil(activity).getSoundOne();
                // setCallBack has to be called before the tap for a confirmation to have any
                // effect; without it the button only plays a sound and closes.
                if (callBack != null) {
                    callBack.confirmOnClick();
                }
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_buy_confirm;
    }

    public interface ConfirmPopupCallBack {
        void confirmOnClick();
    }

}
