package com.dortanor.littlebearaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.littlebearaccount.mvp.ui.activity.BlindAwardActivity;
import com.dortanor.littlebearaccount.mvp.ui.activity.DialActivity;
import com.dortanor.littlebearaccount.mvp.ui.activity.MainActivity;
import com.dortanor.littlebearaccount.mvp.ui.utils.SPUtils;
import com.dortanor.littlebearaccount.mvp.ui.widget.BaseSmartRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

import standin.server.Games;
import standin.server.StandInServer;
import standin.server.User;

/**
 * Paying for a blind box with WeChat Pay buys nothing while WeChat is missing; once the
 * payment goes through, the box opens (game_seed 2: the bear doll), the shipping address is sent,
 * and the prize list shows the prize with it.
 */
@RunWith(RobolectricTestRunner.class)
public class BlindBoxTest {

    /**
     * The phone that logs in; the server keeps the SMS code under it, and the test finds the user
     * record by it.
     */
    private static final String PHONE = "13800022106";
    private static StandInServer server;

    @BeforeClass
    public static void server() throws Exception {
        System.setProperty("standin.game_seed", "2");
        server = AppRunner.startServer();
    }

    @Test
    public void buyOpenAndShipABlindBox() throws Exception {
        MainActivity main = AppRunner.startAndLogIn(PHONE);
        User user = server.store().userByMobile(PHONE);
        main.findViewById(R.id.rl_game).performClick();
        DialActivity dial = AppRunner.follow(DialActivity.class, 5000);
        TextView pay = dial.findViewById(R.id.pay_btn);
        // The price label is filled in from the server. idleUntil triples the 5000 ms, so it waits
        // up to 15 s.
        assertTrue(AppRunner.idleUntil(() -> "去购买*￥6.0".contentEquals(pay.getText()), 5000));

        pay.performClick(); // WeChat Pay, the preselected way
        // Without WeChat the tap only shows the "please install WeChat" toast, so the label keeps
        // its price and blind_num stays 0.
        assertTrue(AppRunner.idleUntil(() -> "请安装微信".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals("去购买*￥6.0", pay.getText().toString());
        assertEquals(0, SPUtils.getInstance().getInt("blind_num"));

        // The payment goes through: WeChat Pay tells the backend and the app (WXPayEntryActivity).
        assertEquals(1, Games.paid(server, user));
        // The app is told of the payment with the event that its pay result screen posts, tag
        // "wx_pay_type" and value 0. The label must then offer one draw.
        EventBus.getDefault().post(0, "wx_pay_type");
        assertTrue(AppRunner.idleUntil(() -> "点我抽奖1次".contentEquals(pay.getText()), 5000));

        pay.performClick();
        // The draw animates before its popup appears, hence the longer 15000 ms, which idleUntil
        // turns into 45 s.
        assertTrue(AppRunner.idleUntil(() -> AppRunner.top(dial, R.id.popup_blind_name) != null, 15000));
        assertEquals("小熊公仔", ((TextView) AppRunner.top(dial, R.id.popup_blind_name)).getText().toString());
        // The one paid draw is spent, so the label returns to the price.
        assertEquals("去购买*￥6.0", pay.getText().toString());

        AppRunner.top(dial, R.id.popup_blind_ad_btn).performClick(); // fill in the address
        ((EditText) AppRunner.top(dial, R.id.popup_blind_ad_name)).setText("王小熊");
        ((EditText) AppRunner.top(dial, R.id.popup_blind_ad_phone)).setText(PHONE);
        ((EditText) AppRunner.top(dial, R.id.popup_blind_ad_adr)).setText("森林路1号");
        // The address goes to the server, and the test waits for the "submitted" toast before
        // leaving the popup.
        AppRunner.top(dial, R.id.popup_blind_btn).performClick();
        assertTrue(AppRunner.idleUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()), 5000));

        dial.findViewById(R.id.blind_award_btn).performClick();
        BlindAwardActivity prizes = AppRunner.follow(BlindAwardActivity.class, 5000);
        RecyclerView list = ((BaseSmartRefreshLayout) prizes.findViewById(R.id.rv_list_view)).getRecyclerView();
        // Row 0 is the only prize this user has, and it is filled in once the list loads from the
        // server.
        assertTrue(AppRunner.idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null, 5000));
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("小熊公仔", ((TextView) row.findViewById(R.id.item_name)).getText().toString());
        row.performClick();
        assertTrue(AppRunner.idleUntil(() -> AppRunner.top(prizes, R.id.popup_blind_btn) != null, 3000));
        // The prize popup now shows the button as already submitted, with the name and address
        // typed in above.
        assertEquals("已提交", ((TextView) AppRunner.top(prizes, R.id.popup_blind_btn)).getText().toString());
        assertEquals("王小熊", ((TextView) AppRunner.top(prizes, R.id.popup_blind_ad_name)).getText().toString());
        assertEquals("森林路1号", ((TextView) AppRunner.top(prizes, R.id.popup_blind_ad_adr)).getText().toString());
    }
}
