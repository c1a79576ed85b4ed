package com.dortanor.littlebearaccount.app.utils;

import android.content.Context;
import android.os.Environment;

import com.dortanor.littlebearaccount.app.base.BaseApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * The app's folders and small file operations. Every folder getter returns a path ending in "/"
 * (callers append file names directly) and creates the folder if needed.
 */
public class FileUtils {

    private static String dir(File parent, String name) {
        File dir = new File(parent, name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + "/";
    }

    /** App-private storage: the external files folder when there is one, else the internal one. */
    private static File root() {
        Context context = BaseApp.getInstance();
        File root = context.getExternalFilesDir(null);
        return root != null ? root : context.getFilesDir();
    }

    /** Cache folder (compressed photos, clipped images); CaCheUtil counts and clears it. */
    public static String getCachePath() {
        Context context = BaseApp.getInstance();
        File cache = context.getExternalCacheDir();
        return dir(cache != null ? cache : context.getCacheDir(), "image");
    }

    /** Working folder of the editor: temp.json of the open template and its cover. */
    public static String getTempPath() {
        return dir(root(), "temp");
    }

    /** Second working folder of the editor, emptied when a new template starts. */
    public static String getTempPath2() {
        return dir(root(), "temp2");
    }

    /** Downloaded templates, one folder per template id, plus "UserCache/" for own notebooks. */
    public static String getTemplatePath() {
        return dir(root(), "template");
    }

    /** Drafts, one folder per draft id. */
    public static String getDraftPath() {
        return dir(root(), "draft");
    }

    /** Downloaded fonts. */
    public static String getFontPath() {
        return dir(root(), "font");
    }

    /** Downloaded update packages. */
    public static String getDownApkPath() {
        return dir(root(), "apk");
    }

    /** Camera folder of the shared pictures storage (pictures the user saves). */
    public static String getDCIMPath() {
        return dir(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
    }

    public static boolean isFileExists(String path) {
        return path != null && path.length() > 0 && new File(path).exists();
    }

    /** Creates the file and its folders; true when the file exists afterwards. */
    public static boolean createFile(File file) {
        if (file == null) {
            return false;
        }
        if (file.exists()) {
            return file.isFile();
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try {
            return file.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Replaces the file's content with the text (UTF-8). */
    public static boolean writeFile(File file, String content) {
        if (file == null || content == null || !createFile(file)) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(file, false)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void deleteFile(File file) {
        if (file != null && file.isFile()) {
            file.delete();
        }
    }

    /** Deletes everything inside the folder and keeps the folder. */
    public static void deleteFiles(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                deleteDir(f);
            } else {
                f.delete();
            }
        }
    }

    /** Deletes the folder with everything in it. */
    public static void deleteDir(File dir) {
        if (dir == null || !dir.exists()) {
            return;
        }
        deleteFiles(dir);
        dir.delete();
    }

    /** The file's bytes as upper-case hex text; "" when it cannot be read. */
    public static String getImageHex(File file) {
        if (file == null || !file.isFile()) {
            return "";
        }
        try (InputStream in = new FileInputStream(file)) {
            StringBuilder sb = new StringBuilder((int) file.length() * 2);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                for (int i = 0; i < n; i++) {
                    sb.append(Character.toUpperCase(Character.forDigit((buffer[i] >> 4) & 0xf, 16)))
                            .append(Character.toUpperCase(Character.forDigit(buffer[i] & 0xf, 16)));
                }
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /** Hex text back to bytes; null for null, odd-length or non-hex text. */
    public static byte[] hex2byte(String hex) {
        if (hex == null || hex.length() % 2 != 0) {
            return null;
        }
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            int hi = Character.digit(hex.charAt(2 * i), 16);
            int lo = Character.digit(hex.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0) {
                return null;
            }
            out[i] = (byte) ((hi << 4) | lo);
        }
        return out;
    }
}
