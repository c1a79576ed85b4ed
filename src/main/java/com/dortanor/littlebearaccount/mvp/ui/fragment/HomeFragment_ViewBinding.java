/*
 * Looks up HomeFragment's views by id under a given root view and stores them in its fields.
 * unbind sets every field back to null and can run only once. Each lookup fails at once with an
 * exception naming the field if the id is missing or the view has another type, so the layout and
 * the field types must stay in step.
 */
package com.dortanor.littlebearaccount.mvp.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.mvp.ui.widget.MHorizontalScrollView;

/**
 * Binds HomeFragment's view fields; it has no click bindings.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; a null value afterwards marks the bindings as cleared.
   */
  private HomeFragment target;

  /**
   * source must be the view that contains every id below, such as the fragment's root view; the
   * fields are ready only once this constructor returns.
   */
  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // The screen fields must match the layout types exactly: flScreen a FrameLayout, mhsScreen the
    // app's MHorizontalScrollView.
    target.flScreen = Utils.findRequiredViewAsType(source, R.id.fl_screen, "field 'flScreen'", FrameLayout.class);
    target.ivScreen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'ivScreen'", ImageView.class);
    target.mhsScreen = Utils.findRequiredViewAsType(source, R.id.mhs_screen, "field 'mhsScreen'", MHorizontalScrollView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    // llEdit is a LinearLayout, while ivConfirm and ivCancel are ImageViews; changing one of these
    // tags in the layout needs the same change to the field type.
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    target.ivConfirm = Utils.findRequiredViewAsType(source, R.id.iv_confirm, "field 'ivConfirm'", ImageView.class);
    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    target.ivItem = Utils.findRequiredViewAsType(source, R.id.iv_item, "field 'ivItem'", ImageView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
    target.rlDecorate = Utils.findRequiredViewAsType(source, R.id.rl_decorate, "field 'rlDecorate'", RelativeLayout.class);
    target.llFunction = Utils.findRequiredViewAsType(source, R.id.ll_function, "field 'llFunction'", LinearLayout.class);
    // llHoney is checked against RelativeLayout, not LinearLayout; the class argument, not the
    // field's name, decides the type.
    target.llHoney = Utils.findRequiredViewAsType(source, R.id.ll_honey, "field 'llHoney'", RelativeLayout.class);
    // tvMiguan and tvMigun are bound from tv_miguan and tv_migun; the near-identical names must
    // not be swapped.
    target.tvMiguan = Utils.findRequiredViewAsType(source, R.id.tv_miguan, "field 'tvMiguan'", TextView.class);
    target.tvMigun = Utils.findRequiredViewAsType(source, R.id.tv_migun, "field 'tvMigun'", TextView.class);
    target.rlActivity = Utils.findRequiredViewAsType(source, R.id.rl_activity, "field 'rlActivity'", RelativeLayout.class);
    target.rlSignin = Utils.findRequiredViewAsType(source, R.id.rl_signin, "field 'rlSignin'", RelativeLayout.class);
    target.rlStore = Utils.findRequiredViewAsType(source, R.id.rl_store, "field 'rlStore'", RelativeLayout.class);
    target.rlSquare = Utils.findRequiredViewAsType(source, R.id.rl_square, "field 'rlSquare'", RelativeLayout.class);
    target.rlFurniture = Utils.findRequiredViewAsType(source, R.id.rl_furniture, "field 'rlFurniture'", RelativeLayout.class);
    target.rlGame = Utils.findRequiredViewAsType(source, R.id.rl_game, "field 'rlGame'", RelativeLayout.class);
    // rvBlock and rvFurniture are plain RecyclerViews; no adapter is set on them here.
    target.rvBlock = Utils.findRequiredViewAsType(source, R.id.rv_block, "field 'rvBlock'", RecyclerView.class);
    target.rvFurniture = Utils.findRequiredViewAsType(source, R.id.rv_furniture, "field 'rvFurniture'", RecyclerView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.ivError = Utils.findRequiredViewAsType(source, R.id.iv_error, "field 'ivError'", ImageView.class);
    target.rlBearTips = Utils.findRequiredViewAsType(source, R.id.rl_bear_tips, "field 'rlBearTips'", RelativeLayout.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.ivTips = Utils.findRequiredViewAsType(source, R.id.iv_tips, "field 'ivTips'", ImageView.class);
    target.ivLink = Utils.findRequiredViewAsType(source, R.id.iv_link, "field 'ivLink'", ImageView.class);
    // migun_layout and miguan_layout must be FrameLayouts, while their tips views must be
    // RelativeLayouts.
    target.migunLayout = Utils.findRequiredViewAsType(source, R.id.migun_layout, "field 'migunLayout'", FrameLayout.class);
    target.migunTips = Utils.findRequiredViewAsType(source, R.id.migun_tips, "field 'migunTips'", RelativeLayout.class);
    target.miguanLayout = Utils.findRequiredViewAsType(source, R.id.miguan_layout, "field 'miguanLayout'", FrameLayout.class);
    target.miguanTips = Utils.findRequiredViewAsType(source, R.id.miguan_tips, "field 'miguanTips'", RelativeLayout.class);
    // The field topVipIv reads the id top_vip_ic; the field and id names differ here, so renaming
    // either side must keep this pair.
    target.topVipIv = Utils.findRequiredViewAsType(source, R.id.top_vip_ic, "field 'topVipIv'", ImageView.class);
    // The four prompt images close the list, and the same four are cleared last in unbind.
    target.ivSignPrompt = Utils.findRequiredViewAsType(source, R.id.iv_sign_prompt, "field 'ivSignPrompt'", ImageView.class);
    target.ivFurniturePrompt = Utils.findRequiredViewAsType(source, R.id.iv_furniture_prompt, "field 'ivFurniturePrompt'", ImageView.class);
    target.ivGamePrompt = Utils.findRequiredViewAsType(source, R.id.iv_game_prompt, "field 'ivGamePrompt'", ImageView.class);
    target.ivStorePrompt = Utils.findRequiredViewAsType(source, R.id.iv_store_prompt, "field 'ivStorePrompt'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws IllegalStateException, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the thirty-seven fields the constructor set is cleared in the same order, so the
    // fragment holds no views after unbind.
    target.flScreen = null;
    target.ivScreen = null;
    target.mhsScreen = null;
    target.ivClose = null;
    target.llEdit = null;
    target.ivConfirm = null;
    target.ivCancel = null;
    target.ivItem = null;
    target.rlItem = null;
    target.rlDecorate = null;
    target.llFunction = null;
    target.llHoney = null;
    target.tvMiguan = null;
    target.tvMigun = null;
    target.rlActivity = null;
    target.rlSignin = null;
    target.rlStore = null;
    target.rlSquare = null;
    target.rlFurniture = null;
    target.rlGame = null;
    target.rvBlock = null;
    target.rvFurniture = null;
    target.ivNoData = null;
    target.ivError = null;
    target.rlBearTips = null;
    target.tvTips = null;
    target.ivTips = null;
    target.ivLink = null;
    target.migunLayout = null;
    target.migunTips = null;
    target.miguanLayout = null;
    target.miguanTips = null;
    target.topVipIv = null;
    target.ivSignPrompt = null;
    target.ivFurniturePrompt = null;
    target.ivGamePrompt = null;
    target.ivStorePrompt = null;
  }
}
