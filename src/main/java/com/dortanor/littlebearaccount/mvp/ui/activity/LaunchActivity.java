/*
 * Decides how the app starts. The presenter first fetches the ad switches, which the next start
 * will read. The launch screen then shows a splash ad when the agreement was accepted and ads are
 * on: the GDT helper for an empty or GDT type, Funshion for any other type except Pangolin.
 * Otherwise it waits 1.5 s. Every path that ends in this class reaches goMain, which opens
 * MainActivity once. The handler and the advertHelper field tie the flow to the activity
 * lifecycle.
 */
package com.dortanor.littlebearaccount.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortanor.advertlib.funshion.FunshionHelper;
import com.dortanor.advertlib.gdt.AdvertHelper;
import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.app.base.LBaseActivity;
import com.dortanor.littlebearaccount.di.component.DaggerLaunchComponent;
import com.dortanor.littlebearaccount.mvp.contract.LaunchContract;
import com.dortanor.littlebearaccount.mvp.model.api.ConstantHelper;
import com.dortanor.littlebearaccount.mvp.presenter.LaunchPresenter;
import com.dortanor.littlebearaccount.mvp.ui.utils.AdvertUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.AppChannelUtil;
import com.dortanor.littlebearaccount.mvp.ui.utils.AppUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.SPUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

/**
 * 启动页: refreshes the ad switches for the next start, then shows the splash ad of the stored
 * platform (ads on and agreement accepted) or the plain splash, and goes on to MainActivity.
 */
public class LaunchActivity extends LBaseActivity<LaunchPresenter> implements LaunchContract.View {

    /**
     * Delay in milliseconds before goMain when no splash ad is shown, so the plain launch screen
     * stays up for 1.5 s.
     */
    private static final long SPLASH_DELAY = 1500;

    /**
     * Main-thread handler for the delayed jump; onDestroy clears its queue so a pending goMain
     * never runs on a destroyed screen.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set only on the GDT path; when it is non-null, onPause, onResume and onDestroy act on the
     * splash.
     */
    private AdvertHelper advertHelper;
    /**
     * Set by the first goMain so later calls (the timer, the Funshion callback, onResume) do not
     * open MainActivity a second time.
     */
    private boolean jumped;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Dagger sets mPresenter here, and initData relies on it.
        DaggerLaunchComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_launch;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The answers are stored in "AD_SP_NAME"; this start uses what the previous one stored.
        mPresenter.adStatus(AppChannelUtil.getMetaData(this, "UMENG_CHANNEL"), AppUtils.getVersionCode());
        mPresenter.getAdvert();

        LinearLayout adContainer = findViewById(R.id.launch_ad_container);
        // Ads need the stored agreement flag; a start without it (default false) always takes the
        // plain 1.5 s path.
        boolean agreed = SPUtils.getInstance("FirstAPP").getBoolean("isAgree", false);
        if (!agreed || !AdvertUtils.isOpenAdvert()) {
            goMainDelayed();
            return;
        }
        // An empty ad type is treated like GDT below, so a missing setting still gets the GDT
        // splash.
        String type = AdvertUtils.getADType();
        if (ConstantHelper.AD_TYPE.AD_CSJ.equals(type)) {
            // The Pangolin helper has no splash ad.
            goMainDelayed();
        } else if (TextUtils.isEmpty(type) || ConstantHelper.AD_TYPE.AD_GDT.equals(type)) {
            // The helper opens MainActivity and finishes this screen itself, on failure or dismiss.
            advertHelper = new AdvertHelper(this);
            advertHelper.showSplash(MainActivity.class, adContainer, null);
        } else {
            // Any other stored type goes to Funshion, which calls goMain when it is done; the
            // jumped guard keeps that from doubling up.
            new FunshionHelper().fsSplashAd(this, adContainer, this::goMain);
        }
    }

    private void goMainDelayed() {
        handler.postDelayed(this::goMain, SPLASH_DELAY);
    }

    private void goMain() {
        // isFinishing covers a screen already closing, for example after the back key, so no
        // MainActivity is started then.
        if (jumped || isFinishing()) {
            return;
        }
        jumped = true;
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // GDT splash: a dismiss while the app is in the background must wait for onResume.
        if (advertHelper != null) {
            advertHelper.canJump = false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (advertHelper != null) {
            // If the flag is already true when the screen comes back, MainActivity opens now; then
            // it is set true and stays so while the screen is in front, until the next onPause
            // clears it.
            if (advertHelper.canJump) {
                goMain();
            }
            advertHelper.canJump = true;
        }
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending post, including the 1.5 s jump.
        handler.removeCallbacksAndMessages(null);
        if (advertHelper != null) {
            // The helper is released before super.onDestroy runs.
            advertHelper.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * This screen has no loading indicator, so both loading callbacks do nothing.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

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
