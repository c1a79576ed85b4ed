/*
 * Binds a DialActivity's views from a root view into the activity's fields and routes clicks on
 * eight views to the activity's single onClick method. The constructor looks up each id with
 * Utils, which throws if a view is missing or has the wrong class. It then wraps every click in a
 * DebouncingOnClickListener, which drops repeated taps that arrive in quick succession. The
 * clicked views are kept in this object's own fields so that unbind can detach their listeners and
 * drop the activity's references. unbind may run only once per binding.
 */
package com.dortanor.littlebearaccount.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortanor.littlebearaccount.R;

public class DialActivity_ViewBinding implements Unbinder {
  private DialActivity target;

  /**
   * These eight fields exist only for unbind: they keep each clickable view so that its listener
   * can be removed later.
   */
  private View dialLuckyDrawView;

  private View payWeChatView;

  private View payAliPayView;

  private View payBtnView;

  private View titleBackView;

  private View titleSwapView;

  private View dialLuckyLayoutView;

  private View blindAwardBtnView;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set; otherwise
   * the first lookup, dial_image_ic, throws.
   */
  public DialActivity_ViewBinding(DialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous listener below captures it and forwards to it.
   */
  public DialActivity_ViewBinding(final DialActivity target, View source) {
    this.target = target;

    target.dialImageIc = Utils.findRequiredViewAsType(source, R.id.dial_image_ic, "field 'dialImageIc'", ImageView.class);
    View view;
    // For views that are both fields and click sources, the view is found once and castView checks
    // its class. The same instance is then kept for unbind.
    view = Utils.findRequiredView(source, R.id.dial_lucky_draw, "field 'dialLuckyDraw' and method 'onClick'");
    target.dialLuckyDraw = Utils.castView(view, R.id.dial_lucky_draw, "field 'dialLuckyDraw'", TextView.class);
    dialLuckyDrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each listener passes the clicked view through, so the shared onClick learns which of the
        // eight views fired.
        target.onClick(p0);
      }
    });
    target.dialLayout = Utils.findRequiredViewAsType(source, R.id.dial_layout, "field 'dialLayout'", RelativeLayout.class);
    target.blindLayout = Utils.findRequiredViewAsType(source, R.id.blind_layout, "field 'blindLayout'", RelativeLayout.class);
    target.blindListView = Utils.findRequiredViewAsType(source, R.id.blind_list_view, "field 'blindListView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.pay_wechat, "field 'payWeChat' and method 'onClick'");
    target.payWeChat = Utils.castView(view, R.id.pay_wechat, "field 'payWeChat'", TextView.class);
    payWeChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_alipay, "field 'payAliPay' and method 'onClick'");
    target.payAliPay = Utils.castView(view, R.id.pay_alipay, "field 'payAliPay'", TextView.class);
    payAliPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_btn, "field 'payBtn' and method 'onClick'");
    target.payBtn = Utils.castView(view, R.id.pay_btn, "field 'payBtn'", TextView.class);
    payBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, title_back, title_swap, dial_lucky_layout and blind_award_btn are click
    // sources only, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_swap, "method 'onClick'");
    titleSwapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dial_lucky_layout, "method 'onClick'");
    dialLuckyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.blind_award_btn, "method 'onClick'");
    blindAwardBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DialActivity target = this.target;
    // Nulling this.target right after the check makes a second unbind call throw instead of
    // clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialImageIc = null;
    target.dialLuckyDraw = null;
    target.dialLayout = null;
    target.blindLayout = null;
    target.blindListView = null;
    target.payWeChat = null;
    target.payAliPay = null;
    target.payBtn = null;

    // Removing each listener breaks the link from the view to its anonymous listener, which holds
    // the activity as its captured target.
    dialLuckyDrawView.setOnClickListener(null);
    dialLuckyDrawView = null;
    payWeChatView.setOnClickListener(null);
    payWeChatView = null;
    payAliPayView.setOnClickListener(null);
    payAliPayView = null;
    payBtnView.setOnClickListener(null);
    payBtnView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    titleSwapView.setOnClickListener(null);
    titleSwapView = null;
    dialLuckyLayoutView.setOnClickListener(null);
    dialLuckyLayoutView = null;
    blindAwardBtnView.setOnClickListener(null);
    blindAwardBtnView = null;
  }
}
