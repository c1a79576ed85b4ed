/*
 * Shows the sign-in gift popup: gifts is shown in a one-row grid, and the sign button reports
 * position and day to OnSigninClickListener. The longer constructor also stores a SignInBean and
 * reward_type. The button attaches that bean to the clicked view as its tag, so the listener can
 * read it. The popup does not dismiss itself on click; the listener's caller decides that.
 */
package com.dortanor.littlebearaccount.mvp.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.CenterPopupView;
import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.mvp.model.entity.GiftBean;
import com.dortanor.littlebearaccount.mvp.model.entity.SignInBean;
import com.dortanor.littlebearaccount.mvp.ui.adapter.GiftItemAdapter;
import com.dortanor.littlebearaccount.mvp.ui.listener.OnSigninClickListener;
import com.dortanor.littlebearaccount.mvp.ui.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 签到礼包弹窗
 */
public class GiftPopup extends CenterPopupView {
    private RecyclerView giftRecyclerView;
    private TextView sureBtn;
    private List<GiftBean> gifts = new ArrayList<>();
    private GiftItemAdapter adapter;
    private Context context;
    private OnSigninClickListener onSigninClickListener;
    private int position;
    private int day;
    private SignInBean signInBean;
    /**
     * Passed to GiftItemAdapter; with the shorter constructor it stays 0 and signInBean stays
     * null.
     */
    private int reward_type;

    public GiftPopup(Context context, int position, int day, List<GiftBean> gifts, OnSigninClickListener onSigninClickListener) {
        super(context);
        this.context = context;
        this.position = position;
        this.day = day;
        this.gifts = gifts;
        this.onSigninClickListener = onSigninClickListener;
    }

    public GiftPopup(Context context, int position, int day, List<GiftBean> gifts, SignInBean signInBean, int reward_type, OnSigninClickListener onSigninClickListener) {
        // Delegates to the shorter constructor first, then adds the two extra values.
        this(context, position, day, gifts, onSigninClickListener);
        this.signInBean = signInBean;
        this.reward_type = reward_type;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_sign_gift;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initalViews();
    }

    private void initalViews() {
        sureBtn = findViewById(R.id.popup_gift_sign_btn);
        giftRecyclerView = findViewById(R.id.gift_recyclerView);
        adapter = new GiftItemAdapter(context, gifts, reward_type);
        // The cast needs the RecyclerView's parent in popup_sign_gift to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) giftRecyclerView.getLayoutParams();
        // The width is 85 dp per gift, converted to px. Example: 3 gifts give 255 dp.
        layoutParams.width = gifts.size() * DensityUtils.dp2px(85);
        giftRecyclerView.setLayoutParams(layoutParams);
        GridLayoutManager manager;
        // Using the gift count as the span count puts all gifts in one row. An empty list falls
        // back to 1, because GridLayoutManager rejects a span count below 1.
        if (gifts != null && gifts.size() > 0) {
            manager = new GridLayoutManager(context, gifts.size(), GridLayoutManager.VERTICAL, false);
        } else {
            manager = new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false);
        }
        giftRecyclerView.setLayoutManager(manager);
        giftRecyclerView.setAdapter(adapter);
        sureBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is set before the callback, so the listener can read the bean from the
                // view; it is null with the shorter constructor.
                v.setTag(signInBean);
                if (onSigninClickListener != null) {
                    onSigninClickListener.onClick(v, position, day);
                }
            }
        });
    }

}
