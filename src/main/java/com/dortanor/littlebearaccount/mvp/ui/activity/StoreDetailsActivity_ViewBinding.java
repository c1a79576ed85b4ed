/*
 * Looks up the store-details views by id, assigns them to fields of StoreDetailsActivity, and
 * routes clicks on six of them to its single onClick, then undoes all of it in unbind. The
 * constructor resolves each id inside a source view, casts it to the field's type and, for
 * clickable ids, also keeps the view in a private field so unbind can later detach its listener.
 * unbind must follow construction and may run only once: a second call throws because target is
 * already null.
 */
package com.dortanor.littlebearaccount.mvp.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.mvp.ui.widget.RoundishImageView;

public class StoreDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; null here is the marker that bindings were already
   * cleared.
   */
  private StoreDetailsActivity target;

  /**
   * Each of these ClickedView fields keeps the view that received a click listener so unbind can
   * remove it; for title_back this is the only reference, since the activity has no field for it.
   */
  private View tvPriceClickedView;

  private View tvAdBuyClickedView;

  private View tvOwnClickedView;

  private View rlBuyAllClickedView;

  private View vipPayClickedView;

  private View titleBackClickedView;

  @UiThread
  public StoreDetailsActivity_ViewBinding(StoreDetailsActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreDetailsActivity_ViewBinding(final StoreDetailsActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is absent from source, and the quoted text names the
    // field in that error.
    target.needOffsetView = Utils.findRequiredView(source, R.id.needOffsetView, "field 'needOffsetView'");
    target.titleChoose = Utils.findRequiredViewAsType(source, R.id.title_choose, "field 'titleChoose'", TextView.class);
    target.tzName = Utils.findRequiredViewAsType(source, R.id.tz_name, "field 'tzName'", TextView.class);
    target.tzAuthor = Utils.findRequiredViewAsType(source, R.id.tz_author, "field 'tzAuthor'", TextView.class);
    target.tzBanner = Utils.findRequiredViewAsType(source, R.id.tz_banner, "field 'tzBanner'", RoundishImageView.class);
    target.tzItems = Utils.findRequiredViewAsType(source, R.id.tz_items, "field 'tzItems'", RecyclerView.class);
    // tv_price is both a field and a click target: the view is found once, cast for the field,
    // remembered for unbind, and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice' and method 'onClick'");
    target.tvPrice = Utils.castView(view, R.id.tv_price, "field 'tvPrice'", TextView.class);
    tvPriceClickedView = view;
    // The debouncing listener suppresses rapid repeat clicks; all six listeners pass the clicked
    // view to the same target.onClick, which has to tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ad_buy, "field 'tvAdBuy' and method 'onClick'");
    target.tvAdBuy = Utils.castView(view, R.id.tv_ad_buy, "field 'tvAdBuy'", TextView.class);
    tvAdBuyClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_own, "field 'tvOwn' and method 'onClick'");
    target.tvOwn = Utils.castView(view, R.id.tv_own, "field 'tvOwn'", TextView.class);
    tvOwnClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPriceF = Utils.findRequiredViewAsType(source, R.id.tv_price_f, "field 'tvPriceF'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_buy_all, "field 'rlBuyAll' and method 'onClick'");
    target.rlBuyAll = Utils.castView(view, R.id.rl_buy_all, "field 'rlBuyAll'", RelativeLayout.class);
    rlBuyAllClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.vip_pay, "field 'vipPay' and method 'onClick'");
    target.vipPay = Utils.castView(view, R.id.vip_pay, "field 'vipPay'", TextView.class);
    vipPayClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // title_back is bound only for its click, so the lookup description mentions the method and no
    // field.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    titleBackClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreDetailsActivity target = this.target;
    // Guards against a double unbind; reading target into a local first lets the fields be cleared
    // after this.target is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields drops the activity's references to views of the torn-down layout.
    target.needOffsetView = null;
    target.titleChoose = null;
    target.tzName = null;
    target.tzAuthor = null;
    target.tzBanner = null;
    target.tzItems = null;
    target.tvPrice = null;
    target.tvAdBuy = null;
    target.tvOwn = null;
    target.tvPriceF = null;
    target.tvDiscount = null;
    target.rlBuyAll = null;
    target.bottomLayout = null;
    target.vipPay = null;

    // Each listener captures target, so removing it stops the views from keeping the activity
    // reachable; the view references are then dropped too.
    tvPriceClickedView.setOnClickListener(null);
    tvPriceClickedView = null;
    tvAdBuyClickedView.setOnClickListener(null);
    tvAdBuyClickedView = null;
    tvOwnClickedView.setOnClickListener(null);
    tvOwnClickedView = null;
    rlBuyAllClickedView.setOnClickListener(null);
    rlBuyAllClickedView = null;
    vipPayClickedView.setOnClickListener(null);
    vipPayClickedView = null;
    titleBackClickedView.setOnClickListener(null);
    titleBackClickedView = null;
  }
}
