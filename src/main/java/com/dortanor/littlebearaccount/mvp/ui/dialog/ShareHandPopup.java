/*
 * Shows a bottom popup with the count of finished journal entries, optional reward buttons, share
 * targets and a cancel button, and hands every user action to the two callback interfaces passed
 * in. A reward button records which pair of amounts applies, plain or video, and calls onGet or
 * onVideo. showHoneyView, called from outside, then displays those stored amounts, adds them to
 * the app-wide totals and posts a refresh event. Share buttons only forward to OnShareListener,
 * and within this class only cancel can dismiss the popup.
 */
package com.dortanor.littlebearaccount.mvp.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.app.base.AppConstant;
import com.dortanor.littlebearaccount.app.utils.OnMultiClickListener;
import com.dortanor.littlebearaccount.mvp.model.entity.SaveHandBean;
import com.dortanor.littlebearaccount.mvp.ui.listener.OnRewardListener;
import com.dortanor.littlebearaccount.mvp.ui.listener.OnShareListener;
import com.dortanor.littlebearaccount.mvp.ui.utils.AdvertUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.SoundPoolUtil;

import org.simple.eventbus.EventBus;

//设置Popupwindow的类
public class ShareHandPopup extends BottomPopupView {
    private Context mContext;
    private TextView mHandNum;
    private TextView btnGet;
    private TextView btnGetPlay;
    private RelativeLayout mGetLayout;
    private LinearLayout honeyLayout;
    private LinearLayout rewardLayout;
    private TextView mHoneyNum;
    private TextView mHoneypotNum;
    /**
     * Set by the last reward button tapped and read by showHoneyView; both stay 0 if showHoneyView
     * runs before any tap, so nothing is added then.
     */
    private int honeyNum = 0;
    private int honeypotNum = 0;
    /**
     * May be null; then the hand count and reward texts keep their layout defaults and the reward
     * buttons call nothing.
     */
    private SaveHandBean saveHandBean;
    private OnRewardListener onRewardListener;
    private OnShareListener onShareListener;

    /**
     * Either listener may be null; every click handler checks before calling it.
     */
    public ShareHandPopup(Context context, SaveHandBean saveHandBean,OnRewardListener onRewardListener,OnShareListener onShareListener) {
        super(context);
        this.mContext = context;
        this.saveHandBean = saveHandBean;
        this.onRewardListener = onRewardListener;
        this.onShareListener = onShareListener;

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_share_view;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mHandNum = (TextView) findViewById(R.id.share_hand_num);
        rewardLayout = findViewById(R.id.share_reward_layout);
        mGetLayout = findViewById(R.id.share_get_layout);
        btnGet = findViewById(R.id.share_get_btn);
        btnGetPlay = findViewById(R.id.share_get_play_btn);
        honeyLayout = findViewById(R.id.share_honey_layout);
        mHoneyNum = findViewById(R.id.share_honey_num);
        mHoneypotNum = findViewById(R.id.share_honeypot_num);

        // The video button shows only when adverts are on; its listener is attached either way,
        // but a GONE view receives no taps.
        btnGetPlay.setVisibility(AdvertUtils.isOpenAdvert()?View.VISIBLE:View.GONE);

        if(saveHandBean !=null){
            // Concatenating with "" makes the value a CharSequence, so setText never treats it as
            // a string resource id.
            mHandNum.setText(""+saveHandBean.getFinish_journal());
            // first_save equal to 1 is the only case that shows the reward area; both buttons fill
            // the same two-placeholder format, e.g. honey_num 10 and pot_num 1 fill the plain
            // button while honey_video and pot_video fill the video one.
            if(saveHandBean.getFirst_save()==1){
                rewardLayout.setVisibility(View.VISIBLE);
                btnGet.setText(String.format(mContext.getResources().getString(R.string.share_btn_get),""+saveHandBean.getReward_info().getHoney_num(),""+saveHandBean.getReward_info().getPot_num()));
                btnGetPlay.setText(String.format(mContext.getResources().getString(R.string.share_btn_get),""+saveHandBean.getReward_info().getHoney_video(),""+saveHandBean.getReward_info().getPot_video()));
            }else{
                rewardLayout.setVisibility(View.GONE);
            }
        }

        btnGet.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
               new SoundPoolUtil(mContext).getSoundOne();
               //调用接口接口
                if(onRewardListener!=null&&saveHandBean!=null){
                    // Storing the plain amounts before onGet lets a later showHoneyView display
                    // and credit exactly what this button offered.
                    honeyNum = saveHandBean.getReward_info().getHoney_num();
                    honeypotNum = saveHandBean.getReward_info().getPot_num();
                    onRewardListener.onGet();

                }

            }
        });
        btnGetPlay.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                new SoundPoolUtil(mContext).getSoundOne();
                //调用接口接口
                if(onRewardListener!=null&&saveHandBean!=null){
                    // These overwrite any amounts stored by an earlier plain tap, so the last
                    // reward button tapped decides what showHoneyView credits.
                    honeyNum = saveHandBean.getReward_info().getHoney_video();
                    honeypotNum = saveHandBean.getReward_info().getPot_video();
                    onRewardListener.onVideo();

                }
            }
        });
        // Share buttons only forward the choice; the popup stays open and the caller decides
        // whether to dismiss it.
        findViewById(R.id.share_qq_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SoundPoolUtil(mContext).getSoundOne();
                if(onShareListener!=null){
                    onShareListener.onQQ();

                }
            }
        });
        findViewById(R.id.share_wechat_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SoundPoolUtil(mContext).getSoundOne();
                if(onShareListener!=null){
                    onShareListener.onWeChat();

                }
            }
        });
        findViewById(R.id.share_WeChatMoments_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SoundPoolUtil(mContext).getSoundOne();
                if(onShareListener!=null){
                    onShareListener.onWeChatMoments();

                }
            }
        });
        findViewById(R.id.share_pic_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SoundPoolUtil(mContext).getSoundOne();
                if(onShareListener!=null){
                    onShareListener.onSavePic();

                }
            }
        });



        findViewById(R.id.share_cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel plays the second sound, unlike the other buttons.
                new SoundPoolUtil(mContext).getSoundTwo();
                //回退
                if(onShareListener!=null){
                    onShareListener.onCancel();
                }
                // onCancel runs first; the popup then closes only when its autoDismiss option is
                // set.
                if (popupInfo.autoDismiss) dismiss();
            }
        });


    }

    /**
     * Must run after onCreate, since it uses the views bound there. It swaps the reward buttons
     * for the result area, formats both amounts into their strings, adds them to the AppConstant
     * totals and posts an empty string tagged home_honey_refresh so subscribers on that tag can
     * reload; each call adds the amounts again.
     */
    public void showHoneyView(){
        mGetLayout.setVisibility(View.GONE);
        honeyLayout.setVisibility(View.VISIBLE);
        mHoneyNum.setText(String.format(mContext.getResources().getString(R.string.share_honey_num),""+honeyNum));
        mHoneypotNum.setText(String.format(mContext.getResources().getString(R.string.share_honeypot_num),""+honeypotNum));
        AppConstant.getInstance().changeHoneyValue(honeyNum);
        AppConstant.getInstance().changeHoneypotValue(honeypotNum);
        EventBus.getDefault().post("","home_honey_refresh");
    }



}
