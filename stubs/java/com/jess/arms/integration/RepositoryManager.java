// Stand-in for MVPArms (com.jess.arms): Retrofit services, one cached proxy per interface.
package com.jess.arms.integration;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

public final class RepositoryManager implements IRepositoryManager {
    private final Retrofit mRetrofit;
    private final Map<Class<?>, Object> mServices = new HashMap<>();

    public RepositoryManager(Retrofit retrofit) {
        this.mRetrofit = retrofit;
    }

    @NonNull
    @Override
    public synchronized <T> T obtainRetrofitService(@NonNull Class<T> service) {
        Object proxy = mServices.get(service);
        if (proxy == null) {
            proxy = mRetrofit.create(service);
            mServices.put(service, proxy);
        }
        return service.cast(proxy);
    }
}
