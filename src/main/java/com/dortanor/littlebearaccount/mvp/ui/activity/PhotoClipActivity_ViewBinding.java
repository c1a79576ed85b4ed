/*
 * Binds the views of PhotoClipActivity's layout onto that activity's fields and later clears them.
 * The one-argument constructor looks the views up under the window's decor view, while the
 * two-argument form accepts any root view. Each of the seven fields is filled in turn, and a
 * missing id or wrong view type fails the lookup. unbind nulls the same fields and may run only
 * once per binding.
 */
package com.dortanor.littlebearaccount.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortanor.littlebearaccount.R;

import me.zyq.picturelib.widget.ClipImageLayout;

public class PhotoClipActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind so the fields can be cleared; null marks this binding as already released.
   */
  private PhotoClipActivity target;

  public PhotoClipActivity_ViewBinding(PhotoClipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhotoClipActivity_ViewBinding(PhotoClipActivity target, View source) {
    this.target = target;

    target.titleBgImage = Utils.findRequiredViewAsType(source, R.id.title_bg_image, "field 'titleBgImage'", ImageView.class);
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
    target.titleChoose = Utils.findRequiredViewAsType(source, R.id.title_choose, "field 'titleChoose'", TextView.class);
    target.titleNext = Utils.findRequiredViewAsType(source, R.id.title_next, "field 'titleNext'", TextView.class);
    target.clipImageLayout = Utils.findRequiredViewAsType(source, R.id.clipLayout, "field 'clipImageLayout'", ClipImageLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.viewNeedOffsetView = Utils.findRequiredView(source, R.id.view_needOffsetView, "field 'viewNeedOffsetView'");
  }

  @Override
  public void unbind() {
    PhotoClipActivity target = this.target;
    // A second unbind throws rather than passing silently, so a double release shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBgImage = null;
    target.titleBack = null;
    target.titleChoose = null;
    target.titleNext = null;
    target.clipImageLayout = null;
    target.recyclerView = null;
    target.viewNeedOffsetView = null;
  }
}
