/*
 * Checks the reward offered after a first save when ads are on. The server is started with GDT
 * ads, AppRunner.videosPlay(true) makes rewarded videos play, and after the save the user takes
 * the video option on the share sheet. The result is checked on the sheet's honey label and on the
 * store's user record, which is read under a lock on the store. @After turns video playback off
 * again.
 */
package com.dortanor.littlebearaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.dortanor.littlebearaccount.mvp.ui.activity.EditActivity;
import com.dortanor.littlebearaccount.mvp.ui.activity.MainActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;
import standin.server.User;

/** With ads on and the GDT videos playing: after the first save the user watches a video for the bigger reward. */
@RunWith(RobolectricTestRunner.class)
public class EditorVideoTest {

    private static final String PHONE = "13800003334";
    private static StandInServer server;

    @BeforeClass
    public static void server() throws Exception {
        // The ad kind passed here decides which videos the app is offered.
        server = AppRunner.startServerWithAds("GDT");
    }

    @After
    public void noVideos() {
        AppRunner.videosPlay(false);
    }

    @Test
    public void bigSaveRewardByVideo() throws Exception {
        AppRunner.videosPlay(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = AppRunner.startAndLogIn(PHONE);
        User user = server.store().userByMobile(PHONE);
        EditActivity edit = AppRunner.blankPage(main);
        AppRunner.addText(edit, "A good day");
        Dialog save = AppRunner.saveDialog(edit, "Monday");
        // The save starts the reward flow; its play button is looked up on the topmost window of
        // the edit activity.
        save.findViewById(R.id.edit_save_complete).performClick();

        // the first save's reward: 30 honey and a honey jar for a video instead of 10 honey
        assertTrue(AppRunner.idleUntil(() -> AppRunner.top(edit, R.id.share_get_play_btn) != null, 10000));
        AppRunner.top(edit, R.id.share_get_play_btn).performClick();
        assertTrue(AppRunner.idleUntil(() -> AppRunner.top(edit, R.id.share_honey_layout).getVisibility() == View.VISIBLE, 5000));
        // The shown label must equal the string resource formatted with 30.
        assertEquals(edit.getString(R.string.share_honey_num, "30"),
                ((TextView) AppRunner.top(edit, R.id.share_honey_num)).getText().toString());
        // Locked on the store so honey and pot are read together while server threads may still be
        // writing them.
        synchronized (server.store()) {
            assertEquals(150, user.honey); // and 20 for the diary task
            assertEquals(6, user.pot);
        }
        // advertClicks(2) must report exactly one click after the single video.
        assertEquals(1, server.store().advertClicks(2));
    }
}
