package com.dortanor.littlebearaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.littlebearaccount.mvp.ui.activity.MainActivity;
import com.dortanor.littlebearaccount.mvp.ui.activity.StoreActivity;
import com.dortanor.littlebearaccount.mvp.ui.activity.VipActivity;
import com.dortanor.littlebearaccount.mvp.ui.widget.BaseSmartRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import standin.server.ShopState;
import standin.server.StandInServer;
import standin.server.Store;
import standin.server.User;

/**
 * A bear outfit unlocked by video stays locked (no video loads); a VIP-only one sends a
 * non-VIP user to the VIP page, which lists the plans; he picks the quarter plan and WeChat Pay,
 * which is not installed, so he stays non-VIP and the order stays unpaid. Once the payment goes
 * through, he is VIP for the plan's 90 days, on the VIP page and on the home.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreVipTest {

    private static final String PHONE = "13800011203";
    private static StandInServer server;

    @BeforeClass
    public static void server() throws Exception {
        server = AppRunner.startServer();
    }

    @Test
    public void vipOutfitLeadsToTheVipPlansWhichGiveVipOnlyOncePaid() throws Exception {
        MainActivity main = AppRunner.startAndLogIn(PHONE);
        User user = server.store().userByMobile(PHONE);
        main.findViewById(R.id.rl_store).performClick();
        StoreActivity store = AppRunner.openOverMain(StoreActivity.class);
        RecyclerView outfits = ((BaseSmartRefreshLayout) store.findViewById(R.id.bsrl_items)).getRecyclerView();
        // the sticker packs show first; then the outfit tab
        assertTrue(AppRunner.idleUntil(() -> outfits.getAdapter() != null && outfits.getAdapter().getItemCount() > 0, 5000));
        Thread.sleep(600); // a second tap within 500 ms is dropped
        store.findViewById(R.id.tv_dress_up).performClick();
        assertTrue(AppRunner.idleUntil(() -> outfits.findViewHolderForAdapterPosition(1) != null
                && outfits.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_dress_up_type) != null, 5000));
        assertEquals("VIP解锁", label(outfits, 0));
        assertEquals("视频解锁", label(outfits, 1));

        // the video outfit: no rewarded video loads here, so it is not unlocked
        outfits.findViewHolderForAdapterPosition(1).itemView.performClick();
        AppRunner.idle(1000);
        assertFalse(user.outfits.contains(3));

        outfits.findViewHolderForAdapterPosition(0).itemView.performClick();
        VipActivity vip = AppRunner.follow(VipActivity.class, 5000);
        RecyclerView plans = vip.findViewById(R.id.vip_list);
        assertTrue(AppRunner.idleUntil(() -> plans.findViewHolderForAdapterPosition(2) != null, 5000));
        assertTrue(AppRunner.texts(plans).containsAll(Arrays.asList("月卡", "季卡", "年卡", "45")));
        plans.findViewHolderForAdapterPosition(1).itemView.performClick();
        vip.findViewById(R.id.vip_pay_btn).performClick();
        ShopState shop = ShopState.of(user);
        assertTrue(AppRunner.idleUntil(() -> {
            synchronized (server.store()) {
                return !shop.orders.isEmpty();
            }
        }, 5000));
        assertTrue(AppRunner.idleUntil(() -> RuntimeEnvironment.getApplication().getString(R.string.pay_no_wechat)
                .equals(ShadowToast.getTextOfLatestToast()), 3000));
        ShopState.Order order;
        synchronized (server.store()) {
            order = shop.orders.get(0);
            assertEquals("vip", order.kind);
            assertEquals(2, order.ref);
            assertEquals("45", order.amount);
            assertFalse(order.paid);
            assertEquals(0, user.vip);
            assertFalse(user.outfits.contains(2));
        }

        // The payment goes through: WeChat Pay tells the backend and the app
        long paidAt = Store.now();
        assertEquals(1, ShopState.paid(server, user));
        AppRunner.weChatPaid();
        long end;
        synchronized (server.store()) {
            assertTrue(order.paid);
            assertEquals(1, user.vip);
            end = user.vipTime;
        }
        assertTrue(end - paidAt >= 90 * 86400L && end - Store.now() <= 90 * 86400L);
        String until = vip.getString(R.string.vip_status_until,
                new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(end * 1000)));
        TextView status = vip.findViewById(R.id.vip_status);
        assertTrue(AppRunner.idleUntil(() -> until.contentEquals(status.getText()), 5000));
        vip.finish();
        store.finish();
        AppRunner.backToMain(store);
        assertEquals(View.VISIBLE, main.findViewById(R.id.top_vip_ic).getVisibility());
    }

    private static String label(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_dress_up_type)).getText().toString();
    }
}
