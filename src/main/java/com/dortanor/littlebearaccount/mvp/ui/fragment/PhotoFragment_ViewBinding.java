/*
 * Ties a PhotoFragment's view fields to views in its inflated layout and later releases them. The
 * constructor looks up six views by resource id and stores them on the fragment. unbind nulls the
 * same six fields and may run only once per binding object.
 */
package com.dortanor.littlebearaccount.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortanor.littlebearaccount.R;

public class PhotoFragment_ViewBinding implements Unbinder {
  private PhotoFragment target;

  public PhotoFragment_ViewBinding(PhotoFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from the layout or the view is not of the
    // given type, so a layout mismatch fails here with the quoted field name rather than later as
    // a null.
    target.titleBgImage = Utils.findRequiredViewAsType(source, R.id.title_bg_image, "field 'titleBgImage'", ImageView.class);
    target.rvPhotos = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'rvPhotos'", RecyclerView.class);
    target.titleChoose = Utils.findRequiredViewAsType(source, R.id.title_choose, "field 'titleChoose'", TextView.class);
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
    target.titleNext = Utils.findRequiredViewAsType(source, R.id.title_next, "field 'titleNext'", TextView.class);
    // Stored as a plain View, so no type check is applied to this one.
    target.viewNeedOffsetView = Utils.findRequiredView(source, R.id.view_needOffsetView, "field 'viewNeedOffsetView'");
  }

  @Override
  public void unbind() {
    PhotoFragment target = this.target;
    // The first unbind clears target, so a second call lands here and throws instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBgImage = null;
    target.rvPhotos = null;
    target.titleChoose = null;
    target.titleBack = null;
    target.titleNext = null;
    target.viewNeedOffsetView = null;
  }
}
