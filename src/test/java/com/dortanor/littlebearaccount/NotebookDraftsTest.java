/*
 * Seeds two drafts straight into the logged-in user's record in the server's store, then drives
 * the draft box under a tall screen configuration so both rows are laid out at once. One row is
 * deleted through its confirm popup and the store must lose exactly that page. The remaining draft
 * opens in EditActivity, loads its template content and is saved with a title. The final checks
 * read the store again: the draft flag is cleared, the page sits in the first notebook, and it is
 * the user's only page.
 */
package com.dortanor.littlebearaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.bear.draw.DrawView;
import com.dortanor.littlebearaccount.mvp.ui.activity.EditActivity;
import com.dortanor.littlebearaccount.mvp.ui.activity.MainActivity;
import com.dortanor.littlebearaccount.mvp.ui.widget.BaseSmartRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;
import standin.server.Store;
import standin.server.User;

/**
 * The draft box of "me" lists the server's drafts; one is deleted, the other continued in
 * the editor and saved as a finished page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class NotebookDraftsTest {
    private static final String PHONE = "13800044003";
    private static StandInServer server;

    @BeforeClass
    public static void server() throws Exception {
        server = AppRunner.startServer();
    }

    @Test
    public void deleteOneDraftAndFinishTheOther() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity home = AppRunner.startAndLogIn(PHONE);
        User user = server.store().userByMobile(PHONE);
        // Added in this order, second becomes the newest draft, which the list shows at row 0.
        User.Page first = draft(user);
        User.Page second = draft(user);

        home.findViewById(R.id.iv_user).performClick();
        assertTrue(AppRunner.idleUntil(() -> home.findViewById(R.id.fragment_user_draftbox) != null, 3000));
        Thread.sleep(600);
        home.findViewById(R.id.fragment_user_draftbox).performClick();
        RecyclerView drafts = ((BaseSmartRefreshLayout) home.findViewById(R.id.fragment_user_list)).getRecyclerView();
        // Both the adapter count and the laid-out child count must reach 2, so getChildAt below
        // finds real rows.
        assertTrue(AppRunner.idleUntil(() -> drafts.getAdapter().getItemCount() == 2 && drafts.getChildCount() == 2, 5000));

        // the newest draft is deleted after confirming
        drafts.getChildAt(0).findViewById(R.id.item_draftbox_del).performClick();
        // popup_right_bt confirms the deletion.
        AppRunner.idleUntil(() -> home.findViewById(R.id.popup_right_bt) != null, 3000);
        home.findViewById(R.id.popup_right_bt).performClick();
        // The store must drop the deleted page while keeping the other.
        assertTrue(AppRunner.idleUntil(() -> !user.pages.contains(second), 5000));
        assertTrue(user.pages.contains(first));
        assertTrue(AppRunner.idleUntil(() -> drafts.getAdapter().getItemCount() == 1, 3000));

        // the other one opens in the editor with its content and is saved into the notebook
        Thread.sleep(600);
        // Waits for the list to show a single row before tapping it.
        AppRunner.idleUntil(() -> drafts.getChildCount() == 1, 3000);
        drafts.getChildAt(0).findViewById(R.id.item_draftbox_layout).performClick();
        // openOverMain picks up the EditActivity started from the main activity.
        EditActivity edit = AppRunner.openOverMain(EditActivity.class);
        DrawView canvas = edit.findViewById(R.id.fl_edit);
        // A loaded page has at least one item on the canvas; tapping next before that would find
        // an empty page, which is not saved.
        assertTrue(AppRunner.idleUntil(() -> canvas.getItemCount() > 0, 10000));
        Thread.sleep(600);
        edit.findViewById(R.id.title_next).performClick();
        // Waits for a dialog holding the title field, since another dialog may be the latest
        // first.
        assertTrue(AppRunner.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.edit_save_title) != null, 5000));
        Dialog save = ShadowDialog.getLatestDialog();
        ((EditText) save.findViewById(R.id.edit_save_title)).setText("写完啦");
        save.findViewById(R.id.edit_save_complete).performClick();
        // Saving turns the existing draft into a finished page in place, so first's own fields
        // change and the page count stays at 1.
        assertTrue(AppRunner.idleUntil(() -> !first.draft, 10000));
        assertEquals("写完啦", first.title);
        assertEquals(user.books.get(0).id, first.bookId);
        assertEquals(1, user.pages.size());
    }

    /** A draft kept on the server earlier: the second template's content. */
    private static User.Page draft(User user) {
        // nextId gives each seeded page a fresh id from the store.
        User.Page p = new User.Page(server.store().nextId());
        p.draft = true;
        p.recordDate = Store.today();
        // The cover and resource point at the second template's files, which the editor loads from
        // the server.
        p.cover = "/files/template/tpl_2_cover.png";
        p.resource = "/files/template/tpl_2.json";
        user.pages.add(p);
        return p;
    }
}
