/*
 * Shows one web page in a ProgressWebView under a title bar whose text follows the page.
 * ButterKnife binds the views. initData offsets the status bar, installs a WebChromeClient that
 * copies page titles into titleChoose, then loads the url extra after passing it through
 * WebActivity.followDomain. Both the title-bar back button and the hardware back key walk back
 * through the web history before the screen closes.
 */
package com.dortanor.littlebearaccount.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.app.base.LBaseActivity;
import com.dortanor.littlebearaccount.di.component.DaggerAgreementComponent;
import com.dortanor.littlebearaccount.mvp.contract.AgreementContract;
import com.dortanor.littlebearaccount.mvp.presenter.AgreementPresenter;
import com.dortanor.littlebearaccount.mvp.ui.widget.ProgressWebView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

/**
 * 用户协议/隐私政策: shows the page of the "url" extra; the title follows the page's title.
 */
public class AgreementActivity extends LBaseActivity<AgreementPresenter> implements AgreementContract.View {

    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.title_bg_image)
    ImageView titleBgImage;
    @BindView(R.id.view_needOffsetView)
    View viewNeedOffsetView;
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_choose)
    TextView titleChoose;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAgreementComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_agreement;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBar(viewNeedOffsetView);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Empty titles, and titles starting with http such as an address reported in place
                // of a title, are skipped, so the bar keeps its previous text.
                if (!TextUtils.isEmpty(title) && !title.startsWith("http")) {
                    titleChoose.setText(title);
                }
            }
        });
        String url = getIntent().getStringExtra("url");
        // A missing or empty url loads nothing.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(WebActivity.followDomain(url));
        }
    }

    @OnClick(R.id.title_back)
    void onViewClicked() {
        getSoundTwo();
        // Goes back one page while history exists; only on the first page does the button close
        // the screen.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            killMyself();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true, consuming the key, only when going back in history; otherwise the default
        // handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Destroying the WebView releases its resources. It is done before super.onDestroy() and
        // skipped when the view was never bound.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Left empty, so loading calls from the presenter show nothing on this screen.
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
