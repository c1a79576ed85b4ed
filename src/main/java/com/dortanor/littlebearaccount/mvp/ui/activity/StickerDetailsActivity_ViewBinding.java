/*
 * Connects StickerDetailsActivity to its layout. The constructor finds each view by id, stores it
 * in the activity's fields, and routes clicks on the two payment options, the buy button and the
 * back button to onClick. unbind reverses this by clearing the fields and the listeners.
 */
package com.dortanor.littlebearaccount.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortanor.littlebearaccount.R;

public class StickerDetailsActivity_ViewBinding implements Unbinder {
  private StickerDetailsActivity target;

  private View payWeChatView;

  private View payAliPayView;

  private View payBtnView;

  private View titleBackView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public StickerDetailsActivity_ViewBinding(StickerDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StickerDetailsActivity_ViewBinding(final StickerDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error that names this field and method when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.pay_wechat, "field 'payWeChat' and method 'onClick'");
    target.payWeChat = Utils.castView(view, R.id.pay_wechat, "field 'payWeChat'", TextView.class);
    payWeChatView = view;
    // The debouncing listener ignores further clicks until its posted reset runs, so a fast double
    // tap reaches onClick only once.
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
    // These views have no click handler, so each is looked up and cast in a single step.
    target.stickerBanner = Utils.findRequiredViewAsType(source, R.id.sticker_banner, "field 'stickerBanner'", ImageView.class);
    target.giftListView = Utils.findRequiredViewAsType(source, R.id.gift_list_view, "field 'giftListView'", RecyclerView.class);
    target.rvListView = Utils.findRequiredViewAsType(source, R.id.rv_list_view, "field 'rvListView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.pay_btn, "field 'payBtn' and method 'onClick'");
    target.payBtn = Utils.castView(view, R.id.pay_btn, "field 'payBtn'", TextView.class);
    payBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.giftRoleTv = Utils.findRequiredViewAsType(source, R.id.gift_role_tv, "field 'giftRoleTv'", TextView.class);
    target.stickerBgIv = Utils.findRequiredViewAsType(source, R.id.sticker_bg_iv, "field 'stickerBgIv'", ImageView.class);
    // The back button has no field, only a listener, so the view is kept only so that unbind can
    // clear it.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StickerDetailsActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payWeChat = null;
    target.payAliPay = null;
    target.stickerBanner = null;
    target.giftListView = null;
    target.rvListView = null;
    target.payBtn = null;
    target.giftRoleTv = null;
    target.stickerBgIv = null;

    // Clearing the listeners drops the views' references back to the activity.
    payWeChatView.setOnClickListener(null);
    payWeChatView = null;
    payAliPayView.setOnClickListener(null);
    payAliPayView = null;
    payBtnView.setOnClickListener(null);
    payBtnView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
