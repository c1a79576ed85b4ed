// Stand-in for the native picture cipher (com.dortanor.picturecipher, a JNI library) that hides
// downloaded images. It ciphers nothing: writePicture stores the picture bytes (given as hex) at
// the path as they are, and readPicture gives the file's bytes back as hex, unchanged.
package com.dortanor.picturecipher;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class JniManager {
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    /** Hex (two lower-case digits a byte) of the file at path; null when it can't be read. */
    public static String readPicture(String path) {
        try (InputStream is = new FileInputStream(path)) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            for (int n; (n = is.read(chunk)) > 0; ) {
                buf.write(chunk, 0, n);
            }
            byte[] bytes = buf.toByteArray();
            char[] out = new char[bytes.length * 2];
            for (int i = 0; i < bytes.length; i++) {
                out[i * 2] = HEX[(bytes[i] >> 4) & 0xF];
                out[i * 2 + 1] = HEX[bytes[i] & 0xF];
            }
            return new String(out);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /** Writes the bytes of hexData to path unchanged (the key is not used); false on failure. */
    public static boolean writePicture(String path, String hexData, int key) {
        if (path == null || hexData == null || hexData.length() % 2 != 0) {
            return false;
        }
        byte[] bytes = new byte[hexData.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int hi = Character.digit(hexData.charAt(i * 2), 16);
            int lo = Character.digit(hexData.charAt(i * 2 + 1), 16);
            if (hi < 0 || lo < 0) {
                return false;
            }
            bytes[i] = (byte) ((hi << 4) | lo);
        }
        try (OutputStream os = new FileOutputStream(path)) {
            os.write(bytes);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
