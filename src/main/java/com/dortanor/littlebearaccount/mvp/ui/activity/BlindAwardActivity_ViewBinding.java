/*
 * Fills BlindAwardActivity's title and list fields from its layout and sends back-button clicks to
 * onClick, then clears everything in unbind. The one-argument constructor searches the window's
 * decor view, and the other searches any given root. Every lookup is required, so a missing id or
 * a wrong view type fails while binding. A second unbind throws IllegalStateException because the
 * target is already cleared.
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

public class BlindAwardActivity_ViewBinding implements Unbinder {
  private BlindAwardActivity target;

  private View titleBackView;

  public BlindAwardActivity_ViewBinding(BlindAwardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BlindAwardActivity_ViewBinding(final BlindAwardActivity target, View source) {
    this.target = target;

    View view;
    target.titleBgImage = Utils.findRequiredViewAsType(source, R.id.title_bg_image, "field 'titleBgImage'", ImageView.class);
    target.viewNeedOffsetView = Utils.findRequiredView(source, R.id.view_needOffsetView, "field 'viewNeedOffsetView'");
    target.titleChoose = Utils.findRequiredViewAsType(source, R.id.title_choose, "field 'titleChoose'", TextView.class);
    target.rvListView = Utils.findRequiredViewAsType(source, R.id.rv_list_view, "field 'rvListView'", BaseSmartRefreshLayout.class);
    // The back view is not a field, so it is kept only to remove its listener in unbind. The
    // clicked view is passed on so onClick can check its id.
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
    BlindAwardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBgImage = null;
    target.viewNeedOffsetView = null;
    target.titleChoose = null;
    target.rvListView = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
