/*
 * Binds SquareActivity's layout views and click handlers with Butter Knife, then releases them in
 * unbind. The constructor looks up each required view by id and assigns the activity's fields. For
 * clickable views it attaches a debounced listener that forwards to the activity's single onClick.
 * Each clickable view is also kept in a local field so unbind can detach its listener. unbind may
 * run only once per binding.
 */
package com.dortanor.littlebearaccount.mvp.ui.square;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.mvp.ui.widget.BaseSmartRefreshLayout;

public class SquareActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks this binding as already released.
   */
  private SquareActivity target;

  /**
   * These references exist only so unbind can remove the listeners; the activity's own fields are
   * cleared separately.
   */
  private View tvNewView;
  private View tvHotView;
  private View tvMyView;
  private View titleBackView;
  private View topSearchView;
  private View topRankView;
  private View topMsgView;

  /**
   * Searches from the window's decor view, so every id below must be in the activity's window.
   */
  public SquareActivity_ViewBinding(SquareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SquareActivity_ViewBinding(final SquareActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife throws an IllegalStateException naming this description if the id is missing or
    // the view is not an ImageView.
    target.topMsgRed = Utils.findRequiredViewAsType(source, R.id.top_msg_red, "field 'topMsgRed'", ImageView.class);
    // One lookup serves both the field and the click handler; castView then checks the type.
    view = Utils.findRequiredView(source, R.id.tv_new, "field 'tvNew' and method 'onClick'");
    target.tvNew = Utils.castView(view, R.id.tv_new, "field 'tvNew'", TextView.class);
    tvNewView = view;
    // Every clickable view forwards to the same target.onClick, so the activity must branch on the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hot, "field 'tvHot' and method 'onClick'");
    target.tvHot = Utils.castView(view, R.id.tv_hot, "field 'tvHot'", TextView.class);
    tvHotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The cast must match BaseSmartRefreshLayout, or binding fails when the activity is created.
    target.rvSquareView = Utils.findRequiredViewAsType(source, R.id.rv_square_view, "field 'rvSquareView'", BaseSmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_my, "field 'tvMy' and method 'onClick'");
    target.tvMy = Utils.castView(view, R.id.tv_my, "field 'tvMy'", TextView.class);
    tvMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as a plain View, so no type check is done.
    target.viewNeedOffsetView = Utils.findRequiredView(source, R.id.view_needOffsetView, "field 'viewNeedOffsetView'");
    // This view and the three after it have no activity field, only a click handler, so the local
    // field is their only reference.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_search, "method 'onClick'");
    topSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_rank, "method 'onClick'");
    topRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_msg, "method 'onClick'");
    topMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SquareActivity target = this.target;
    // A second unbind call fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding.
    target.topMsgRed = null;
    target.tvNew = null;
    target.tvHot = null;
    target.rvSquareView = null;
    target.tvMy = null;
    target.viewNeedOffsetView = null;

    // Each anonymous listener captures the target, so removing it stops the views from keeping the
    // activity reachable.
    tvNewView.setOnClickListener(null);
    tvNewView = null;
    tvHotView.setOnClickListener(null);
    tvHotView = null;
    tvMyView.setOnClickListener(null);
    tvMyView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    topSearchView.setOnClickListener(null);
    topSearchView = null;
    topRankView.setOnClickListener(null);
    topRankView = null;
    topMsgView.setOnClickListener(null);
    topMsgView = null;
  }
}
