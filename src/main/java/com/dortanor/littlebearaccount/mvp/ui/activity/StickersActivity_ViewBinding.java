/*
 * Binds the activity's views and back-button handler by id, then undoes the binding. Each lookup
 * is required, so a missing id throws during construction. The back button gets a debouncing
 * listener that forwards taps to onClick. unbind nulls the fields and the listener, and a second
 * call throws.
 */
package com.dortanor.littlebearaccount.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.mvp.ui.widget.BaseSmartRefreshLayout;

public class StickersActivity_ViewBinding implements Unbinder {
  private StickersActivity target;

  private View view7f0806b9;

  public StickersActivity_ViewBinding(StickersActivity target) {
    // Without an explicit root, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public StickersActivity_ViewBinding(final StickersActivity target, View source) {
    this.target = target;

    View view;
    target.titleBgImage = Utils.findRequiredViewAsType(source, R.id.title_bg_image, "field 'titleBgImage'", ImageView.class);
    target.viewNeedOffsetView = Utils.findRequiredView(source, R.id.view_needOffsetView, "field 'viewNeedOffsetView'");
    target.titleChoose = Utils.findRequiredViewAsType(source, R.id.title_choose, "field 'titleChoose'", TextView.class);
    target.rvListView = Utils.findRequiredViewAsType(source, R.id.rv_list_view, "field 'rvListView'", BaseSmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    // Kept so unbind can remove the listener from this same view.
    view7f0806b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    StickersActivity target = this.target;
    // The target is nulled below, so a repeated unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBgImage = null;
    target.viewNeedOffsetView = null;
    target.titleChoose = null;
    target.rvListView = null;

    view7f0806b9.setOnClickListener(null);
    view7f0806b9 = null;
  }
}
