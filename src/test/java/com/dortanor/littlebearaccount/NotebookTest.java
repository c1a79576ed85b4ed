package com.dortanor.littlebearaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.littlebearaccount.mvp.ui.activity.HandActivity;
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
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;
import standin.server.User;

/**
 * E15-E18: in "me" the user renames a notebook with another cover, creates a private notebook
 * (setting the PIN on the way), and deletes it after unlocking it with the PIN.
 */
@RunWith(RobolectricTestRunner.class)
public class NotebookTest {
    private static final String PHONE = "13800044001";
    private static StandInServer server;
    private ActivityController<MainActivity> main;
    private Intent opened;

    @BeforeClass
    public static void server() throws Exception {
        server = AppRunner.startServer();
    }

    @Test
    public void renameCreatePrivateAndDeleteNotebooks() throws Exception {
        MainActivity home = logIn();
        User user = server.store().userByMobile(PHONE);
        home.findViewById(R.id.iv_user).performClick();
        assertTrue(AppRunner.idleUntil(() -> home.findViewById(R.id.fragment_user_list) != null, 3000));
        RecyclerView books = ((BaseSmartRefreshLayout) home.findViewById(R.id.fragment_user_list)).getRecyclerView();
        assertTrue(AppRunner.idleUntil(() -> texts(books).contains("我的手帐"), 5000));

        // E16: another cover and name for the first notebook
        item(books, "我的手帐").findViewById(R.id.user_hand_item_setting).performClick();
        HandActivity edit = open(HandActivity.class);
        RecyclerView covers = edit.findViewById(R.id.rv_hand_view);
        assertTrue(AppRunner.idleUntil(() -> covers.getAdapter().getItemCount() == 5, 5000));
        covers.scrollToPosition(3);
        item(covers, "花园手帐").findViewById(R.id.hand_item_layout).performClick();
        ((EditText) edit.findViewById(R.id.et_hand_title)).setText("日常手帐");
        edit.findViewById(R.id.bt_hand_complete).performClick();
        back(edit);
        assertEquals("日常手帐", user.books.get(0).name);
        assertEquals("/files/book/cover_2.png", user.books.get(0).cover);
        assertTrue(AppRunner.idleUntil(() -> texts(books).contains("日常手帐"), 3000));

        // E15 + E17: a new private notebook; saving it asks for a new PIN first
        books.findViewById(R.id.user_hand_add_item_layout).performClick();
        HandActivity create = open(HandActivity.class);
        EditText title = create.findViewById(R.id.et_hand_title);
        assertTrue(AppRunner.idleUntil(() -> "小熊日记".equals(title.getText().toString()), 5000));
        title.setText("秘密手帐");
        create.findViewById(R.id.bt_hand_private).performClick();
        create.findViewById(R.id.bt_hand_complete).performClick();
        AppRunner.idle(200);
        assertEquals("no notebook before the PIN is set", 1, user.books.size());
        pin(create, "1234");
        back(create);
        assertEquals("1234", user.pwd);
        assertEquals(2, user.books.size());
        User.Book secret = user.books.get(1);
        assertEquals("秘密手帐", secret.name);
        assertEquals(2, secret.authority);
        assertTrue(AppRunner.idleUntil(() -> texts(books).contains("秘密手帐"), 3000));
        assertTrue(texts(item(books, "秘密手帐")).contains(home.getString(R.string.add_hand_private)));

        // E18: its settings open only with the right PIN; there it is deleted
        item(books, "秘密手帐").findViewById(R.id.user_hand_item_setting).performClick();
        pin(home, "9999");
        assertTrue(AppRunner.idleUntil(() -> "密码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 3000));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        item(books, "秘密手帐").findViewById(R.id.user_hand_item_setting).performClick();
        pin(home, "1234");
        HandActivity settings = open(HandActivity.class);
        AppRunner.idle(500);
        settings.findViewById(R.id.title_del).performClick();
        settings.findViewById(R.id.popup_right_bt).performClick();
        back(settings);
        assertEquals(1, user.books.size());
        assertTrue(AppRunner.idleUntil(() -> !texts(books).contains("秘密手帐"), 3000));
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
        opened = next(cls);
        main.pause();
        return Robolectric.buildActivity(cls, opened).setup().get();
    }

    /** Waits for the screen to finish, hands its result back and resumes the main screen. */
    private void back(Activity screen) throws InterruptedException {
        assertTrue(AppRunner.idleUntil(screen::isFinishing, 5000));
        shadowOf(main.get()).receiveResult(opened, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        main.resume();
        AppRunner.idle(500);
    }

    /** Types a PIN on the number pad of the PIN popup shown over the screen. */
    private static void pin(Activity screen, String digits) throws InterruptedException {
        AppRunner.idleUntil(() -> screen.findViewById(R.id.set_pwd_nlp) != null, 3000);
        View pad = screen.findViewById(R.id.set_pwd_nlp);
        for (char c : digits.toCharArray()) {
            key(pad, String.valueOf(c)).performClick();
        }
        AppRunner.idle(300);
    }

    private static View key(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = key(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The list's row showing the text (the host lays the list out if it waits for a pass). */
    private static View item(RecyclerView list, String text) throws InterruptedException {
        View[] found = new View[1];
        assertTrue(text, AppRunner.idleUntil(() -> {
            for (int i = 0; i < list.getChildCount() && found[0] == null; i++) {
                found[0] = AppRunner.texts(list.getChildAt(i)).contains(text) ? list.getChildAt(i) : null;
            }
            if (found[0] == null) {
                list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
                list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            }
            return found[0] != null;
        }, 3000));
        return found[0];
    }

    private static List<String> texts(View v) {
        return v == null ? new ArrayList<>() : AppRunner.texts(v);
    }
}
