/*
 * Runs one long scenario over a user's notebooks: it seeds a private notebook with a PIN and four
 * pages into the store, then drives the user tab, HandAccountActivity, its title menu, the move
 * dialog, delete mode, the share sheet and finally EditActivity. The helper page adds a finished
 * page to a notebook; item waits for, scrolls to and returns the row of a RecyclerView that shows
 * given text. Each step relies on the state left by the ones before it (the reset PIN, the moved
 * and deleted pages), so the steps cannot be reordered freely. Store checks either wait with
 * idleUntil or lock the store.
 */
package com.dortanor.littlebearaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.bear.draw.DrawView;
import com.dortanor.littlebearaccount.mvp.model.entity.HandAccountBean;
import com.dortanor.littlebearaccount.mvp.ui.activity.EditActivity;
import com.dortanor.littlebearaccount.mvp.ui.activity.HandAccountActivity;
import com.dortanor.littlebearaccount.mvp.ui.activity.MainActivity;
import com.dortanor.littlebearaccount.mvp.ui.adapter.HandAccountAdapter;
import com.dortanor.littlebearaccount.mvp.ui.widget.BaseSmartRefreshLayout;
import com.umeng.socialize.UMShareAPI;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import standin.server.StandInServer;
import standin.server.User;

/**
 * With pages written earlier, the user resets the forgotten PIN of his private
 * notebook and opens it, browses the other notebook as list and grid, moves a page, deletes one,
 * shares one (QQ is not installed, WeChat is), saves its picture and re-opens the last one in the
 * editor.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class NotebookPagesTest {
    private static final String PHONE = "13800044002";
    private static StandInServer server;

    @BeforeClass
    public static void server() throws Exception {
        server = AppRunner.startServer();
    }

    @Test
    public void browseMoveDeleteShareAndReopenPages() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity home = AppRunner.startAndLogIn(PHONE);
        String loginCode = server.store().lastSms(PHONE);
        User user = server.store().userByMobile(PHONE);
        // The user's first notebook, listed in the app as 我的手帐, receives three of the seeded
        // pages.
        User.Book diary = user.books.get(0);
        User.Book secret = new User.Book(server.store().nextId());
        secret.name = "秘密手帐";
        secret.cover = "/files/book/cover_3.png";
        // This notebook is opened with a PIN below; its authority and user.pwd are set before the
        // app first loads the list.
        secret.authority = 2;
        user.books.add(secret);
        user.pwd = "1234";
        // Dates rise from 春游 to 晚餐, so the list, newest first, shows 晚餐, 读书, 春游.
        User.Page spring = page(user, diary, "春游", "2024-04-01");
        User.Page reading = page(user, diary, "读书", "2024-04-02");
        User.Page dinner = page(user, diary, "晚餐", "2024-04-03");
        // The only page in the private notebook.
        page(user, secret, "心事", "2024-04-04");

        home.findViewById(R.id.iv_user).performClick();
        assertTrue(AppRunner.idleUntil(() -> home.findViewById(R.id.fragment_user_list) != null, 3000));
        RecyclerView books = ((BaseSmartRefreshLayout) home.findViewById(R.id.fragment_user_list)).getRecyclerView();
        // Waiting for the private notebook's name means the list has loaded the seeded books.
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(books).contains("秘密手帐"), 5000));

        // the private notebook asks for the PIN; the forgotten PIN is reset by SMS
        item(books, "秘密手帐").findViewById(R.id.user_hand_item_layout).performClick();
        AppRunner.idleUntil(() -> home.findViewById(R.id.set_pwd_nlp) != null, 3000);
        // AppRunner.key finds the key labeled 忘记密码 on the PIN pad.
        AppRunner.key(home.findViewById(R.id.set_pwd_nlp), "忘记密码").performClick();
        AppRunner.idleUntil(() -> home.findViewById(R.id.update_confirm) != null, 3000);
        ((EditText) home.findViewById(R.id.input_phone)).setText(PHONE);
        home.findViewById(R.id.get_code).performClick();
        // String.valueOf turns a missing toast into the text null, so startsWith can run on every
        // poll.
        assertTrue(AppRunner.idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("短信验证码发送成功"), 5000));
        ((EditText) home.findViewById(R.id.input_verificationCode)).setText(server.store().lastSms(PHONE));
        ((EditText) home.findViewById(R.id.input_newPwd)).setText("5678");
        home.findViewById(R.id.update_confirm).performClick();
        // The reset must reach the store as the new PIN.
        assertTrue(AppRunner.idleUntil(() -> "5678".equals(user.pwd), 5000));
        // AppRunner.pin enters the digits on the PIN pad shown over home.
        AppRunner.pin(home, "5678");
        HandAccountActivity locked = AppRunner.openOverMain(HandAccountActivity.class);
        RecyclerView lockedPages = ((BaseSmartRefreshLayout) locked.findViewById(R.id.hand_account_list)).getRecyclerView();
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(lockedPages).contains("心事"), 5000));
        // Back from the private notebook; backToMain returns to the main activity before the other
        // notebook is opened.
        locked.findViewById(R.id.title_back).performClick();
        AppRunner.backToMain(locked);

        // the other notebook's pages, newest first, as a list and as a grid
        item(books, "我的手帐").findViewById(R.id.user_hand_item_layout).performClick();
        HandAccountActivity account = AppRunner.openOverMain(HandAccountActivity.class);
        RecyclerView pages = ((BaseSmartRefreshLayout) account.findViewById(R.id.hand_account_list)).getRecyclerView();
        // Three pages, since 心事 belongs to the private notebook.
        assertTrue(AppRunner.idleUntil(() -> pages.getAdapter().getItemCount() == 3, 5000));
        List<String> titles = new ArrayList<>();
        for (HandAccountBean bean : ((HandAccountAdapter) pages.getAdapter()).getData()) {
            titles.add(bean.getTitle());
        }
        assertEquals(Arrays.asList("晚餐", "读书", "春游"), titles);
        // title_switch toggles between list and grid; grid_layout rows appear in grid mode, and
        // the second tap, after the 600 ms pause, switches back to the list the later steps use.
        account.findViewById(R.id.title_switch).performClick();
        assertTrue(AppRunner.idleUntil(() -> pages.findViewById(R.id.grid_layout) != null, 3000));
        Thread.sleep(600);
        account.findViewById(R.id.title_switch).performClick();
        AppRunner.idle(300);

        // the title's menu lists the two notebooks; the private one opens with its PIN
        account.findViewById(R.id.title_name).performClick();
        // The notebook menu opens in a popup, so it is looked up on the top window.
        assertTrue(AppRunner.idleUntil(() -> AppRunner.top(account, R.id.attach_list) != null, 3000));
        RecyclerView menu = AppRunner.top(account, R.id.attach_list);
        // Two entries: the default notebook and the private one.
        assertEquals(2, menu.getAdapter().getItemCount());
        item(menu, "秘密手帐").performClick();
        // Switching to the private notebook from the menu also asks for the PIN.
        AppRunner.pin(account, "5678");
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(pages).contains("心事"), 5000));
        // Only the private notebook's pages remain in the list.
        assertFalse(AppRunner.texts(pages).contains("晚餐"));
        Thread.sleep(600);
        account.findViewById(R.id.title_name).performClick();
        assertTrue(AppRunner.idleUntil(() -> AppRunner.top(account, R.id.attach_list) != null, 3000));
        item(AppRunner.top(account, R.id.attach_list), "我的手帐").performClick();
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(pages).contains("晚餐"), 5000));

        // "晚餐" moves to the private notebook under a new title
        item(pages, "晚餐").findViewById(R.id.account_item_move).performClick();
        Dialog move = ShadowDialog.getLatestDialog();
        RecyclerView targets = move.findViewById(R.id.edit_save_rv);
        assertTrue(AppRunner.idleUntil(() -> targets.getAdapter().getItemCount() == 3, 3000)); // the two and "add"
        // Scrolling to position 1 brings the private notebook's entry into view before item
        // searches for it.
        targets.scrollToPosition(1);
        item(targets, "秘密手帐").findViewById(R.id.hand_item_layout).performClick();
        ((EditText) move.findViewById(R.id.edit_save_title)).setText("烛光晚餐");
        move.findViewById(R.id.edit_save_complete).performClick();
        // The move is complete once the store has 晚餐 under the private notebook's id and with the
        // new title.
        assertTrue(AppRunner.idleUntil(() -> dinner.bookId == secret.id, 5000));
        assertEquals("烛光晚餐", dinner.title);
        // The moved page leaves this notebook's list, so two rows remain.
        assertTrue(AppRunner.idleUntil(() -> pages.getAdapter().getItemCount() == 2, 3000));
        // Dismissed by hand; the later wait for the save dialog skips it by identity.
        move.dismiss();

        // "春游" is picked in delete mode and cancelled, then "读书" is picked and deleted
        account.findViewById(R.id.title_del).performClick();
        item(pages, "春游").findViewById(R.id.account_item_layout).performClick();
        account.findViewById(R.id.account_cancle_txt).performClick();
        AppRunner.idle(300);
        account.findViewById(R.id.title_del).performClick();
        item(pages, "读书").findViewById(R.id.account_item_layout).performClick();
        account.findViewById(R.id.account_confirm_txt).performClick();
        assertTrue(AppRunner.idleUntil(() -> !user.pages.contains(reading), 5000));
        // Only 读书 is gone; 春游 is checked under the store lock.
        synchronized (server.store()) {
            assertTrue(user.pages.contains(spring));
        }
        // One row, 春游, remains.
        assertTrue(AppRunner.idleUntil(() -> pages.getAdapter().getItemCount() == 1, 3000));

        // QQ is not installed; the page's picture is saved to the gallery
        item(pages, "春游").findViewById(R.id.account_item_share).performClick();
        AppRunner.idleUntil(() -> account.findViewById(R.id.share_pic_btn) != null, 3000);
        // QQ is tapped while UMShareAPI reports nothing installed; only a pause follows, with no
        // assertion.
        account.findViewById(R.id.share_qq_btn).performClick();
        AppRunner.idle(300);
        UMShareAPI.installed(Collections.emptyMap()); // WeChat is installed: the share tells it is done
        // Counted before the tap so the wait sees only the toast this share causes.
        int toasts = ShadowToast.shownToastCount();
        account.findViewById(R.id.share_wechat_btn).performClick();
        assertTrue(AppRunner.idleUntil(() -> ShadowToast.shownToastCount() > toasts, 3000));
        assertFalse(ShadowToast.getTextOfLatestToast().contains("not installed"));
        account.findViewById(R.id.share_pic_btn).performClick();
        // Saving the picture reports back through a toast with exactly this text.
        assertTrue(AppRunner.idleUntil(() -> "已保存到相册".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 5000));
        // The done button is tapped only if the sheet shows one.
        if (account.findViewById(R.id.share_complete_btn) != null) {
            account.findViewById(R.id.share_complete_btn).performClick();
        }

        // "春游" opens in the editor with its content and is saved over itself
        Thread.sleep(600);
        item(pages, "春游").findViewById(R.id.account_item_layout).performClick();
        EditActivity edit = AppRunner.openOverMain(EditActivity.class);
        DrawView canvas = edit.findViewById(R.id.fl_edit);
        // The editor has loaded the page once its canvas holds items.
        assertTrue(AppRunner.idleUntil(() -> canvas.getItemCount() > 0, 10000));
        // The resource path before saving; a save over the page replaces it.
        String before = spring.resource;
        Thread.sleep(600);
        edit.findViewById(R.id.title_next).performClick();
        // The move dialog may still be the latest, so the wait requires a different dialog that
        // holds a title field.
        assertTrue(AppRunner.idleUntil(() -> ShadowDialog.getLatestDialog() != move
                && ShadowDialog.getLatestDialog().findViewById(R.id.edit_save_title) != null, 5000));
        Dialog save = ShadowDialog.getLatestDialog();
        // The save dialog is prefilled with the page's own title.
        assertEquals("春游", ((EditText) save.findViewById(R.id.edit_save_title)).getText().toString());
        save.findViewById(R.id.edit_save_complete).performClick();
        assertTrue(AppRunner.idleUntil(() -> !before.equals(spring.resource), 10000));
        // Saving over 春游 adds no page: 春游, 晚餐 and 心事 remain, three in all.
        assertEquals(3, user.pages.size());
        assertFalse(spring.draft);
        // It stays in the first notebook.
        assertEquals(diary.id, spring.bookId);
    }

    @After
    public void notInstalled() {
        UMShareAPI.installed(null);
    }

    /** A page written earlier: the first template's content and cover. */
    private static User.Page page(User user, User.Book book, String title, String date) {
        // Each seeded page gets a fresh id from the store.
        User.Page p = new User.Page(server.store().nextId());
        p.bookId = book.id;
        p.title = title;
        p.recordDate = date;
        p.cover = "/files/template/tpl_1_cover.png";
        p.resource = "/files/template/tpl_1.json";
        // These pages get finished = 1; draft is not set here.
        p.finished = 1;
        user.pages.add(p);
        return p;
    }

    /**
     * The list's row showing the text, scrolled into view (the host lays the list out if it waits
     * for a pass; a row can move out of view once the covers before it have loaded).
     */
    private static View item(RecyclerView list, String text) throws InterruptedException {
        // One-element arrays let the lambda record the found row and the next scroll position,
        // since captured locals must be effectively final.
        View[] found = new View[1];
        int[] next = {0};
        assertTrue(text, AppRunner.idleUntil(() -> {
            // Scans only laid-out children and stops at the first row whose texts contain the
            // words.
            for (int i = 0; i < list.getChildCount() && found[0] == null; i++) {
                found[0] = AppRunner.texts(list.getChildAt(i)).contains(text) ? list.getChildAt(i) : null;
            }
            if (found[0] == null) {
                // On a miss, scrolls to the next adapter position, cycling by the modulo: with 3
                // items the polls scroll to 0, 1, 2, 0 and so on.
                if (list.getAdapter() != null && list.getAdapter().getItemCount() > 0) {
                    list.scrollToPosition(next[0]++ % list.getAdapter().getItemCount());
                }
                // Measures and lays out the list at its current size so the scroll takes effect
                // before the next poll.
                list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
                list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            }
            // idleUntil polls this until a row is found or 3 s pass; the assert message names the
            // text that was not found.
            return found[0] != null;
        }, 3000));
        return found[0];
    }
}
