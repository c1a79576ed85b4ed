/*
 * Drives the editor end to end under Robolectric: AppRunner starts the server once for the class,
 * logs a phone user in, opens a blank template page, adds text, saves it through the save dialog
 * and then shares it. Each step is checked both on the UI (the DrawView item count, the alpha seek
 * bar, dialogs, toasts) and on the server's store. The store's user record fills in
 * asynchronously, so checks on it go through AppRunner.idleUntil. The @After hook sets
 * UMShareAPI.installed back to null so the next test does not inherit this test's installed-app
 * setting.
 */
package com.dortanor.littlebearaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.widget.EditText;

import com.bear.draw.DrawView;
import com.dortanor.littlebearaccount.mvp.ui.activity.EditActivity;
import com.dortanor.littlebearaccount.mvp.ui.activity.MainActivity;
import com.dortanor.widget.mIndicatorSeekBar;
import com.umeng.socialize.UMShareAPI;

import java.net.URL;
import java.util.Collections;
import java.util.Scanner;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;
import standin.server.User;

/**
 * A blank page from the template list, a text on it, saved into the user's
 * notebook, then shared to WeChat.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    /**
     * Set once per class in server(); the test reads the saved page through store() and fetches
     * its file through url().
     */
    private static StandInServer server;

    @BeforeClass
    public static void server() throws Exception {
        server = AppRunner.startServer();
    }

    @Test
    public void blankPageWithTextIsSavedIntoTheNotebook() throws Exception {
        // Granted on the Robolectric application before any activity starts, so the editor finds
        // these permissions already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = AppRunner.startAndLogIn("13800003333");
        EditActivity edit = AppRunner.blankPage(main);
        // Tapping next on a page with no items must not raise the save dialog; the assert passes
        // if no dialog was ever shown or if the latest one is not showing.
        edit.findViewById(R.id.title_next).performClick();
        assertFalse("an empty page is not saved", ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        AppRunner.addText(edit, "A good day");
        DrawView page = edit.findViewById(R.id.fl_edit);
        assertEquals(1, page.getItemCount());

        // a second text given its colour at once keeps full opacity while its alpha bar opens.
        Thread.sleep(600);
        // The 600 ms pause before this tap keeps it from being dropped as a repeat of the earlier
        // tap on the same screen.
        edit.findViewById(R.id.bt_text).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.edit_text_input_ed)).setText("Sunny");
        // Choosing a colour commits the typed text as the page's second item, hence the count of 2
        // right after this click.
        input.findViewById(R.id.edit_text_color).performClick();
        assertEquals(2, page.getItemCount());
        // 255 is the top of the alpha range, so the seek bar and the new item at index 1 must both
        // show full opacity.
        assertEquals(255, ((mIndicatorSeekBar) edit.findViewById(R.id.edit_text_alpha_is)).getProgress());
        assertEquals(255, page.getAllItem().get(1).getAlpha());

        // AppRunner.saveDialog returns the save dialog with the title already set to Monday; the
        // complete button sends the save.
        Dialog save = AppRunner.saveDialog(edit, "Monday");
        save.findViewById(R.id.edit_save_complete).performClick();

        User user = server.store().userByMobile("13800003333");
        // The save reaches the store asynchronously; idleUntil runs the looper until the page
        // appears or 10 s pass.
        assertTrue(AppRunner.idleUntil(() -> !user.pages.isEmpty(), 10000));
        User.Page saved = user.pages.get(0);
        assertEquals("Monday", saved.title);
        assertFalse(saved.draft);
        // The page must land in the user's first notebook.
        assertEquals(user.books.get(0).id, saved.bookId);
        String json;
        // The saved page's resource path is fetched back over HTTP; the \A delimiter makes next()
        // return the whole stream as one string.
        try (Scanner in = new Scanner(new URL(server.url(saved.resource)).openStream(), "UTF-8")) {
            json = in.useDelimiter("\\A").next();
        }
        assertTrue(json, json.contains("A good day"));

        // WeChat is installed; the share tells it is done
        UMShareAPI.installed(Collections.emptyMap());
        // The share sheet appears only after the save completes, so the WeChat button is awaited
        // on the topmost window.
        assertTrue(AppRunner.idleUntil(() -> AppRunner.top(edit, R.id.share_wechat_btn) != null, 5000));
        // Counted before the tap so the wait below detects the toast this share causes rather than
        // an older one.
        int toasts = ShadowToast.shownToastCount();
        AppRunner.top(edit, R.id.share_wechat_btn).performClick();
        assertTrue(AppRunner.idleUntil(() -> ShadowToast.shownToastCount() > toasts, 3000));
        assertFalse(ShadowToast.getTextOfLatestToast().contains("not installed"));
    }

    @After
    public void notInstalled() {
        UMShareAPI.installed(null);
    }
}
