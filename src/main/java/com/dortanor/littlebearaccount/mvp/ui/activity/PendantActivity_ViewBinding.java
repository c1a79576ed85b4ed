/*
 * Connects a PendantActivity to its layout. The constructor looks up nine views by id in a root
 * view and assigns them to the activity's fields. It also attaches debouncing click listeners to
 * five views, and all five forward to the activity's single onClick method. The five clickable
 * views are kept in this object's own fields because unbind needs them to detach the listeners
 * after it has nulled the activity's fields. Binding happens once per instance, and unbind may be
 * called only once.
 */
package com.dortanor.littlebearaccount.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.mvp.ui.widget.BaseSmartRefreshLayout;
import com.dortanor.littlebearaccount.mvp.ui.widget.CircleImageView;

public class PendantActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  private PendantActivity target;

  /**
   * Each of these five fields holds a view that received a click listener, so unbind can remove
   * it; view7f0806b9 is the only one with no matching activity field.
   */
  private View view7f080777;

  private View view7f080538;

  private View view7f080537;

  private View view7f080534;

  private View view7f0806b9;

  public PendantActivity_ViewBinding(PendantActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set or the required lookups fail with an exception.
    this(target, target.getWindow().getDecorView());
  }

  public PendantActivity_ViewBinding(final PendantActivity target, View source) {
    this.target = target;

    View view;
    target.userHead = Utils.findRequiredViewAsType(source, R.id.user_head_iv, "field 'userHead'", CircleImageView.class);
    target.userWHead = Utils.findRequiredViewAsType(source, R.id.user_head_w_iv, "field 'userWHead'", ImageView.class);
    // One lookup serves both the field and the listener: the view is cast only for the field and
    // stored uncast for unbind.
    view = Utils.findRequiredView(source, R.id.vip_layout, "field 'vipLayout' and method 'onClick'");
    target.vipLayout = Utils.castView(view, R.id.vip_layout, "field 'vipLayout'", LinearLayout.class);
    view7f080777 = view;
    // Each anonymous listener captures the activity, which is why unbind must remove these
    // listeners as well as clear the fields.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pendant_vip, "field 'pendantVip' and method 'onClick'");
    target.pendantVip = Utils.castView(view, R.id.pendant_vip, "field 'pendantVip'", TextView.class);
    view7f080538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pendant_super, "field 'pendantSuper' and method 'onClick'");
    target.pendantSuper = Utils.castView(view, R.id.pendant_super, "field 'pendantSuper'", TextView.class);
    view7f080537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pendant_buy, "field 'pendantBuy' and method 'onClick'");
    target.pendantBuy = Utils.castView(view, R.id.pendant_buy, "field 'pendantBuy'", LinearLayout.class);
    view7f080534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pendantBuyTv = Utils.findRequiredViewAsType(source, R.id.pendant_buy_tv, "field 'pendantBuyTv'", TextView.class);
    target.pendantListView = Utils.findRequiredViewAsType(source, R.id.pendant_list_view, "field 'pendantListView'", BaseSmartRefreshLayout.class);
    target.viewNeedOffsetView = Utils.findRequiredView(source, R.id.view_needOffsetView, "field 'viewNeedOffsetView'");
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    view7f0806b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PendantActivity target = this.target;
    // A second unbind fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userHead = null;
    target.userWHead = null;
    target.vipLayout = null;
    target.pendantVip = null;
    target.pendantSuper = null;
    target.pendantBuy = null;
    target.pendantBuyTv = null;
    target.pendantListView = null;
    target.viewNeedOffsetView = null;

    view7f080777.setOnClickListener(null);
    view7f080777 = null;
    view7f080538.setOnClickListener(null);
    view7f080538 = null;
    view7f080537.setOnClickListener(null);
    view7f080537 = null;
    view7f080534.setOnClickListener(null);
    view7f080534 = null;
    view7f0806b9.setOnClickListener(null);
    view7f0806b9 = null;
  }
}
