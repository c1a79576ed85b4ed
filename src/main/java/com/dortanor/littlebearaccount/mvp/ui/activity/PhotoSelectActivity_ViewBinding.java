/*
 * Looks up the photo selection screen's views inside a root view and stores them in
 * PhotoSelectActivity's fields, then sets those fields back to null on unbind. The one-argument
 * constructor uses the activity window's decor view as the root, so the layout must already be
 * set; every id must resolve or ButterKnife throws during construction. unbind may run only once.
 */
package com.dortanor.littlebearaccount.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortanor.littlebearaccount.R;

public class PhotoSelectActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value here is how a second unbind is detected.
   */
  private PhotoSelectActivity target;

  public PhotoSelectActivity_ViewBinding(PhotoSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhotoSelectActivity_ViewBinding(PhotoSelectActivity target, View source) {
    this.target = target;

    target.titleBgImage = Utils.findRequiredViewAsType(source, R.id.title_bg_image, "field 'titleBgImage'", ImageView.class);
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
    target.titleChoose = Utils.findRequiredViewAsType(source, R.id.title_choose, "field 'titleChoose'", TextView.class);
    target.titleNext = Utils.findRequiredViewAsType(source, R.id.title_next, "field 'titleNext'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.showImage = Utils.findRequiredViewAsType(source, R.id.show_image, "field 'showImage'", ImageView.class);
    target.addFrame = Utils.findRequiredViewAsType(source, R.id.add_frame, "field 'addFrame'", TextView.class);
    target.cutShape = Utils.findRequiredViewAsType(source, R.id.cut_shape, "field 'cutShape'", TextView.class);
    // Bound as a plain View with no type check, unlike the other fields above.
    target.viewNeedOffsetView = Utils.findRequiredView(source, R.id.view_needOffsetView, "field 'viewNeedOffsetView'");
  }

  @Override
  public void unbind() {
    PhotoSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later unbind call fails on the check above.
    this.target = null;

    target.titleBgImage = null;
    target.titleBack = null;
    target.titleChoose = null;
    target.titleNext = null;
    target.recyclerView = null;
    target.showImage = null;
    target.addFrame = null;
    target.cutShape = null;
    target.viewNeedOffsetView = null;
  }
}
