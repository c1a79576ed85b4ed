// Stand-in for MVPArms (com.jess.arms): the app-level settings: the server base URL, the network error listener and the
// OkHttp interceptors.
package com.jess.arms.di.module;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;

public class GlobalConfigModule {
    private final HttpUrl baseUrl;
    private final ResponseErrorListener responseErrorListener;
    private final List<Interceptor> interceptors;

    private GlobalConfigModule(Builder builder) {
        this.baseUrl = builder.baseUrl;
        this.responseErrorListener = builder.responseErrorListener;
        this.interceptors = builder.interceptors;
    }

    public static Builder builder() {
        return new Builder();
    }

    public HttpUrl provideBaseUrl() {
        return baseUrl;
    }

    /**
     * Gives null when no listener was set; the real MVPArms module gives
     * ResponseErrorListener.EMPTY in that case.
     */
    public ResponseErrorListener provideResponseErrorListener() {
        return responseErrorListener;
    }

    public List<Interceptor> provideInterceptors() {
        return interceptors;
    }

    public static final class Builder {
        private HttpUrl baseUrl;
        private ResponseErrorListener responseErrorListener;
        private final List<Interceptor> interceptors = new ArrayList<>();

        private Builder() {
        }

        public Builder baseurl(String baseUrl) {
            this.baseUrl = HttpUrl.get(baseUrl);
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {
            this.responseErrorListener = listener;
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            interceptors.add(interceptor);
            return this;
        }

        public GlobalConfigModule build() {
            // A missing base URL fails here; the real MVPArms module falls back to a default URL
            // instead.
            if (baseUrl == null) {
                throw new IllegalStateException("baseurl must be set");
            }
            return new GlobalConfigModule(this);
        }
    }
}
