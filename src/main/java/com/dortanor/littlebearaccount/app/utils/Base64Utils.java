package com.dortanor.littlebearaccount.app.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class Base64Utils {

    /**
     * Base64 of the UTF-8 bytes, on one line and without padding changes, so it can be appended to
     * a link. A null value gives "".
     */
    public static String encodeToString(String value) {
        if (value == null) {
            return "";
        }
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
