package com.dortanor.littlebearaccount;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.dortanor.littlebearaccount.mvp.ui.activity.AccountActivity;
import com.dortanor.littlebearaccount.mvp.ui.activity.EditActivity;
import com.dortanor.littlebearaccount.mvp.ui.activity.LaunchActivity;
import com.dortanor.littlebearaccount.mvp.ui.activity.MainActivity;
import com.dortanor.littlebearaccount.mvp.ui.activity.PendantActivity;
import com.dortanor.littlebearaccount.mvp.ui.activity.TemplateActivity;
import com.dortanor.littlebearaccount.mvp.ui.utils.SPUtils;
import com.dortanor.littlebearaccount.mvp.ui.widget.BaseSmartRefreshLayout;
import com.dortanor.littlebearaccount.wxapi.WXPayEntryActivity;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import standin.server.StandInServer;

/**
 * Does the host's part for the start driver and the tests: the stand-in server on this machine,
 * the main looper and the clock, the activities that the app starts.
 */
public final class AppRunner {

    private static StandInServer server;
    private static ActivityController<MainActivity> main;
    private static Intent opened;

    /** Starts the stand-in server once and points the app at it (system property app.domain). */
    public static synchronized StandInServer startServer() throws Exception {
        if (server == null) {
            server = new StandInServer();
            server.start(0);
            System.setProperty("app.domain", server.baseUrl());
        }
        return server;
    }

    /** Starts the stand-in server once with the ads on, from the platform given ("GDT" or "CSJ"). */
    public static StandInServer startServerWithAds(String platform) throws Exception {
        System.setProperty("standin.ad_status", "1");
        System.setProperty("standin.ad_platform", platform);
        return startServer();
    }

    /** Lets the reward videos of both ad platforms play to the end, or (false, as by default) fail to load. */
    public static void videosPlay(boolean play) {
        RewardVideoAD.plays(play);
        TTAdNative.playsRewardVideos(play);
    }

    /**
     * Runs the main looper, 50 ms of app time a step, until the condition holds or time is up. The
     * time given is tripled, so that a slow or busy machine still gets there.
     */
    public static boolean idleUntil(BooleanSupplier done, long timeoutMs) throws InterruptedException {
        return run(done, 3 * timeoutMs);
    }

    /** Lets the app run for about the given time: the looper, its delayed work and the io threads. */
    public static void idle(long ms) throws InterruptedException {
        run(() -> false, ms);
    }

    private static boolean run(BooleanSupplier done, long timeoutMs) throws InterruptedException {
        // Both clocks must pass the time: the io threads' (wall time) and the looper's, which a busy
        // machine would otherwise leave behind.
        long end = System.currentTimeMillis() + timeoutMs;
        for (long looper = 0; ; looper += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end && looper >= timeoutMs) {
                return false;
            }
            Thread.sleep(20);
        }
    }

    /** Waits for the app to start an activity of the given class; its intent. */
    public static Intent next(Class<? extends Activity> cls, long timeoutMs) throws InterruptedException {
        Intent[] next = new Intent[1];
        idleUntil(() -> {
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null
                    && cls.getName().equals(intent.getComponent().getClassName())) {
                next[0] = intent;
            }
            return next[0] != null;
        }, timeoutMs);
        if (next[0] == null) {
            throw new AssertionError("the app did not start " + cls.getSimpleName());
        }
        return next[0];
    }

    /** Waits for the app to start an activity of the given class and brings it up. */
    public static <T extends Activity> T follow(Class<T> cls, long timeoutMs) throws InterruptedException {
        return Robolectric.buildActivity(cls, next(cls, timeoutMs)).setup().get();
    }

    /** Brings up the screen that the app started over the main screen, which pauses as on Android. */
    public static <T extends Activity> T openOverMain(Class<T> cls) throws InterruptedException {
        opened = next(cls, 10000);
        main.pause();
        return Robolectric.buildActivity(cls, opened).setup().get();
    }

    /** Waits for the screen to finish, hands its result to the main screen and resumes it. */
    public static void backToMain(Activity screen) throws InterruptedException {
        if (!idleUntil(screen::isFinishing, 5000)) {
            throw new AssertionError(screen.getClass().getSimpleName() + " did not finish");
        }
        shadowOf(main.get()).receiveResult(opened, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        main.resume();
        idle(500);
    }

    /** The launcher, then the main screen that it opens. */
    public static ActivityController<MainActivity> start() throws InterruptedException {
        Robolectric.buildActivity(LaunchActivity.class).setup();
        return Robolectric.buildActivity(MainActivity.class, next(MainActivity.class, 15000)).setup();
    }

    /**
     * Starts the app from its launcher and logs in through the home's agreement and login popups
     * with the SMS code that the stand-in server sent; returns the main screen, which stays the
     * screen that openOverMain and backToMain work with.
     */
    public static MainActivity startAndLogIn(String phone) throws Exception {
        // The device: free storage, and the normal permissions that Android grants at install.
        ShadowStatFs.registerStats("/", 1 << 20, 1 << 20, 1 << 20);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        main = start();
        MainActivity home = main.get();
        home.findViewById(R.id.iv_user).performClick();
        idle(200);
        home.findViewById(R.id.popup_launch_yes).performClick();
        Thread.sleep(600); // a second tap within 500 ms is dropped
        home.findViewById(R.id.iv_user).performClick();
        idle(200);
        ((EditText) home.findViewById(R.id.login_input_phone)).setText(phone);
        home.findViewById(R.id.login_get_yzm).performClick();
        idleUntil(() -> server.store().lastSms(phone) != null, 5000);
        ((EditText) home.findViewById(R.id.login_input_verificationCode)).setText(server.store().lastSms(phone));
        home.findViewById(R.id.login_checkbox).performClick();
        home.findViewById(R.id.login_btn).performClick();
        if (!idleUntil(() -> SPUtils.getInstance().getBoolean("login_status"), 5000)) {
            throw new AssertionError("login failed");
        }
        idle(500);
        Thread.sleep(600); // the next tap on a control tapped above must not come within 500 ms
        return home;
    }

    /**
     * A QQ or WeChat profile with the keys the app reads, for UMShareAPI.installed: the uid and
     * name given, an avatar link on the stand-in server, gender and place.
     */
    public static Map<String, String> profile(String uid, String name) {
        Map<String, String> p = new HashMap<>();
        p.put("uid", uid);
        p.put("name", name);
        p.put("iconurl", server.baseUrl() + "/files/avatar/default.png");
        p.put("gender", "女");
        p.put("city", "杭州");
        p.put("province", "浙江");
        p.put("country", "中国");
        return p;
    }

    /**
     * WeChat's answer that the payment went through, sent as WeChat sends it: a PayResp through the
     * SDK's message channel to the app's pay result screen, which is brought up.
     */
    public static void weChatPaid() throws InterruptedException {
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp?appid=wx-standin";
        MMessageActV2.send(new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args);
        follow(WXPayEntryActivity.class, 5000);
    }

    /** The view with the id in the topmost popup over the screen (or the screen) that has one. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T top(Activity activity, int id) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            View v = content.getChildAt(i).findViewById(id);
            if (v != null) {
                return (T) v;
            }
        }
        return null;
    }

    /**
     * The view with the id in the row at the position of the topmost list with the list's id, once
     * the list shows it; scrolls to the row as the user would while the list fills and its rows grow.
     */
    public static View row(Activity activity, int listId, int position, int id) throws InterruptedException {
        View[] found = new View[1];
        idleUntil(() -> {
            RecyclerView list = top(activity, listId);
            RecyclerView.ViewHolder holder = list == null ? null : list.findViewHolderForAdapterPosition(position);
            if (list != null && holder == null) {
                list.scrollToPosition(position);
            }
            found[0] = holder == null ? null : holder.itemView.findViewById(id);
            return found[0] != null;
        }, 5000);
        if (found[0] == null) {
            throw new AssertionError("row " + position + " of the list " + activity.getResources().getResourceEntryName(listId));
        }
        return found[0];
    }

    /** The row of the task with the title in the topmost task list, scrolled into view. */
    public static View task(Activity activity, String title) throws InterruptedException {
        View[] found = new View[1];
        int[] next = {0};
        idleUntil(() -> {
            RecyclerView list = top(activity, R.id.task_recyclerView);
            for (int i = 0; list != null && i < list.getChildCount(); i++) {
                TextView t = list.getChildAt(i).findViewById(R.id.task_title_tv);
                if (title.contentEquals(t.getText())) {
                    found[0] = list.getChildAt(i);
                }
            }
            if (found[0] == null && list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0) {
                list.scrollToPosition(next[0]++ % list.getAdapter().getItemCount());
            }
            return found[0] != null;
        }, 5000);
        if (found[0] == null) {
            throw new AssertionError("task " + title);
        }
        return found[0];
    }

    /** The room's direct child with the view id (a piece of garbage has its id), or null. */
    public static View child(ViewGroup room, int id) {
        for (int i = 0; i < room.getChildCount(); i++) {
            if (room.getChildAt(i).getId() == id) {
                return room.getChildAt(i);
            }
        }
        return null;
    }

    /** The list's row showing the text (the host lays the list out if it waits for a pass). */
    public static View item(RecyclerView list, String text) throws InterruptedException {
        View[] found = new View[1];
        boolean shown = idleUntil(() -> {
            for (int i = 0; i < list.getChildCount() && found[0] == null; i++) {
                found[0] = texts(list.getChildAt(i)).contains(text) ? list.getChildAt(i) : null;
            }
            if (found[0] == null) {
                list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
                list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            }
            return found[0] != null;
        }, 3000);
        if (!shown) {
            throw new AssertionError(text);
        }
        return found[0];
    }

    /** From the home's +: the blank page (the templates' second row) opened in the editor. */
    public static EditActivity blankPage(MainActivity main) throws InterruptedException {
        main.findViewById(R.id.iv_add).performClick();
        TemplateActivity templates = follow(TemplateActivity.class, 5000);
        RecyclerView list = ((BaseSmartRefreshLayout) templates.findViewById(R.id.rv_template_view)).getRecyclerView();
        if (!idleUntil(() -> list.findViewHolderForAdapterPosition(1) != null, 5000)) {
            throw new AssertionError("the templates did not load");
        }
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        EditActivity edit = follow(EditActivity.class, 5000);
        idle(500);
        return edit;
    }

    /** Adds a text to the page with the editor's text button. */
    public static void addText(EditActivity edit, String text) {
        edit.findViewById(R.id.bt_text).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.edit_text_input_ed)).setText(text);
        input.findViewById(R.id.edit_text_sure).performClick();
    }

    /** The editor's "next", then its save dialog with the title typed in. */
    public static Dialog saveDialog(EditActivity edit, String title) throws InterruptedException {
        Thread.sleep(600); // a second tap within 500 ms is dropped
        edit.findViewById(R.id.title_next).performClick();
        if (!idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.edit_save_title) != null, 5000)) {
            throw new AssertionError("no save dialog");
        }
        Dialog save = ShadowDialog.getLatestDialog();
        ((EditText) save.findViewById(R.id.edit_save_title)).setText(title);
        return save;
    }

    /** From "me": the avatar, then the first of the user's pendants, which opens the pendant store. */
    public static PendantActivity pendantStore(MainActivity main) throws InterruptedException {
        main.findViewById(R.id.iv_user).performClick();
        idle(500);
        main.findViewById(R.id.user_head_img).performClick();
        AccountActivity account = follow(AccountActivity.class, 5000);
        RecyclerView owned = ((BaseSmartRefreshLayout) account.findViewById(R.id.account_pendant_list)).getRecyclerView();
        if (!idleUntil(() -> owned.findViewHolderForAdapterPosition(0) != null, 5000)) {
            throw new AssertionError("the user's pendants did not load");
        }
        owned.findViewHolderForAdapterPosition(0).itemView.performClick();
        return follow(PendantActivity.class, 5000);
    }

    /** Reads the stand-in server's state under the store's lock, which its handlers hold while they change it. */
    public static <T> T onServer(Supplier<T> read) {
        synchronized (server.store()) {
            return read.get();
        }
    }

    /** Types a PIN on the number pad of the PIN popup shown over the screen. */
    public static void pin(Activity screen, String digits) throws InterruptedException {
        idleUntil(() -> screen.findViewById(R.id.set_pwd_nlp) != null, 3000);
        View pad = screen.findViewById(R.id.set_pwd_nlp);
        for (char c : digits.toCharArray()) {
            key(pad, String.valueOf(c)).performClick();
        }
        idle(300);
    }

    /** The text view below v that shows the text (a key of a number pad), or null. */
    public static View key(View v, String text) {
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

    /** The texts that the screen shows: every visible TextView with text, in layout order (none without a view). */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** Draws the activity's window into target/screens/NAME.png. */
    public static File savePng(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
