/*
 * Binds HandAccountActivity's views and click handling from a root view, and undoes all of it on
 * unbind. The constructor looks up each required view by id and stores it in the activity's
 * fields. It sends clicks on four of those views to the activity's single onViewClicked method. It
 * keeps its own references to those four views so unbind can detach their listeners after it has
 * cleared the activity's fields. Each binding object can be unbound only once.
 */
package com.dortanor.littlebearaccount.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.mvp.ui.widget.BaseSmartRefreshLayout;

public class HandAccountActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private HandAccountActivity target;

  /**
   * view7f0806b9 and the three fields below hold the views that got click listeners, so unbind can
   * detach them even after the activity's own fields are cleared.
   */
  private View view7f0806b9;

  private View view7f0806bd;

  private View view7f080033;

  private View view7f080035;

  /**
   * Uses the window's decor view as the root, so lookups cover the whole window. The content view
   * must already be set, because a required id that is not found makes the lookup throw.
   */
  public HandAccountActivity_ViewBinding(HandAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous click listeners below can capture it.
   */
  public HandAccountActivity_ViewBinding(final HandAccountActivity target, View source) {
    this.target = target;

    View view;
    // The text names the field and method so that a missing view, or one of the wrong type, gives
    // a readable error.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    view7f0806b9 = view;
    // ButterKnife's debouncing listener ignores a rapid repeat click, so one tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share this handler, and the activity tells them apart by the
        // view it is passed.
        target.onViewClicked(p0);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.titleDrop = Utils.findRequiredViewAsType(source, R.id.title_drop, "field 'titleDrop'", ImageView.class);
    target.titleSwitch = Utils.findRequiredViewAsType(source, R.id.title_switch, "field 'titleSwitch'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.title_del, "field 'titleDel' and method 'onViewClicked'");
    target.titleDel = Utils.castView(view, R.id.title_del, "field 'titleDel'", ImageView.class);
    view7f0806bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.hand_account_list, "field 'refreshLayout'", BaseSmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.account_cancle_txt, "field 'accountCancleTxt' and method 'onViewClicked'");
    target.accountCancleTxt = Utils.castView(view, R.id.account_cancle_txt, "field 'accountCancleTxt'", TextView.class);
    view7f080033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_confirm_txt, "field 'accountConfirmTxt' and method 'onViewClicked'");
    target.accountConfirmTxt = Utils.castView(view, R.id.account_confirm_txt, "field 'accountConfirmTxt'", TextView.class);
    view7f080035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.delLayout = Utils.findRequiredViewAsType(source, R.id.del_layout, "field 'delLayout'", RelativeLayout.class);
    target.editImg = Utils.findRequiredViewAsType(source, R.id.edit_img, "field 'editImg'", ImageView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", RelativeLayout.class);
    // Bound as a plain View with no type check, since only its View behavior is needed.
    target.viewNeedOffsetView = Utils.findRequiredView(source, R.id.view_needOffsetView, "field 'viewNeedOffsetView'");
  }

  @Override
  public void unbind() {
    HandAccountActivity target = this.target;
    // A second unbind fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // activity.
    this.target = null;

    target.titleBack = null;
    target.titleName = null;
    target.titleDrop = null;
    target.titleSwitch = null;
    target.titleDel = null;
    target.topLayout = null;
    target.refreshLayout = null;
    target.accountCancleTxt = null;
    target.accountConfirmTxt = null;
    target.delLayout = null;
    target.editImg = null;
    target.emptyLayout = null;
    target.viewNeedOffsetView = null;

    // Each listener is removed before its reference is dropped, so these views can no longer call
    // into the activity.
    view7f0806b9.setOnClickListener(null);
    view7f0806b9 = null;
    view7f0806bd.setOnClickListener(null);
    view7f0806bd = null;
    view7f080033.setOnClickListener(null);
    view7f080033 = null;
    view7f080035.setOnClickListener(null);
    view7f080035 = null;
  }
}
