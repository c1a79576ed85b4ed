/*
 * Shows a web page in a ProgressWebView. startActivity puts the url and title into the intent, and
 * initData reads them back. Links on the app's base domain are rewritten by followDomain before
 * loading. The title bar's back button and the back key both step back through the page history
 * and close the screen only when there is nothing to go back to. onDestroy releases the web view.
 */
package com.dortanor.littlebearaccount.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.app.base.BaseApp;
import com.dortanor.littlebearaccount.app.base.LBaseActivity;
import com.dortanor.littlebearaccount.di.component.DaggerWebComponent;
import com.dortanor.littlebearaccount.mvp.contract.WebContract;
import com.dortanor.littlebearaccount.mvp.model.api.Api;
import com.dortanor.littlebearaccount.mvp.presenter.WebPresenter;
import com.dortanor.littlebearaccount.mvp.ui.widget.ProgressWebView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

/**
 * 网页: shows the "url" extra under the "title" extra (the page's own title when that is empty).
 */
public class WebActivity extends LBaseActivity<WebPresenter> implements WebContract.View {

    private ProgressWebView webView;
    private TextView titleChoose;

    /**
     * Either extra may be null or empty; initData then shows no fixed title, or loads nothing.
     */
    public static void startActivity(Activity activity, String url, String title) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    /**
     * Links built from Api.APP_DOMAIN follow the app's domain setting (BaseApp.getDomain()).
     */
    public static String followDomain(String url) {
        // Only the prefix is swapped: Api.APP_DOMAIN + "/help" becomes BaseApp.getDomain() +
        // "/help". Null and other links come back unchanged.
        if (url != null && url.startsWith(Api.APP_DOMAIN)) {
            return BaseApp.getDomain() + url.substring(Api.APP_DOMAIN.length());
        }
        return url;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerWebComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_web;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBar(findViewById(R.id.view_needOffsetView));
        webView = findViewById(R.id.web_view);
        titleChoose = findViewById(R.id.title_choose);
        findViewById(R.id.title_back).setOnClickListener(v -> {
            getSoundTwo();
            // Back goes to the previous page when there is one; only on the first page does it
            // close the screen.
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                killMyself();
            }
        });
        String title = getIntent().getStringExtra("title");
        // The given title is shown at once; an empty one lets the page fill it in below.
        titleChoose.setText(title);
        if (TextUtils.isEmpty(title)) {
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String pageTitle) {
                    // Empty titles and titles starting with "http", such as a bare address, are
                    // skipped so the bar does not show a link.
                    if (!TextUtils.isEmpty(pageTitle) && !pageTitle.startsWith("http")) {
                        titleChoose.setText(pageTitle);
                    }
                }
            });
        }
        String url = getIntent().getStringExtra("url");
        // With no url the web view stays blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(followDomain(url));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // webView is null until initData runs, hence the check; returning true consumes the key
        // and keeps the activity open.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The web view is destroyed before super.onDestroy, together with the screen.
            webView.destroy();
        }
        super.onDestroy();
    }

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
