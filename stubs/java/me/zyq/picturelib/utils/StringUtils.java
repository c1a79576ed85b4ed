// Stand-in for picturelib (me.zyq.picturelib): string helpers.
package me.zyq.picturelib.utils;

public class StringUtils {
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
