/*
 * Fills sixty view fields of an EditActivity from one root view and later clears them. The
 * constructor resolves each id with Utils.findRequiredViewAsType, which requires the view to exist
 * and checks it against the field's declared class. A missing id or a layout widget of another
 * type therefore fails the whole binding at once. No listeners are attached here, so unbind only
 * has to null the fields it filled. Build the binding once, after the activity's layout is set,
 * and call unbind at most once.
 */
package com.dortanor.littlebearaccount.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bear.draw.DrawView;
import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.mvp.ui.widget.ColorPickerView;
import com.dortanor.littlebearaccount.mvp.ui.widget.MScrollView;
import com.dortanor.widget.mIndicatorSeekBar;

/**
 * Keeps only the target; the views themselves are not retained, because nothing here has to be
 * detached from them later.
 */
public class EditActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind uses null as its already-cleared marker.
     */
    private EditActivity target;

    /**
     * Uses the window's decor view as the search root, so the activity's content must already be
     * inflated. Called before that, the first lookup, fl_edit, fails.
     */
    public EditActivity_ViewBinding(EditActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run top to bottom. If one throws, the fields assigned before it stay set and every
     * later field stays unset.
     */
    public EditActivity_ViewBinding(EditActivity target, View source) {
        this.target = target;

        // The id and the field name differ here (fl_edit into mDrawView), as with several lookups
        // below, so search by both when changing the layout. The layout element must be a DrawView
        // or a subclass, or the type check throws.
        target.mDrawView = Utils.findRequiredViewAsType(source, R.id.fl_edit, "field 'mDrawView'", DrawView.class);
        // msv_edit must be an MScrollView. The bt* lookups that follow are TextView, except the
        // three *Iv fields, which are ImageView.
        target.msvEdit = Utils.findRequiredViewAsType(source, R.id.msv_edit, "field 'msvEdit'", MScrollView.class);
        target.btImage = Utils.findRequiredViewAsType(source, R.id.bt_image, "field 'btImage'", TextView.class);
        target.btBackground = Utils.findRequiredViewAsType(source, R.id.bt_background, "field 'btBackground'", TextView.class);
        target.btText = Utils.findRequiredViewAsType(source, R.id.bt_text, "field 'btText'", TextView.class);
        target.btPain = Utils.findRequiredViewAsType(source, R.id.bt_pain, "field 'btPain'", TextView.class);
        target.btIcon = Utils.findRequiredViewAsType(source, R.id.bt_icon, "field 'btIcon'", TextView.class);
        // title_next keeps the id's underscore naming instead of camel case, and unbind clears it
        // under the same name.
        target.title_next = Utils.findRequiredViewAsType(source, R.id.title_next, "field 'title_next'", TextView.class);
        target.btBackgroundIv = Utils.findRequiredViewAsType(source, R.id.bt_background_iv, "field 'btBackgroundIv'", ImageView.class);
        target.btPainIv = Utils.findRequiredViewAsType(source, R.id.bt_pain_iv, "field 'btPainIv'", ImageView.class);
        target.btIconIv = Utils.findRequiredViewAsType(source, R.id.bt_icon_iv, "field 'btIconIv'", ImageView.class);
        // The four layer buttons read bt_layer_top, bt_layer_bottom, bt_layer_up and
        // bt_layer_down, but they are stored as btTop, btBottom, btUp and btDown.
        target.btTop = Utils.findRequiredViewAsType(source, R.id.bt_layer_top, "field 'btTop'", TextView.class);
        target.btBottom = Utils.findRequiredViewAsType(source, R.id.bt_layer_bottom, "field 'btBottom'", TextView.class);
        target.btUp = Utils.findRequiredViewAsType(source, R.id.bt_layer_up, "field 'btUp'", TextView.class);
        target.btDown = Utils.findRequiredViewAsType(source, R.id.bt_layer_down, "field 'btDown'", TextView.class);
        target.btUndo = Utils.findRequiredViewAsType(source, R.id.bt_undo, "field 'btUndo'", TextView.class);
        // The id is spelled bt_redu while the field is btRedo. Renaming the id in the layout
        // requires changing this R.id reference as well.
        target.btRedo = Utils.findRequiredViewAsType(source, R.id.bt_redu, "field 'btRedo'", TextView.class);
        target.btLayer = Utils.findRequiredViewAsType(source, R.id.bt_layer, "field 'btLayer'", TextView.class);
        target.btBaseLine = Utils.findRequiredViewAsType(source, R.id.bt_base_line, "field 'btBaseLine'", TextView.class);
        target.btRotate = Utils.findRequiredViewAsType(source, R.id.bt_rotate, "field 'btRotate'", TextView.class);
        target.editLayerLayout = Utils.findRequiredViewAsType(source, R.id.edit_layer_layout, "field 'editLayerLayout'", LinearLayout.class);
        target.btMore = Utils.findRequiredViewAsType(source, R.id.bt_more, "field 'btMore'", TextView.class);
        target.editMoreLayout = Utils.findRequiredViewAsType(source, R.id.edit_more_layout, "field 'editMoreLayout'", LinearLayout.class);
        target.editStoreUn = Utils.findRequiredViewAsType(source, R.id.edit_store_un, "field 'editStoreUn'", ImageView.class);
        target.editSetAlphaDel = Utils.findRequiredViewAsType(source, R.id.edit_set_alpha_del, "field 'editSetAlphaDel'", TextView.class);
        target.editSetAlphaText = Utils.findRequiredViewAsType(source, R.id.edit_set_alpha_text, "field 'editSetAlphaText'", TextView.class);
        // Four fields (editSetAlphaSeek, brushAlpha, brushSize and editTextAlpha) take the
        // mIndicatorSeekBar type, so the matching layout elements must be that class or a
        // subclass.
        target.editSetAlphaSeek = Utils.findRequiredViewAsType(source, R.id.edit_set_alpha_seek, "field 'editSetAlphaSeek'", mIndicatorSeekBar.class);
        target.editSetAlphaLayout = Utils.findRequiredViewAsType(source, R.id.edit_set_alpha_layout, "field 'editSetAlphaLayout'", LinearLayout.class);
        target.rvBitmapColor = Utils.findRequiredViewAsType(source, R.id.rv_bitmap_color, "field 'rvBitmapColor'", RecyclerView.class);
        // Field prefixes are not uniform: edSelectLayout and edBrushLayout read ids that start
        // with edit_.
        target.edSelectLayout = Utils.findRequiredViewAsType(source, R.id.edit_select_layout, "field 'edSelectLayout'", RelativeLayout.class);
        target.editSelectView = Utils.findRequiredViewAsType(source, R.id.edit_select_view, "field 'editSelectView'", LinearLayout.class);
        target.editStickerLayout = Utils.findRequiredViewAsType(source, R.id.edit_sticker_layout, "field 'editStickerLayout'", LinearLayout.class);
        // rv_select_view and rv_select_type keep the ids' underscore names as their field names.
        target.rv_select_view = Utils.findRequiredViewAsType(source, R.id.rv_select_view, "field 'rv_select_view'", RecyclerView.class);
        target.rv_select_type = Utils.findRequiredViewAsType(source, R.id.rv_select_type, "field 'rv_select_type'", RecyclerView.class);
        target.edBrushLayout = Utils.findRequiredViewAsType(source, R.id.edit_brush_layout, "field 'edBrushLayout'", RelativeLayout.class);
        target.rvColorView = Utils.findRequiredViewAsType(source, R.id.rv_color_view, "field 'rvColorView'", RecyclerView.class);
        target.brushAlpha = Utils.findRequiredViewAsType(source, R.id.brush_alpha, "field 'brushAlpha'", mIndicatorSeekBar.class);
        target.colorLayout = Utils.findRequiredViewAsType(source, R.id.color_layout, "field 'colorLayout'", LinearLayout.class);
        target.lineLayout = Utils.findRequiredViewAsType(source, R.id.line_layout, "field 'lineLayout'", LinearLayout.class);
        target.brushSizeLayout = Utils.findRequiredViewAsType(source, R.id.brush_size_layout, "field 'brushSizeLayout'", LinearLayout.class);
        target.brushSize = Utils.findRequiredViewAsType(source, R.id.brush_size, "field 'brushSize'", mIndicatorSeekBar.class);
        // tv_kx is stored as tvFrame; the other tv* fields below match their ids.
        target.tvFrame = Utils.findRequiredViewAsType(source, R.id.tv_kx, "field 'tvFrame'", TextView.class);
        target.tvBrush = Utils.findRequiredViewAsType(source, R.id.tv_brush, "field 'tvBrush'", TextView.class);
        target.tvChoose = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'tvChoose'", TextView.class);
        target.tvColor = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'tvColor'", TextView.class);
        target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
        target.tvThickness = Utils.findRequiredViewAsType(source, R.id.tv_thickness, "field 'tvThickness'", TextView.class);
        target.brushShapeLine = Utils.findRequiredViewAsType(source, R.id.brush_shape_line, "field 'brushShapeLine'", ImageView.class);
        target.brushShapeWrite = Utils.findRequiredViewAsType(source, R.id.brush_shape_write, "field 'brushShapeWrite'", ImageView.class);
        // ColorPickerView and MScrollView are app widget classes, and the type check compares
        // against them, not against a plain View.
        target.editColorPicker = Utils.findRequiredViewAsType(source, R.id.edit_color_picker, "field 'editColorPicker'", ColorPickerView.class);
        target.editColorMoreView = Utils.findRequiredViewAsType(source, R.id.edit_color_more_view, "field 'editColorMoreView'", LinearLayout.class);
        target.editColorMoreLayout = Utils.findRequiredViewAsType(source, R.id.edit_color_more_layout, "field 'editColorMoreLayout'", RelativeLayout.class);
        target.editTextLayout = Utils.findRequiredViewAsType(source, R.id.edit_text_layout, "field 'editTextLayout'", RelativeLayout.class);
        // The ids ending in _bt feed editTextFont and editTextColor, both typed ImageView.
        target.editTextFont = Utils.findRequiredViewAsType(source, R.id.edit_text_font_bt, "field 'editTextFont'", ImageView.class);
        target.editTextColor = Utils.findRequiredViewAsType(source, R.id.edit_text_color_bt, "field 'editTextColor'", ImageView.class);
        target.editFontSize = Utils.findRequiredViewAsType(source, R.id.edit_font_size, "field 'editFontSize'", TextView.class);
        target.rvTextColor = Utils.findRequiredViewAsType(source, R.id.rv_text_color, "field 'rvTextColor'", RecyclerView.class);
        // edit_text_alpha_is is stored as editTextAlpha.
        target.editTextAlpha = Utils.findRequiredViewAsType(source, R.id.edit_text_alpha_is, "field 'editTextAlpha'", mIndicatorSeekBar.class);
        target.editTextAlphaLayout = Utils.findRequiredViewAsType(source, R.id.edit_text_alpha_layout, "field 'editTextAlphaLayout'", LinearLayout.class);
        target.editTextStyleLayout = Utils.findRequiredViewAsType(source, R.id.edit_text_style_layout, "field 'editTextStyleLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is nulled before clearing. A second unbind
        // call therefore finds null and throws IllegalStateException instead of running again.
        EditActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears all sixty fields in the order they were bound, so the activity no longer holds
        // the views after unbind. Any field added to the constructor needs a matching line here,
        // or it keeps its view.
        target.mDrawView = null;
        target.msvEdit = null;
        target.btImage = null;
        target.btBackground = null;
        target.btText = null;
        target.btPain = null;
        target.btIcon = null;
        target.title_next = null;
        target.btBackgroundIv = null;
        target.btPainIv = null;
        target.btIconIv = null;
        target.btTop = null;
        target.btBottom = null;
        target.btUp = null;
        target.btDown = null;
        target.btUndo = null;
        target.btRedo = null;
        target.btLayer = null;
        target.btBaseLine = null;
        target.btRotate = null;
        target.editLayerLayout = null;
        target.btMore = null;
        target.editMoreLayout = null;
        target.editStoreUn = null;
        target.editSetAlphaDel = null;
        target.editSetAlphaText = null;
        target.editSetAlphaSeek = null;
        target.editSetAlphaLayout = null;
        target.rvBitmapColor = null;
        target.edSelectLayout = null;
        target.editSelectView = null;
        target.editStickerLayout = null;
        target.rv_select_view = null;
        target.rv_select_type = null;
        target.edBrushLayout = null;
        target.rvColorView = null;
        target.brushAlpha = null;
        target.colorLayout = null;
        target.lineLayout = null;
        target.brushSizeLayout = null;
        target.brushSize = null;
        target.tvFrame = null;
        target.tvBrush = null;
        target.tvChoose = null;
        target.tvColor = null;
        target.tvLine = null;
        target.tvThickness = null;
        target.brushShapeLine = null;
        target.brushShapeWrite = null;
        target.editColorPicker = null;
        target.editColorMoreView = null;
        target.editColorMoreLayout = null;
        target.editTextLayout = null;
        target.editTextFont = null;
        target.editTextColor = null;
        target.editFontSize = null;
        target.rvTextColor = null;
        target.editTextAlpha = null;
        target.editTextAlphaLayout = null;
        target.editTextStyleLayout = null;
    }
}
