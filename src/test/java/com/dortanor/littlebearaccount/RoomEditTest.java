package com.dortanor.littlebearaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.littlebearaccount.mvp.ui.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;
import standin.server.User;

/**
 * In the room the user long-presses the table and drags it to the right, drags the
 * bear down, puts the plant back into the warehouse and then dresses the bear, who stays put.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomEditTest {

    private static final String PHONE = "13800011102";
    private static StandInServer server;

    @BeforeClass
    public static void server() throws Exception {
        server = AppRunner.startServer();
    }

    @Test
    public void moveTableAndBearThenPutThePlantAway() throws Exception {
        MainActivity main = AppRunner.startAndLogIn(PHONE);
        User user = server.store().userByMobile(PHONE);
        ViewGroup room = main.findViewById(R.id.fl_screen);
        assertTrue(AppRunner.idleUntil(() -> room.findViewById(5) != null && bear(room) != null, 10000));
        User.Placed table = placed(user, 5);
        int tableX = table.x, tableY = table.y;

        room.findViewById(5).performLongClick();
        drag(main, -90, 0);
        main.findViewById(R.id.iv_confirm).performClick();
        assertTrue(AppRunner.idleUntil(() -> table.x != tableX, 5000));
        // 90 view pixels are about 270 pixels of the scene, which is drawn at a third of its size
        assertTrue(table.x + " from " + tableX, table.x < tableX - 240 && table.x > tableX - 300);
        assertTrue(Math.abs(table.y - tableY) <= 3);
        // the user waits for the edit bar to close with the app's answer before the next item
        assertTrue(AppRunner.idleUntil(() -> main.findViewById(R.id.ll_edit).getVisibility() != View.VISIBLE, 3000));

        Thread.sleep(600); // a second tap within 500 ms is dropped
        int bearX = user.bearX, bearY = user.bearY;
        bear(room).performLongClick();
        drag(main, 0, 60);
        main.findViewById(R.id.iv_confirm).performClick();
        assertTrue(AppRunner.idleUntil(() -> user.bearY != bearY, 5000));
        assertTrue(user.bearY + " from " + bearY, user.bearY > bearY + 150 && user.bearY < bearY + 210);
        assertTrue(Math.abs(user.bearX - bearX) <= 3);
        assertTrue(AppRunner.idleUntil(() -> main.findViewById(R.id.ll_edit).getVisibility() != View.VISIBLE, 3000));

        Thread.sleep(600); // a second tap within 500 ms is dropped
        room.findViewById(8).performLongClick();
        main.findViewById(R.id.iv_cancel).performClick();
        assertTrue(AppRunner.idleUntil(() -> placed(user, 8) == null, 5000));
        assertTrue(user.furniture.contains(8));
        assertTrue(AppRunner.idleUntil(() -> room.findViewById(8) == null, 3000));

        // a new outfit leaves the bear where he was moved to
        int movedX = user.bearX, movedY = user.bearY;
        synchronized (server.store()) {
            user.outfits.add(2); // 水手小熊
        }
        Thread.sleep(600); // a second tap within 500 ms is dropped
        main.findViewById(R.id.rl_furniture).performClick();
        RecyclerView items = main.findViewById(R.id.rv_furniture);
        assertTrue(AppRunner.idleUntil(() -> items.findViewHolderForAdapterPosition(1) != null, 5000));
        items.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(AppRunner.idleUntil(() -> user.bearOutfit == 2, 5000));
        assertEquals(movedX + "," + movedY, user.bearX + "," + user.bearY);
    }

    /** Drags the copy of the item being edited by dx, dy pixels. */
    private static void drag(MainActivity main, float dx, float dy) throws InterruptedException {
        View item = main.findViewById(R.id.rl_item).findViewById(R.id.iv_item);
        long t = SystemClock.uptimeMillis();
        item.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        item.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100 + dx / 2, 100 + dy / 2, 0));
        AppRunner.idle(100); // the app moves the copy by an animator
        item.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 100 + dx, 100 + dy, 0));
        item.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100 + dx, 100 + dy, 0));
        AppRunner.idle(200);
    }

    /** The bear's view: the room's child with id -1 (View.NO_ID, which findViewById never finds). */
    private static View bear(ViewGroup room) {
        for (int i = 0; i < room.getChildCount(); i++) {
            if (room.getChildAt(i).getId() == -1) {
                return room.getChildAt(i);
            }
        }
        return null;
    }

    private static User.Placed placed(User user, int furnitureId) {
        for (User.Placed p : user.room) {
            if (p.furnitureId == furnitureId) {
                return p;
            }
        }
        return null;
    }
}
