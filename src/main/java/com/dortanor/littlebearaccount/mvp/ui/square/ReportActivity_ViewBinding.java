/*
 * Connects ReportActivity's four fields and its onClick handler to views under a root view, and
 * undoes this in unbind. The constructor finds each required id and assigns the title background,
 * title text, offset view and list. It then gives title_back and report_sure debouncing listeners
 * that forward to onClick, and keeps both views so unbind can clear them.
 */
package com.dortanor.littlebearaccount.mvp.ui.square;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortanor.littlebearaccount.R;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  private View view7f0806b9;

  private View view7f0805ab;

  /**
   * The one-argument form searches the activity's window decor view.
   */
  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw if an id is missing or the view has the
    // wrong type, naming the field in the message.
    target.titleBgImage = Utils.findRequiredViewAsType(source, R.id.title_bg_image, "field 'titleBgImage'", ImageView.class);
    target.titleChoose = Utils.findRequiredViewAsType(source, R.id.title_choose, "field 'titleChoose'", TextView.class);
    target.viewNeedOffsetView = Utils.findRequiredView(source, R.id.view_needOffsetView, "field 'viewNeedOffsetView'");
    target.reportList = Utils.findRequiredViewAsType(source, R.id.report_list, "field 'reportList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    view7f0806b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.report_sure, "method 'onClick'");
    view7f0805ab = view;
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
    ReportActivity target = this.target;
    // unbind works once; a repeat call throws because target was already cleared. Otherwise every
    // field and both listeners are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBgImage = null;
    target.titleChoose = null;
    target.viewNeedOffsetView = null;
    target.reportList = null;

    view7f0806b9.setOnClickListener(null);
    view7f0806b9 = null;
    view7f0805ab.setOnClickListener(null);
    view7f0805ab = null;
  }
}
