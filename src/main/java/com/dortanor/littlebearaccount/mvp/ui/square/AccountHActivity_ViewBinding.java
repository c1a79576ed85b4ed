/*
 * Connects AccountHActivity's annotated fields and its click handler to views in the layout. The
 * constructor looks up each id under a root view, casting where the field has a specific type, and
 * for the six clickable ids attaches a debouncing listener that forwards to target.onClick. It
 * keeps each clicked view so unbind can detach the listener later. unbind clears the fields and
 * listeners once and throws if called a second time.
 */
package com.dortanor.littlebearaccount.mvp.ui.square;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.mvp.ui.widget.BaseSmartRefreshLayout;
import com.dortanor.littlebearaccount.mvp.ui.widget.CircleImageView;

public class AccountHActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; null marks the bindings as cleared.
   */
  private AccountHActivity target;

  /**
   * Held only so unbind can remove their listeners; four of these ids (title_back, account_focus,
   * account_fan, account_harvest_thumb) have no field on the activity.
   */
  private View userFocusView;
  private View accountVipView;
  private View titleBackView;
  private View accountFocusView;
  private View accountFanView;
  private View accountHarvestThumbView;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole window.
   */
  @UiThread
  public AccountHActivity_ViewBinding(AccountHActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountHActivity_ViewBinding(final AccountHActivity target, View source) {
    this.target = target;

    // findRequiredView throws if the id is not found; the quoted string names the field in that
    // error.
    target.needOffsetView = Utils.findRequiredView(source, R.id.needOffsetView, "field 'needOffsetView'");
    target.userHeadImg = Utils.findRequiredViewAsType(source, R.id.user_head_img, "field 'userHeadImg'", CircleImageView.class);
    target.userHeadWImg = Utils.findRequiredViewAsType(source, R.id.user_head_w_img, "field 'userHeadWImg'", ImageView.class);
    View view;
    // user_focus is both a field and a click target, so the view is found once, cast for the field
    // and given the listener; account_vip below works the same way.
    view = Utils.findRequiredView(source, R.id.user_focus, "field 'userFocus' and method 'onClick'");
    target.userFocus = Utils.castView(view, R.id.user_focus, "field 'userFocus'", TextView.class);
    userFocusView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap on follow reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.accountUserNickNameTxt = Utils.findRequiredViewAsType(source, R.id.account_user_nickName_txt, "field 'accountUserNickNameTxt'", TextView.class);
    target.accountUserSignature = Utils.findRequiredViewAsType(source, R.id.account_user_signature, "field 'accountUserSignature'", TextView.class);
    view = Utils.findRequiredView(source, R.id.account_vip, "field 'accountVip' and method 'onClick'");
    target.accountVip = Utils.castView(view, R.id.account_vip, "field 'accountVip'", ImageView.class);
    accountVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.accountFocusNum = Utils.findRequiredViewAsType(source, R.id.account_focus_num, "field 'accountFocusNum'", TextView.class);
    target.accountFanNum = Utils.findRequiredViewAsType(source, R.id.account_fan_num, "field 'accountFanNum'", TextView.class);
    target.accountHarvestThumbNum = Utils.findRequiredViewAsType(source, R.id.account_harvest_thumb_num, "field 'accountHarvestThumbNum'", TextView.class);
    target.rvListView = Utils.findRequiredViewAsType(source, R.id.rv_list_view, "field 'rvListView'", BaseSmartRefreshLayout.class);
    target.accountUserID = Utils.findRequiredViewAsType(source, R.id.account_user_ID, "field 'accountUserID'", TextView.class);
    // Click-only id: found and given a listener, with nothing assigned on the activity.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_focus, "method 'onClick'");
    accountFocusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_fan, "method 'onClick'");
    accountFanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_harvest_thumb, "method 'onClick'");
    accountHarvestThumbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clearing target first makes a second call throw instead of running again. Removing the
   * listeners stops the views from holding references back to the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    AccountHActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.needOffsetView = null;
    target.userHeadImg = null;
    target.userHeadWImg = null;
    target.userFocus = null;
    target.accountUserNickNameTxt = null;
    target.accountUserSignature = null;
    target.accountVip = null;
    target.accountFocusNum = null;
    target.accountFanNum = null;
    target.accountHarvestThumbNum = null;
    target.rvListView = null;
    target.accountUserID = null;

    userFocusView.setOnClickListener(null);
    userFocusView = null;
    accountVipView.setOnClickListener(null);
    accountVipView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    accountFocusView.setOnClickListener(null);
    accountFocusView = null;
    accountFanView.setOnClickListener(null);
    accountFanView = null;
    accountHarvestThumbView.setOnClickListener(null);
    accountHarvestThumbView = null;
  }
}
