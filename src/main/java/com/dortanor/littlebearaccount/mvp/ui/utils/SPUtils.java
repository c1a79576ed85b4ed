/*
 * Wraps one SharedPreferences file per name. The wrappers are cached in a static map, so every
 * getInstance call with the same name returns the same object. Each instance opens its file
 * through the BaseApp context, so BaseApp must exist before the first call. Each put opens its own
 * editor and applies it, so several puts in a row are separate commits.
 */
package com.dortanor.littlebearaccount.mvp.ui.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dortanor.littlebearaccount.app.base.BaseApp;

import java.util.HashMap;
import java.util.Map;

/**
 * SharedPreferences by file name: getInstance() is the app's default file, getInstance(name) a
 * named one. Writes are applied at once in memory and saved in the background. Missing keys
 * read as "", 0 or false unless the caller gives a default.
 */
public class SPUtils {

    private static final String DEFAULT_NAME = "spUtils";
    /**
     * Read and written only inside the synchronized getInstance(String), so two threads cannot
     * create two wrappers for one name.
     */
    private static final Map<String, SPUtils> INSTANCES = new HashMap<>();
    private final SharedPreferences sp;

    private SPUtils(String name) {
        sp = BaseApp.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance() {
        return getInstance(DEFAULT_NAME);
    }

    public static synchronized SPUtils getInstance(String spName) {
        // A null, empty or blank name falls back to the default file, so getInstance(null) and
        // getInstance() share one instance.
        if (spName == null || spName.trim().length() == 0) {
            spName = DEFAULT_NAME;
        }
        SPUtils utils = INSTANCES.get(spName);
        if (utils == null) {
            utils = new SPUtils(spName);
            INSTANCES.put(spName, utils);
        }
        return utils;
    }

    public void put(String key, String value) {
        // apply() updates the in-memory values at once, so a get right after this sees the new
        // value; the disk write happens later and reports no failure.
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void put(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public long getLong(String key) {
        return getLong(key, 0L);
    }

    public long getLong(String key, long defValue) {
        return sp.getLong(key, defValue);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    /**
     * Empties only this instance's file; other named files keep their keys.
     */
    public void clear() {
        sp.edit().clear().apply();
    }
}
