package com.dortanor.littlebearaccount.app.base;

import android.app.Application;

import com.dortanor.advertlib.funshion.FunshionHolder;
import com.dortanor.advertlib.gdt.AdvertHelper;
import com.dortanor.littlebearaccount.app.umeng.PushHelper;
import com.dortanor.littlebearaccount.mvp.model.api.Api;
import com.dortanor.littlebearaccount.mvp.ui.utils.SPUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.ToastUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.Utils;
import com.arialyy.aria.core.Aria;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.component.DaggerAppComponent;
import com.jess.arms.di.module.GlobalConfigModule;

import java.io.IOException;

/**
 * The Application: builds the app component (Retrofit on the backend's base URL, Gson, the error
 * handler), sets up the downloader, and starts the SDKs for a user who has already accepted the
 * agreement.
 */
public class BaseApp extends Application implements App {

    private static BaseApp instance;
    private AppComponent appComponent;

    public static BaseApp getInstance() {
        return instance;
    }

    /**
     * The backend's base URL: Api.APP_DOMAIN, or the system property "app.domain" when it is set.
     */
    public static String getDomain() {
        return System.getProperty("app.domain", Api.APP_DOMAIN);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        // Downloads register helper objects that are not Android components, which needs Aria set up.
        Aria.init(this);
        appComponent = DaggerAppComponent.builder()
                .application(this)
                .globalConfigModule(GlobalConfigModule.builder()
                        .baseurl(getDomain())
                        .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                                .header("token", SPUtils.getInstance().getString("token"))
                                .build()))
                        .responseErrorListener((context, t) -> ToastUtils.showToast(t instanceof IOException
                                ? "网络异常，请稍后重试" : "数据异常"))
                        .build())
                .build();
        // MainActivity starts the SDKs on the first agreement; later starts do it here.
        if (SPUtils.getInstance("FirstAPP").getBoolean("isAgree")) {
            PushHelper.init(this);
            initGG();
        }
    }

    /**
     * 初始化广告平台
     */
    public void initGG() {
        AdvertHelper.init(this);
        FunshionHolder.initFs(this);
    }

    @Override
    public AppComponent getAppComponent() {
        return appComponent;
    }
}
