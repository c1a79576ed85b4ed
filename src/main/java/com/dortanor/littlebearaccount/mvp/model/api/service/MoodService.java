/*
 * Sends a hand-account page save request. saveMood packs its seven arguments into a HashMap under
 * keys named like the parameters. It then passes that map to the Api service obtained from the
 * stored IRepositoryManager.
 */
package com.dortanor.littlebearaccount.mvp.model.api.service;

import com.jess.arms.integration.IRepositoryManager;
import com.dortanor.littlebearaccount.mvp.model.api.Api;
import com.dortanor.littlebearaccount.mvp.model.entity.response.ObserverResponse;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class MoodService {
    IRepositoryManager mRepositoryManager;

    public MoodService(IRepositoryManager repositoryManager) {
        this.mRepositoryManager = repositoryManager;
    }

    /**
     * 保存编辑手账
     */
    public Observable<ObserverResponse> saveMood(int id, int book_id, String cover, String title, String record_time, String weather_text, String weather_pic){
        // The map is new on each call, and every key is put even when its value is null or zero,
        // since HashMap keeps null values.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("book_id", book_id);
        map.put("cover", cover);
        map.put("title", title);
        map.put("record_time", record_time);
        map.put("weather_text", weather_text);
        map.put("weather_pic", weather_pic);
        return mRepositoryManager.obtainRetrofitService(Api.class).saveMood(map);
    }
}
