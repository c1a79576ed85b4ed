/*
 * Connects CommentListActivity's annotated fields and click handler to a view tree, and undoes
 * that in unbind. The constructor looks up each view by id, checks its type and assigns it to the
 * target's field. For the four clickable views it installs a listener that forwards to
 * target.onClick, and it keeps those views in fields so that unbind can remove the listeners.
 * unbind clears the target, every bound field and every listener, and refuses a second call.
 */
package com.dortanor.littlebearaccount.mvp.ui.square;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.mvp.ui.widget.BaseSmartRefreshLayout;
import com.dortanor.littlebearaccount.mvp.ui.widget.CircleImageView;

public class CommentListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private CommentListActivity target;

  /**
   * The views that carry click listeners are held here only so unbind can detach them.
   */
  private View view7f0800f8;

  private View view7f0806b9;

  private View view7f0800fe;

  private View view7f080277;

  @UiThread
  public CommentListActivity_ViewBinding(CommentListActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentListActivity_ViewBinding(final CommentListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted description is used in that error message.
    target.titleBgImage = Utils.findRequiredViewAsType(source, R.id.title_bg_image, "field 'titleBgImage'", ImageView.class);
    target.titleChoose = Utils.findRequiredViewAsType(source, R.id.title_choose, "field 'titleChoose'", TextView.class);
    target.viewNeedOffsetView = Utils.findRequiredView(source, R.id.view_needOffsetView, "field 'viewNeedOffsetView'");
    // One lookup serves both the field and the click handler; castView then checks the type before
    // assigning.
    view = Utils.findRequiredView(source, R.id.comment_head, "field 'commentHead' and method 'onClick'");
    target.commentHead = Utils.castView(view, R.id.comment_head, "field 'commentHead'", CircleImageView.class);
    view7f0800f8 = view;
    // The debouncing listener suppresses rapid repeated clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.commentHeadW = Utils.findRequiredViewAsType(source, R.id.comment_head_w, "field 'commentHeadW'", ImageView.class);
    target.commentName = Utils.findRequiredViewAsType(source, R.id.comment_name, "field 'commentName'", TextView.class);
    target.commentTime = Utils.findRequiredViewAsType(source, R.id.comment_time, "field 'commentTime'", TextView.class);
    target.commentContent = Utils.findRequiredViewAsType(source, R.id.comment_content, "field 'commentContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.comment_topic, "field 'commentTopic' and method 'onClick'");
    target.commentTopic = Utils.castView(view, R.id.comment_topic, "field 'commentTopic'", TextView.class);
    view7f0800fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvListView = Utils.findRequiredViewAsType(source, R.id.rv_list_view, "field 'rvListView'", BaseSmartRefreshLayout.class);
    // title_back and input_comment_layout are bound only for clicks and have no field on the
    // target.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    view7f0806b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.input_comment_layout, "method 'onClick'");
    view7f080277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommentListActivity target = this.target;
    // A second unbind throws instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBgImage = null;
    target.titleChoose = null;
    target.viewNeedOffsetView = null;
    target.commentHead = null;
    target.commentHeadW = null;
    target.commentName = null;
    target.commentTime = null;
    target.commentContent = null;
    target.commentTopic = null;
    target.rvListView = null;

    // Removing the listeners drops the anonymous listeners, which hold a reference to the
    // activity.
    view7f0800f8.setOnClickListener(null);
    view7f0800f8 = null;
    view7f0800fe.setOnClickListener(null);
    view7f0800fe = null;
    view7f0806b9.setOnClickListener(null);
    view7f0806b9 = null;
    view7f080277.setOnClickListener(null);
    view7f080277 = null;
  }
}
