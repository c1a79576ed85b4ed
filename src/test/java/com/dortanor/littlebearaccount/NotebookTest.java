/*
 * Drives the notebook screens of the "me" tab end to end under Robolectric, against a server
 * started once for the class, and checks both the app's lists and the server's stored user after
 * each step. The single test runs in a fixed order, and each step depends on what the one before
 * left behind. For example, the renamed first notebook stays at index 0 and the new private one
 * lands at index 1. The user object taken from the server's store is read directly in the
 * assertions, so its fields show what the app saved. AppRunner helpers start and follow
 * activities, wait until a condition holds or a timeout in milliseconds passes, and find list rows
 * by their text.
 */
package com.dortanor.littlebearaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.littlebearaccount.mvp.ui.activity.HandActivity;
import com.dortanor.littlebearaccount.mvp.ui.activity.MainActivity;
import com.dortanor.littlebearaccount.mvp.ui.widget.BaseSmartRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;
import standin.server.User;

/**
 * In "me" the user renames a notebook with another cover, creates a private notebook
 * (setting the PIN on the way), renames the first one again, and deletes the new one after
 * unlocking it with the PIN.
 */
@RunWith(RobolectricTestRunner.class)
public class NotebookTest {
    /**
     * Mobile number the test logs in with, and the key it later uses to look up the user in the
     * server's store.
     */
    private static final String PHONE = "13800044001";
    /**
     * Set once in server() and read by the test to check the stored user.
     */
    private static StandInServer server;

    @BeforeClass
    public static void server() throws Exception {
        server = AppRunner.startServer();
    }

    @Test
    public void renameCreatePrivateAndDeleteNotebooks() throws Exception {
        // Grants phone-state and storage permissions before launch, so the app finds them already
        // granted when it logs in and opens the notebook screens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity home = AppRunner.startAndLogIn(PHONE);
        // Asserts below read name, cover, pwd and books straight from this object after each save,
        // with no request of their own.
        User user = server.store().userByMobile(PHONE);
        home.findViewById(R.id.iv_user).performClick();
        // The user fragment's list is added only after the tab switch, so findViewById returns
        // null until then; the wait allows up to 3 s.
        assertTrue(AppRunner.idleUntil(() -> home.findViewById(R.id.fragment_user_list) != null, 3000));
        RecyclerView books = ((BaseSmartRefreshLayout) home.findViewById(R.id.fragment_user_list)).getRecyclerView();
        // The notebook list loads from the server later; the first notebook's title must appear
        // before its row can be found.
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(books).contains("我的手帐"), 5000));

        // another cover and name for the first notebook
        AppRunner.item(books, "我的手帐").findViewById(R.id.user_hand_item_setting).performClick();
        // The row's settings button opens HandActivity to edit that notebook; openOverMain returns
        // it.
        HandActivity edit = AppRunner.openOverMain(HandActivity.class);
        RecyclerView covers = edit.findViewById(R.id.rv_hand_view);
        // Waits until all five covers are loaded, so that position 3 exists to scroll to.
        assertTrue(AppRunner.idleUntil(() -> covers.getAdapter().getItemCount() == 5, 5000));
        // Scrolling lays out the target cover's row so item() can find it by its text.
        covers.scrollToPosition(3);
        AppRunner.item(covers, "花园手帐").findViewById(R.id.hand_item_layout).performClick();
        ((EditText) edit.findViewById(R.id.et_hand_title)).setText("日常手帐");
        edit.findViewById(R.id.bt_hand_complete).performClick();
        AppRunner.backToMain(edit);
        assertEquals("日常手帐", user.books.get(0).name);
        // Choosing that cover is saved as cover_2.png.
        assertEquals("/files/book/cover_2.png", user.books.get(0).cover);
        // On return the list refreshes and shows the new title.
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(books).contains("日常手帐"), 3000));

        // a new private notebook; saving it asks for a new PIN first
        books.findViewById(R.id.user_hand_add_item_layout).performClick();
        // The add row opens the same HandActivity, this time to create a notebook.
        HandActivity create = AppRunner.openOverMain(HandActivity.class);
        EditText title = create.findViewById(R.id.et_hand_title);
        // Waits until the create screen has filled in its default title before replacing it.
        assertTrue(AppRunner.idleUntil(() -> "小熊日记".equals(title.getText().toString()), 5000));
        title.setText("秘密手帐");
        create.findViewById(R.id.bt_hand_private).performClick();
        create.findViewById(R.id.bt_hand_complete).performClick();
        // With no PIN set yet, saving a private notebook first asks for one. The idle gives any
        // early save time to reach the server, so the count check below is meaningful.
        AppRunner.idle(200);
        assertEquals("no notebook before the PIN is set", 1, user.books.size());
        // Entering the PIN stores it on the account and then lets the save go through.
        AppRunner.pin(create, "1234");
        AppRunner.backToMain(create);
        assertEquals("1234", user.pwd);
        assertEquals(2, user.books.size());
        // New notebooks are appended, so the private one is at index 1 and the renamed one stays
        // at 0.
        User.Book secret = user.books.get(1);
        assertEquals("秘密手帐", secret.name);
        // The private toggle is saved as authority 2.
        assertEquals(2, secret.authority);
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(books).contains("秘密手帐"), 3000));
        // The private row carries the add_hand_private label.
        assertTrue(AppRunner.texts(AppRunner.item(books, "秘密手帐")).contains(home.getString(R.string.add_hand_private)));

        // the older notebook, now below the new one, is renamed in its own row
        AppRunner.item(books, "日常手帐").findViewById(R.id.user_hand_item_setting).performClick();
        HandActivity rename = AppRunner.openOverMain(HandActivity.class);
        RecyclerView renameCovers = rename.findViewById(R.id.rv_hand_view);
        // Waiting for the covers ensures the screen has loaded this notebook before its title is
        // replaced and saved.
        assertTrue(AppRunner.idleUntil(() -> renameCovers.getAdapter().getItemCount() == 5, 5000));
        ((EditText) rename.findViewById(R.id.et_hand_title)).setText("生活手帐");
        rename.findViewById(R.id.bt_hand_complete).performClick();
        AppRunner.backToMain(rename);
        assertEquals("生活手帐", user.books.get(0).name);
        // No cover is tapped this time, so the saved cover must still be cover_2.png.
        assertEquals("its own cover is kept", "/files/book/cover_2.png", user.books.get(0).cover);
        // Both rows are looked up again after the new notebook moved the older one down; the
        // returned views are not used.
        AppRunner.item(books, "生活手帐");
        AppRunner.item(books, "秘密手帐");

        // its settings open only with the right PIN; there it is deleted
        AppRunner.item(books, "秘密手帐").findViewById(R.id.user_hand_item_setting).performClick();
        // A wrong PIN must show an error toast and start no activity, as the next two lines check.
        AppRunner.pin(home, "9999");
        assertTrue(AppRunner.idleUntil(() -> "密码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 3000));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        // The settings button must be tapped again after the failed attempt; the right PIN then
        // opens HandActivity.
        AppRunner.item(books, "秘密手帐").findViewById(R.id.user_hand_item_setting).performClick();
        AppRunner.pin(home, "1234");
        HandActivity settings = AppRunner.openOverMain(HandActivity.class);
        // Gives the settings screen time to load before delete is tapped.
        AppRunner.idle(500);
        settings.findViewById(R.id.title_del).performClick();
        // In this delete popup the right button carries out the deletion.
        settings.findViewById(R.id.popup_right_bt).performClick();
        AppRunner.backToMain(settings);
        // Only the renamed first notebook remains.
        assertEquals(1, user.books.size());
        assertTrue(AppRunner.idleUntil(() -> !AppRunner.texts(books).contains("秘密手帐"), 3000));
    }
}
