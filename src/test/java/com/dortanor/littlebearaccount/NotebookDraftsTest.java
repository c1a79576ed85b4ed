package com.dortanor.littlebearaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.bear.draw.DrawView;
import com.dortanor.littlebearaccount.mvp.ui.activity.EditActivity;
import com.dortanor.littlebearaccount.mvp.ui.activity.LaunchActivity;
import com.dortanor.littlebearaccount.mvp.ui.activity.MainActivity;
import com.dortanor.littlebearaccount.mvp.ui.utils.SPUtils;
import com.dortanor.littlebearaccount.mvp.ui.widget.BaseSmartRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import standin.server.StandInServer;
import standin.server.Store;
import standin.server.User;

/**
 * E27, E28: the draft box of "me" lists the server's drafts; one is deleted, the other continued in
 * the editor and saved as a finished page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class NotebookDraftsTest {
    private static final String PHONE = "13800044003";
    private static StandInServer server;
    private ActivityController<MainActivity> main;

    @BeforeClass
    public static void server() throws Exception {
        server = AppRunner.startServer();
    }

    @Test
    public void deleteOneDraftAndFinishTheOther() throws Exception {
        MainActivity home = logIn();
        User user = server.store().userByMobile(PHONE);
        User.Page first = draft(user);
        User.Page second = draft(user);

        home.findViewById(R.id.iv_user).performClick();
        assertTrue(AppRunner.idleUntil(() -> home.findViewById(R.id.fragment_user_draftbox) != null, 3000));
        Thread.sleep(600);
        home.findViewById(R.id.fragment_user_draftbox).performClick();
        RecyclerView drafts = ((BaseSmartRefreshLayout) home.findViewById(R.id.fragment_user_list)).getRecyclerView();
        assertTrue(AppRunner.idleUntil(() -> drafts.getAdapter().getItemCount() == 2 && drafts.getChildCount() == 2, 5000));

        // E28: the newest draft is deleted after confirming
        drafts.getChildAt(0).findViewById(R.id.item_draftbox_del).performClick();
        AppRunner.idleUntil(() -> home.findViewById(R.id.popup_right_bt) != null, 3000);
        home.findViewById(R.id.popup_right_bt).performClick();
        assertTrue(AppRunner.idleUntil(() -> !user.pages.contains(second), 5000));
        assertTrue(user.pages.contains(first));
        assertTrue(AppRunner.idleUntil(() -> drafts.getAdapter().getItemCount() == 1, 3000));

        // E27: the other one opens in the editor with its content and is saved into the notebook
        Thread.sleep(600);
        AppRunner.idleUntil(() -> drafts.getChildCount() == 1, 3000);
        drafts.getChildAt(0).findViewById(R.id.item_draftbox_layout).performClick();
        EditActivity edit = open(EditActivity.class);
        DrawView canvas = edit.findViewById(R.id.fl_edit);
        assertTrue(AppRunner.idleUntil(() -> canvas.getItemCount() > 0, 10000));
        Thread.sleep(600);
        edit.findViewById(R.id.title_next).performClick();
        assertTrue(AppRunner.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.edit_save_title) != null, 5000));
        Dialog save = ShadowDialog.getLatestDialog();
        ((EditText) save.findViewById(R.id.edit_save_title)).setText("写完啦");
        save.findViewById(R.id.edit_save_complete).performClick();
        assertTrue(AppRunner.idleUntil(() -> !first.draft, 10000));
        assertEquals("写完啦", first.title);
        assertEquals(user.books.get(0).id, first.bookId);
        assertEquals(1, user.pages.size());
    }

    /** A draft kept on the server earlier: the second template's content. */
    private static User.Page draft(User user) {
        User.Page p = new User.Page(server.store().nextId());
        p.draft = true;
        p.recordDate = Store.today();
        p.cover = "/files/template/tpl_2_cover.png";
        p.resource = "/files/template/tpl_2.json";
        user.pages.add(p);
        return p;
    }

    /** The app's start and the login with the SMS code, keeping the main screen's controller. */
    private MainActivity logIn() throws Exception {
        // The device: free storage, the permissions granted at install, and the phone and storage
        // permissions asked for after the agreement granted before.
        ShadowStatFs.registerStats("/", 1 << 20, 1 << 20, 1 << 20);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.buildActivity(LaunchActivity.class).setup();
        main = Robolectric.buildActivity(MainActivity.class, next(MainActivity.class)).setup();
        MainActivity home = main.get();
        home.findViewById(R.id.iv_user).performClick();
        AppRunner.idle(200);
        home.findViewById(R.id.popup_launch_yes).performClick();
        Thread.sleep(600); // a second tap within 500 ms is dropped
        home.findViewById(R.id.iv_user).performClick();
        AppRunner.idle(200);
        ((EditText) home.findViewById(R.id.login_input_phone)).setText(PHONE);
        home.findViewById(R.id.login_get_yzm).performClick();
        AppRunner.idleUntil(() -> server.store().lastSms(PHONE) != null, 5000);
        ((EditText) home.findViewById(R.id.login_input_verificationCode)).setText(server.store().lastSms(PHONE));
        home.findViewById(R.id.login_checkbox).performClick();
        home.findViewById(R.id.login_btn).performClick();
        assertTrue(AppRunner.idleUntil(() -> SPUtils.getInstance().getBoolean("login_status"), 5000));
        AppRunner.idle(500);
        Thread.sleep(600);
        return home;
    }

    private static Intent next(Class<? extends Activity> cls) throws InterruptedException {
        Intent[] next = new Intent[1];
        AppRunner.idleUntil(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (i != null && i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) {
                next[0] = i;
            }
            return next[0] != null;
        }, 5000);
        assertTrue("the app did not start " + cls.getSimpleName(), next[0] != null);
        return next[0];
    }

    /** The screen the app started over the main screen (which pauses). */
    private <T extends Activity> T open(Class<T> cls) throws InterruptedException {
        Intent intent = next(cls);
        main.pause();
        return Robolectric.buildActivity(cls, intent).setup().get();
    }
}
