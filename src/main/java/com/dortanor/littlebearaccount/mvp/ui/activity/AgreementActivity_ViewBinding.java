/*
 * Fills AgreementActivity's view fields from its layout and wires the back button to
 * onViewClicked, then clears all of it in unbind. The one-argument constructor searches the
 * window's decor view, and the two-argument one searches any root it is given. Every lookup is
 * required, so a missing id or a view of the wrong type fails while binding. unbind may run only
 * once: the target is cleared first, so a second call throws IllegalStateException.
 */
package com.dortanor.littlebearaccount.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.mvp.ui.widget.ProgressWebView;

public class AgreementActivity_ViewBinding implements Unbinder {
  private AgreementActivity target;

  private View titleBackView;

  public AgreementActivity_ViewBinding(AgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgreementActivity_ViewBinding(final AgreementActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", ProgressWebView.class);
    target.titleBgImage = Utils.findRequiredViewAsType(source, R.id.title_bg_image, "field 'titleBgImage'", ImageView.class);
    target.viewNeedOffsetView = Utils.findRequiredView(source, R.id.view_needOffsetView, "field 'viewNeedOffsetView'");
    // The back view is both a field and a click source. The raw view is kept in titleBackView so
    // its listener can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    // The debouncing listener ignores a click that arrives right after another, so quick double
    // taps do not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleChoose = Utils.findRequiredViewAsType(source, R.id.title_choose, "field 'titleChoose'", TextView.class);
  }

  @Override
  public void unbind() {
    AgreementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.titleBgImage = null;
    target.viewNeedOffsetView = null;
    target.titleBack = null;
    target.titleChoose = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
