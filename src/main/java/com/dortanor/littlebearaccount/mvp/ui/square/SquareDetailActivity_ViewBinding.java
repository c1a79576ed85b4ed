/*
 * Finds SquareDetailActivity's views by id in a source view, assigns them to the activity's
 * fields, and sends clicks on six of them to the activity's onClick. The one-argument constructor
 * uses the window's decor view as that source. Every click listener is a
 * DebouncingOnClickListener, and each clicked view is kept in a field so unbind can detach its
 * listener. unbind nulls the target's fields and these references, and it can succeed only once.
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

/**
 * Binds SquareDetailActivity's views; six ids route to onClick(View), three of them also fields.
 */
public class SquareDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as released.
   */
  private SquareDetailActivity target;

  /**
   * Views that carry click listeners, kept only so unbind can remove those listeners again.
   */
  private View view7f090136;

  private View view7f090139;

  private View view7f090138;

  private View view7f09013a;

  private View view7f090137;

  private View view7f090060;

  @UiThread
  public SquareDetailActivity_ViewBinding(SquareDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SquareDetailActivity_ViewBinding(final SquareDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onClick'");
    // castView throws when the found view is not a TextView, again quoting the description.
    target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", TextView.class);
    view7f090136 = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable has run, so a
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvListView = Utils.findRequiredViewAsType(source, R.id.rv_list_view, "field 'rvListView'", BaseSmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.sq_detail_col, "field 'sqDetailCol' and method 'onClick'");
    target.sqDetailCol = Utils.castView(view, R.id.sq_detail_col, "field 'sqDetailCol'", TextView.class);
    view7f090139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sq_detail_agree, "field 'sqDetailAgree' and method 'onClick'");
    target.sqDetailAgree = Utils.castView(view, R.id.sq_detail_agree, "field 'sqDetailAgree'", TextView.class);
    view7f090138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewNeedOffsetView = Utils.findRequiredView(source, R.id.view_needOffsetView, "field 'viewNeedOffsetView'");
    target.titleBgImage = Utils.findRequiredViewAsType(source, R.id.title_bg_image, "field 'titleBgImage'", ImageView.class);
    target.titleChoose = Utils.findRequiredViewAsType(source, R.id.title_choose, "field 'titleChoose'", TextView.class);
    // The ids sq_detail_edit, sq_detail_comment and title_back get a click handler but have no
    // field in the activity.
    view = Utils.findRequiredView(source, R.id.sq_detail_edit, "method 'onClick'");
    view7f09013a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sq_detail_comment, "method 'onClick'");
    view7f090137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    view7f090060 = view;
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
    SquareDetailActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleRight = null;
    target.rvListView = null;
    target.sqDetailCol = null;
    target.sqDetailAgree = null;
    target.viewNeedOffsetView = null;
    target.titleBgImage = null;
    target.titleChoose = null;

    // The anonymous listeners hold the activity, so removing them stops the views from keeping it
    // reachable.
    view7f090136.setOnClickListener(null);
    view7f090136 = null;
    view7f090139.setOnClickListener(null);
    view7f090139 = null;
    view7f090138.setOnClickListener(null);
    view7f090138 = null;
    view7f09013a.setOnClickListener(null);
    view7f09013a = null;
    view7f090137.setOnClickListener(null);
    view7f090137 = null;
    view7f090060.setOnClickListener(null);
    view7f090060 = null;
  }
}
