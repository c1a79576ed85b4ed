/*
 * Logs in, gives the server's user pendant 301 directly through ShopState, and opens
 * AccountActivity from the nickname on "me". For the avatar, it writes a 200 by 200 PNG into the
 * app's external files folder and taps the head layout. It answers the started picker with that
 * file's path, then builds the PhotoClipActivity that the account screen started and confirms the
 * crop. The clip's result is handed back by hand through receiveResult. Nickname, signature and
 * pendant are then set and saved, and both the server's User and the "me" screen, along with
 * SPUserInfo, are checked.
 */
package com.dortanor.littlebearaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.littlebearaccount.mvp.ui.activity.AccountActivity;
import com.dortanor.littlebearaccount.mvp.ui.activity.MainActivity;
import com.dortanor.littlebearaccount.mvp.ui.activity.PhotoClipActivity;
import com.dortanor.littlebearaccount.mvp.ui.photo.PhotoPicker;
import com.dortanor.littlebearaccount.mvp.ui.utils.SPUserInfo;
import com.dortanor.littlebearaccount.mvp.ui.widget.BaseSmartRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import standin.server.ShopState;
import standin.server.StandInServer;
import standin.server.User;

/**
 * From "me" the user picks and crops a new avatar, changes nickname and signature, wears a
 * pendant he owns and saves; "me" shows the new profile.
 */
@RunWith(RobolectricTestRunner.class)
public class UserProfileTest {
    /**
     * Logs the app in and finds the server's User for the same account.
     */
    private static final String PHONE = "13800044008";
    private static StandInServer server;

    @BeforeClass
    public static void server() throws Exception {
        server = AppRunner.startServer();
    }

    @Test
    public void editAvatarNameSignatureAndPendant() throws Exception {
        // Phone-state and storage permissions are granted before the main screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity home = AppRunner.startAndLogIn(PHONE);
        User user = server.store().userByMobile(PHONE);
        ShopState.of(user).pendants.add(301); // got in the pendant store earlier
        home.findViewById(R.id.iv_user).performClick();
        assertTrue(AppRunner.idleUntil(() -> home.findViewById(R.id.fragment_user_nickName_txt) != null, 3000));
        home.findViewById(R.id.fragment_user_nickName_txt).performClick();
        // Returns the account screen that the nickname tap opened over the main screen.
        AccountActivity account = AppRunner.openOverMain(AccountActivity.class);

        // a new avatar: a photo from the gallery, cropped, uploaded
        File photo = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "selfie.png");
        // A plain single-colour image gives the picker a real file to return.
        Bitmap picture = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(120, 180, 220));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // For PNG the quality value of 100 has no effect, as the format is lossless.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        account.findViewById(R.id.account_head_layout).performClick();
        // The head tap starts the picker for a result; taking its intent lets the test answer it.
        ShadowActivity.IntentForResult picker = shadowOf(account).getNextStartedActivityForResult();
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        // Answers as a picker would, with RESULT_OK and the photo's path in a one-item list under
        // KEY_SELECTED_PHOTOS.
        shadowOf(account).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, picked));
        ShadowActivity.IntentForResult clipping = shadowOf(account).getNextStartedActivityForResult();
        // Handling the picked photo must start the crop screen for a result.
        assertEquals(PhotoClipActivity.class.getName(), clipping.intent.getComponent().getClassName());
        // Built from the captured intent, so the crop screen receives the same photo extras.
        PhotoClipActivity clip = Robolectric.buildActivity(PhotoClipActivity.class, clipping.intent).setup().get();
        // Lets the crop screen load the photo before its confirm button is tapped.
        AppRunner.idle(500);
        clip.findViewById(R.id.title_next).performClick();
        // Finishing means the crop screen has set its result.
        assertTrue(AppRunner.idleUntil(clip::isFinishing, 5000));
        // The crop screen's own result code and data are forwarded to the account screen.
        shadowOf(account).receiveResult(clipping.intent, shadowOf(clip).getResultCode(), shadowOf(clip).getResultIntent());
        AppRunner.idle(1000); // the upload

        // name, signature and the pendant
        ((EditText) account.findViewById(R.id.account_nickname)).setText("爱画画的熊");
        ((EditText) account.findViewById(R.id.account_signature)).setText("每天写一页");
        RecyclerView pendants = ((BaseSmartRefreshLayout) account.findViewById(R.id.account_pendant_list)).getRecyclerView();
        // Picks the owned pendant by the text shown in its list row.
        AppRunner.item(pendants, "小皇冠").performClick();
        // Waits past the 500 ms window in which a second tap is dropped, before tapping save.
        Thread.sleep(600);
        account.findViewById(R.id.account_save).performClick();
        // Closes the account screen and returns to the main screen.
        AppRunner.backToMain(account);
        // The avatar path is the failure message; an upload is stored under /files/up/.
        assertTrue(user.avatar, user.avatar.startsWith("/files/up/"));

        assertEquals("爱画画的熊", user.nickName);
        assertEquals("每天写一页", user.sign);
        TextView name = home.findViewById(R.id.fragment_user_nickName_txt);
        // The name on "me" is polled because it refreshes after the save.
        assertTrue(AppRunner.idleUntil(() -> "爱画画的熊".contentEquals(name.getText()), 5000));
        assertEquals("每天写一页", ((TextView) home.findViewById(R.id.fragment_user_signature)).getText().toString());
        assertTrue(SPUserInfo.getUserHad(), SPUserInfo.getUserHad().contains("/files/up/"));
        // The worn pendant's image path ends with the file for pendant 301.
        assertTrue(SPUserInfo.getUserWHead(), SPUserInfo.getUserWHead().endsWith("/files/shop/pendant_301.png"));
    }
}
