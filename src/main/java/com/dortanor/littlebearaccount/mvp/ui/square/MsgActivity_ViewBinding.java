package com.dortanor.littlebearaccount.mvp.ui.square;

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

/**
 * Binds MsgActivity's fields and click handlers to views, and releases them in unbind().
 */
public class MsgActivity_ViewBinding implements Unbinder {
  private MsgActivity target;

  private View view7f0804c2;

  private View view7f0804c4;

  private View view7f0804ca;

  private View view7f0806b9;

  private View view7f0804cb;

  private View view7f0804c5;

  private View view7f0804cd;

  private View view7f0804c7;

  private View view7f0804c8;

  @UiThread
  public MsgActivity_ViewBinding(MsgActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgActivity_ViewBinding(final MsgActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is absent or the view has another type, naming the
    // field in the message.
    target.titleBgImage = Utils.findRequiredViewAsType(source, R.id.title_bg_image, "field 'titleBgImage'", ImageView.class);
    target.titleChoose = Utils.findRequiredViewAsType(source, R.id.title_choose, "field 'titleChoose'", TextView.class);
    target.viewNeedOffsetView = Utils.findRequiredView(source, R.id.view_needOffsetView, "field 'viewNeedOffsetView'");
    target.rvListView = Utils.findRequiredViewAsType(source, R.id.rv_list_view, "field 'rvListView'", BaseSmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.msg_thumb, "field 'msgThumb' and method 'onClick'");
    target.msgThumb = Utils.castView(view, R.id.msg_thumb, "field 'msgThumb'", TextView.class);
    view7f0804cb = view;
    // The debouncing listener drops taps that repeat in quick succession, so a double tap calls
    // onClick once. Each view that is both a field and a click target is stored so its listener
    // can be removed later.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_coll, "field 'msgColl' and method 'onClick'");
    target.msgColl = Utils.castView(view, R.id.msg_coll, "field 'msgColl'", TextView.class);
    view7f0804c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_comment, "field 'msgComment' and method 'onClick'");
    target.msgComment = Utils.castView(view, R.id.msg_comment, "field 'msgComment'", TextView.class);
    view7f0804c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_fans, "field 'msgFans' and method 'onClick'");
    target.msgFans = Utils.castView(view, R.id.msg_fans, "field 'msgFans'", TextView.class);
    view7f0804c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.msgThumbNum = Utils.findRequiredViewAsType(source, R.id.msg_thumb_num, "field 'msgThumbNum'", TextView.class);
    target.msgCollNum = Utils.findRequiredViewAsType(source, R.id.msg_coll_num, "field 'msgCollNum'", TextView.class);
    target.msgCommentNum = Utils.findRequiredViewAsType(source, R.id.msg_comment_num, "field 'msgCommentNum'", TextView.class);
    target.msgFansNum = Utils.findRequiredViewAsType(source, R.id.msg_fans_num, "field 'msgFansNum'", TextView.class);
    // The back button and the four row containers have click handlers only and no activity field.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    view7f0806b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_thumb_rl, "method 'onClick'");
    view7f0804cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_coll_rl, "method 'onClick'");
    view7f0804c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_comment_rl, "method 'onClick'");
    view7f0804c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_fans_rl, "method 'onClick'");
    view7f0804ca = view;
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
    MsgActivity target = this.target;
    // A second call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and the listeners stops the views and the activity from holding
    // references to each other after unbinding.
    target.titleBgImage = null;
    target.titleChoose = null;
    target.viewNeedOffsetView = null;
    target.rvListView = null;
    target.msgThumb = null;
    target.msgColl = null;
    target.msgComment = null;
    target.msgFans = null;
    target.msgThumbNum = null;
    target.msgCollNum = null;
    target.msgCommentNum = null;
    target.msgFansNum = null;

    view7f0804cb.setOnClickListener(null);
    view7f0804cb = null;
    view7f0804c2.setOnClickListener(null);
    view7f0804c2 = null;
    view7f0804c5.setOnClickListener(null);
    view7f0804c5 = null;
    view7f0804c8.setOnClickListener(null);
    view7f0804c8 = null;
    view7f0806b9.setOnClickListener(null);
    view7f0806b9 = null;
    view7f0804cd.setOnClickListener(null);
    view7f0804cd = null;
    view7f0804c4.setOnClickListener(null);
    view7f0804c4 = null;
    view7f0804c7.setOnClickListener(null);
    view7f0804c7 = null;
    view7f0804ca.setOnClickListener(null);
    view7f0804ca = null;
  }
}
