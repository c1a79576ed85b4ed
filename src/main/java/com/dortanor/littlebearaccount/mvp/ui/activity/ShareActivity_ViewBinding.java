/*
 * Binds the share screen's views from a root view into ShareActivity's fields. It wires the five
 * action buttons to onViewClicked through debouncing click listeners. Each clickable view is also
 * kept in a field here so unbind can detach its listener. unbind clears the activity fields and
 * these references, and may run only once.
 */
package com.dortanor.littlebearaccount.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortanor.littlebearaccount.R;

public class ShareActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value marks the binding as already cleared.
   */
  private ShareActivity target;

  /**
   * Kept apart from the activity's fields so listeners can still be removed after unbind has
   * nulled those fields.
   */
  private View shareCloseImgView;
  private View shareQqBtnView;
  private View shareWechatBtnView;
  private View shareWeChatMomentsBtnView;
  private View sharePicBtnView;

  public ShareActivity_ViewBinding(ShareActivity target) {
    // Uses the window's decor view, so the activity's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView then checks the type. The message
    // names both the field and the click method, for use in that error.
    view = Utils.findRequiredView(source, R.id.share_close_img, "field 'shareCloseImg' and method 'onViewClicked'");
    target.shareCloseImg = Utils.castView(view, R.id.share_close_img, "field 'shareCloseImg'", ImageView.class);
    shareCloseImgView = view;
    // The debouncing listener ignores further clicks until the main thread runs its reset, so a
    // fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five buttons route to one handler, which switches on the view id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_qq_btn, "field 'shareQqBtn' and method 'onViewClicked'");
    target.shareQqBtn = Utils.castView(view, R.id.share_qq_btn, "field 'shareQqBtn'", ImageView.class);
    shareQqBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_wechat_btn, "field 'shareWechatBtn' and method 'onViewClicked'");
    target.shareWechatBtn = Utils.castView(view, R.id.share_wechat_btn, "field 'shareWechatBtn'", ImageView.class);
    shareWechatBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_WeChatMoments_btn, "field 'shareWeChatMomentsBtn' and method 'onViewClicked'");
    target.shareWeChatMomentsBtn = Utils.castView(view, R.id.share_WeChatMoments_btn, "field 'shareWeChatMomentsBtn'", ImageView.class);
    shareWeChatMomentsBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_pic_btn, "field 'sharePicBtn' and method 'onViewClicked'");
    target.sharePicBtn = Utils.castView(view, R.id.share_pic_btn, "field 'sharePicBtn'", ImageView.class);
    sharePicBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views, bound without click listeners.
    target.shareQrCodeImg = Utils.findRequiredViewAsType(source, R.id.share_qrCode_img, "field 'shareQrCodeImg'", ImageView.class);
    target.shareLayout = Utils.findRequiredViewAsType(source, R.id.share_layout, "field 'shareLayout'", RelativeLayout.class);
    target.shareLauncherImg = Utils.findRequiredViewAsType(source, R.id.share_launcher_img, "field 'shareLauncherImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a second unbind fails on the check above.
    this.target = null;

    target.shareCloseImg = null;
    target.shareQqBtn = null;
    target.shareWechatBtn = null;
    target.shareWeChatMomentsBtn = null;
    target.sharePicBtn = null;
    target.shareQrCodeImg = null;
    target.shareLayout = null;
    target.shareLauncherImg = null;

    // Listeners are removed through this binding's own references because the activity fields were
    // just nulled. This drops each view's listener, which holds the activity.
    shareCloseImgView.setOnClickListener(null);
    shareCloseImgView = null;
    shareQqBtnView.setOnClickListener(null);
    shareQqBtnView = null;
    shareWechatBtnView.setOnClickListener(null);
    shareWechatBtnView = null;
    shareWeChatMomentsBtnView.setOnClickListener(null);
    shareWeChatMomentsBtnView = null;
    sharePicBtnView.setOnClickListener(null);
    sharePicBtnView = null;
  }
}
