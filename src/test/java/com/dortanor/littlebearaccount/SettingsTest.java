/*
 * Drives the settings screen end to end on Robolectric against a server that AppRunner starts once
 * for the class. The test logs in and reaches the settings through the user tab. Each step then
 * clicks a view and checks an effect outside the screen: a shared-preferences flag, a started
 * service or activity intent, a deleted cache file, a toast, a decoded QR code or a web view's
 * last URL. Screens opened from main are finished before the next settings item is tapped.
 */
package com.dortanor.littlebearaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.webkit.WebView;
import android.widget.ImageView;

import com.dortanor.littlebearaccount.mvp.ui.activity.AgreementActivity;
import com.dortanor.littlebearaccount.mvp.ui.activity.MainActivity;
import com.dortanor.littlebearaccount.mvp.ui.activity.ShareActivity;
import com.dortanor.littlebearaccount.mvp.ui.utils.SPUtils;
import com.dortanor.musiclib.PlayMusicServices;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import standin.server.StandInServer;

/**
 * In the settings the user turns the click sound off and the music on, clears the
 * cache, goes to the store to rate the app, saves the poster that recommends the app, and reads
 * the user agreement and the privacy policy.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xxhdpi") // a phone's density: the poster's QR code is 60dp
public class SettingsTest {
    private static final String PHONE = "13800044006";
    private static StandInServer server;

    /**
     * Runs once before the test, so the whole class shares one server.
     */
    @BeforeClass
    public static void server() throws Exception {
        server = AppRunner.startServer();
    }

    @Test
    public void soundCacheRatingAgreementsAndPoster() throws Exception {
        MainActivity main = AppRunner.startAndLogIn(PHONE);
        main.findViewById(R.id.iv_user).performClick();
        assertTrue(AppRunner.idleUntil(() -> main.findViewById(R.id.fragment_user_set_img) != null, 3000));
        main.findViewById(R.id.fragment_user_set_img).performClick();
        assertTrue(AppRunner.idleUntil(() -> main.findViewById(R.id.set_sound) != null, 3000));

        main.findViewById(R.id.set_sound).performClick();
        // The default passed to getBoolean is true, so reading false proves the click stored the
        // flag rather than the key being absent; the music check below uses false as its default
        // for the same reason.
        assertFalse(SPUtils.getInstance("sound_music_sp").getBoolean("is_open_sound", true));
        main.findViewById(R.id.set_music).performClick();
        assertTrue(SPUtils.getInstance("sound_music_sp").getBoolean("is_open_music", false));
        // Robolectric's shadow application records intents passed to startService, and
        // getNextStartedService hands back the earliest one not yet read.
        Intent music = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(PlayMusicServices.class.getName(), music.getComponent().getClassName());
        // getIntExtra yields 0 when the extra is missing, so only a present type of 1 passes.
        assertEquals(1, music.getIntExtra("type", 0));

        // pictures in the cache are cleared after confirming
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "image/picked.png");
        // mkdirs creates the image folder under the cache directory, because Files.write fails
        // when the parent folder does not exist.
        cached.getParentFile().mkdirs();
        // A non-empty file of 4096 zero bytes, whose removal shows the confirmed clearing reached
        // this folder.
        Files.write(cached.toPath(), new byte[4096]);
        main.findViewById(R.id.set_clear_cash).performClick();
        AppRunner.idleUntil(() -> main.findViewById(R.id.popup_right_bt) != null, 3000);
        main.findViewById(R.id.popup_right_bt).performClick();
        // The toast is polled because the clearing finishes after the click; String.valueOf turns
        // a missing toast into the text null, which never matches.
        assertTrue(AppRunner.idleUntil(() -> "缓存清理完成".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 5000));
        assertFalse(cached.exists());

        // the store opens on this app's page
        ComponentName store = new ComponentName("com.example.store", "com.example.store.DetailActivity");
        // Registers an activity in the test's package manager. The filter below makes it answer
        // ACTION_VIEW with the market scheme and the default category, so the rating intent
        // resolves.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(store);
        IntentFilter market = new IntentFilter(Intent.ACTION_VIEW);
        market.addCategory(Intent.CATEGORY_DEFAULT);
        market.addDataScheme("market");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(store, market);
        main.findViewById(R.id.set_encourage).performClick();
        Intent rate = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The started intent must carry the market details link built from the app's own package
        // name.
        assertEquals("market://details?id=" + main.getPackageName(), rate.getDataString());

        // the poster's QR code leads to the download page; it is saved to the gallery
        main.findViewById(R.id.set_share_app).performClick();
        ShareActivity share = AppRunner.follow(ShareActivity.class, 3000);
        // The QR image is read straight from the ImageView's drawable, which must be a
        // BitmapDrawable or the cast throws.
        Bitmap qr = ((BitmapDrawable) ((ImageView) share.findViewById(R.id.share_qrCode_img)).getDrawable()).getBitmap();
        // The expected text is the path stored under version_path in the default SPUtils
        // preferences with the channel query appended.
        assertEquals(SPUtils.getInstance().getString("version_path") + "?Channel=local", decode(qr));
        share.findViewById(R.id.share_qq_btn).performClick();
        AppRunner.idle(300);
        share.findViewById(R.id.share_pic_btn).performClick();
        assertTrue(AppRunner.idleUntil(() -> "已保存到相册".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 3000));
        share.finish();

        // the agreement and the policy open in the agreement screen's web view
        main.findViewById(R.id.set_agreement).performClick();
        assertEquals("https://docs.example/journal/index/user_agreement", agreement());
        main.findViewById(R.id.set_privacy).performClick();
        assertEquals("https://docs.example/journal/index/privacy_policy", agreement());
    }

    /** The page that the agreement screen loads. */
    private static String agreement() throws Exception {
        AgreementActivity screen = AppRunner.follow(AgreementActivity.class, 3000);
        // The web view's shadow reports the URL it last loaded; the screen is finished afterwards
        // so it does not stay open over main.
        String url = shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadedUrl();
        screen.finish();
        return url;
    }

    /**
     * Decodes a QR code from the bitmap with ZXing and returns its text; ZXing throws when no code
     * is found.
     */
    private static String decode(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // Copies every pixel as a packed ARGB int, row after row with a stride equal to the width,
        // the layout RGBLuminanceSource expects.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // HybridBinarizer turns luminance into black and white before QRCodeReader searches it.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }
}
