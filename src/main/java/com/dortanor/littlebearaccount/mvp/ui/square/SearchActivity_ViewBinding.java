/*
 * Connects SearchActivity to its layout. The constructor looks up six required views by id and
 * assigns them to the activity's fields, casting each one to its declared type. The type label and
 * the back button get debounced click listeners that forward to SearchActivity.onClick. These two
 * views are kept in fields so unbind can later remove their listeners. unbind nulls every bound
 * field and throws if it is called a second time.
 */
package com.dortanor.littlebearaccount.mvp.ui.square;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.mvp.ui.widget.BaseSmartRefreshLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View view7f0805fd;

  private View view7f0806b9;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // The decor view is searched, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is absent or the view has a different
    // type; the quoted text names the field in that error.
    target.titleBgImage = Utils.findRequiredViewAsType(source, R.id.title_bg_image, "field 'titleBgImage'", ImageView.class);
    target.titleChoose = Utils.findRequiredViewAsType(source, R.id.title_choose, "field 'titleChoose'", TextView.class);
    target.viewNeedOffsetView = Utils.findRequiredView(source, R.id.view_needOffsetView, "field 'viewNeedOffsetView'");
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    target.rvListView = Utils.findRequiredViewAsType(source, R.id.rv_list_view, "field 'rvListView'", BaseSmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.search_type, "field 'searchType' and method 'onClick'");
    // searchType is both a bound field and a click target, so one lookup serves both.
    target.searchType = Utils.castView(view, R.id.search_type, "field 'searchType'", TextView.class);
    // Kept only so unbind can detach this listener.
    view7f0805fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    SearchActivity target = this.target;
    // target is cleared right after this check, which makes any later call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBgImage = null;
    target.titleChoose = null;
    target.viewNeedOffsetView = null;
    target.searchEt = null;
    target.rvListView = null;
    target.searchType = null;

    // Detaching the listeners stops clicks from reaching the activity after its fields are nulled.
    view7f0805fd.setOnClickListener(null);
    view7f0805fd = null;
    view7f0806b9.setOnClickListener(null);
    view7f0806b9 = null;
  }
}
