/*
 * Logs in, taps the add button, follows to the template list and taps its third row. It then waits
 * for the editor and sorts the DrawView's items by kind, checking two texts in order and one
 * bitmap.
 */
package com.dortanor.littlebearaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import androidx.recyclerview.widget.RecyclerView;

import com.bear.draw.DrawView;
import com.bear.draw.item.DrawBitmap;
import com.bear.draw.item.DrawText;
import com.dortanor.littlebearaccount.mvp.ui.activity.EditActivity;
import com.dortanor.littlebearaccount.mvp.ui.activity.MainActivity;
import com.dortanor.littlebearaccount.mvp.ui.activity.TemplateActivity;
import com.dortanor.littlebearaccount.mvp.ui.widget.BaseSmartRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** A template from the list downloads with its images and opens in the editor with its items. */
@RunWith(RobolectricTestRunner.class)
public class TemplateTest {

    @BeforeClass
    public static void server() throws Exception {
        // The returned server is not kept, as no assertion reads server state.
        AppRunner.startServer();
    }

    @Test
    public void templateOpensInTheEditorWithItsItems() throws Exception {
        // Storage permissions are granted on the shadow application before any screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = AppRunner.startAndLogIn("13800005555");
        main.findViewById(R.id.iv_add).performClick();
        TemplateActivity templates = AppRunner.follow(TemplateActivity.class, 5000);
        RecyclerView list = ((BaseSmartRefreshLayout) templates.findViewById(R.id.rv_template_view)).getRecyclerView();
        // Adapter position 2 is the third row; its view holder stays null until the list has laid
        // that row out.
        assertTrue(AppRunner.idleUntil(() -> list.findViewHolderForAdapterPosition(2) != null, 5000));
        list.findViewHolderForAdapterPosition(2).itemView.performClick();

        // Allows 20 seconds, far longer than the other waits, because the template downloads with
        // its images before the editor opens.
        EditActivity edit = AppRunner.follow(EditActivity.class, 20000);
        DrawView page = edit.findViewById(R.id.fl_edit);
        // Three items are expected: the two texts and one bitmap checked below.
        assertTrue(AppRunner.idleUntil(() -> page.getItemCount() == 3, 5000));
        List<String> texts = new ArrayList<>();
        int stickers = 0;
        // Items come back as Object and are sorted by instanceof; any other kind is counted in
        // neither tally.
        for (Object item : page.getAllItem()) {
            if (item instanceof DrawText) {
                texts.add(((DrawText) item).getText());
            } else if (item instanceof DrawBitmap) {
                stickers++;
            }
        }
        // The order in the string follows getAllItem's order.
        assertEquals("[今天天气晴, 写下今天的小事吧]", texts.toString());
        assertEquals(1, stickers);
    }
}
