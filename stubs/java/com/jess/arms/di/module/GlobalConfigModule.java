// Stand-in for MVPArms (com.jess.arms): the app-level settings: the server base URL and the network error listener.
package com.jess.arms.di.module;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import okhttp3.HttpUrl;

public class GlobalConfigModule {
    private final HttpUrl baseUrl;
    private final ResponseErrorListener responseErrorListener;

    private GlobalConfigModule(Builder builder) {
        this.baseUrl = builder.baseUrl;
        this.responseErrorListener = builder.responseErrorListener;
    }

    public static Builder builder() {
        return new Builder();
    }

    public HttpUrl provideBaseUrl() {
        return baseUrl;
    }

    public ResponseErrorListener provideResponseErrorListener() {
        return responseErrorListener;
    }

    public static final class Builder {
        private HttpUrl baseUrl;
        private ResponseErrorListener responseErrorListener;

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

        public GlobalConfigModule build() {
            if (baseUrl == null) {
                throw new IllegalStateException("baseurl must be set");
            }
            return new GlobalConfigModule(this);
        }
    }
}
