/*
 * Binds TemplateActivity's refresh list and status-bar offset view by id and clears both in
 * unbind; no click listeners are attached here. unbind may run only once, because the second call
 * finds target null and throws.
 */
package com.dortanor.littlebearaccount.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.mvp.ui.widget.BaseSmartRefreshLayout;

public class TemplateActivity_ViewBinding implements Unbinder {
  private TemplateActivity target;

  @UiThread
  public TemplateActivity_ViewBinding(TemplateActivity target) {
    // Searches from the decor view, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TemplateActivity_ViewBinding(TemplateActivity target, View source) {
    this.target = target;

    target.rvTemplateView = Utils.findRequiredViewAsType(source, R.id.rv_template_view, "field 'rvTemplateView'", BaseSmartRefreshLayout.class);
    target.viewNeedOffsetView = Utils.findRequiredView(source, R.id.view_needOffsetView, "field 'viewNeedOffsetView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TemplateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTemplateView = null;
    target.viewNeedOffsetView = null;
  }
}
