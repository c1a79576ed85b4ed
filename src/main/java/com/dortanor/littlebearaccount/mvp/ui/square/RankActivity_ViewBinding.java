/*
 * Connects RankActivity's annotated fields and click handler to views found under a root view, and
 * undoes this in unbind. The constructor looks up each required id and stores the seven field
 * views on the activity. It gives the five clickable views a debouncing listener that forwards to
 * onClick, and keeps those five in its own fields so unbind can detach the listeners. unbind must
 * run once: it drops the target, nulls every bound field and clears each listener.
 */
package com.dortanor.littlebearaccount.mvp.ui.square;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.mvp.ui.widget.BaseSmartRefreshLayout;

public class RankActivity_ViewBinding implements Unbinder {
  private RankActivity target;

  private View view7f0805a0;

  private View view7f08059b;

  private View view7f0806b9;

  private View view7f08059e;

  private View view7f0805a1;

  /**
   * Uses the window's decor view as the root, so any id in the activity's content can be found.
   */
  @UiThread
  public RankActivity_ViewBinding(RankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankActivity_ViewBinding(final RankActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. A missing id makes findRequiredView throw, with the field or
    // method named in the message, and castView throws if the view is not a TextView.
    View view;
    target.needOffsetView = Utils.findRequiredView(source, R.id.needOffsetView, "field 'needOffsetView'");
    view = Utils.findRequiredView(source, R.id.rank_weeks, "field 'rankWeeks' and method 'onClick'");
    target.rankWeeks = Utils.castView(view, R.id.rank_weeks, "field 'rankWeeks'", TextView.class);
    view7f0805a0 = view;
    // The debouncing listener filters rapid repeat taps before they reach onClick, which then
    // dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rank_month, "field 'rankMonth' and method 'onClick'");
    target.rankMonth = Utils.castView(view, R.id.rank_month, "field 'rankMonth'", TextView.class);
    view7f08059b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four are plain fields with no click handler, so they are looked up directly with their
    // expected type.
    target.rvListView = Utils.findRequiredViewAsType(source, R.id.rv_list_view, "field 'rvListView'", BaseSmartRefreshLayout.class);
    target.rankNumTv = Utils.findRequiredViewAsType(source, R.id.rank_num_tv, "field 'rankNumTv'", TextView.class);
    target.rankAgreeNumTv = Utils.findRequiredViewAsType(source, R.id.rank_agree_num_tv, "field 'rankAgreeNumTv'", TextView.class);
    target.rankRulesMsg = Utils.findRequiredViewAsType(source, R.id.rank_rules_msg, "field 'rankRulesMsg'", TextView.class);
    // title_back, rank_rules and rank_winners are bound for clicks only; no activity field holds
    // them.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    view7f0806b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rank_rules, "method 'onClick'");
    view7f08059e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rank_winners, "method 'onClick'");
    view7f0805a1 = view;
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
    RankActivity target = this.target;
    // A second unbind call throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.needOffsetView = null;
    target.rankWeeks = null;
    target.rankMonth = null;
    target.rvListView = null;
    target.rankNumTv = null;
    target.rankAgreeNumTv = null;
    target.rankRulesMsg = null;

    // Clearing each listener drops its reference to the activity, and nulling the stored view ends
    // this object's hold on it.
    view7f0805a0.setOnClickListener(null);
    view7f0805a0 = null;
    view7f08059b.setOnClickListener(null);
    view7f08059b = null;
    view7f0806b9.setOnClickListener(null);
    view7f0806b9 = null;
    view7f08059e.setOnClickListener(null);
    view7f08059e = null;
    view7f0805a1.setOnClickListener(null);
    view7f0805a1 = null;
  }
}
