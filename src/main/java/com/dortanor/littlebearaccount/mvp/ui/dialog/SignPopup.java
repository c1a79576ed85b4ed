/*
 * Shows a centered sign-in reward popup built from a SignInBean, choosing between a normal sign-in
 * button group and a retroactive group by sign_flag, and between advert, VIP and plain variants by
 * AdvertUtils and SPUserInfo. Every button that gets a listener routes to this class's onClick,
 * which plays a sound and passes the view, the caller's position and the bean's sign day to
 * OnSigninClickListener. With a null bean only the views are bound and no button reacts.
 */
package com.dortanor.littlebearaccount.mvp.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.mvp.model.entity.SignInBean;
import com.dortanor.littlebearaccount.mvp.ui.listener.OnSigninClickListener;
import com.dortanor.littlebearaccount.mvp.ui.utils.AdvertUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.GlideUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.SPUserInfo;
import com.dortanor.littlebearaccount.mvp.ui.utils.SoundPoolUtil;

public class SignPopup extends CenterPopupView implements View.OnClickListener{
    private ImageView mPropImg;
    private TextView mNumTxt;
    private TextView mTitleTxt;
    private TextView mSignAdBtn;
    private TextView mSignMessageTxt;
    private TextView mSignNoAdBtn;
    private TextView mRetoractiveBtn;
    private Context context;
    private SignInBean bean;
    private TextView mRetoractiveAdBtn;
    private OnSigninClickListener onSigninClickListener;
    /**
     * Supplied by the caller and forwarded unchanged on each click.
     */
    private int position;
    private LinearLayout retroactiveLayout;
    private LinearLayout signLayout;

    /**
     * This constructor leaves bean null, so the popup binds its views and attaches no click
     * handlers.
     */
    public SignPopup(Context context) {
        super(context);
        this.context = context;
    }

    public SignPopup(Context context, SignInBean bean, OnSigninClickListener onSigninClickListener, int position) {
        // Delegating to the one-argument constructor stores the context.
        this(context);
        this.bean = bean;
        this.onSigninClickListener = onSigninClickListener;
        this.position = position;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_sign;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initalViews();
    }

    private void showView(){
        // sign_flag 2 selects the retroactive button group; any other value, including 0, shows
        // the normal sign group.
        if(bean.getSign_flag()==2){
            retroactiveLayout.setVisibility(View.VISIBLE);
            signLayout.setVisibility(View.GONE);
        }else{
            retroactiveLayout.setVisibility(View.GONE);
            signLayout.setVisibility(View.VISIBLE);
        }
    }

    //初始化 View
    private void initalViews(){
        mPropImg = findViewById(R.id.popup_sign_img);
        mNumTxt = findViewById(R.id.popup_sign_num_txt);
        mTitleTxt = findViewById(R.id.popup_sign_message);
        mSignAdBtn = findViewById(R.id.popup_sign_btn);
        retroactiveLayout = findViewById(R.id.retroactive_btn_layout);
        signLayout = findViewById(R.id.sign_btn_layout);
        mSignNoAdBtn = findViewById(R.id.sign_btn);
        mRetoractiveBtn = findViewById(R.id.popup_retroactive_btn);
        mRetoractiveAdBtn = findViewById(R.id.retroactive_ad_btn);
        mSignMessageTxt = findViewById(R.id.popup_double_sign_message);
        // Returning here leaves every button without a listener, which also keeps onClick from
        // reading a null bean.
        if(bean==null){
            return;
        }
        showView();
        //广告开启
        if(AdvertUtils.isOpenAdvert()){
            if(bean.getSign_flag()==2){
                //补签
                mRetoractiveBtn.setVisibility(View.GONE);
                mRetoractiveAdBtn.setVisibility(View.VISIBLE);
                mRetoractiveAdBtn.setOnClickListener(this);
                mRetoractiveAdBtn.setTag(bean);
            }else{
                mSignAdBtn.setOnClickListener(this);
                mSignAdBtn.setTag(bean);
                //双倍按钮点击
                mSignMessageTxt.setOnClickListener(this);
                mSignMessageTxt.setTag(bean);
            }
        }else{
            //广告关闭
            if(bean.getSign_flag()==2){
                 //补签申请
                mRetoractiveAdBtn.setVisibility(View.GONE);
                mRetoractiveBtn.setVisibility(View.VISIBLE);
                mRetoractiveBtn.setOnClickListener(this);
                mRetoractiveBtn.setTag(bean);
                // VIP only changes the button's left icon; the click path stays the same.
                if(SPUserInfo.getUserVip()==1){
                    //vip
                    mRetoractiveBtn.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.sign_vip_ic),null,null,null);
                }
            }else{
                mSignAdBtn.setOnClickListener(this);
                mSignAdBtn.setTag(bean);
                // Without adverts, the double-reward text is clickable only for VIP users; for
                // others it is hidden.
                if(SPUserInfo.getUserVip()==1){
                   //vip
                    mSignMessageTxt.setText("免费领取");
                    mSignMessageTxt.setVisibility(View.VISIBLE);
                    mSignMessageTxt.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.sign_vip_ic),null,null,null);
                    mSignMessageTxt.setOnClickListener(this);
                    mSignMessageTxt.setTag(bean);
                }else{
                    //非vip隐藏
                    mSignMessageTxt.setVisibility(View.GONE);
                }
            }
        }

        //加载图片
        GlideUtils.getInstance().glideLoadNoMemoryCache(context,bean.getPic_url(),mPropImg);
        //奖励类型 3：家具 其他：贴纸

        if(bean.getReward_type()==1){
            mNumTxt.setText("*"+bean.getReward_info());
            mTitleTxt.setText(context.getResources().getString(R.string.sign_message1));
        }else if(bean.getReward_type()==2){
            mNumTxt.setText("*"+bean.getReward_info());
            mTitleTxt.setText(context.getResources().getString(R.string.sign_message2));
        }else{
            mNumTxt.setVisibility(View.GONE);
            if(bean.getReward_type()==3){
                 mTitleTxt.setText("家具·"+bean.getReward_name());
            }else{
                mTitleTxt.setText("贴纸·"+bean.getReward_name());
            }
            // With adverts on, item rewards swap the ad button for the video prompt in the message
            // text; VIP users also lose the ad button.
            if(AdvertUtils.isOpenAdvert()){
                mSignAdBtn.setVisibility(View.GONE);
                mSignMessageTxt.setText(context.getString(R.string.signVideo));
            }
            if(SPUserInfo.getUserVip()==1){
                mSignAdBtn.setVisibility(View.GONE);
            }

        }


    }

    /**
     * One handler serves every button, and the listener tells them apart by the view passed in.
     * Any exception from the listener is caught and printed, so a failing callback does not
     * propagate out of the click.
     */
    @Override
    public void onClick(View v) {
        new SoundPoolUtil(context).getSoundOne();
        //参数1：点击的是什么 参数2：点击的位置  参数3：领取的是第几天的
        if(onSigninClickListener!=null){
            try {
                onSigninClickListener.onClick(v,position,bean.getSign_day());
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }




}
