/*
 * Wires a UserFragment's layout to the fragment: the constructor finds views by resource id,
 * stores seventeen of them in the fragment's fields and attaches a debouncing click listener to
 * twelve, each forwarding the clicked view to the fragment's single onViewClicked method. The
 * twelve clicked views are also kept on this object so unbind can later detach their listeners.
 * Build it once the layout exists and call unbind once when the views are discarded; a second
 * unbind throws.
 */
package com.dortanor.littlebearaccount.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.mvp.ui.widget.BaseSmartRefreshLayout;
import com.dortanor.littlebearaccount.mvp.ui.widget.CircleImageView;

public class UserFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private UserFragment target;

  /**
   * Every view given a listener is held here; five of them (news, focus, fan and both thumb views)
   * have no field on the fragment, so these references are the only way unbind can reach them.
   */
  private View clickSetImgView;
  private View clickNickNameTxtView;
  private View clickHeadImgView;
  private View clickQqImgView;
  private View clickSignatureView;
  private View clickVipView;
  private View clickOpenVipView;
  private View clickNewsImgView;
  private View clickFocusView;
  private View clickFanView;
  private View clickHarvestThumbView;
  private View clickThumbView;

  /**
   * target is final because each anonymous listener captures it; every listener keeps calling this
   * same fragment until unbind removes it.
   */
  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found untyped first so the listener can be attached,
    // then cast for the fragment's field where one exists.
    View view;
    // The description names both the field and the method, so an exception for a missing or
    // mistyped view points at both uses.
    view = Utils.findRequiredView(source, R.id.fragment_user_set_img, "field 'fragmentUserSetImg' and method 'onViewClicked'");
    target.fragmentUserSetImg = Utils.castView(view, R.id.fragment_user_set_img, "field 'fragmentUserSetImg'", ImageView.class);
    clickSetImgView = view;
    // ButterKnife's debouncing listener ignores a click arriving before the re-enable step posted
    // by the previous click has run on the main thread, and that flag is shared by all such
    // listeners, so near-simultaneous taps on several of these views yield one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All twelve listeners call the same method, so onViewClicked has to tell the sources
        // apart from the view it is passed.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_user_nickName_txt, "field 'fragmentUserNickNameTxt' and method 'onViewClicked'");
    target.fragmentUserNickNameTxt = Utils.castView(view, R.id.fragment_user_nickName_txt, "field 'fragmentUserNickNameTxt'", TextView.class);
    clickNickNameTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views: bound with a typed lookup and given no listener.
    target.fragmentUserHand = Utils.findRequiredViewAsType(source, R.id.fragment_user_hand, "field 'fragmentUserHand'", LinearLayout.class);
    target.fragmentUserDraftbox = Utils.findRequiredViewAsType(source, R.id.fragment_user_draftbox, "field 'fragmentUserDraftbox'", LinearLayout.class);
    target.fragmentUserChoiceLayout = Utils.findRequiredViewAsType(source, R.id.fragment_user_choice_layout, "field 'fragmentUserChoiceLayout'", RelativeLayout.class);
    target.fragmentUserList = Utils.findRequiredViewAsType(source, R.id.fragment_user_list, "field 'fragmentUserList'", BaseSmartRefreshLayout.class);
    // Cast to CircleImageView, so the layout must declare that widget for this id or binding
    // fails.
    view = Utils.findRequiredView(source, R.id.user_head_img, "field 'headImg' and method 'onViewClicked'");
    target.headImg = Utils.castView(view, R.id.user_head_img, "field 'headImg'", CircleImageView.class);
    clickHeadImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headWImg = Utils.findRequiredViewAsType(source, R.id.user_head_w_img, "field 'headWImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fragment_user_qq_img, "field 'fragmentUserQqImg' and method 'onViewClicked'");
    target.fragmentUserQqImg = Utils.castView(view, R.id.fragment_user_qq_img, "field 'fragmentUserQqImg'", ImageView.class);
    clickQqImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_user_signature, "field 'fragmentUserSignature' and method 'onViewClicked'");
    target.fragmentUserSignature = Utils.castView(view, R.id.fragment_user_signature, "field 'fragmentUserSignature'", TextView.class);
    clickSignatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_vip, "field 'fragmentVip' and method 'onViewClicked'");
    target.fragmentVip = Utils.castView(view, R.id.fragment_vip, "field 'fragmentVip'", ImageView.class);
    clickVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_open_vip, "field 'fragmentOpenVip' and method 'onViewClicked'");
    target.fragmentOpenVip = Utils.castView(view, R.id.fragment_open_vip, "field 'fragmentOpenVip'", TextView.class);
    clickOpenVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These count texts get no listener; clicks are instead attached to the separate
    // fragment_focus, fragment_fan, fragment_harvest_thumb and fragment_thumb views further down.
    target.fragmentFocusNum = Utils.findRequiredViewAsType(source, R.id.fragment_focus_num, "field 'fragmentFocusNum'", TextView.class);
    target.fragmentFanNum = Utils.findRequiredViewAsType(source, R.id.fragment_fan_num, "field 'fragmentFanNum'", TextView.class);
    target.fragmentHThumbNum = Utils.findRequiredViewAsType(source, R.id.fragment_harvest_thumb_num, "field 'fragmentHThumbNum'", TextView.class);
    target.fragmentThumbNum = Utils.findRequiredViewAsType(source, R.id.fragment_thumb_num, "field 'fragmentThumbNum'", TextView.class);
    target.userSvView = Utils.findRequiredViewAsType(source, R.id.user_sv_view, "field 'userSvView'", NestedScrollView.class);
    // From here on views only receive a listener and are never written to the fragment, so the
    // reference kept on this object is the sole handle used to undo them.
    view = Utils.findRequiredView(source, R.id.fragment_user_news_img, "method 'onViewClicked'");
    clickNewsImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_focus, "method 'onViewClicked'");
    clickFocusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_fan, "method 'onViewClicked'");
    clickFanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_harvest_thumb, "method 'onViewClicked'");
    clickHarvestThumbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_thumb, "method 'onViewClicked'");
    clickThumbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any field work, so even if a later step throws, a retry is rejected
    // instead of repeated.
    this.target = null;

    // Nulling the fields lets the fragment outlive its view hierarchy without keeping those views
    // reachable.
    target.fragmentUserSetImg = null;
    target.fragmentUserNickNameTxt = null;
    target.fragmentUserHand = null;
    target.fragmentUserDraftbox = null;
    target.fragmentUserChoiceLayout = null;
    target.fragmentUserList = null;
    target.headImg = null;
    target.headWImg = null;
    target.fragmentUserQqImg = null;
    target.fragmentUserSignature = null;
    target.fragmentVip = null;
    target.fragmentOpenVip = null;
    target.fragmentFocusNum = null;
    target.fragmentFanNum = null;
    target.fragmentHThumbNum = null;
    target.fragmentThumbNum = null;
    target.userSvView = null;

    // Removing each listener drops the anonymous class's captured reference to the fragment, so a
    // view that survives no longer calls into it; the stored view reference is cleared right
    // after.
    clickSetImgView.setOnClickListener(null);
    clickSetImgView = null;
    clickNickNameTxtView.setOnClickListener(null);
    clickNickNameTxtView = null;
    clickHeadImgView.setOnClickListener(null);
    clickHeadImgView = null;
    clickQqImgView.setOnClickListener(null);
    clickQqImgView = null;
    clickSignatureView.setOnClickListener(null);
    clickSignatureView = null;
    clickVipView.setOnClickListener(null);
    clickVipView = null;
    clickOpenVipView.setOnClickListener(null);
    clickOpenVipView = null;
    clickNewsImgView.setOnClickListener(null);
    clickNewsImgView = null;
    clickFocusView.setOnClickListener(null);
    clickFocusView = null;
    clickFanView.setOnClickListener(null);
    clickFanView = null;
    clickHarvestThumbView.setOnClickListener(null);
    clickHarvestThumbView = null;
    clickThumbView.setOnClickListener(null);
    clickThumbView = null;
  }
}
