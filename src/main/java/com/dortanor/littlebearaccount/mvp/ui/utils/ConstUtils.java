package com.dortanor.littlebearaccount.mvp.ui.utils;

import java.util.Locale;

public class ConstUtils {

    /** Honey counts for the top bar: below 10000 as they are, then e.g. 12345 -> "1.2万". */
    public static String numberFormat(int num) {
        if (num < 10000) {
            return String.valueOf(num);
        }
        String s = String.format(Locale.US, "%.1f", num / 10000f);
        if (s.endsWith(".0")) {
            s = s.substring(0, s.length() - 2);
        }
        return s + "万";
    }
}
