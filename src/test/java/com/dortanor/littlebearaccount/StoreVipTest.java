package com.dortanor.littlebearaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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

import java.util.Arrays;

import standin.server.ShopState;
import standin.server.StandInServer;
import standin.server.User;

/**
 * G7, G11: a bear outfit unlocked by video stays locked (no video loads); a VIP-only one sends a
 * non-VIP user to the VIP page, which lists the plans; he picks the quarter plan and WeChat Pay,
 * which is not installed, so he stays non-VIP and the order stays unpaid.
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
    public void vipOutfitLeadsToTheVipPlansWhichStayUnpaid() throws Exception {
        MainActivity main = AppRunner.startAndLogIn(PHONE);
        User user = server.store().userByMobile(PHONE);
        main.findViewById(R.id.rl_store).performClick();
        StoreActivity store = AppRunner.follow(StoreActivity.class, 5000);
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
        assertTrue(AppRunner.idleUntil(() -> !shop.orders.isEmpty(), 5000));
        ShopState.Order order = shop.orders.get(0);
        assertEquals("vip", order.kind);
        assertEquals(2, order.ref);
        assertEquals("45", order.amount);
        assertTrue(AppRunner.idleUntil(() -> RuntimeEnvironment.getApplication().getString(R.string.pay_no_wechat)
                .equals(ShadowToast.getTextOfLatestToast()), 3000));
        assertFalse(order.paid);
        assertEquals(0, user.vip);
        assertFalse(user.outfits.contains(2));
    }

    private static String label(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_dress_up_type)).getText().toString();
    }
}
