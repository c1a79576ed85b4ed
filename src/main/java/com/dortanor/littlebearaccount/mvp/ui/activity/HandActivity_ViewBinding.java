/*
 * Looks up HandActivity's six required views by id under a root view and stores them in its
 * fields. unbind clears the fields, and it can run only once per binding object.
 */
package com.dortanor.littlebearaccount.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortanor.littlebearaccount.R;

public class HandActivity_ViewBinding implements Unbinder {
  private HandActivity target;

  public HandActivity_ViewBinding(HandActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set or a
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public HandActivity_ViewBinding(HandActivity target, View source) {
    this.target = target;

    target.etHandTitle = Utils.findRequiredViewAsType(source, R.id.et_hand_title, "field 'etHandTitle'", EditText.class);
    target.rvHandView = Utils.findRequiredViewAsType(source, R.id.rv_hand_view, "field 'rvHandView'", RecyclerView.class);
    target.btHandPublic = Utils.findRequiredViewAsType(source, R.id.bt_hand_public, "field 'btHandPublic'", TextView.class);
    target.btHandPrivate = Utils.findRequiredViewAsType(source, R.id.bt_hand_private, "field 'btHandPrivate'", TextView.class);
    target.titleDel = Utils.findRequiredViewAsType(source, R.id.title_del, "field 'titleDel'", ImageView.class);
    // Only the view itself is needed, so no type is checked.
    target.viewNeedOffsetView = Utils.findRequiredView(source, R.id.view_needOffsetView, "field 'viewNeedOffsetView'");
  }

  @Override
  public void unbind() {
    HandActivity target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etHandTitle = null;
    target.rvHandView = null;
    target.btHandPublic = null;
    target.btHandPrivate = null;
    target.titleDel = null;
    target.viewNeedOffsetView = null;
  }
}
