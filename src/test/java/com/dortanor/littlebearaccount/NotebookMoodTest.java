/*
 * Creates a mood card by posting straight to the server with the logged-in token, then reaches it
 * through the user tab, the notebook list and HandAccountActivity, and opens it in MoodActivity.
 * The card's text is changed and saved; the test then checks that the share sheet appears, that
 * the store gave the card a new uploaded cover, and that the notebook adapter's first entry
 * carries the new text with the weather-journal flag. post reads the token from SPUtils, so it
 * works only after the login at the start of the test.
 */
package com.dortanor.littlebearaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.littlebearaccount.mvp.model.entity.HandAccountBean;
import com.dortanor.littlebearaccount.mvp.ui.activity.HandAccountActivity;
import com.dortanor.littlebearaccount.mvp.ui.activity.MainActivity;
import com.dortanor.littlebearaccount.mvp.ui.activity.MoodActivity;
import com.dortanor.littlebearaccount.mvp.ui.adapter.HandAccountAdapter;
import com.dortanor.littlebearaccount.mvp.ui.utils.SPUtils;
import com.dortanor.littlebearaccount.mvp.ui.widget.BaseSmartRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import standin.server.StandInServer;
import standin.server.User;

/**
 * A mood card in a notebook opens in the mood editor; its text is changed and it is saved,
 * after which the share sheet offers the new card.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class NotebookMoodTest {
    private static final String PHONE = "13800044004";
    private static StandInServer server;

    @BeforeClass
    public static void server() throws Exception {
        server = AppRunner.startServer();
    }

    @Test
    public void editAndSaveAMoodCard() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity home = AppRunner.startAndLogIn(PHONE);
        User user = server.store().userByMobile(PHONE);
        // The card was made earlier (the app has no start for a new one): through the server's path.
        post("/journal/text_info/save_weather", "{\"id\":0,\"book_id\":" + user.books.get(0).id
                + ",\"cover\":\"/files/template/tpl_1_cover.png\",\"title\":\"好心情\",\"record_time\":\"2024-5-1\","
                + "\"weather_text\":\"阳光很好\",\"weather_pic\":\"/files/avatar/default.png\"}");
        // The posted card is expected at index 0 of the user's pages.
        User.Page card = user.pages.get(0);

        home.findViewById(R.id.iv_user).performClick();
        assertTrue(AppRunner.idleUntil(() -> home.findViewById(R.id.fragment_user_list) != null, 3000));
        RecyclerView books = ((BaseSmartRefreshLayout) home.findViewById(R.id.fragment_user_list)).getRecyclerView();
        // Waits for the first notebook row before tapping it.
        assertTrue(AppRunner.idleUntil(() -> books.findViewById(R.id.user_hand_item_layout) != null, 5000));
        books.findViewById(R.id.user_hand_item_layout).performClick();
        HandAccountActivity account = AppRunner.openOverMain(HandAccountActivity.class);
        RecyclerView pages = ((BaseSmartRefreshLayout) account.findViewById(R.id.hand_account_list)).getRecyclerView();
        assertTrue(AppRunner.idleUntil(() -> pages.findViewById(R.id.account_item_layout) != null, 5000));
        // Tapping the card row starts MoodActivity; the next line builds it from the recorded
        // intent.
        pages.findViewById(R.id.account_item_layout).performClick();

        // AppRunner.next returns the intent that starts MoodActivity; building the activity from
        // it gives it the card's data.
        MoodActivity mood = Robolectric.buildActivity(MoodActivity.class, AppRunner.next(MoodActivity.class, 5000)).setup().get();
        EditText text = mood.findViewById(R.id.mood_text_view);
        // The editor is filled from the card's weather_text.
        assertEquals("阳光很好", text.getText().toString());
        text.setText("下雨也开心");
        mood.findViewById(R.id.title_next).performClick();
        assertTrue(AppRunner.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.edit_save_title) != null, 5000));
        Dialog save = ShadowDialog.getLatestDialog();
        // The save dialog is prefilled with the card's title.
        assertEquals("好心情", ((EditText) save.findViewById(R.id.edit_save_title)).getText().toString());
        // Kept to show that the save replaced the cover.
        String oldCover = card.cover;
        save.findViewById(R.id.edit_save_complete).performClick();

        // saved: the share sheet shows the new card, and the notebook lists the new text
        assertTrue(AppRunner.idleUntil(() -> mood.findViewById(R.id.share_mood_image) != null, 10000));
        assertNotEquals(oldCover, card.cover);
        // The new cover is a file the app uploaded, stored under the server's upload path.
        assertTrue(card.cover.startsWith("/files/up/"));
        // The notebook list, still open under MoodActivity, must reload with the new text in its
        // first entry.
        assertTrue(AppRunner.idleUntil(() -> {
            HandAccountBean bean = ((HandAccountAdapter) pages.getAdapter()).getData().get(0);
            return "下雨也开心".equals(bean.getWeather_text()) && bean.getIs_weather_journal() == 1;
        }, 5000));
    }

    /** A request to the server as the logged-in app sends it (its token). */
    private static void post(String path, String json) throws Exception {
        // The token header carries the token saved at login, so the server files the card under
        // this user.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("token", SPUtils.getInstance().getString("token"));
        // Closing the output stream completes the body; getResponseCode then waits for the reply.
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // Any status other than 200 fails the test before the card is looked up.
        assertEquals(200, c.getResponseCode());
        // The response body is closed unread.
        c.getInputStream().close();
    }
}
