/*
 * Connects RewardActivity to its layout. The constructor looks up each required view by id,
 * assigns the four view fields, and gives the week tab, the month tab and the back button
 * debounced click listeners that all forward to RewardActivity.onClick. The clicked views are kept
 * in fields so unbind can detach their listeners, and unbind nulls the activity's fields and may
 * run only once.
 */
package com.dortanor.littlebearaccount.mvp.ui.square;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.mvp.ui.widget.BaseSmartRefreshLayout;

public class RewardActivity_ViewBinding implements Unbinder {
  private RewardActivity target;

  private View view7f0806b9;

  private View view7f080712;

  private View view7f080713;

  public RewardActivity_ViewBinding(RewardActivity target) {
    // This form searches the window's decor view, so the content view must already be set when it
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public RewardActivity_ViewBinding(final RewardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the view tree; the quoted text names the
    // field in that error.
    target.needOffsetView = Utils.findRequiredView(source, R.id.needOffsetView, "field 'needOffsetView'");
    view = Utils.findRequiredView(source, R.id.tv_rank_week, "field 'tvRankWeek' and method 'onClick'");
    target.tvRankWeek = Utils.castView(view, R.id.tv_rank_week, "field 'tvRankWeek'", TextView.class);
    // Kept only so unbind can remove this listener later.
    view7f080713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rank_month, "field 'tvRankMonth' and method 'onClick'");
    target.tvRankMonth = Utils.castView(view, R.id.tv_rank_month, "field 'tvRankMonth'", TextView.class);
    view7f080712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rvListView is cast to BaseSmartRefreshLayout; a view of another type makes the lookup fail
    // at once.
    target.rvListView = Utils.findRequiredViewAsType(source, R.id.rv_list_view, "field 'rvListView'", BaseSmartRefreshLayout.class);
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
    RewardActivity target = this.target;
    // A second unbind throws, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.needOffsetView = null;
    target.tvRankWeek = null;
    target.tvRankMonth = null;
    target.rvListView = null;

    // Removing the listeners stops later clicks from reaching an activity whose fields are now
    // null.
    view7f080713.setOnClickListener(null);
    view7f080713 = null;
    view7f080712.setOnClickListener(null);
    view7f080712 = null;
    view7f0806b9.setOnClickListener(null);
    view7f0806b9 = null;
  }
}
