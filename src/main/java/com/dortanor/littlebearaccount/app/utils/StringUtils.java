package com.dortanor.littlebearaccount.app.utils;

import java.util.Locale;

public class StringUtils {

    /**
     * True for null, and for a text (or an object whose toString is) of length 0.
     */
    public static boolean isEmpty(Object value) {
        if (value == null) {
            return true;
        }
        if (value instanceof CharSequence) {
            return ((CharSequence) value).length() == 0;
        }
        return value.toString().length() == 0;
    }

    /**
     * Counts for display: below 10000 as they are, then in units of 10000 with one decimal,
     * e.g. 12345 -> "1.2w", 20000 -> "2w".
     */
    public static String convertNum(int num) {
        if (num < 10000) {
            return String.valueOf(num);
        }
        String s = String.format(Locale.US, "%.1f", num / 10000f);
        if (s.endsWith(".0")) {
            s = s.substring(0, s.length() - 2);
        }
        return s + "w";
    }

    /**
     * The font's file name without folder and extension, e.g. "/font/abc.ttf" -> "abc".
     */
    public static String getFontName(String path) {
        if (path == null) {
            return "";
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }
}
