/*
 * Looks up each @BindView view by id in the activity's view tree and assigns it to the matching
 * StoreActivity field. unbind later sets all those fields back to null.
 */
package com.dortanor.littlebearaccount.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.mvp.ui.widget.BaseSmartRefreshLayout;

public class StoreActivity_ViewBinding implements Unbinder {
  private StoreActivity target;

  public StoreActivity_ViewBinding(StoreActivity target) {
    // With only the activity given, lookups start from the window's decor view, so the content
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public StoreActivity_ViewBinding(final StoreActivity target, final View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, and the message
    // names the field. needOffsetView is found as a plain View with no type check.
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.bsrlItems = Utils.findRequiredViewAsType(source, R.id.bsrl_items, "field 'bsrlItems'", BaseSmartRefreshLayout.class);
    target.needOffsetView = Utils.findRequiredView(source, R.id.needOffsetView, "field 'needOffsetView'");
    target.tvStickers = Utils.findRequiredViewAsType(source, R.id.tv_stickers, "field 'tvStickers'", TextView.class);
    target.tvFurniture = Utils.findRequiredViewAsType(source, R.id.tv_furniture, "field 'tvFurniture'", TextView.class);
    target.tvDressUp = Utils.findRequiredViewAsType(source, R.id.tv_dress_up, "field 'tvDressUp'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreActivity target = this.target;
    // A second unbind fails fast, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.ivIcon = null;
    target.tvNumber = null;
    target.bsrlItems = null;
    target.needOffsetView = null;
    target.tvStickers = null;
    target.tvFurniture = null;
    target.tvDressUp = null;
  }
}
