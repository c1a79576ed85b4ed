/*
 * Shows the VIP screen, first with cached user data and then with the server's, above a
 * three-column grid of plans whose first entry starts selected. Pay sends the selected plan's id
 * and the chosen method to the presenter. Its vipPay answer goes to WeChat Pay, or to Alipay on a
 * worker thread. Both results meet in paySuccess, which reloads the user so setUser redraws the
 * status. The handler links the Alipay thread and onDestroy.
 */
package com.dortanor.littlebearaccount.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.app.base.LBaseActivity;
import com.dortanor.littlebearaccount.di.component.DaggerVipComponent;
import com.dortanor.littlebearaccount.mvp.contract.VipContract;
import com.dortanor.littlebearaccount.mvp.model.entity.UserBean;
import com.dortanor.littlebearaccount.mvp.model.entity.VipBean;
import com.dortanor.littlebearaccount.mvp.model.entity.response.PayBean;
import com.dortanor.littlebearaccount.mvp.presenter.VipPresenter;
import com.dortanor.littlebearaccount.mvp.ui.adapter.VipAdapter;
import com.dortanor.littlebearaccount.mvp.ui.pay.PayResult;
import com.dortanor.littlebearaccount.mvp.ui.utils.GlideUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.SPUserInfo;
import com.dortanor.littlebearaccount.mvp.ui.utils.SPUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.simple.eventbus.Subscriber;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 开通会员: the user's VIP state, the plans, and paying for the chosen plan with WeChat Pay or
 * Alipay. Only a confirmed payment (Alipay "9000", WeChat errCode 0 on "wx_pay_type") reloads the
 * user, whose VIP flag comes from the server.
 */
public class VipActivity extends LBaseActivity<VipPresenter> implements VipContract.View {

    /**
     * Payment type codes sent to the presenter with the plan id; vipPay also reads them to choose
     * the payment SDK.
     */
    private static final int PAY_WECHAT = 1;
    private static final int PAY_ALIPAY = 2;

    /**
     * Brings the Alipay result from its worker thread back to the main thread for the toast and
     * the reload.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TextView vipStatus, vipName, payWeChat, payAliPay;
    private ImageView vipHead;
    private VipAdapter vipAdapter;
    /**
     * Starts as WeChat; initData also calls setPayMethod so the two buttons show the same choice.
     */
    private int payMethod = PAY_WECHAT;

    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, VipActivity.class));
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerVipComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_vip;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBar(findViewById(R.id.view_needOffsetView));
        vipHead = findViewById(R.id.vip_head);
        vipName = findViewById(R.id.vip_name);
        vipStatus = findViewById(R.id.vip_status);
        payWeChat = findViewById(R.id.vip_pay_wechat);
        payAliPay = findViewById(R.id.vip_pay_alipay);
        findViewById(R.id.title_back).setOnClickListener(v -> {
            getSoundTwo();
            killMyself();
        });
        payWeChat.setOnClickListener(v -> setPayMethod(PAY_WECHAT));
        payAliPay.setOnClickListener(v -> setPayMethod(PAY_ALIPAY));
        findViewById(R.id.vip_pay_btn).setOnClickListener(v -> pay());
        setPayMethod(PAY_WECHAT);

        vipAdapter = new VipAdapter();
        // Selection is single: the clicked bean is matched by identity, every other bean is
        // cleared, and then the whole grid is redrawn.
        vipAdapter.setCallBack(vip -> {
            getSoundOne();
            for (VipBean bean : vipAdapter.getData()) {
                bean.setSelect(bean == vip);
            }
            vipAdapter.notifyDataSetChanged();
        });
        RecyclerView vipList = findViewById(R.id.vip_list);
        vipList.setLayoutManager(new GridLayoutManager(this, 3));
        vipList.setAdapter(vipAdapter);

        // Cached values show at once; the VIP end time is read in seconds (default 0) under
        // "user_vip_time" and replaced when getUserInfo answers.
        showUser(SPUserInfo.getUserNickName(), SPUserInfo.getUserHad(), SPUserInfo.getUserVip(),
                SPUtils.getInstance().getLong("user_vip_time", 0));
        mPresenter.getVipList();
        mPresenter.getUserInfo();
    }

    /**
     * Keeps payMethod and the selected state of the two buttons in step; for the two known codes
     * exactly one button is selected.
     */
    private void setPayMethod(int method) {
        payMethod = method;
        payWeChat.setSelected(method == PAY_WECHAT);
        payAliPay.setSelected(method == PAY_ALIPAY);
    }

    private void showUser(String name, String head, int isVip, long vipTime) {
        vipName.setText(name);
        GlideUtils.getInstance().glideLoad(this, head, vipHead, R.drawable.avatar);
        // Only is_vip 1 counts; any other value shows the no-VIP text.
        if (isVip == 1) {
            // vipTime is in seconds, so it is multiplied by 1000 for Date: 86400 becomes 86400000
            // ms. A time of 0 or less leaves the date blank in the until text.
            String until = vipTime > 0
                    ? new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(vipTime * 1000))
                    : "";
            vipStatus.setText(getString(R.string.vip_status_until, until));
        } else {
            vipStatus.setText(R.string.vip_status_none);
        }
    }

    private void pay() {
        getSoundOne();
        // The first selected plan is paid for; with none selected, for example when the list is
        // empty, only the toast shows.
        for (VipBean bean : vipAdapter.getData()) {
            if (bean.isSelect()) {
                mPresenter.getVipPay(bean.getId(), payMethod);
                return;
            }
        }
        ToastUtils.showToast(R.string.vip_choose_plan);
    }

    private void paySuccess() {
        ToastUtils.showToast(R.string.pay_success);
        // The server decides the VIP state, so the user is reloaded and setUser redraws the
        // status.
        mPresenter.getUserInfo();
    }

    private void aliPay(String orderInfo) {
        // The alipays scheme is resolved only to see whether the Alipay app is installed; without
        // it nothing is sent.
        Intent alipay = new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp"));
        if (alipay.resolveActivity(getPackageManager()) == null) {
            ToastUtils.showToast(R.string.pay_no_alipay);
            return;
        }
        // payV2 blocks until the payment ends, so it runs on its own thread and the result is
        // posted back through handler.
        new Thread(() -> {
            Map<String, String> result = new PayTask(VipActivity.this).payV2(orderInfo, true);
            handler.post(() -> {
                // Only result status "9000" counts as paid; every other status shows the failure
                // toast.
                if (TextUtils.equals(new PayResult(result).getResultStatus(), "9000")) {
                    paySuccess();
                } else {
                    ToastUtils.showToast(R.string.pay_failed);
                }
            });
        }).start();
    }

    private void weChatPay(PayBean payBean) {
        // The API is created and registered with the app id from the server's answer; without
        // WeChat installed nothing is sent.
        IWXAPI api = WXAPIFactory.createWXAPI(this, payBean.getAppid());
        if (!api.isWXAppInstalled()) {
            ToastUtils.showToast(R.string.pay_no_wechat);
            return;
        }
        api.registerApp(payBean.getAppid());
        // Each request field is copied from PayBean; the result comes back through the
        // "wx_pay_type" event, not from sendReq.
        PayReq req = new PayReq();
        req.appId = payBean.getAppid();
        req.partnerId = payBean.getPartnerid();
        req.prepayId = payBean.getPrepayid();
        req.packageValue = payBean.getPackageX();
        req.nonceStr = payBean.getNoncestr();
        req.timeStamp = payBean.getTimestamp();
        req.sign = payBean.getSign();
        api.sendReq(req);
    }

    /** The WeChat pay result (errCode, 0 = paid) from WXPayEntryActivity. */
    @Subscriber(tag = "wx_pay_type")
    public void weChatPayResult(int type) {
        // Any non-zero code, cancel included, shows the failure toast.
        if (type == 0) {
            paySuccess();
        } else {
            ToastUtils.showToast(R.string.pay_failed);
        }
    }

    @Override
    public void setUser(UserBean userBean) {
        // A null user leaves the cached display as it is.
        if (userBean != null) {
            showUser(userBean.getNick_name(), userBean.getAvatar(), userBean.getIs_vip(), userBean.getVip_time());
        }
    }

    @Override
    public void vipList(List<VipBean> vipBeanList) {
        // Pre-selects the first plan so pay works without a tap; the list itself must not be null.
        if (!vipBeanList.isEmpty()) {
            vipBeanList.get(0).setSelect(true);
        }
        vipAdapter.setData(vipBeanList);
    }

    @Override
    public void vipPay(PayBean payBean) {
        // A null answer means no order came back; otherwise the branch follows payMethod as it
        // stands when the answer arrives.
        if (payBean == null) {
            ToastUtils.showToast(R.string.pay_failed);
        } else if (payMethod == PAY_WECHAT) {
            weChatPay(payBean);
        } else {
            aliPay(payBean.getPrepayid());
        }
    }

    @Override
    protected void onDestroy() {
        // Drops any Alipay result still queued, so no toast or reload runs after the screen is
        // gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        // Loading uses the base class dialog.
        showDialog();
    }

    @Override
    public void hideLoading() {
        hideDialog();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
