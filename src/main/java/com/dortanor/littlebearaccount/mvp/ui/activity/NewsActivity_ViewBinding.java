/*
 * Connects NewsActivity's view fields to the inflated layout and later disconnects them. The
 * constructor finds each view by id under the source view, casts it and assigns the matching
 * field. It also attaches a debounced click listener to the back button that calls onClick. unbind
 * may run only once: it nulls every field and removes that listener.
 */
package com.dortanor.littlebearaccount.mvp.ui.activity;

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

public class NewsActivity_ViewBinding implements Unbinder {
  private NewsActivity target;

  /**
   * Kept only so unbind can remove the back button's click listener.
   */
  private View view7f0806b9;

  @UiThread
  public NewsActivity_ViewBinding(NewsActivity target) {
    // With no explicit root, lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsActivity_ViewBinding(final NewsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.newsList = Utils.findRequiredViewAsType(source, R.id.news_list, "field 'newsList'", BaseSmartRefreshLayout.class);
    target.titleBgImage = Utils.findRequiredViewAsType(source, R.id.title_bg_image, "field 'titleBgImage'", ImageView.class);
    target.viewNeedOffsetView = Utils.findRequiredView(source, R.id.view_needOffsetView, "field 'viewNeedOffsetView'");
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    view7f0806b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.titleChoose = Utils.findRequiredViewAsType(source, R.id.title_choose, "field 'titleChoose'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newsList = null;
    target.titleBgImage = null;
    target.viewNeedOffsetView = null;
    target.titleBack = null;
    target.titleChoose = null;

    view7f0806b9.setOnClickListener(null);
    view7f0806b9 = null;
  }
}
