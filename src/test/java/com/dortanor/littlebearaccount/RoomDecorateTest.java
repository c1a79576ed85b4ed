package com.dortanor.littlebearaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.littlebearaccount.mvp.ui.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import standin.server.StandInServer;
import standin.server.User;

/**
 * In the warehouse the user dresses the bear in an outfit he owns and puts a sofa from the
 * warehouse into the room, where it takes the old sofa's place.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomDecorateTest {

    private static final String PHONE = "13800011101";
    private static StandInServer server;

    @BeforeClass
    public static void server() throws Exception {
        server = AppRunner.startServer();
    }

    @Test
    public void dressTheBearAndSwapTheSofa() throws Exception {
        MainActivity main = AppRunner.startAndLogIn(PHONE);
        User user = server.store().userByMobile(PHONE);
        synchronized (server.store()) {
            user.outfits.add(2); // 水手小熊
            user.furniture.add(11); // 草莓沙发, in the warehouse
        }
        ViewGroup room = main.findViewById(R.id.fl_screen);
        AppRunner.idleUntil(() -> room.findViewById(4) != null, 10000);

        main.findViewById(R.id.rl_furniture).performClick();
        RecyclerView blocks = main.findViewById(R.id.rv_block);
        RecyclerView items = main.findViewById(R.id.rv_furniture);
        assertTrue(AppRunner.idleUntil(() -> items.getAdapter().getItemCount() == 2, 5000));
        assertEquals("换装", AppRunner.texts(blocks).get(0));
        assertEquals(Arrays.asList("小熊", "水手小熊"), AppRunner.texts(items));

        // the outfit tab lists the owned outfits; one tap dresses the bear
        items.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(AppRunner.idleUntil(() -> user.bearOutfit == 2, 5000));

        // the furniture category lists the sofa in the warehouse; placing it swaps out the old one
        AppRunner.idle(1000); // the outfit list reloads after dressing; a tap within 500 ms is dropped
        blocks.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(items).equals(Collections.singletonList("草莓沙发")), 5000));
        Thread.sleep(600); // a second tap within 500 ms is dropped
        items.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(AppRunner.idleUntil(() -> room.findViewById(11) != null, 5000));
        assertEquals(Arrays.asList(1, 6, 3, 9, 11, 5, 7, 8, 2), placed(user));
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(items).equals(Collections.singletonList("暖黄沙发")), 5000));
        assertNull(room.findViewById(4));

        // back on the outfit tab, shown from what it loaded before, a tap dresses the bear
        Thread.sleep(600);
        blocks.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(items).equals(Arrays.asList("小熊", "水手小熊")), 5000));
        Thread.sleep(600);
        items.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(AppRunner.idleUntil(() -> user.bearOutfit == 1, 5000));
    }

    private static List<Integer> placed(User user) {
        List<Integer> ids = new ArrayList<>();
        for (User.Placed p : user.room) {
            ids.add(p.furnitureId);
        }
        return ids;
    }
}
