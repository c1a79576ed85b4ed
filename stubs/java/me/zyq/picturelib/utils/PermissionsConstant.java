// Stand-in for picturelib (me.zyq.picturelib): permission groups.
package me.zyq.picturelib.utils;

import android.Manifest;

public class PermissionsConstant {
    public static final String[] PERMISSIONS_EXTERNAL = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
}
