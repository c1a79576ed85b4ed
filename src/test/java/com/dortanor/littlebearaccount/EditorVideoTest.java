package com.dortanor.littlebearaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.littlebearaccount.mvp.ui.activity.EditActivity;
import com.dortanor.littlebearaccount.mvp.ui.activity.MainActivity;
import com.dortanor.littlebearaccount.mvp.ui.activity.TemplateActivity;
import com.dortanor.littlebearaccount.mvp.ui.widget.BaseSmartRefreshLayout;
import com.qq.e.ads.rewardvideo.RewardVideoAD;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;
import standin.server.User;

/** E13 with ads on and the GDT videos playing: after the first save the user watches a video for the bigger reward. */
@RunWith(RobolectricTestRunner.class)
public class EditorVideoTest {

    private static final String PHONE = "13800003334";
    private static StandInServer server;

    @BeforeClass
    public static void server() throws Exception {
        System.setProperty("standin.ad_status", "1");
        server = AppRunner.startServer();
    }

    @After
    public void noVideos() {
        RewardVideoAD.plays(false);
    }

    @Test
    public void bigSaveRewardByVideo() throws Exception {
        RewardVideoAD.plays(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = AppRunner.startAndLogIn(PHONE);
        User user = server.store().userByMobile(PHONE);
        main.findViewById(R.id.iv_add).performClick();
        TemplateActivity templates = AppRunner.follow(TemplateActivity.class, 5000);
        RecyclerView list = ((BaseSmartRefreshLayout) templates.findViewById(R.id.rv_template_view)).getRecyclerView();
        assertTrue(AppRunner.idleUntil(() -> list.findViewHolderForAdapterPosition(1) != null, 5000));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        EditActivity edit = AppRunner.follow(EditActivity.class, 5000);
        AppRunner.idle(500);
        edit.findViewById(R.id.bt_text).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.edit_text_input_ed)).setText("A good day");
        input.findViewById(R.id.edit_text_sure).performClick();
        Thread.sleep(600); // a second tap within 500 ms is dropped
        edit.findViewById(R.id.title_next).performClick();
        assertTrue(AppRunner.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.edit_save_title) != null, 5000));
        Dialog save = ShadowDialog.getLatestDialog();
        ((EditText) save.findViewById(R.id.edit_save_title)).setText("Monday");
        save.findViewById(R.id.edit_save_complete).performClick();

        // the first save's reward: 30 honey and a honey jar for a video instead of 10 honey
        assertTrue(AppRunner.idleUntil(() -> AppRunner.top(edit, R.id.share_get_play_btn) != null, 10000));
        AppRunner.top(edit, R.id.share_get_play_btn).performClick();
        assertTrue(AppRunner.idleUntil(() -> AppRunner.top(edit, R.id.share_honey_layout).getVisibility() == View.VISIBLE, 5000));
        assertEquals(edit.getString(R.string.share_honey_num, "30"),
                ((TextView) AppRunner.top(edit, R.id.share_honey_num)).getText().toString());
        synchronized (server.store()) {
            assertEquals(150, user.honey); // and 20 for the diary task
            assertEquals(6, user.pot);
        }
        assertEquals(1, server.store().advertClicks(2));
    }
}
