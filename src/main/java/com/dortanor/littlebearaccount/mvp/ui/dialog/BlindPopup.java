/*
 * Shows the reward won from a blind box described by a DialBean, and for physical prizes collects
 * a shipping name, phone and address. initViews sets up a tappable contact line, fills the image
 * and prize name, then picks one of three states. Award type 1 with no stored shipping data shows
 * the award with an add button; type 1 with stored data shows the read-only address form marked
 * submitted; any other type shows the award marked claimed. The add button switches to the
 * editable form, and the main button validates the form and hands the address to
 * OnBlindAddrClickListener with the bean's record.
 */
package com.dortanor.littlebearaccount.mvp.ui.dialog;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.app.utils.OnMultiClickListener;
import com.dortanor.littlebearaccount.app.utils.StringUtils;
import com.dortanor.littlebearaccount.mvp.model.entity.DialBean;
import com.dortanor.littlebearaccount.mvp.ui.listener.OnBlindAddrClickListener;
import com.dortanor.littlebearaccount.mvp.ui.utils.GlideUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.OtherUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.ToastUtils;

/**
 * 描 述 : 盲盒奖励提示框
 */

public class BlindPopup extends CenterPopupView {


    private Context context;
    private ImageView mPropImg;
    private TextView mMsg, btnAdd;
    private TextView mName, btnSure;
    private EditText edName, edPhone, edAddress;
    private DialBean bean;
    private LinearLayout awardLayout, addLayout;
    private TextView btnQQ;

    /**
     * Receives the record plus the typed name, phone and address once all three pass the empty
     * checks; if it is null, a valid submission just closes the popup.
     */
    private OnBlindAddrClickListener onBlindAddrClickListener;

    public BlindPopup(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public BlindPopup(@NonNull Context context, DialBean bean, OnBlindAddrClickListener onBlindAddrClickListener) {
        this(context);
        this.bean = bean;
        this.onBlindAddrClickListener = onBlindAddrClickListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initViews();
    }

    private void initViews() {
        awardLayout = findViewById(R.id.popup_blind_award_layout);
        addLayout = findViewById(R.id.popup_blind_add_layout);
        mPropImg = findViewById(R.id.popup_blind_img);
        mMsg = findViewById(R.id.popup_blind_msg);
        mName = findViewById(R.id.popup_blind_name);
        edName = findViewById(R.id.popup_blind_ad_name);
        edPhone = findViewById(R.id.popup_blind_ad_phone);
        edAddress = findViewById(R.id.popup_blind_ad_adr);
        btnQQ = findViewById(R.id.popup_customer_qq);
        btnSure = findViewById(R.id.popup_blind_btn);
        btnAdd = findViewById(R.id.popup_blind_ad_btn);
        try {

            String string = context.getResources().getString(R.string.popup_blind_notice2);
            SpannableString spannableString = new SpannableString(string);

            // 给字符串增加点击事件
            ClickableSpan span = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // Tapping the span calls OtherUtils.toQQ with the context and a fixed string.
                    OtherUtils.toQQ(context, "123456789");
                }
            };
            // The clickable span covers the last 15 characters of the popup_blind_notice2 string;
            // a string shorter than 15 gives a negative start, setSpan throws, and the catch below
            // leaves the line unstyled.
            spannableString.setSpan(span, string.length() -15, string.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            // 设置链接文字颜色并去掉下划线
            UnderlineSpan underlineSpan = new UnderlineSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    // Draws the linked text in colorPrimary and turns the underline off.
                    ds.setColor(context.getResources().getColor(R.color.colorPrimary));
                    ds.setUnderlineText(false);
                }
            };
            spannableString.setSpan(underlineSpan, string.length() -15, string.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            btnQQ.setText(spannableString);
            // The transparent highlight hides the tap highlight, and LinkMovementMethod is what
            // lets the ClickableSpan receive taps.
            btnQQ.setHighlightColor(context.getResources().getColor(R.color.transparent));
            btnQQ.setMovementMethod(LinkMovementMethod.getInstance());

        } catch (Exception e) {
            e.printStackTrace();
        }


        if (bean != null) {
            GlideUtils.getInstance().glideLoadNoMemoryCache(context, bean.getAward_pic(), mPropImg, R.drawable.ic_blind_box);
            mMsg.setText("恭喜你获得·");
            // Award types 3 and 4 append the quantity, e.g. name "X" with num 5 shows "X*5"; other
            // types show the name alone.
            if (bean.getAward_type() == 3||bean.getAward_type() == 4) {
                mName.setText(bean.getAward_name() + "*" + bean.getAward_num());
            } else {
                mName.setText(bean.getAward_name());
            }
            if (bean.getAward_type() == 1) {
                // The entry state is chosen only when all three stored fields are empty; if any
                // one is present, the stored values are shown as already submitted.
                if (StringUtils.isEmpty(bean.getUser_name()) && StringUtils.isEmpty(bean.getMobile()) && StringUtils.isEmpty(bean.getShipping_address())) {
                    btnSure.setVisibility(View.GONE);
                    btnAdd.setVisibility(View.VISIBLE);
                    awardLayout.setVisibility(View.VISIBLE);
                    addLayout.setVisibility(View.GONE);
                } else {
                    awardLayout.setVisibility(View.GONE);
                    addLayout.setVisibility(View.VISIBLE);
                    btnSure.setText("已提交");
                    btnSure.setSelected(true);
                    btnSure.setVisibility(View.VISIBLE);
                    btnAdd.setVisibility(View.GONE);
                    // Clearing the key listeners stops keyboard input, so the shown address cannot
                    // be edited.
                    edName.setKeyListener(null);
                    edPhone.setKeyListener(null);
                    edAddress.setKeyListener(null);
                    edName.setText(bean.getUser_name());
                    edPhone.setText(bean.getMobile());
                    edAddress.setText(bean.getShipping_address());
                }
            } else {
                // Awards other than type 1 need no address, so only the award view and a selected
                // "claimed" button are shown.
                awardLayout.setVisibility(View.VISIBLE);
                addLayout.setVisibility(View.GONE);
                btnSure.setVisibility(View.VISIBLE);
                btnAdd.setVisibility(View.GONE);
                btnSure.setText("已领取");
                btnSure.setSelected(true);
            }
        }

        btnSure.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // With no bean the button does nothing, not even close the popup.
                if (bean != null) {
                    if (bean.getAward_type() == 1) {
                        // Validation runs when any stored field is empty and reads the form in the
                        // order name, phone, address; the first empty one shows its prompt and the
                        // popup stays open. E.g. name filled and phone blank shows "请输入手机号" and
                        // sends nothing.
                        if (StringUtils.isEmpty(bean.getUser_name()) || StringUtils.isEmpty(bean.getMobile()) || StringUtils.isEmpty(bean.getShipping_address())) {
                            String name = edName.getText().toString();
                            String phone = edPhone.getText().toString();
                            String address = edAddress.getText().toString();
                            if (StringUtils.isEmpty(name)) {
                                ToastUtils.showToast("请输入姓名");
                            } else if (StringUtils.isEmpty(phone)) {
                                ToastUtils.showToast("请输入手机号");
                            } else if (StringUtils.isEmpty(address)) {
                                ToastUtils.showToast("请输入详细地址");
                            } else {
                                if (onBlindAddrClickListener != null) {
                                    onBlindAddrClickListener.onAddrClick(bean.getRecord(),name, phone, address);
                                }
                                dismiss();
                            }
                        } else {
                            // Stored shipping data is complete, so the button only closes the
                            // popup.
                            dismiss();
                        }
                    } else {
                        dismiss();
                    }
                }
            }
        });
        btnAdd.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Swaps the award view for the editable form and relabels the main button as an
                // unselected submit, so its next tap goes through the validation path above.
                awardLayout.setVisibility(View.GONE);
                addLayout.setVisibility(View.VISIBLE);
                btnSure.setVisibility(View.VISIBLE);
                btnAdd.setVisibility(View.GONE);
                btnSure.setText("提交");
                btnSure.setSelected(false);
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_blind;
    }
}
