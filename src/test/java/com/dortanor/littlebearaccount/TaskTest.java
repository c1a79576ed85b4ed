/*
 * Registers a launchable activity for the Douyin package and starts the server with ads for "GDT".
 * It then logs in, opens the task list from the sign-in popup, and works through the tasks by
 * their titles. The video task fails and pays nothing; the follow task pays when the main screen
 * resumes; the diary and share tasks open their screens. A share pays only after UMShareAPI
 * reports WeChat as installed. Each task's result sits on the server under the key Store.today() +
 * ":" + task number, and honey goes up by 10 each time: 115, then 125.
 */
package com.dortanor.littlebearaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import com.dortanor.littlebearaccount.mvp.ui.activity.MainActivity;
import com.dortanor.littlebearaccount.mvp.ui.activity.ShareActivity;
import com.dortanor.littlebearaccount.mvp.ui.activity.TemplateActivity;
import com.umeng.socialize.UMShareAPI;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.Collections;

import standin.server.StandInServer;
import standin.server.Store;
import standin.server.User;

/**
 * With ads on: the task tab lists the day's tasks; following the Douyin account pays when the
 * user comes back; the video task pays nothing when no video plays; the diary and share tasks open
 * their screens; a share that did not happen pays nothing, and once WeChat is installed a share
 * pays the task.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskTest {

    private static final String PHONE = "13800022103";
    private static StandInServer server;

    @BeforeClass
    public static void server() throws Exception {
        server = AppRunner.startServerWithAds("GDT");
    }

    @Test
    public void dailyTasks() throws Exception {
        // Douyin is installed on this phone
        ComponentName douyin = new ComponentName("com.ss.android.ugc.aweme", "com.ss.android.ugc.aweme.main.MainActivity");
        // Adding the activity together with a MAIN/LAUNCHER filter gives the Douyin package a
        // launchable entry, so the app can start it.
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(douyin);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(douyin, launcher);

        MainActivity main = AppRunner.startAndLogIn(PHONE);
        User user = server.store().userByMobile(PHONE);
        // The sign-in entry opens a popup that holds the button for the task tab.
        main.findViewById(R.id.rl_signin).performClick();
        assertTrue(AppRunner.idleUntil(() -> AppRunner.top(main, R.id.btn_task_tv) != null, 5000));
        AppRunner.top(main, R.id.btn_task_tv).performClick();
        // AppRunner.task finds a task's row by its title text.
        View video = AppRunner.task(main, "观看视频");
        // The count starts at 0 out of 3, with a reward of 1 shown as "*1".
        assertEquals("（0/3）", ((TextView) video.findViewById(R.id.task_num_tv)).getText().toString());
        assertEquals("*1", ((TextView) video.findViewById(R.id.task_reward_tv)).getText().toString());
        assertNotNull(AppRunner.task(main, "写一篇手帐"));

        video.performClick(); // no video can play here
        assertTrue(AppRunner.idleUntil(() -> "获取视频失败".equals(ShadowToast.getTextOfLatestToast()), 5000));
        AppRunner.idle(500);
        // A null entry under key ":3" means the video task was never recorded as done.
        assertNull(user.taskDone.get(Store.today() + ":3"));

        AppRunner.task(main, "关注小熊抖音号").performClick();
        // Returns the intent that the follow tap started, so the test can check that it targets
        // the Douyin package.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.ss.android.ugc.aweme", opened.getComponent().getPackageName());
        // the user comes back from Douyin
        ReflectionHelpers.callInstanceMethod(Activity.class, main, "performPause");
        ReflectionHelpers.callInstanceMethod(Activity.class, main, "performResume",
                ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "back from Douyin"));
        assertTrue(AppRunner.idleUntil(() -> Integer.valueOf(1).equals(user.taskDone.get(Store.today() + ":5")), 5000));
        // 115 honey here and 125 after the share below means each task pays 10.
        assertEquals(115, user.honey);
        TextView honey = main.findViewById(R.id.tv_migun);
        assertTrue(AppRunner.idleUntil(() -> "115".contentEquals(honey.getText()), 3000));
        assertEquals("（1/1）", ((TextView) AppRunner.task(main, "关注小熊抖音号").findViewById(R.id.task_num_tv)).getText().toString());

        AppRunner.task(main, "写一篇手帐").performClick();
        // The diary task only needs to open its template screen.
        AppRunner.follow(TemplateActivity.class, 5000);

        AppRunner.task(main, "分享给好友").performClick();
        ShareActivity share = AppRunner.follow(ShareActivity.class, 5000);
        share.findViewById(R.id.share_wechat_btn).performClick(); // WeChat is not installed
        AppRunner.idle(1000);
        // Without WeChat installed, the share neither records task 4 nor changes the honey.
        assertNull(user.taskDone.get(Store.today() + ":4"));
        assertEquals(115, user.honey);

        // An empty map marks WeChat as installed; null in the @After method resets this.
        UMShareAPI.installed(Collections.emptyMap()); // WeChat is installed now
        // Without this reset the wait below could match the Douyin task's toast, which had the
        // same text, and pass too early.
        ShadowToast.reset(); // the Douyin task's toast said the same
        share.findViewById(R.id.share_wechat_btn).performClick();
        assertTrue(AppRunner.idleUntil(() -> "任务已完成".equals(ShadowToast.getTextOfLatestToast()), 5000));
        synchronized (server.store()) {
            assertEquals(Integer.valueOf(1), user.taskDone.get(Store.today() + ":4"));
            // 115 + 10 = 125 once the share task is paid.
            assertEquals(125, user.honey);
        }
        assertTrue(AppRunner.idleUntil(() -> "125".contentEquals(honey.getText()), 3000));
        assertEquals("（1/1）", ((TextView) AppRunner.task(main, "分享给好友").findViewById(R.id.task_num_tv)).getText().toString());
    }

    @After
    public void notInstalled() {
        // Runs even when the test fails, so a failed run cannot leave WeChat marked as installed
        // for other tests.
        UMShareAPI.installed(null);
    }
}
