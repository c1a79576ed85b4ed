/*
 * Runs the full-screen editor where the user composes a page on a DrawView from a background,
 * stickers, picked photos, text and brush strokes, then saves it. initData reads DrawParams from
 * the intent, builds the canvas in initDoodleView and, for a non-blank page, its onReady starts
 * loadTemplate, which rebuilds saved items through setTemplateItem. Toolbar clicks ask
 * EditPresenter for element lists, and the replies come back through setElementData to open the
 * background, brush or sticker panel. The gesture listener's selection callbacks decide which of
 * the text, alpha and brush panels is shown. onClick and onKeyDown share the isShowBGDialog,
 * isShowTextDialog and isShowPainDialog flags, so a back press closes the open panel before the
 * page is left or a draft is offered. A save runs title_next, getImageSize, getUserHandData,
 * EditSaveDialog, mDoodle.save(), the onSaved permission check and presenter save, and ends in
 * saveText.
 */
package com.dortanor.littlebearaccount.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PathDashPathEffect;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Layout;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighlightOptions;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadTask;
import com.bear.draw.DrawColor;
import com.bear.draw.DrawColorShape;
import com.bear.draw.DrawOnTouchGestureListener;
import com.bear.draw.DrawParams;
import com.bear.draw.DrawPen;
import com.bear.draw.DrawShape;
import com.bear.draw.DrawTouchDetector;
import com.bear.draw.DrawView;
import com.bear.draw.IDrawListener;
import com.bear.draw.core.IDraw;
import com.bear.draw.core.IDrawItemListener;
import com.bear.draw.core.IDrawSaveDraft;
import com.bear.draw.core.IDrawSelectableItem;
import com.bear.draw.entity.ItemBaseData;
import com.bear.draw.entity.ItemDoodleData;
import com.bear.draw.entity.SerializeData;
import com.bear.draw.entity.TemplateData;
import com.bear.draw.item.DrawBitmap;
import com.bear.draw.item.DrawPath;
import com.bear.draw.item.DrawText;
import com.bear.draw.util.DataUtil;
import com.bear.draw.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.message.PushAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.dortanor.advertlib.gdt.AdvertHelper;
import com.dortanor.advertlib.listener.OnAdListener;
import com.dortanor.advertlib.listener.OnShowListener;
import com.dortanor.advertlib.pangolin.TTVfHelper;
import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.app.base.LBaseActivity;
import com.dortanor.littlebearaccount.app.umeng.EventIDConstant;
import com.dortanor.littlebearaccount.app.utils.BitmapUtils;
import com.dortanor.littlebearaccount.app.utils.FileUtils;
import com.dortanor.littlebearaccount.app.utils.OnMultiClickListener;
import com.dortanor.littlebearaccount.app.utils.StringUtils;
import com.dortanor.littlebearaccount.di.component.DaggerEditComponent;
import com.dortanor.littlebearaccount.mvp.contract.EditContract;
import com.dortanor.littlebearaccount.mvp.model.api.ConstantHelper;
import com.dortanor.littlebearaccount.mvp.model.entity.ColorBean;
import com.dortanor.littlebearaccount.mvp.model.entity.ElementBean;
import com.dortanor.littlebearaccount.mvp.model.entity.FontBean;
import com.dortanor.littlebearaccount.mvp.model.entity.HandAccountBean;
import com.dortanor.littlebearaccount.mvp.model.entity.SaveHandBean;
import com.dortanor.littlebearaccount.mvp.model.entity.SelectTypeBean;
import com.dortanor.littlebearaccount.mvp.model.entity.UserHandBean;
import com.dortanor.littlebearaccount.mvp.presenter.EditPresenter;
import com.dortanor.littlebearaccount.mvp.ui.adapter.BrushAdapter;
import com.dortanor.littlebearaccount.mvp.ui.adapter.ColorAdapter;
import com.dortanor.littlebearaccount.mvp.ui.adapter.FontAdapter;
import com.dortanor.littlebearaccount.mvp.ui.adapter.SelectAdapter;
import com.dortanor.littlebearaccount.mvp.ui.adapter.SelectTypeAdapter;
import com.dortanor.littlebearaccount.mvp.ui.dialog.BaseViewPopup;
import com.dortanor.littlebearaccount.mvp.ui.dialog.EditInputPopup;
import com.dortanor.littlebearaccount.mvp.ui.dialog.EditSaveDialog;
import com.dortanor.littlebearaccount.mvp.ui.dialog.ShareHandPopup;
import com.dortanor.littlebearaccount.mvp.ui.listener.OnCompleteListener;
import com.dortanor.littlebearaccount.mvp.ui.listener.OnEditInputListener;
import com.dortanor.littlebearaccount.mvp.ui.listener.OnRewardListener;
import com.dortanor.littlebearaccount.mvp.ui.listener.OnShareListener;
import com.dortanor.littlebearaccount.mvp.ui.listener.ScrollInterceptTouchListener;
import com.dortanor.littlebearaccount.mvp.ui.photo.PhotoPicker;
import com.dortanor.littlebearaccount.mvp.ui.utils.AdvertUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.AppChannelUtil;
import com.dortanor.littlebearaccount.mvp.ui.utils.BitmapPool;
import com.dortanor.littlebearaccount.mvp.ui.utils.DensityUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.DraftContinueHelper;
import com.dortanor.littlebearaccount.mvp.ui.utils.OtherUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.ScoreUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.ToastUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.compression.LuBanUtil;
import com.dortanor.littlebearaccount.mvp.ui.utils.compression.OnCompressListener;
import com.dortanor.littlebearaccount.mvp.ui.widget.ColorPickerView;
import com.dortanor.littlebearaccount.mvp.ui.widget.MScrollView;
import com.dortanor.widget.mIndicatorSeekBar;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.zyq.picturelib.utils.PermissionsConstant;
import me.zyq.picturelib.utils.PermissionsUtils;
import me.zyq.picturelib.utils.bar.StatusBarUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * MVP view for EditPresenter: mPresenter is filled by setupActivityComponent, and the
 * EditContract.View overrides below (getFontData, setElementData, getUserHandData, saveText,
 * textReward, disableRelease, saveFail) receive the presenter's replies. The same class is also
 * the OnClickListener for the buttons dispatched by id in onClick.
 */
public class EditActivity extends LBaseActivity<EditPresenter> implements EditContract.View,View.OnClickListener{

    @BindView(R.id.title_next)
    TextView title_next;
    @BindView(R.id.edit_layer_layout)
    LinearLayout editLayerLayout;
    @BindView(R.id.edit_more_layout)
    LinearLayout editMoreLayout;
    @BindView(R.id.bt_layer)
    TextView btLayer;
    @BindView(R.id.bt_more)
    TextView btMore;
    @BindView(R.id.bt_base_line)
    TextView btBaseLine;
    @BindView(R.id.rv_select_view)
    RecyclerView rv_select_view;
    @BindView(R.id.rv_select_type)
    RecyclerView rv_select_type;
    @BindView(R.id.edit_select_view)
    LinearLayout editSelectView;
    @BindView(R.id.edit_set_alpha_layout)
    LinearLayout editSetAlphaLayout;
    @BindView(R.id.msv_edit)
    MScrollView msvEdit;
    @BindView(R.id.edit_sticker_layout)
    LinearLayout editStickerLayout;
    @BindView(R.id.edit_set_alpha_seek)
    mIndicatorSeekBar editSetAlphaSeek;

    @BindView(R.id.edit_select_layout)
    RelativeLayout edSelectLayout;
    @BindView(R.id.edit_brush_layout)
    RelativeLayout edBrushLayout;

    /**
     * Pop-up holding the two line-shape buttons, brush_shape_line and brush_shape_write; the
     * tv_line branch of onClick places it next to the tab.
     */
    @BindView(R.id.line_layout)
    LinearLayout lineLayout;
    /**
     * The six tabs below form the brush panel's tab row. tv_kx turns editing on and disables the
     * other tabs, and tv_brush turns drawing back on and enables them; hideBrushSet and setBrush
     * reset them to the same state.
     */
    @BindView(R.id.tv_kx)
    TextView tvFrame;// 框选
    @BindView(R.id.tv_brush)
    TextView tvBrush;// 笔刷
    @BindView(R.id.tv_choose)
    TextView tvChoose;// 选笔
    @BindView(R.id.tv_color)
    TextView tvColor;// 颜色
    @BindView(R.id.tv_line)
    TextView tvLine;// 线型
    @BindView(R.id.tv_thickness)
    TextView tvThickness;// 粗细
    /**
     * Popup shown by saveText after a non-draft save; onDestroy dismisses it and textReward calls
     * into it.
     */
    private ShareHandPopup shareHandPopup;
    /**
     * Set true by setBGView, setHBView and setTZView alike, so it marks whichever element panel
     * (edSelectLayout) is open, not only the background one; the back handlers test it first.
     */
    private boolean isShowBGDialog = false;//是否正在显示选择图框
    /**
     * Category list shared by setBGData, setSkData and setBrush; each clears and refills it, and
     * the SelectTypeAdapter built there keeps a reference to it, so only the categories of the
     * panel last opened are live.
     */
    private ArrayList<SelectTypeBean> typeData = new ArrayList<>();//类型(左侧)
    /**
     * Cached element lists for the three panels, filled by setElementData; a non-empty list lets
     * the toolbar button open its panel without asking the presenter again.
     */
    private List<ElementBean> bgData = new ArrayList<>();//背景数据
    private List<ElementBean> tzData = new ArrayList<>();//贴纸数据
    private List<ElementBean> hbData = new ArrayList<>();//画笔数据
    /**
     * Index of the last sticker category tapped; setTZView passes it back into setSkData so
     * reopening the sticker panel lands on the same category.
     */
    private int checkPosition = 0;
    private SelectAdapter selectAdapter;
    private SelectTypeAdapter selectTypeAdapter;

    /**
     * User books returned by getUserHandData; once this is non-empty, title_next reuses
     * editSaveDialog instead of asking the presenter again, and a book created in HandActivity is
     * inserted at its front.
     */
    private List<UserHandBean> handData = new ArrayList<>();//保存数据
    private EditSaveDialog editSaveDialog;
    /**
     * Optional record read from the intent; when present, its id and is_original go into the
     * presenter's handMap on save, otherwise id 0 is sent and the original flag comes from
     * DrawParams.isBlank.
     */
    private HandAccountBean accountBean;
    private BrushAdapter brushAdapter;
    @BindView(R.id.brush_size_layout)
    LinearLayout brushSizeLayout;
    @BindView(R.id.brush_size)
    mIndicatorSeekBar brushSize;

    @BindView(R.id.brush_alpha)
    mIndicatorSeekBar brushAlpha;//透明度
    @BindView(R.id.brush_shape_line)
    ImageView brushShapeLine;//直线
    @BindView(R.id.brush_shape_write)
    ImageView brushShapeWrite;//手写

    /**
     * True after a brush is chosen in setBrush and the brush panel is up; cleared by the brush
     * close button and the back handlers.
     */
    private boolean isShowPainDialog = false;//是否正在显示画笔选项
    /**
     * Drawables for the fixed first brush category, shown by BrushAdapter with type "线条". The
     * switch in setBrush's click handler has cases 0 to 10, one for each of these 11 entries.
     */
    private int[] bsBrush = new int[]{
            //画笔样式
            R.drawable.bs_brush_0,
            R.drawable.bs_brush_1,
            R.drawable.bs_brush_2,
            R.drawable.bs_brush_3,
            R.drawable.bs_brush_4,
            R.drawable.bs_brush_5,
            R.drawable.bs_brush_6,
            R.drawable.bs_brush_7,
            R.drawable.bs_brush_8,
            R.drawable.bs_brush_9,
            R.drawable.bs_brush_12,
    };
    /**
     * Palette grid of the brush panel, filled by setBrushColor.
     */
    @BindView(R.id.rv_color_view)
    RecyclerView rvColorView;
    @BindView(R.id.color_layout)
    LinearLayout colorLayout;
    /**
     * colorAdapter and colorData are reused by setBrushColor, setBitmapColorData and
     * setTextColorData; each call clears colorData and builds a new adapter, so only the palette
     * built last reacts to taps and to the colour picker.
     */
    private ColorAdapter colorAdapter;
    private ArrayList<ColorBean> colorData = new ArrayList<>();
    /**
     * Palette shared by the three palette builders. Entry 0 is the default selection when no
     * colour is known, and it is also the colour a new solid brush and a fresh text colour panel
     * start with. Entries are matched against an item's colour either by exact string equality or
     * by comparing Color.parseColor of the entry with an int colour.
     */
    private String[] bHesColor = new String[]{"#000000", "#ffffff", "#C1C9D6",
            "#F4B5B5", "#D7BFDF", "#CFC2D3", "#D4B0CA", "#C7B0C4",
            "#CFA5BC", "#B6A9C3", "#B29EA9", "#B38BAE", "#AB89A2",
            "#EAD8CC", "#F1CDB5", "#CAAEAB", "#E9AC8F", "#CDB4A0", "#E2A578",
            "#BDA08E", "#B68F72", "#9A7761", "#B77C6A",
            "#EAE6D3", "#F2E4BF", "#FBE3BF", "#F1D5AE",
            "#FAD489", "#FAC78E", "#EFC37C", "#EAC8C6", "#FCD4D5", "#D897A1",
            "#E39485", "#E49390", "#F1BBBB", "#F8B1AB", "#E4A7B9", "#EFACB5", "#FBC9D5",
            "#A4C0CC", "#CFDADE", "#C8CFD9", "#A8C8E1", "#CBE7FD", "#AAD1E2", "#79A2B6",
            "#C3E0DC", "#CFE1C7", "#ADC5AF", "#B6C9B6", "#ADC9CC", "#A8C7B8", "#9ACABC",
            "#96C4BA", "#9CA9A2", "#80988B", "#668D7A",
            "#CEAE88", "#E8D3E6"};

    @BindView(R.id.bt_text)
    TextView btText;
    @BindView(R.id.edit_text_layout)
    RelativeLayout editTextLayout;
    @BindView(R.id.edit_text_font_bt)
    ImageView editTextFont;
    @BindView(R.id.edit_text_color_bt)
    ImageView editTextColor;
    @BindView(R.id.edit_text_style_layout)
    LinearLayout editTextStyleLayout;//更多文字属性
    @BindView(R.id.edit_text_alpha_is)
    mIndicatorSeekBar editTextAlpha;//透明度
    @BindView(R.id.edit_text_alpha_layout)
    LinearLayout editTextAlphaLayout;//透明度
    @BindView(R.id.edit_font_size)
    TextView editFontSize;
    @BindView(R.id.rv_text_color)
    RecyclerView rvTextColor;
    /**
     * Set true only in createDoodleText's onSure, after text has been entered or changed; the back
     * handlers then close the text panel before anything else.
     */
    private boolean isShowTextDialog = false;//是否正在显示文字选项
    private FontAdapter fontAdapter;
    private List<FontBean> fontData = new ArrayList<>();
    /**
     * Parcelable options from the intent (blank page, scale limits, drawing outside, optimized
     * drawing); initData finishes the activity when it cannot be read.
     */
    private DrawParams mDrawParams;
    /**
     * Local file and remote address of the font last tapped in the font grid; taskComplete
     * compares a finished download's key with the HTTP form of mFontUrl and then applies mFontPath
     * to the selected text.
     */
    private String mFontPath = "";
    private String mFontUrl = "";

    @BindView(R.id.bt_icon)
    TextView btIcon;
    @BindView(R.id.bt_background)
    TextView btBackground;
    @BindView(R.id.bt_pain)
    TextView btPain;
    @BindView(R.id.bt_undo)
    TextView btUndo;//撤销
    @BindView(R.id.bt_redu)
    TextView btRedo;//还原
    @BindView(R.id.bt_layer_top)
    TextView btTop;//置顶
    @BindView(R.id.bt_layer_bottom)
    TextView btBottom;//置底
    @BindView(R.id.bt_layer_up)
    TextView btUp;//上移
    @BindView(R.id.bt_layer_down)
    TextView btDown;//下移
    @BindView(R.id.bt_rotate)
    TextView btRotate;//旋转
    /**
     * Store shortcut inside the sticker panel; setTZView also uses it as the highlight target of
     * the one-time guide.
     */
    @BindView(R.id.edit_store_un)
    ImageView editStoreUn;

    @BindView(R.id.bt_background_iv)
    ImageView btBackgroundIv;

    @BindView(R.id.bt_icon_iv)
    ImageView btIconIv;

    @BindView(R.id.bt_pain_iv)
    ImageView btPainIv;

    @BindView(R.id.bt_image)
    TextView btImage;//图片

    /**
     * Overlay holding ColorPickerView; getMoreColor shows it and edit_color_more_close hides it.
     */
    @BindView(R.id.edit_color_more_layout)
    RelativeLayout editColorMoreLayout;
    @BindView(R.id.edit_color_more_view)
    LinearLayout editColorMoreView;
    @BindView(R.id.edit_color_picker)
    ColorPickerView editColorPicker;

    @BindView(R.id.edit_set_alpha_text)
    TextView editSetAlphaText;
    @BindView(R.id.edit_set_alpha_del)
    TextView editSetAlphaDel;

    /**
     * Colour grid inside the alpha panel, shown only for stickers whose shape is BITMAP_COLOR and
     * filled by setBitmapColorData.
     */
    @BindView(R.id.rv_bitmap_color)
    RecyclerView rvBitmapColor;

    /**
     * Angle last applied by the rotate button, kept between clicks; see the bt_rotate branch of
     * onClick for the stepping rule.
     */
    private float mRotateDF = 0f;// 预设角度
    /**
     * Template loader started by loadTemplate; onDestroy cancels it so onPostExecute does not run
     * against a destroyed activity.
     */
    private AsyncTask mAsyncTask;
    /**
     * 0 for a normal save and 1 for a draft save. It is sent as is_draft, and saveText uses it to
     * choose between the share popup and finishing.
     */
    private int mIsDraft = 0;//是否是草稿箱（1是0否）
    @BindView(R.id.fl_edit)
    DrawView mDrawView;

    /**
     * Intent extra keys written by the two static starters and read back in initData.
     */
    public static final String KEY_PARAMS = "key_params";
    public static final String KEY_HAND_ACCOUNTBEAN = "key_hand_accountBean";
    private IDraw mDoodle;
    private DrawOnTouchGestureListener mTouchGestureListener;
    /**
     * Template parsed by loadTemplate; onDestroy drops it.
     */
    private TemplateData tempData;

    private String setAlphaType = "bg";//裁剪设置
    private boolean isPen = false;//是否是笔刷选项

    /**
     * Builds the Dagger component from the app component and this view and injects mPresenter,
     * which initData and every click handler use.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerEditComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Puts the DrawParams parcelable under KEY_PARAMS and starts the editor; without these params
     * initData closes the screen.
     */
    public static void startActivityForResult(Activity activity, DrawParams params) {
        Intent intent = new Intent(activity, EditActivity.class);
        intent.putExtra(KEY_PARAMS, params);
        activity.startActivity(intent);
    }
    /**
     * Same as the other starter, but also passes a HandAccountBean as a Serializable extra, whose
     * id and original flag are used when the page is saved.
     */
    public static void startActivityForResult(Activity activity, DrawParams params,HandAccountBean accountBean) {
        Intent intent = new Intent(activity, EditActivity.class);
        intent.putExtra(KEY_PARAMS, params);
        intent.putExtra(KEY_HAND_ACCOUNTBEAN, accountBean);
        activity.startActivity(intent);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setColor(this, this.getResources().getColor(R.color.colorPrimary),0);
        // Reads the params only when they are not already set; getExtras can be null, in which
        // case the exception is caught and mDrawParams stays null, and the activity finishes just
        // below.
        if (mDrawParams == null) {
            try {
                mDrawParams = getIntent().getExtras().getParcelable(KEY_PARAMS);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            // A missing or unreadable extra leaves accountBean null, which later makes the save
            // send id 0.
            accountBean = (HandAccountBean) getIntent().getSerializableExtra(KEY_HAND_ACCOUNTBEAN);
        } catch (Exception e) {
            e.printStackTrace();
            accountBean = null;
        }
        if (mDrawParams == null) {
            finish();
            return;
        }
        // Every panel starts hidden; the brush tab and the handwriting shape start selected,
        // matching the HAND_WRITE shape that setBrush applies by default.
        editLayerLayout.setVisibility(View.GONE);
        editMoreLayout.setVisibility(View.GONE);
        editSetAlphaLayout.setVisibility(View.GONE);
        edSelectLayout.setVisibility(View.GONE);
        editStickerLayout.setVisibility(View.GONE);
        edBrushLayout.setVisibility(View.GONE);
        colorLayout.setVisibility(View.GONE);
        lineLayout.setVisibility(View.GONE);
        brushSizeLayout.setVisibility(View.GONE);

        tvFrame.setSelected(false);
        tvBrush.setSelected(true);

        brushShapeWrite.setSelected(true);

        editTextLayout.setVisibility(View.GONE);

        try {
            // Turns the shape_edit_bg drawable into the initial background bitmap; an
            // OutOfMemoryError here is caught and logged along with any exception.
            Bitmap bg = ImageUtils.getBitmapFromDrawable(getResources().getDrawable(R.drawable.shape_edit_bg));
            initDoodleView(bg);
        } catch (OutOfMemoryError | Exception e) {
            e.printStackTrace();
        }
        initOnClick();
        // Font list request; the reply arrives in getFontData, which builds the font grid.
        mPresenter.getFontStyle();
        try {
            // Only blank pages ask the presenter for disableRelease; its reply is stored by
            // disableRelease(SaveHandBean) and passed into EditSaveDialog later.
            if(mDrawParams.isBlank) {
                mPresenter.disableRelease();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Wires the canvas: doodleInit receives the background, a default typeface, the ready and save
     * listener and the draft saver, then the gesture listener and touch detector are attached and
     * the scale limits are set. onReady reads mTouchGestureListener, which is only assigned
     * further down this method, so it relies on onReady running after this method has returned.
     */
    public void initDoodleView(Bitmap background) {
        mDoodle = mDrawView;
        // Bundled font from assets, handed to doodleInit as the typeface for text that has no
        // downloaded font (the font grid's entry 0).
        Typeface typeface = Typeface.createFromAsset(getAssets(), "font/laihu.ttf");

        ((DrawView) mDoodle).doodleInit(this, background, mDrawParams.mOptimizeDrawing, typeface, new IDrawListener() {

                    @Override
                    public void onReady(IDraw doodle) {
                        // The canvas starts with the BITMAP pen, so taps select items rather than
                        // draw strokes; a template is loaded only for pages that are not blank.
                        mDoodle.setPen(DrawPen.BITMAP);
                        mTouchGestureListener.setSupportScaleItem(mDrawParams.mSupportScaleItem);
                        if(!mDrawParams.isBlank) {
                            //预加载模板
                            loadTemplate();
                        }
                    }

                    @Override
                    public void onSaved(IDraw doodle, Bitmap bitmap, TemplateData templateData, Runnable runnable) {
                        // Called with the rendered bitmap and template once mDoodle.save() runs.
                        // Storage permission is requested first; when granted, the pending draft
                        // JSON is cleared and the presenter uploads the page. When refused, the
                        // user is offered the app settings and setSave(false) clears the canvas's
                        // save state, the same call saveFail makes.
                        RxPermissions rxPermissions = new RxPermissions(EditActivity.this);
                        rxPermissions.request(PermissionsConstant.PERMISSIONS_EXTERNAL)
                                .subscribe(new Consumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean aBoolean) throws Exception {
                                        if (aBoolean) {
                                            DraftContinueHelper.setIsDraft("");
                                            mPresenter.save(bitmap, templateData);
                                        } else {
                                            PermissionsUtils.toAppSetting(EditActivity.this, "该功能缺乏必要的存储权限，是否前往手动授予该权限？");
                                            ((DrawView) mDoodle).setSave(false);
                                        }
                                    }
                                });
                    }
                }, null,
                new IDrawSaveDraft() {
                    @Override
                    public void saveTemp(TemplateData templateData) {
                        // Keeps the current template as JSON through DraftContinueHelper; the
                        // value is emptied once a save is granted or the draft dialog is answered.
                        DraftContinueHelper.setIsDraft(new Gson().toJson(templateData));
                    }
                });

        // Selection callbacks choose the panel that matches the selected item, and
        // onCreateSelectableItem handles taps on empty canvas.
        mTouchGestureListener = new DrawOnTouchGestureListener(mDrawView, new DrawOnTouchGestureListener.ISelectionListener() {
            // Listener with an empty body, attached to a path when it becomes selected and removed
            // again when it is deselected.
            IDrawItemListener mIDrawItemListener = new IDrawItemListener() {
                @Override
                public void onPropertyChanged(int type) {

                }
            };
            @Override
            public void onSelectedItem(IDraw pageSticker, IDrawSelectableItem selectedItem, boolean selected) {
                // On selection the undo button reflects the history and zoom is switched off, then
                // the branch depends on the item class: text opens the font tab of the text panel
                // and closes the brush and alpha panels; a path makes the pen match it and shows
                // the alpha panel unless the brush panel is open; a bitmap shows the alpha panel,
                // plus a colour grid when it is recolourable.
                if(selected) {
                    btUndo.setSelected(mDrawView.isHaveUndo());
                    if (mTouchGestureListener.getSelectedItem() != null) {
                        mDrawView.setEditMode(true);
                        ((DrawView) mDoodle).setOpenZoom(false);
                        if (mTouchGestureListener.getSelectedItem() instanceof DrawText) {
                            setFontData((DrawText) mTouchGestureListener.getSelectedItem());
                            editTextLayout.setVisibility(View.VISIBLE);
                            editTextLayout.setAnimation(AnimationUtils.loadAnimation(EditActivity.this, R.anim.popup_in));
                            editTextFont.setSelected(true);
                            editTextColor.setSelected(false);
                            editTextAlphaLayout.setVisibility(View.GONE);
                            editTextStyleLayout.setVisibility(View.GONE);
                            hideBrushSet();
                            hideAlphaSet();
                        } else if (mTouchGestureListener.getSelectedItem() instanceof DrawPath) {
                            // Copies the selected path's pen to the canvas so further input uses
                            // the same pen type as the stroke being edited.
                            mDoodle.setPen(selectedItem.getPen());
                            selectedItem.addItemListener(mIDrawItemListener);
                            if(edBrushLayout.getVisibility() != View.VISIBLE) {
                                editSetAlphaSeek.setProgress(mTouchGestureListener.getSelectedItem().getAlpha());
                                editSetAlphaLayout.setVisibility(View.VISIBLE);
                                editSetAlphaDel.setVisibility(View.GONE);
                                editSetAlphaText.setVisibility(View.VISIBLE);
                                rvBitmapColor.setVisibility(View.GONE);
                                editSetAlphaLayout.setAnimation(AnimationUtils.loadAnimation(EditActivity.this, R.anim.popup_in));
                            }
                            hideTextSet();
                        } else if (mTouchGestureListener.getSelectedItem() instanceof DrawBitmap) {
                            editSetAlphaSeek.setProgress(mTouchGestureListener.getSelectedItem().getAlpha());
                            editSetAlphaLayout.setVisibility(View.VISIBLE);
                            editSetAlphaDel.setVisibility(View.GONE);
                            editSetAlphaText.setVisibility(View.VISIBLE);
                            rvBitmapColor.setVisibility(View.GONE);
                            editSetAlphaLayout.setAnimation(AnimationUtils.loadAnimation(EditActivity.this, R.anim.popup_in));
                            hideBrushSet();
                            hideTextSet();
                            // Recolourable stickers (shape BITMAP_COLOR) also get the palette and
                            // have zoom re-enabled. The palette is preselected from the hex string
                            // when the item has one, otherwise from its int colour.
                            if(mTouchGestureListener.getSelectedItem().getItemData().getAttrs().shape() == DrawShape.BITMAP_COLOR) {
                                rvBitmapColor.setVisibility(View.VISIBLE);
                                ((DrawView) mDoodle).setOpenZoom(true);
                                if(StringUtils.isEmpty(mTouchGestureListener.getSelectedItem().getItemData().getAttrs().color().getHEXColor())) {
                                    setBitmapColorData("",mTouchGestureListener.getSelectedItem().getItemData().getAttrs().color().getColor());
                                } else {
                                    setBitmapColorData(mTouchGestureListener.getSelectedItem().getItemData().getAttrs().color().getHEXColor(),0);
                                }
                            }
                        }
                    }
                } else {
                    // On deselection the alpha panel is closed only when nothing else is selected,
                    // so switching straight from one item to another keeps it open.
                    selectedItem.removeItemListener(mIDrawItemListener);
                    if (mTouchGestureListener.getSelectedItem() == null) {
                        if(editSetAlphaLayout.getVisibility() == View.VISIBLE) {
                            editSetAlphaLayout.setAnimation(AnimationUtils.loadAnimation(EditActivity.this, R.anim.popup_out));
                            editSetAlphaLayout.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onCreateSelectableItem(IDraw pageSticker, float x, float y) {
                if(mDoodle.getPen() == DrawPen.TEXT) {
                    //文字笔在此不新建条目
                } else if(mDoodle.getPen() == DrawPen.BITMAP) {
                    if(mTouchGestureListener.getSelectedItem() != null) {
                        if(mTouchGestureListener.getSelectedItem() instanceof DrawBitmap) {
                            mTouchGestureListener.getSelectedItem().setSelected(true);
                            DrawBitmap drawBitmap = (DrawBitmap) mTouchGestureListener.getSelectedItem();
                            editSetAlphaSeek.setProgress(drawBitmap.getAlpha());
                            editSetAlphaLayout.setVisibility(View.VISIBLE);
                            editSetAlphaDel.setVisibility(View.GONE);
                            editSetAlphaText.setVisibility(View.VISIBLE);
                            editSetAlphaLayout.setAnimation(AnimationUtils.loadAnimation(EditActivity.this, R.anim.popup_in));
                        }
                    }
                }
            }
        }) {
            // Override that only calls the superclass; onReady calls it with mSupportScaleItem.
            @Override
            public void setSupportScaleItem(boolean supportScaleItem) {
                super.setSupportScaleItem(supportScaleItem);
            }
        };

        // The detector turns raw touches on the canvas into the gesture callbacks above.
        DrawTouchDetector touchDetector = new DrawTouchDetector(getApplicationContext(), mTouchGestureListener);
        ((DrawView) mDoodle).setDefaultTouchDetector(touchDetector);

        // Tells the outer scroll view to leave touches to the canvas. It returns true while the
        // brush pen is drawing (pen BRUSH and edit mode off) or while any item is selected, so
        // drawing and dragging do not scroll the page. For example, with the TEXT pen and no
        // selection it returns false and the page scrolls.
        msvEdit.setListener(new ScrollInterceptTouchListener() {
            @Override
            public boolean isBlockTouch() {
                return mDoodle != null && mTouchGestureListener != null && (((mDoodle.getPen() == DrawPen.BRUSH && mDoodle.isEditMode() == false)
                        || (mTouchGestureListener.getSelectedItem() != null)));
            }
        });
        // Limits from DrawParams: whether items may be drawn outside the page, and the minimum and
        // maximum canvas zoom.
        mDoodle.setIsDrawableOutside(mDrawParams.mIsDrawableOutside);
        // 最大最小缩放比例
        mDoodle.setDoodleMinScale(mDrawParams.mMinScale);
        mDoodle.setDoodleMaxScale(mDrawParams.mMaxScale);
    }
    /**
     * 获取背景
     */
    public ItemBaseData getBackground( List<ItemBaseData> items) {
        for(ItemBaseData itemDoodleData:items) {
            if (itemDoodleData.getType() == 4) {
                return itemDoodleData;
            }
        }
        return null;
    }
    /**
     * 加载模板
     */
    public void loadTemplate() {
        // Reads temp.json from the temp directory on a background thread and then rebuilds the
        // page on the main thread. A read or parse error yields null, which only shows a toast.
        // The template's width and height set the design size before any item is added.
        mAsyncTask = new AsyncTask<Void, Void, TemplateData>() {
            @Override
            protected void onPreExecute() {
                setDialogTitle(getResources().getString(R.string.templet_loading));
                showLoading();
            }
            @Override
            protected TemplateData doInBackground(Void... voids) {
                try {
                    // Gson parses straight from the reader into TemplateData; the reader is closed
                    // only after a successful parse, because an exception jumps to the catch.
                    Reader reader = new FileReader(FileUtils.getTempPath() + "temp.json");
                    TemplateData tempData = new Gson().fromJson(reader, new TypeToken<TemplateData>() {
                    }.getType());
                    reader.close();
                    return tempData;
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }

            }

            @Override
            protected void onPostExecute(TemplateData templateData) {
                tempData = templateData;
                if (null == tempData) {
                    ToastUtils.showToast("模板加载失败");
                    return;
                }
                mDrawView.setDesignSize(tempData.getWidth(), tempData.getHeight());
                List<ItemBaseData> items = DataUtil.getViews(tempData.getViews());
                ItemBaseData bgData = getBackground(items);
                // Adds the items and hides the loading dialog. It is posted to the DrawView's
                // queue so it runs after the current callback, and in the bitmap branch only after
                // the background bitmap has been set.
                Runnable addItems = new Runnable() {
                    @Override
                    public void run() {
                        setTemplateItem(items);
                        hideLoading();
                    }
                };
                // Without a background item, or with one that has no local path, items are added
                // at once. Otherwise they wait for the background bitmap, or for its failure.
                if (bgData == null || StringUtils.isEmpty(bgData.getResLocalPath())) {
                    mDrawView.post(addItems);
                } else {
                    try {
                        // Loads the background file with Glide's memory cache skipped and disk
                        // cache disabled, so the bitmap is decoded from the file each time and not
                        // kept by Glide. On failure the items are still added over the default
                        // background; a thrown error only hides the loading dialog.
                        Glide.with(EditActivity.this)
                                .asBitmap()
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .load(bgData.getResLocalPath())
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                        // Sets the bitmap and then records both the local path and
                                        // the remote URL, so a later save can refer to the same
                                        // background.
                                        mDrawView.templateSetBitmap(resource);
                                        mDrawView.setBackgroundImagePath(bgData.getResLocalPath());
                                        mDrawView.setBackgroundImageUrl(bgData.getImageUrl());
                                        mDrawView.post(addItems);
                                    }

                                    @Override
                                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                        super.onLoadFailed(errorDrawable);
                                        mDrawView.post(addItems);
                                    }
                                });
                    } catch (OutOfMemoryError | Exception e) {
                        e.printStackTrace();
                        hideLoading();
                    }
                }
            }

            @Override
            protected void onCancelled() {
                // onDestroy cancels the task, and this path hides the loading dialog shown in
                // onPreExecute.
                super.onCancelled();
                hideLoading();
            }
        }.execute();
    }

    /**
     * Recreates template items in ascending level order. Type 1 becomes text, type 2 a sticker
     * bitmap and type 3 a path; other types, including the background type 4 handled by
     * loadTemplate, are skipped. Items are added through templateAddItem, and edit mode is turned
     * on at the end.
     */
    public void setTemplateItem(List<ItemBaseData> datas) {
        //按层级排序
        Collections.sort(datas, new Comparator<ItemBaseData>() {
            @Override
            public int compare(ItemBaseData o1, ItemBaseData o2) {
                // Sorting by the difference of levels puts lower levels first; equal levels
                // compare as 0, and Collections.sort is stable, so they keep their list order.
                return o1.getLevel() - o2.getLevel();
            }
        });
        // Reset before the loop counts the path textures still downloading; loadTemplateFinish
        // refreshes the canvas once the count is back to zero.
        loadTemplateCount = 0;
        for (ItemBaseData itemBaseData : datas) {
            switch (itemBaseData.getType()){
                case 1:{
                    //文字
                    DrawText drawText = new DrawText(mDoodle).tempBuilder(new ItemDoodleData(itemBaseData));
                    mDoodle.templateAddItem(drawText);
                    break;
                }
                case 2:{
                    //贴纸
                    try {
                        // Sticker bitmaps come from BitmapPool by local path; when it returns null
                        // the sticker is skipped without any message, and OutOfMemoryError is
                        // caught per item so one large image does not stop the rest.
                        Bitmap stickerBitmap = BitmapPool.getBitmap(itemBaseData.getResLocalPath());
                        if(null!=stickerBitmap){
                            DrawBitmap drawBitmap = new DrawBitmap(mDoodle).tempBuilder(new ItemDoodleData(itemBaseData,stickerBitmap));
                            mDoodle.templateAddItem(drawBitmap);
                        }
                    } catch (OutOfMemoryError |Exception e) {
                        e.printStackTrace();
                    }

                    break;
                }
                case 3:{
                    //路径
                    itemBaseData.setBrushPath(null);
                    ItemDoodleData doodleData = new ItemDoodleData(itemBaseData);
                    // Points are joined with quadratic curves whose end points are midpoints.
                    // Forward, for points A, B, C: moveTo A, quadTo(A, mid(A,B)), quadTo(B,
                    // mid(B,C)), so the path ends at the midpoint of B and C. A single point gives
                    // only a moveTo, leaving an empty path that is still non-null.
                    if(doodleData.getBrushPoints().size()>0){
                        Path path = new Path();
                        // SOLID strokes are walked from the last point to the first: for A, B, C
                        // that is moveTo C, quadTo(C, mid(C,B)), quadTo(B, mid(B,A)). Every other
                        // colour shape uses the forward order below.
                        if(doodleData.getAttrs().colorShape() == DrawColorShape.SOLID) {
                            path.moveTo(doodleData.getBrushPoints().get(doodleData.getBrushPoints().size()-1).x,doodleData.getBrushPoints().get(doodleData.getBrushPoints().size()-1).y);
                            for (int i=doodleData.getBrushPoints().size()-1;i>=1;i--) {
                                PointF point = doodleData.getBrushPoints().get(i);
                                PointF lastTemp = doodleData.getBrushPoints().get(i-1);
                                path.quadTo(point.x, point.y, (point.x + lastTemp.x) / 2, (point.y + lastTemp.y) / 2);
                            }
                        } else {
                            path.moveTo(doodleData.getBrushPoints().get(0).x,doodleData.getBrushPoints().get(0).y);
                            for (int i=0;i<doodleData.getBrushPoints().size()-1;i++) {
                                PointF point = doodleData.getBrushPoints().get(i);
                                PointF last = doodleData.getBrushPoints().get(i+1);
                                path.quadTo(point.x, point.y, (point.x + last.x) / 2, (point.y + last.y) / 2);
                            }
                        }
                        // The result is copied into a fresh Path stored on the data, and the local
                        // path goes out of scope.
                        doodleData.setBrushPath(new Path());
                        doodleData.getBrushPath().addPath(path);
                    }
                    // Texture strokes (colour type BITMAP) wait for their image: the counter goes
                    // up, and the stroke is added and the counter lowered only in onResourceReady.
                    // They join the canvas when their image arrives, which can be after items that
                    // follow them in level order. A texture stroke with no pathUrl is not added.
                    if(doodleData.getAttrs().color().getType() == DrawColor.Type.BITMAP) {
                        if(!StringUtils.isEmpty(doodleData.getAttrs().getPathUrl())) {
                            loadTemplateCount++;
                            Glide.with(EditActivity.this).asBitmap()
                                    .skipMemoryCache(true)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .load(OtherUtils.getHttpUrl(doodleData.getAttrs().getPathUrl()))
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                            doodleData.getAttrs().color(new DrawColor(resource));
                                            // A stroke is added only when it has a path or at
                                            // least one raw point.
                                            if(doodleData.getBrushPath()!=null || doodleData.getBrushPoint().length>0) {
                                                DrawPath path = new DrawPath(mDoodle).tempBuilder(doodleData);
                                                mDoodle.templateAddItem(path);
                                            }
                                            loadTemplateCount--;
                                            loadTemplateFinish();
                                        }
                                    });
                        }
                    } else {
                        if(doodleData.getBrushPath()!=null || doodleData.getBrushPoint().length>0) {
                            DrawPath path = new DrawPath(mDoodle).tempBuilder(doodleData);
                            mDoodle.templateAddItem(path);
                        }
                    }
                    break;
                }
            }
        }
        ((DrawView) mDoodle).setEditMode(true);
    }

    /**
     * Number of texture downloads started by setTemplateItem and not yet answered.
     */
    int loadTemplateCount = 0;
    /**
     * Refreshes the canvas only when no texture download is outstanding, so the page is redrawn
     * once the last texture arrives rather than once per texture.
     */
    private void loadTemplateFinish(){
        if(loadTemplateCount>0){
            return;
        }
        if(!StringUtils.isEmpty(mDrawView))
            mDrawView.refresh();
    }
    /**
     * Shows the text input popup. A null doodleText creates a new text at (x, y); otherwise the
     * given text is edited in place. The popup's font and colour buttons open the matching tab of
     * the text panel.
     */
    private void createDoodleText(final DrawText doodleText, final float x, final float y) {
        // Skips the popup when the activity is already finishing, so no dialog is attached to a
        // closing window.
        if(isFinishing()) {
            return;
        }
        new EditInputPopup().showInputDialog(EditActivity.this,doodleText, new OnEditInputListener() {
            @Override
            public void onSure(String text, int textSize) {
                // A new text gets the entered size, an empty font URL so it uses the default font,
                // and becomes the selected item.
                if(doodleText == null) {
                    IDrawSelectableItem itemText = new DrawText(mDoodle, text, x, y,textSize).start();
                    itemText.getItemData().setFontUrl("");
                    mDoodle.addItem(itemText);
                    mTouchGestureListener.setSelectedItem(itemText);
                } else {
                    // The item's current data is pushed onto the undo stack before the size and
                    // text change, so one undo restores both; the same call with the same first
                    // argument comes before every property change in this class.
                    mDoodle.saveDoStack(3, doodleText.getItemData());
                    doodleText.setPenSize(textSize);
                    doodleText.setText(text);
                    editFontSize.setText(textSize+"");
                    setFontData(doodleText);
                }
                mDoodle.refresh();
                editFontSize.setText(textSize+"");
                // From here on the back handlers treat the text panel as open.
                isShowTextDialog = true;
            }

            @Override
            public void onFont() {
                ((DrawView) mDoodle).setEditMode(true);
                editTextLayout.setVisibility(View.VISIBLE);
                editTextLayout.setAnimation(AnimationUtils.loadAnimation(EditActivity.this, R.anim.popup_in));
                editTextFont.setSelected(true);
                editTextColor.setSelected(false);
                editTextAlphaLayout.setVisibility(View.GONE);
                editTextStyleLayout.setVisibility(View.GONE);
            }

            @Override
            public void onColor(String color, int colorMode) {
                // The palette is preselected from the colour the popup reports, the colour tab is
                // shown, and the alpha bar starts at the text's alpha, or 255 when there is no
                // text yet.
                setTextColorData(color,colorMode);
                ((DrawView) mDoodle).setEditMode(true);
                editTextLayout.setVisibility(View.VISIBLE);
                editTextLayout.setAnimation(AnimationUtils.loadAnimation(EditActivity.this, R.anim.popup_in));
                editTextFont.setSelected(false);
                editTextColor.setSelected(true);
                editTextAlphaLayout.setVisibility(View.VISIBLE);
                editTextStyleLayout.setVisibility(View.VISIBLE);
                if(null!=doodleText) {
                    editTextAlpha.setProgress(doodleText.getAlpha());
                } else {
                    editTextAlpha.setProgress(255);
                }
            }

            @Override
            public void onBackOnClick() {
                // Leaving the popup puts the canvas back into edit mode.
                if(null!=mDrawView) {
                    mDrawView.setEditMode(true);
                }
            }
        });
    }

    /**
     * Attaches the seek bar listeners and the toolbar click handlers; the remaining buttons reach
     * onClick through this class as their listener.
     */
    public void initOnClick() {
        //内容变化
        brushAlpha.setOnSeekChangeListener(new mIndicatorSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(mIndicatorSeekBar seekBar, int thumbPosOnTick) {

            }

            @Override
            public void onStopTrackingTouch(mIndicatorSeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(mIndicatorSeekBar seekBar, int progress, float progressFloat, boolean fromUserTouch) {
                // Brush alpha and size change the paint attributes, so they apply to strokes drawn
                // afterwards, not to strokes already on the canvas.
                mDoodle.setPaintAttrs(mDoodle.getPaintAttrs().alpha(progress));
            }

            @Override
            public void onSectionChanged(mIndicatorSeekBar seekBar, int thumbPosOnTick, String textBelowTick, boolean fromUserTouch) {

            }
        });
        //内容变化
        brushSize.setOnSeekChangeListener(new mIndicatorSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(mIndicatorSeekBar seekBar, int thumbPosOnTick) {

            }

            @Override
            public void onStopTrackingTouch(mIndicatorSeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(mIndicatorSeekBar seekBar, int progress, float progressFloat, boolean fromUserTouch) {
                mDoodle.setPaintAttrs(mDoodle.getPaintAttrs().size(progress));
            }

            @Override
            public void onSectionChanged(mIndicatorSeekBar seekBar, int thumbPosOnTick, String textBelowTick, boolean fromUserTouch) {

            }
        });
        //内容变化
        editSetAlphaSeek.setOnSeekChangeListener(new mIndicatorSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(mIndicatorSeekBar seekBar, int thumbPosOnTick) {
                // The undo snapshot is taken once when a drag starts, not on every progress step,
                // so a single undo brings back the alpha from before the drag.
                if (mTouchGestureListener.getSelectedItem() != null) {
                    mDoodle.saveDoStack(3, mTouchGestureListener.getSelectedItem().getItemData());
                }
            }

            @Override
            public void onStopTrackingTouch(mIndicatorSeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(mIndicatorSeekBar seekBar, int progress, float progressFloat, boolean fromUserTouch) {
                // Each progress step is written straight to the selected item; with nothing
                // selected the bar moves but nothing changes.
                if (mTouchGestureListener.getSelectedItem() != null) {
                    mTouchGestureListener.getSelectedItem().setAlpha(progress);
                }
            }

            @Override
            public void onSectionChanged(mIndicatorSeekBar seekBar, int thumbPosOnTick, String textBelowTick, boolean fromUserTouch) {

            }
        });
        //内容变化
        editTextAlpha.setOnSeekChangeListener(new mIndicatorSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(mIndicatorSeekBar seekBar, int thumbPosOnTick) {
                // Same pattern as the item alpha bar: one undo snapshot per drag, then live
                // updates of the selected item's alpha.
                if (mTouchGestureListener.getSelectedItem() != null) {
                    mDoodle.saveDoStack(3, mTouchGestureListener.getSelectedItem().getItemData());
                }
            }

            @Override
            public void onStopTrackingTouch(mIndicatorSeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(mIndicatorSeekBar seekBar, int progress, float progressFloat, boolean fromUserTouch) {
                if (mTouchGestureListener.getSelectedItem() != null) {
                    Log.e("xxx", " alpha ==== " + progress);
                    mTouchGestureListener.getSelectedItem().setAlpha(progress);
                }
            }

            @Override
            public void onSectionChanged(mIndicatorSeekBar seekBar, int thumbPosOnTick, String textBelowTick, boolean fromUserTouch) {

            }
        });

        btImage.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Switches to the BITMAP pen and opens the picker for up to five photos without
                // the camera or preview; the chosen files come back through onActivityResult. The
                // open element panel is closed and all three panel buttons are cleared.
                getSoundOne();
                isPen = false;
                mDoodle.setPen(DrawPen.BITMAP);
                EventIDConstant.setOnEvent(EditActivity.this,EventIDConstant.picture_CK);
                PhotoPicker.builder()
                        .setPhotoCount(5)
                        .setShowCamera(false)
                        .setPreviewEnabled(false)
                        .start(EditActivity.this);
                isShowBGDialog = false;
                exitAnimation();
                btBackgroundIv.setVisibility(View.GONE);
                btPainIv.setVisibility(View.GONE);
                btIconIv.setVisibility(View.GONE);
                btBackground.setSelected(false);
                btPain.setSelected(false);
                btIcon.setSelected(false);
            }
        });

        btBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSoundOne();
                // The cached background list opens the panel at once; an empty list triggers a
                // request whose reply goes to setElementData, which opens the panel when it is not
                // empty.
                if (bgData != null) {
                    if (bgData.size() > 0) {
                        setBGView();
                    } else {
                        mPresenter.getElement(ConstantHelper.PRODUCT_TYPE.BACKGROUND);
                    }
                }
            }
        });
        btText.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                getSoundOne();
                // The font list is fetched again when it is still empty. The input popup is placed
                // at one third of the screen width and height; on a 1080×2340 screen that is (360,
                // 780).
                if(fontData.size() ==0) {
                    mPresenter.getFontStyle();
                }
                isPen = false;
                mDoodle.setPen(DrawPen.TEXT);
                createDoodleText(null,DensityUtils.getScreenWidth(EditActivity.this) / 3.0f, DensityUtils.getScreenHeight(EditActivity.this) / 3.0f);
                isShowBGDialog = false;
                exitAnimation();
                btBackgroundIv.setVisibility(View.GONE);
                btPainIv.setVisibility(View.GONE);
                btIconIv.setVisibility(View.GONE);
                btBackground.setSelected(false);
                btPain.setSelected(false);
                btIcon.setSelected(false);
                ((DrawView) mDoodle).setEditMode(false);
            }
        });
        btPain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSoundOne();
                // The brush panel works the same way as the background button, with the PEN
                // element type.
                if (hbData != null) {
                    if (hbData.size() > 0) {
                        setHBView();
                    } else {
                        mPresenter.getElement(ConstantHelper.PRODUCT_TYPE.PEN);
                    }
                }
            }
        });
        btIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSoundOne();
                // The sticker panel works the same way, with the PASTE element type.
                if (tzData != null) {
                    if (tzData.size() > 0) {
                        setTZView();
                    } else {
                        mPresenter.getElement(ConstantHelper.PRODUCT_TYPE.PASTE);
                    }
                }
            }
        });

        title_next.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                getSoundOne();
                // An empty canvas shows a hint. getImageSize returning true stops the save. If the
                // user's books are already loaded, the existing dialog is reopened; otherwise
                // getUserHand fetches them and getUserHandData builds and shows the dialog.
                if (mDoodle.getAllItem().size()>0) {
                    if(!getImageSize()) {
                        if (handData.size() > 0) {
                            if(editSaveDialog!=null) {
                                editSaveDialog.showDialog();
                            }
                        } else {
                            mPresenter.getUserHand();
                        }
                    }
                } else {
                    ToastUtils.showToast(R.string.edit_save_hint);
                }
            }
        });
    }

    private List<String> imageList = new ArrayList<>();
    /**
     * Counts distinct local images that have no remote URL, among stickers (type 2) and the
     * background (type 4) of the current template, and returns true when the save must stop. The
     * same path used by three stickers counts once. With no template a hint is shown and false is
     * returned, so the caller goes on.
     */
    private boolean getImageSize() {
        if(mDrawView.getTemplate()!=null) {
            imageList.clear();
            for (int i = 0; i < mDrawView.getTemplate().getViews().size(); i++) {
                SerializeData item = (SerializeData) mDrawView.getTemplate().getViews().get(i);
                if(item.getType() == 2 && StringUtils.isEmpty(item.getImageUrl()) && !StringUtils.isEmpty(item.getResLocalPath())) {
                    if(!imageList.contains(item.getResLocalPath())) {
                        imageList.add(item.getResLocalPath());
                    }
                }
                if(item.getType() == 4 && StringUtils.isEmpty(item.getImageUrl()) && !StringUtils.isEmpty(item.getResLocalPath())) {
                    if(!imageList.contains(item.getResLocalPath())) {
                        imageList.add(item.getResLocalPath());
                    }
                }
            }
            // Sixteen distinct local images block the save and fifteen are allowed. Returning true
            // tells the callers to stop.
            if(imageList.size()>15) {
                ToastUtils.showToast("嘤～自定义图片超过15张小熊无法承载呐…", Gravity.CENTER);
                return true;
            }
        } else {
            ToastUtils.showToast(R.string.edit_save_hint);
        }
        return false;
    }

    @Override
    public void showLoading() {
        // The loading dialog comes from the base activity; setDialogTitle is called before it
        // elsewhere to set its text.
        showDialog();
    }

    @Override
    public void hideLoading() {
        hideDialog();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // The null check runs before the message is shown in a snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Binds the @BindView fields, registers this activity with the Aria download manager for
        // the font downloads (undone in onDestroy), and reports app start to the push SDK.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        Aria.download(this).register();
        PushAgent.getInstance(this).onAppStart();
    }

    @Override
    protected void onDestroy() {
        // Stops the template task, releases the canvas, dismisses the share popup and unregisters
        // from Aria. Then the second temp directory is deleted and BitmapPool is cleared, with
        // errors only logged, before super.onDestroy; System.gc only requests a collection.
        tempData = null;
        imageList.clear();
        if(mAsyncTask!=null) {
            mAsyncTask.cancel(true);
        }
        mDrawView.onDestroy();
        if(shareHandPopup!=null) {
            shareHandPopup.dismiss();
        }
        Aria.download(this).unRegister();
        try {
            FileUtils.deleteDir(new File(FileUtils.getTempPath2()));
            BitmapPool.clearAll();
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();
        System.gc();//回收内存

    }

    protected void running(DownloadTask task) {

    }

    /**
     * Handles a finished download. A null task shows the font error. Only a task whose key equals
     * the HTTP form of the current mFontUrl is applied, so a download for a font the user has
     * since moved away from is not applied. The grid is refreshed and the file at mFontPath
     * becomes the selected text's typeface.
     */
    void taskComplete(DownloadTask task) {
        if(task==null) {
            ToastUtils.showToast(R.string.edit_set_font_error);
            return;
        }
        if(task.getKey().equals(OtherUtils.getHttpUrl(mFontUrl))) {
            hideLoading();
            if(fontAdapter!=null) {
                fontAdapter.notifyDataSetChanged();
            }
            if (mTouchGestureListener.getSelectedItem() != null) {
                if(mTouchGestureListener.getSelectedItem() instanceof DrawText) {
                    try {
                        DrawText drawText = (DrawText) mTouchGestureListener.getSelectedItem();
                        drawText.getItemData().setFontUrl(mFontUrl);
                        drawText.setTypeface(mFontPath);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showToast(R.string.edit_set_font_error);
                    }
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The share SDK gets the result first, because its callbacks depend on it; then the
        // request code picks the branch.
        super.onActivityResult(requestCode, resultCode, data);
        try {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Photos picked for inserting go to PhotoSelectActivity, whose reply comes back under
        // REQUEST_SELECT_CODE.
        if (resultCode == RESULT_OK && requestCode == PhotoPicker.REQUEST_CODE) {
            photos.clear();
            if(data!=null) {
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            PhotoSelectActivity.startActivity(EditActivity.this,photos);
        } else if (requestCode == PhotoPicker.REQUEST_SELECT_CODE) {
            // Compresses the selected photos into the temp directory with a quality value of 100
            // and adds each one as a 170×170 hand-write bitmap item as it finishes. The loading
            // dialog closes when the success count reaches the photo count; with three photos,
            // after the third. An error closes it at once.
            photos.clear();
            if(data!=null) {
                photos = data.getStringArrayListExtra("selectPhotoData");
            }
            if(photos.size()==0) {
                return;
            }
            mCompressNum = 0;
            //压缩处理
            try {
                new LuBanUtil().LuBan(EditActivity.this,FileUtils.getTempPath(),100,photos, new OnCompressListener() {
                    @Override
                    public void onStart() {
                        setDialogTitle("图片处理中");
                        showLoading();
                    }

                    @Override
                    public void onSuccess(File file) {
                        mCompressNum++;
                        if(mCompressNum == photos.size()) {
                            hideLoading();
                        }
                        try {
                            DrawBitmap bitmapDoodle = new DrawBitmap(mDoodle, BitmapUtils.getBitmapWithStream(file.getPath()), file.getAbsolutePath(),"", DrawShape.HAND_WRITE, 170, 170).start();
                            mDoodle.addItem(bitmapDoodle);
                            mTouchGestureListener.setSelectedItem(bitmapDoodle);
                            mDrawView.setEditMode(true);
                            mDoodle.refresh();
                        } catch (OutOfMemoryError | Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if (requestCode == PhotoPicker.REQUEST_BG_CODE) {
            // Only the first picked photo is sent to PhotoClipActivity for cropping; the cropped
            // file returns under REQUEST_CORP_CODE.
            photos.clear();
            if(data!=null) {
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            if (photos.size() > 0) {
                PhotoClipActivity.startActivity(EditActivity.this, "背景剪切", photos.get(0));
            }
        } else if (requestCode == PhotoPicker.REQUEST_CORP_CODE) {
            //编辑
            if(data!=null) {
                // The cropped file becomes the background: the local path is recorded and the
                // remote URL cleared, which makes getImageSize count it as a local image.
                try {
                    Glide.with(EditActivity.this)
                            .asBitmap()
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .load(data.getStringExtra("picture"))
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    mDrawView.setBitmap(resource);
                                    mDrawView.setBackgroundImagePath(data.getStringExtra("picture"));
                                    mDrawView.setBackgroundImageUrl("");
                                }
                            });
                    exitAnimation();
                    btBackgroundIv.setVisibility(View.GONE);
                    btBackground.setSelected(false);
                    isShowBGDialog = false;
                } catch (OutOfMemoryError | Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(R.string.edit_set_bg_error);
                }
                mDrawView.setEditMode(true);
            }
        } else if(requestCode == HandActivity.REQUEST_SAVE_HAND_CODE) {
            // A book created in HandActivity is inserted at the front and selected, every other
            // book is deselected, and the open save dialog is refreshed.
            if(null!= data) {
                for (int i = 0;i<handData.size();i++) {
                    handData.get(i).setSelect(false);
                }
                UserHandBean bean = (UserHandBean) data.getSerializableExtra("object");
                if(null!=bean) {
                    bean.setSelect(true);
                    bean.setLocalImage(false);
                    handData.add(0, bean);
                }
                if(null!=editSaveDialog) {
                    editSaveDialog.setData();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Back button: the first open layer wins, in this order: element panel, text panel, brush
        // panel. With none open, a page with undo or redo history goes through saveDraft, and an
        // untouched page just closes.
        if (v.getId() == R.id.title_back) {
            //返回按钮
            getSoundTwo();
            ((DrawView) mDoodle).setEditMode(true);
            if (isShowBGDialog) {
                exitAnimation();
                //背景装饰和图标
                btBackgroundIv.setVisibility(View.GONE);
                btBackground.setSelected(false);
                btIconIv.setVisibility(View.GONE);
                btIcon.setSelected(false);
                if(editSetAlphaLayout.getVisibility() == View.VISIBLE) {
                    editSetAlphaLayout.setAnimation(AnimationUtils.loadAnimation(EditActivity.this, R.anim.popup_out));
                    editSetAlphaLayout.setVisibility(View.GONE);
                }
                isShowBGDialog = false;
            } else if (isShowTextDialog) {
                if(editTextLayout.getVisibility() == View.VISIBLE) {
                    editTextLayout.setAnimation(AnimationUtils.loadAnimation(EditActivity.this, R.anim.popup_out));
                    editTextLayout.setVisibility(View.GONE);
                }
                isShowTextDialog = false;
            } else if (isShowPainDialog) {
                exitAnimation();
                edBrushLayout.setVisibility(View.GONE);
                btPainIv.setVisibility(View.GONE);
                btPain.setSelected(false);
                isShowPainDialog = false;
            } else {
                if (mDrawView.isHaveUndo() || mDrawView.isHaveRedo()) {
                    saveDraft();
                } else {
                    finish();
                }
            }
        } else if (v.getId() == R.id.bt_base_line) {
            //基线
            getSoundOne();
            // Toggles the base line drawn over the canvas.
            btBaseLine.setSelected(!btBaseLine.isSelected());
            mDrawView.setShowBaseLine(btBaseLine.isSelected());
        } else if (v.getId() == R.id.bt_layer_top) {
            // The four layer buttons move the selected item to the top or bottom or one step up or
            // down; with nothing selected they do nothing.
            if (mTouchGestureListener.getSelectedItem() != null) {
                mDoodle.topItem(mTouchGestureListener.getSelectedItem());
            }
        } else if (v.getId() == R.id.bt_layer_bottom) {
            if (mTouchGestureListener.getSelectedItem() != null) {
                mDoodle.bottomItem(mTouchGestureListener.getSelectedItem());
            }
        } else if (v.getId() == R.id.bt_layer_up) {
            if (mTouchGestureListener.getSelectedItem() != null) {
                mDoodle.upItem(mTouchGestureListener.getSelectedItem());
            }
        } else if (v.getId() == R.id.bt_layer_down) {
            if (mTouchGestureListener.getSelectedItem() != null) {
                mDoodle.downItem(mTouchGestureListener.getSelectedItem());
            }
        } else if (v.getId() == R.id.bt_rotate) {
            //旋转
            getSoundOne();
            // Steps a right-angle rotation forward by 90 degrees and wraps 360 to 0: 90 becomes
            // 180 and 270 becomes 0. Any other angle, such as 45 after a free rotation, snaps to
            // 0.
            if (null != mTouchGestureListener.getSelectedItem()) {
                if (mTouchGestureListener.getSelectedItem().getItemRotate() == 0f
                        || mTouchGestureListener.getSelectedItem().getItemRotate() == 90f
                        || mTouchGestureListener.getSelectedItem().getItemRotate() == 180f
                        || mTouchGestureListener.getSelectedItem().getItemRotate() == 270f) {
                    mRotateDF = mTouchGestureListener.getSelectedItem().getItemRotate() + 90f;
                    if (mRotateDF == 360f) {
                        mRotateDF = 0f;
                    }
                    mTouchGestureListener.getSelectedItem().setItemRotate(mRotateDF);
                } else {
                    mTouchGestureListener.getSelectedItem().setItemRotate(0f);
                }
            }
        } else if (v.getId() == R.id.bt_undo) {
            //撤销
            getSoundOne();
            // After undo or redo both history buttons are re-evaluated, and the alpha panel and
            // the layer and more menus are closed, because the selection they referred to may be
            // gone.
            mDoodle.undo();
            btUndo.setSelected(mDrawView.isHaveUndo());
            btRedo.setSelected(mDrawView.isHaveRedo());
            if(editSetAlphaLayout.getVisibility() == View.VISIBLE) {
                editSetAlphaLayout.setAnimation(AnimationUtils.loadAnimation(EditActivity.this, R.anim.popup_out));
                editSetAlphaLayout.setVisibility(View.GONE);
            }
            btLayer.setSelected(false);
            btMore.setSelected(false);
            editLayerLayout.setVisibility(View.GONE);
            editMoreLayout.setVisibility(View.GONE);
        } else if (v.getId() == R.id.bt_redu) {
            //还原
            getSoundOne();
            mDoodle.redo(1);
            btUndo.setSelected(mDrawView.isHaveUndo());
            btRedo.setSelected(mDrawView.isHaveRedo());
            if(editSetAlphaLayout.getVisibility() == View.VISIBLE) {
                editSetAlphaLayout.setAnimation(AnimationUtils.loadAnimation(EditActivity.this, R.anim.popup_out));
                editSetAlphaLayout.setVisibility(View.GONE);
            }
            btLayer.setSelected(false);
            btMore.setSelected(false);
            editLayerLayout.setVisibility(View.GONE);
            editMoreLayout.setVisibility(View.GONE);
        } else if (v.getId() == R.id.bt_layer) {
            //图层
            getSoundOne();
            // The layer and more menus exclude each other. A zero-duration animation moves the
            // menu to the button's x position (for more, 8dp past its right edge) and keeps its
            // current y.
            btLayer.setSelected(!btLayer.isSelected());
            if (btLayer.isSelected()) {
                editLayerLayout.setVisibility(View.VISIBLE);
                editLayerLayout.animate().setDuration(0).x(btLayer.getLeft()).y(editLayerLayout.getTop()).start();
            } else {
                editLayerLayout.setVisibility(View.GONE);
            }
            btMore.setSelected(false);
            editMoreLayout.setVisibility(View.GONE);
        } else if (v.getId() == R.id.bt_more) {
            //更多
            getSoundOne();
            btMore.setSelected(!btMore.isSelected());
            if (btMore.isSelected()) {
                editMoreLayout.setVisibility(View.VISIBLE);
                editMoreLayout.animate().setDuration(0).x(btMore.getRight() + DensityUtils.dp2px(this, 8)).y(editMoreLayout.getTop()).start();
            } else {
                editMoreLayout.setVisibility(View.GONE);
            }
            btLayer.setSelected(false);
            editLayerLayout.setVisibility(View.GONE);
        } else if (v.getId() == R.id.edit_store_un) {
            // Opens the store and closes the element panel; new stickers bought there come back
            // through getStoreSticker.
            getSoundOne();
            StoreActivity.startActivity(this, "EditActivity");
            exitAnimation();
            isShowBGDialog = false;
            ((DrawView) mDoodle).setEditMode(true);
            btBackgroundIv.setVisibility(View.GONE);
            btIconIv.setVisibility(View.GONE);
            btPainIv.setVisibility(View.GONE);
            btBackground.setSelected(false);
            btIcon.setSelected(false);
            btPain.setSelected(false);
        } else if (v.getId() == R.id.edit_select_close || v.getId() == R.id.edit_select_layout) {
            //底部效果消失
            exitAnimation();
            isShowBGDialog = false;
            ((DrawView) mDoodle).setEditMode(true);
            btBackgroundIv.setVisibility(View.GONE);
            btIconIv.setVisibility(View.GONE);
            btPainIv.setVisibility(View.GONE);
            btBackground.setSelected(false);
            btIcon.setSelected(false);
            btPain.setSelected(false);
        } else if (v.getId() == R.id.edit_brush_close) {
            //笔刷菜单消失
            isShowPainDialog = false;
            // Closing the brush panel returns the canvas to edit mode and deselects the current
            // item.
            edBrushLayout.setAnimation(AnimationUtils.loadAnimation(EditActivity.this, R.anim.popup_out));
            edBrushLayout.setVisibility(View.GONE);
            btPainIv.setVisibility(View.GONE);
            btPain.setSelected(false);
            mDrawView.setEditMode(true);
            if (mTouchGestureListener.getSelectedItem() != null) {
                mTouchGestureListener.getSelectedItem().setSelected(false);
            }
        } else if (v.getId() == R.id.tv_kx) {
            //框选
            ((DrawView) mDoodle).setEditMode(true);
            // Frame select: edit mode on and the last item in the canvas list becomes selected;
            // the pen option tabs are disabled until the brush tab is chosen again.
            if(mDrawView.getAllItem().size()>0) {
                mTouchGestureListener.setSelectedItem((IDrawSelectableItem) mDrawView.getAllItem().get(mDrawView.getItemCount()-1));
            }
            tvFrame.setSelected(true);
            tvBrush.setSelected(false);
            tvChoose.setSelected(false);
            tvColor.setSelected(false);
            tvLine.setSelected(false);
            tvThickness.setSelected(false);
            tvChoose.setEnabled(false);
            tvColor.setEnabled(false);
            tvLine.setEnabled(false);
            tvThickness.setEnabled(false);
            colorLayout.setVisibility(View.GONE);
            lineLayout.setVisibility(View.GONE);
            brushSizeLayout.setVisibility(View.GONE);
        } else if (v.getId() == R.id.tv_brush) {
            //笔刷
            ((DrawView) mDoodle).setEditMode(false);
            if (mTouchGestureListener.getSelectedItem() != null) {
                mTouchGestureListener.getSelectedItem().setSelected(false);
            }
            tvFrame.setSelected(false);
            tvBrush.setSelected(true);
            tvChoose.setSelected(false);
            tvColor.setSelected(false);
            tvLine.setSelected(false);
            tvThickness.setSelected(false);
            tvChoose.setEnabled(true);
            tvColor.setEnabled(true);
            tvLine.setEnabled(true);
            tvThickness.setEnabled(true);
            colorLayout.setVisibility(View.GONE);
            lineLayout.setVisibility(View.GONE);
            brushSizeLayout.setVisibility(View.GONE);
        } else if (v.getId() == R.id.tv_choose) {
            //选笔
            mDoodle.setPen(DrawPen.BRUSH);
            ((DrawView) mDoodle).setEditMode(false);
            edSelectLayout.setVisibility(View.VISIBLE);
            editSelectView.setAnimation(AnimationUtils.loadAnimation(EditActivity.this, R.anim.popup_in));
            edBrushLayout.setVisibility(View.GONE);
            colorLayout.setVisibility(View.GONE);
            lineLayout.setVisibility(View.GONE);
            brushSizeLayout.setVisibility(View.GONE);
            tvChoose.setSelected(false);
            tvColor.setSelected(false);
            tvLine.setSelected(false);
            tvThickness.setSelected(false);
        } else if (v.getId() == R.id.tv_color) {
            //颜色
            colorLayout.setVisibility(View.VISIBLE);
            lineLayout.setVisibility(View.GONE);
            brushSizeLayout.setVisibility(View.GONE);
            tvChoose.setSelected(false);
            tvColor.setSelected(!tvColor.isSelected());
            tvLine.setSelected(false);
            tvThickness.setSelected(false);
            if (tvColor.isSelected()) {
                colorLayout.setVisibility(View.VISIBLE);
            } else {
                colorLayout.setVisibility(View.GONE);
            }
        } else if (v.getId() == R.id.tv_line) {
            //线型
            colorLayout.setVisibility(View.GONE);
            // The line-shape pop-up is placed half a tab width to the left of the tab and 9dp
            // above it; a tab at left 300 with width 100 puts it at x 250.
            lineLayout.setVisibility(View.VISIBLE);
            brushSizeLayout.setVisibility(View.GONE);
            tvChoose.setSelected(false);
            tvColor.setSelected(false);
            tvLine.setSelected(!tvLine.isSelected());
            tvThickness.setSelected(false);
            if (tvLine.isSelected()) {
                lineLayout.setVisibility(View.VISIBLE);
                lineLayout.animate().setDuration(0).x(tvLine.getLeft() - tvLine.getWidth() / 2).y(tvLine.getTop() - DensityUtils.dp2px(this, 9)).start();
            } else {
                lineLayout.setVisibility(View.GONE);
            }
        } else if (v.getId() == R.id.tv_thickness) {
            //粗细
            colorLayout.setVisibility(View.GONE);
            lineLayout.setVisibility(View.GONE);
            brushSizeLayout.setVisibility(View.VISIBLE);
            tvChoose.setSelected(false);
            tvColor.setSelected(false);
            tvLine.setSelected(false);
            tvThickness.setSelected(!tvThickness.isSelected());
            if (tvThickness.isSelected()) {
                brushSizeLayout.setVisibility(View.VISIBLE);
            } else {
                brushSizeLayout.setVisibility(View.GONE);
            }
        } else if (v.getId() == R.id.brush_shape_line) {
            //直线
            lineLayout.setVisibility(View.GONE);
            // Straight-line shape: the paint switches to LINE, the path style to ROTATE, and the
            // line tab shows the straight icon.
            mDoodle.setPaintAttrs(mDoodle.getPaintAttrs().shape(DrawShape.LINE));
            tvLine.setSelected(false);
            tvLine.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.edit_brush_st_line_x), null, null);
            brushShapeLine.setSelected(true);
            brushShapeWrite.setSelected(false);
            mDoodle.getPaintAttrs().setPathStyle(PathDashPathEffect.Style.ROTATE);
        } else if (v.getId() == R.id.brush_shape_write) {
            //写笔
            lineLayout.setVisibility(View.GONE);
            // Handwriting shape: the paint switches to HAND_WRITE. The path style is TRANSLATE for
            // the DhLINE colour shape and ROTATE for all others, the same rule setBrush applies
            // when that brush is chosen.
            mDoodle.setPaintAttrs(mDoodle.getPaintAttrs().shape(DrawShape.HAND_WRITE));
            tvLine.setSelected(false);
            brushShapeLine.setSelected(false);
            brushShapeWrite.setSelected(true);
            tvLine.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.edit_brush_line_x), null, null);
            if(DrawColorShape.DhLINE== mDoodle.getPaintAttrs().colorShape()) {
                mDoodle.getPaintAttrs().setPathStyle(PathDashPathEffect.Style.TRANSLATE);
            } else {
                mDoodle.getPaintAttrs().setPathStyle(PathDashPathEffect.Style.ROTATE);
            }
        } else if (v.getId() == R.id.edit_set_alpha_close) {
            //关闭透明度设置
            ((DrawView) mDoodle).setEditMode(true);
            // Closing the alpha panel returns the canvas to edit mode.
            editSetAlphaLayout.setAnimation(AnimationUtils.loadAnimation(EditActivity.this, R.anim.popup_out));
            editSetAlphaLayout.setVisibility(View.GONE);
        } else if (v.getId() == R.id.edit_text_input_bt) {
            //输入文字
            if(mTouchGestureListener.getSelectedItem()!=null) {
                // Reopens the input popup for the selected text at its pivot, or starts a new text
                // at one third of the screen when nothing is selected; the text panel hides while
                // the popup is up. A selection that is not text does nothing.
                if(mTouchGestureListener.getSelectedItem() instanceof DrawText) {
                    DrawText itemText = (DrawText) mTouchGestureListener.getSelectedItem();
                    createDoodleText(itemText,itemText.getPivotX(), itemText.getPivotY());
                    editTextLayout.setVisibility(View.GONE);
                }
            } else {
                createDoodleText(null,DensityUtils.getScreenWidth(EditActivity.this) / 3.0f, DensityUtils.getScreenHeight(EditActivity.this) / 3.0f);
                editTextLayout.setVisibility(View.GONE);
            }
        } else if (v.getId() == R.id.edit_text_close) {
            isShowTextDialog = false;
            editTextLayout.setAnimation(AnimationUtils.loadAnimation(EditActivity.this, R.anim.popup_out));
            editTextLayout.setVisibility(View.GONE);
            ((DrawView) mDoodle).setEditMode(true);
        } else if (v.getId() == R.id.edit_text_shadow) {
            //阴影
            if(mTouchGestureListener.getSelectedItem()!=null) {
                if(mTouchGestureListener.getSelectedItem() instanceof DrawText) {
                    // Shadow, bold and the three alignments each push an undo snapshot and then
                    // change only the selected text item.
                    mDoodle.saveDoStack(3, mTouchGestureListener.getSelectedItem().getItemData());
                    DrawText drawText = (DrawText) mTouchGestureListener.getSelectedItem();
                    drawText.setShadow(!drawText.isShadow());
                }
            }
        } else if (v.getId() == R.id.edit_un_bold) {
            //加粗
            if(mTouchGestureListener.getSelectedItem()!=null) {
                if(mTouchGestureListener.getSelectedItem() instanceof DrawText) {
                    mDoodle.saveDoStack(3, mTouchGestureListener.getSelectedItem().getItemData());
                    DrawText drawText = (DrawText) mTouchGestureListener.getSelectedItem();
                    drawText.setBold(!drawText.isBold());
                }
            }
        } else if (v.getId() == R.id.edit_un_align_left) {
            //居左
            if(mTouchGestureListener.getSelectedItem()!=null) {
                if(mTouchGestureListener.getSelectedItem() instanceof DrawText) {
                    mDoodle.saveDoStack(3, mTouchGestureListener.getSelectedItem().getItemData());
                    DrawText drawText = (DrawText) mTouchGestureListener.getSelectedItem();
                    drawText.setAlignment(Layout.Alignment.ALIGN_NORMAL);
                }
            }
        } else if (v.getId() == R.id.edit_un_center) {
            //居中
            if(mTouchGestureListener.getSelectedItem()!=null) {
                if(mTouchGestureListener.getSelectedItem() instanceof DrawText) {
                    mDoodle.saveDoStack(3, mTouchGestureListener.getSelectedItem().getItemData());
                    DrawText drawText = (DrawText) mTouchGestureListener.getSelectedItem();
                    drawText.setAlignment(Layout.Alignment.ALIGN_CENTER);
                }
            }
        } else if (v.getId() == R.id.edit_un_align_right) {
            //居右
            if(mTouchGestureListener.getSelectedItem()!=null) {
                if(mTouchGestureListener.getSelectedItem() instanceof DrawText) {
                    mDoodle.saveDoStack(3, mTouchGestureListener.getSelectedItem().getItemData());
                    DrawText drawText = (DrawText) mTouchGestureListener.getSelectedItem();
                    drawText.setAlignment(Layout.Alignment.ALIGN_OPPOSITE);
                }
            }
        } else if (v.getId() == R.id.edit_text_color_bt) {
            //颜色
            if(mTouchGestureListener.getSelectedItem()!=null) {
                if(mTouchGestureListener.getSelectedItem() instanceof DrawText) {
                    DrawText drawText = (DrawText) mTouchGestureListener.getSelectedItem();
                    // The palette starts from the selected text's colour, matched by hex string or
                    // else by int; with no selection, entry 0 is preselected.
                    if(StringUtils.isEmpty(drawText.getColor().getHEXColor())) {
                        setTextColorData("",drawText.getColor().getColor());
                    } else {
                        setTextColorData(drawText.getColor().getHEXColor(),0);
                    }
                }
            } else {
                setTextColorData(bHesColor[0],0);
            }
            editTextLayout.setVisibility(View.VISIBLE);
            editTextFont.setSelected(false);
            editTextColor.setSelected(true);
            editTextAlphaLayout.setVisibility(View.VISIBLE);
            editTextStyleLayout.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.edit_text_font_bt) {
            //字体
            if(mTouchGestureListener.getSelectedItem()!=null) {
                if(mTouchGestureListener.getSelectedItem() instanceof DrawText) {
                    DrawText drawText = (DrawText) mTouchGestureListener.getSelectedItem();
                    setFontData(drawText);
                }
            } else {
                setFontData(null);
            }
            editTextLayout.setVisibility(View.VISIBLE);
            editTextFont.setSelected(true);
            editTextColor.setSelected(false);
            editTextAlphaLayout.setVisibility(View.GONE);
            editTextStyleLayout.setVisibility(View.GONE);
        } else if (v.getId() == R.id.edit_less_font_size_bt) {
            //字号减小
            int size = Integer.parseInt(editFontSize.getText().toString().trim()) - 1;
            // The size is read back from the label, which only this class writes. The lower bound
            // is 8: a label showing 8 gives 7, a toast, and then 8 again. The label changes even
            // with no text selected; a selected text gets an undo snapshot and the new size.
            if(size < 8) {//先改UI ，再传实际字体大小
                ToastUtils.showToast(R.string.edit_text_min_size,48);
                size = 8;
            }
            editFontSize.setText(size +"");
            if(mTouchGestureListener.getSelectedItem()!=null) {
                if(mTouchGestureListener.getSelectedItem() instanceof DrawText) {
                    mDoodle.saveDoStack(3, mTouchGestureListener.getSelectedItem().getItemData());
                    mTouchGestureListener.getSelectedItem().setPenSize(size);
                    mDoodle.refresh();
                }
            }
        } else if (v.getId() == R.id.edit_add_font_size_bt) {
            //字号增大
            int size = Integer.parseInt(editFontSize.getText().toString().trim()) + 1;
            // The upper bound is 80; a label showing 80 gives 81, a toast, and 80 again.
            if(size > 80) {
                ToastUtils.showToast(R.string.edit_text_max_size,48);
                size = 80;
            }
            editFontSize.setText(size +"");
            if(mTouchGestureListener.getSelectedItem()!=null) {
                if(mTouchGestureListener.getSelectedItem() instanceof DrawText) {
                    mDoodle.saveDoStack(3, mTouchGestureListener.getSelectedItem().getItemData());
                    mTouchGestureListener.getSelectedItem().setPenSize(size);
                    mDoodle.refresh();
                }
            }
        } else if (v.getId() == R.id.edit_color_more_close) {
            //关闭颜色
            editColorMoreLayout.setAnimation(AnimationUtils.loadAnimation(EditActivity.this, R.anim.popup_out));
            editColorMoreLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the background panel from the element list: the first category is selected and its
     * images fill a four-column grid. The adapter's add tile opens a one-photo picker under
     * REQUEST_BG_CODE, and tapping an image makes it the background and closes the panel. With an
     * empty list the old adapters are only cleared.
     */
    private void setBGData(List<ElementBean> mElData) {
        typeData.clear();
        //显示背景
        for (int i = 0; i < mElData.size(); i++) {
            SelectTypeBean selectTypeBean = new SelectTypeBean();
            if(i==0) {
                selectTypeBean.setSelect(true);
            } else {
                selectTypeBean.setSelect(false);
            }
            selectTypeBean.setType(mElData.get(i).getSort_name());
            selectTypeBean.setImage(mElData.get(i).getCover());
            selectTypeBean.setImage_list(mElData.get(i).getImage_list());
            typeData.add(selectTypeBean);
        }
        if (selectAdapter != null) {
            selectAdapter.clear();
            selectAdapter.notifyDataSetChanged();
        }
        if (typeData.size() > 0) {
            selectAdapter = new SelectAdapter(EditActivity.this, 0);
            rv_select_view.setLayoutManager(new GridLayoutManager(EditActivity.this, 4));
            rv_select_view.setAdapter(selectAdapter);
            selectAdapter.setData(typeData.get(0).getImage_list());
            selectAdapter.setOnItemAddListener(new SelectAdapter.OnItemAddListener() {
                @Override
                public void onAdd() {
                    EventIDConstant.setOnEvent(EditActivity.this,EventIDConstant.background_custom_CK);
                    PhotoPicker.builder()
                            .setPhotoCount(1)
                            .setShowCamera(false)
                            .setPreviewEnabled(false)
                            .start(EditActivity.this, PhotoPicker.REQUEST_BG_CODE);
                }
            });
            selectAdapter.setOnItemClickListener(new SelectAdapter.OnItemClickListener() {
                @Override
                public void onClick(String url, Bitmap bitmap, int typePosition) {
                    try {
                        // A chosen library image sets the remote URL and clears the local path,
                        // the opposite of a cropped photo, so getImageSize does not count it.
                        setAlphaType="bg";
                        mDrawView.setBitmap(bitmap);
                        mDrawView.setBackgroundImageUrl(url);
                        mDrawView.setBackgroundImagePath("");
                        exitAnimation();
                        btBackgroundIv.setVisibility(View.GONE);
                        btBackground.setSelected(false);
                        isShowBGDialog = false;
                        ((DrawView) mDoodle).setEditMode(true);
                    } catch (OutOfMemoryError | Exception e) {
                        e.printStackTrace();
                        ToastUtils.showToast(R.string.edit_set_bg_error);
                    }
                }
            });
            selectTypeAdapter = new SelectTypeAdapter(EditActivity.this, typeData, 0);
            rv_select_type.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));    //设置线性展示
            rv_select_type.setAdapter(selectTypeAdapter);
            selectTypeAdapter.setOnItemClickListener(new SelectTypeAdapter.OnItemClickListener() {
                @Override
                public void onClick(View view, int position) {
                    // Marks the tapped category, logs an analytics event keyed by its name, swaps
                    // the image grid to that category and scrolls it back to the top.
                    for (int i = 0; i < typeData.size(); i++) {
                        if (position == i) {
                            typeData.get(position).setSelect(true);
                        } else {
                            typeData.get(i).setSelect(false);
                        }
                    }
                    bgEvents.put(EventIDConstant.background_CK,"background_"+ typeData.get(position).getType()+ "_CK");
                    EventIDConstant.setOnEvent(EditActivity.this,EventIDConstant.background_CK,bgEvents);
                    if (selectAdapter != null) {
                        selectAdapter.setData(typeData.get(position).getImage_list());
                    }
                    rv_select_view.scrollToPosition(0);
                    selectTypeAdapter.notifyDataSetChanged();
                }
            });
        } else {
            if (selectAdapter != null) {
                selectAdapter.clear();
            }
            if (selectTypeAdapter != null) {
                selectTypeAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Parameter maps for analytics events. Each handler overwrites its single key before sending,
     * so a map holds only the latest category or font name.
     */
    private Map<String,Object> bgEvents = new HashMap<>();
    private Map<String,Object> penEvents = new HashMap<>();
    private Map<String,Object> stickersEvents = new HashMap<>();
    private Map<String,Object> fontEvents = new HashMap<>();

    /**
     * Builds the palette of the alpha panel for a recolourable sticker. A non-empty color is
     * matched by string equality; otherwise c is compared with each parsed entry, and c equal to 0
     * counts as no colour, so entry 0 is preselected. The grid has two horizontal rows and a
     * height of 90dp.
     */
    private void setBitmapColorData(String color,int c) {
        colorData.clear();
        for (int i = 0; i < bHesColor.length; i++) {//选择颜色
            ColorBean colorBean = new ColorBean();
            colorBean.setColor(bHesColor[i]);
            if(StringUtils.isEmpty(color)) {
                Log.e("setBitmapColorData",c+":"+ Color.parseColor(bHesColor[i]));
                if(c==0) {
                    if(i==0) {
                        colorBean.setSelect(true);
                    } else {
                        colorBean.setSelect(false);
                    }
                } else {
                    if(c==(Color.parseColor(bHesColor[i]))) {
                        colorBean.setSelect(true);
                    } else {
                        colorBean.setSelect(false);
                    }
                }
            } else {
                if(color.equals(bHesColor[i])) {
                    colorBean.setSelect(true);
                } else {
                    colorBean.setSelect(false);
                }
            }
            colorData.add(colorBean);
        }
        colorAdapter = new ColorAdapter(EditActivity.this, colorData);
        GridLayoutManager layoutManager = new GridLayoutManager(EditActivity.this, 2, GridLayoutManager.HORIZONTAL, false);
        rvBitmapColor.setLayoutManager(layoutManager);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(EditActivity.this, 90));
        rvBitmapColor.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
        rvBitmapColor.setAdapter(colorAdapter);
        getMoreColor();
        colorAdapter.setOnItemClickListener(new ColorAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int typePosition) {
                // A tapped colour is applied to the selected sticker after an undo snapshot; a
                // selection that is not a bitmap only moves the highlight.
                for (int i = 0; i < colorData.size(); i++) {
                    if (typePosition == i) {
                        colorData.get(typePosition).setSelect(true);
                        if (mTouchGestureListener.getSelectedItem() != null) {
                            if(mTouchGestureListener.getSelectedItem() instanceof DrawBitmap) {
                                mDoodle.saveDoStack(3, mTouchGestureListener.getSelectedItem().getItemData());
                                DrawBitmap drawBitmap = (DrawBitmap) mTouchGestureListener.getSelectedItem();
                                try {
                                    drawBitmap.setColor(new DrawColor(colorData.get(typePosition).getColor()));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else {
                        colorData.get(i).setSelect(false);
                    }
                }
                colorAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Builds the sticker panel with category position preselected. Category 0 is the recolourable
     * one: tapping a sticker there creates a BITMAP_COLOR item and enables zoom, while other
     * categories create a HAND_WRITE item. A position outside the list leaves no category marked
     * and the grid empty.
     */
    private void setSkData(List<ElementBean> mElData,int position) {
        typeData.clear();
        //贴纸
        for (int i = 0; i < mElData.size(); i++) {
            SelectTypeBean selectTypeBean = new SelectTypeBean();
            if(i==position) {
                selectTypeBean.setSelect(true);
            } else {
                selectTypeBean.setSelect(false);
            }
            selectTypeBean.setType(mElData.get(i).getSort_name());
            selectTypeBean.setImage(mElData.get(i).getCover());
            selectTypeBean.setImage_list(mElData.get(i).getImage_list());
            typeData.add(selectTypeBean);
        }

        if (selectAdapter != null) {
            selectAdapter.clear();
            selectAdapter.notifyDataSetChanged();
        }
        if (typeData.size() > 0) {
            rv_select_view.setLayoutManager(new GridLayoutManager(EditActivity.this, 4));
            selectAdapter = new SelectAdapter(EditActivity.this, 1);
            rv_select_view.setAdapter(selectAdapter);
            selectAdapter.setOnItemClickListener(new SelectAdapter.OnItemClickListener() {
                @Override
                public void onClick(String url,Bitmap bitmap, int typePosition) {
                    if(bitmap!=null) {
                        try {
                            setAlphaType="tz";
                            IDrawSelectableItem stickerDoodle;
                            // The new sticker is centred horizontally, 150 down: on a 1000-wide
                            // view a 200-wide bitmap lands at x 400. It is selected, the canvas
                            // goes to edit mode, the panel closes, and the alpha bar shows the
                            // sticker's alpha.
                            if(isBSTZ) {
                                stickerDoodle = new DrawBitmap(mDoodle, bitmap, "", url, DrawShape.BITMAP_COLOR, mDrawView.getWidth() / 2.0f - bitmap.getWidth() / 2.0f, 150).start();
                                ((DrawView) mDoodle).setOpenZoom(true);
                            } else {
                                stickerDoodle = new DrawBitmap(mDoodle, bitmap, "", url, DrawShape.HAND_WRITE, mDrawView.getWidth() / 2.0f - bitmap.getWidth() / 2.0f, 150).start();
                                ((DrawView) mDoodle).setOpenZoom(false);
                            }
                            mDoodle.addItem(stickerDoodle);
                            mTouchGestureListener.setSelectedItem(stickerDoodle);
                            ((DrawView) mDoodle).setEditMode(true);
                            mDoodle.refresh();
                            exitAnimation();
                            btIconIv.setVisibility(View.GONE);
                            btIcon.setSelected(false);
                            editSetAlphaSeek.setProgress(stickerDoodle.getAlpha());
                            isShowBGDialog = false;
                        } catch (OutOfMemoryError | Exception e) {
                            e.printStackTrace();
                            ToastUtils.showToast(R.string.edit_set_tz_error);
                        }
                    }
                }
            });
            selectTypeAdapter = new SelectTypeAdapter(EditActivity.this, typeData, 1);
            rv_select_type.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));    //设置线性展示
            rv_select_type.setAdapter(selectTypeAdapter);
            selectTypeAdapter.setOnItemClickListener(new SelectTypeAdapter.OnItemClickListener() {
                @Override
                public void onClick(View view, int position) {
                    // Tapping a category updates isBSTZ and checkPosition before swapping the
                    // grid, so the next sticker tap uses the right shape and reopening keeps the
                    // category.
                    if(position==0) {
                        isBSTZ = true;
                    } else {
                        isBSTZ = false;
                    }
                    for (int i = 0; i < typeData.size(); i++) {
                        if (position == i) {
                            checkPosition = position;
                            typeData.get(position).setSelect(true);
                            if (selectAdapter != null) {
                                selectAdapter.setData(typeData.get(position).getImage_list());
                            }
                        } else {
                            typeData.get(i).setSelect(false);
                        }
                    }
                    stickersEvents.put(EventIDConstant.stickers_CK,"stickers_"+ typeData.get(position).getType()+ "_CK");
                    EventIDConstant.setOnEvent(EditActivity.this,EventIDConstant.stickers_CK,stickersEvents);
                    rv_select_view.scrollToPosition(0);
                    selectTypeAdapter.notifyDataSetChanged();
                }
            });
            // Applies the initial selection: isBSTZ follows the preselected category, its images
            // load into the grid and the category list scrolls to it.
            for (int i = 0; i < typeData.size(); i++) {
                if(typeData.get(i).isSelect()) {
                    if(i==0) {
                        isBSTZ = true;
                    } else {
                        isBSTZ = false;
                    }
                    selectAdapter.setData(typeData.get(i).getImage_list());
                    rv_select_type.scrollToPosition(i);
                }
            }
        } else {
            if (selectAdapter != null) {
                selectAdapter.clear();
            }
            if (selectTypeAdapter != null) {
                selectTypeAdapter.notifyDataSetChanged();
            }
        }
    }
    private boolean isBSTZ = false;//当前贴纸分类是否为可换色分类（第一个分类）

    /**
     * Builds the brush panel. A fixed first category with no image list is shown with the bsBrush
     * drawables; the element categories follow it. Tapping a brush sets up the paint, closes the
     * element panel and opens the brush panel with its tabs reset.
     */
    private void setBrush(List<ElementBean> mElData) {
        typeData.clear();
        SelectTypeBean stBean = new SelectTypeBean();
        stBean.setSelect(true);
        stBean.setType("线条");
        stBean.setImage_list(null);
        typeData.add(0, stBean);
        //画笔
        for (int i = 0; i < mElData.size(); i++) {
            SelectTypeBean selectTypeBean = new SelectTypeBean();
            selectTypeBean.setSelect(false);
            selectTypeBean.setType(mElData.get(i).getSort_name());
            selectTypeBean.setImage_list(mElData.get(i).getImage_list());
            typeData.add(selectTypeBean);
        }


        brushAdapter = new BrushAdapter(EditActivity.this);
        GridLayoutManager layoutManager = new GridLayoutManager(EditActivity.this, 2, GridLayoutManager.VERTICAL, false);
        rv_select_view.setLayoutManager(layoutManager);
        rv_select_view.setAdapter(brushAdapter);
        brushAdapter.setData(bsBrush, "线条");
        brushAdapter.setOnItemClickListener(new BrushAdapter.OnItemClickListener() {
            @Override
            public void onClick(Bitmap bitmap, int position, String url, String type) {
                // Size and alpha are written back unchanged first, so each brush tap starts from
                // the current values before the branch below overrides them.
                mDoodle.setPaintAttrs(mDoodle.getPaintAttrs().size(mDoodle.getPaintAttrs().size()));
                mDoodle.setPaintAttrs(mDoodle.getPaintAttrs().alpha(mDoodle.getPaintAttrs().alpha()));
                tvColor.setVisibility(View.VISIBLE);
                tvLine.setVisibility(View.VISIBLE);
                tvLine.setSelected(false);
                brushShapeLine.setSelected(false);
                brushShapeWrite.setSelected(true);
                tvLine.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.edit_brush_line_x), null, null);
                // A texture brush (type "image") paints with the tapped bitmap as a LINE. It keeps
                // the image URL as pathUrl, the field setTemplateItem downloads to rebuild the
                // stroke. Its size is 50 with a minimum of 20, and the colour and line tabs are
                // hidden because they do not apply.
                if("image".equals(type)) {
                    if(null!=bitmap) {
                        try {
                            mDoodle.setPaintAttrs(mDoodle.getPaintAttrs().color(new DrawColor(bitmap)));
                            mDoodle.setPaintAttrs(mDoodle.getPaintAttrs().shape(DrawShape.LINE));
                            mDoodle.setPaintAttrs(mDoodle.getPaintAttrs().setPathUrl(url));
                            mDoodle.setPaintAttrs(mDoodle.getPaintAttrs().size(50));
                            tvColor.setVisibility(View.GONE);
                            tvLine.setVisibility(View.GONE);
                            brushSize.setMin(20);
                            brushSize.setProgress(50);
                        } catch (OutOfMemoryError | Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // A solid brush resets to size 20, palette entry 0 and HAND_WRITE, and the
                    // size bar allows values down to 2; the tapped position then selects the
                    // stroke pattern.
                    mDoodle.setPaintAttrs(mDoodle.getPaintAttrs().size(20));
                    mDoodle.setPaintAttrs(mDoodle.getPaintAttrs().color(new DrawColor(bHesColor[0])));
                    mDoodle.setPaintAttrs(mDoodle.getPaintAttrs().shape(DrawShape.HAND_WRITE));
                    brushSize.setMin(2);
                    brushSize.setProgress(mDoodle.getPaintAttrs().size());

                    switch (position) {
                        case 0://无
                            mDoodle.setPaintAttrs(mDoodle.getPaintAttrs().colorShape(DrawColorShape.RECTANGULAR));
                            break;
                        case 1://实线
                            mDoodle.setPaintAttrs(mDoodle.getPaintAttrs().colorShape(DrawColorShape.SOLID));
                            break;
                        case 2://虚线
                            mDoodle.setPaintAttrs(mDoodle.getPaintAttrs().colorShape(DrawColorShape.DASHED));
                            break;
                        case 3://实心方形混合
                            mDoodle.setPaintAttrs(mDoodle.getPaintAttrs().colorShape(DrawColorShape.RECTANGLE));
                            break;
                        case 4://粗糙
                            mDoodle.setPaintAttrs(mDoodle.getPaintAttrs().colorShape(DrawColorShape.POOR));
                            break;
                        case 5://波浪
                            mDoodle.setPaintAttrs(mDoodle.getPaintAttrs().colorShape(DrawColorShape.WAVY));
                            break;
                        case 6://点划
                            // Only this pattern needs TRANSLATE path stamping; the handwriting
                            // shape button keeps the same pairing.
                            mDoodle.setPaintAttrs(mDoodle.getPaintAttrs().colorShape(DrawColorShape.DhLINE));
                            mDoodle.setPaintAttrs(mDoodle.getPaintAttrs().setPathStyle(PathDashPathEffect.Style.TRANSLATE));
                            break;
                        case 7://方形
                            mDoodle.setPaintAttrs(mDoodle.getPaintAttrs().colorShape(DrawColorShape.SQUARE));
                            break;
                        case 8://星形
                            mDoodle.setPaintAttrs(mDoodle.getPaintAttrs().colorShape(DrawColorShape.STARS));
                            break;
                        case 9://十字
                            mDoodle.setPaintAttrs(mDoodle.getPaintAttrs().colorShape(DrawColorShape.ADD));
                            break;
                        case 10://爱心
                            mDoodle.setPaintAttrs(mDoodle.getPaintAttrs().colorShape(DrawColorShape.LOVE));
                            break;
                    }
                }
                // The current item is deselected and drawing mode turned on, so the next touch
                // draws with the new brush.
                if (mTouchGestureListener.getSelectedItem() != null) {
                    mTouchGestureListener.getSelectedItem().setSelected(false);
                }
                ((DrawView) mDoodle).setEditMode(false);
                exitAnimation();
                edBrushLayout.setVisibility(View.VISIBLE);
                // The brush colour palette is rebuilt only for solid colours, and setBrushColor
                // also resets the paint to palette entry 0.
                if(DrawColor.Type.COLOR == mDoodle.getPaintAttrs().color().getType()) {
                    setBrushColor();
                }
                edBrushLayout.setAnimation(AnimationUtils.loadAnimation(EditActivity.this, R.anim.popup_in));
                tvFrame.setSelected(false);
                tvBrush.setSelected(true);
                tvChoose.setSelected(false);
                tvColor.setSelected(false);
                tvLine.setSelected(false);
                tvThickness.setSelected(false);
                tvChoose.setEnabled(true);
                tvColor.setEnabled(true);
                tvLine.setEnabled(true);
                tvThickness.setEnabled(true);
                colorLayout.setVisibility(View.GONE);
                lineLayout.setVisibility(View.GONE);
                brushSizeLayout.setVisibility(View.GONE);
                isShowBGDialog = false;
                isShowPainDialog = true;
            }
        });

        //设置选择类型
        selectTypeAdapter = new SelectTypeAdapter(EditActivity.this, typeData, 0);
        rv_select_type.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));    //设置线性展示
        rv_select_type.setAdapter(selectTypeAdapter);
        selectTypeAdapter.setOnItemClickListener(new SelectTypeAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Category 0 shows the built-in line drawables; any other category loads its image
                // list as texture brushes.
                for (int i = 0; i < typeData.size(); i++) {
                    if(position==i) {
                        typeData.get(position).setSelect(true);
                        if(position==0) {
                            brushAdapter.setData(bsBrush, "线条");
                        } else {
                            brushAdapter.setData(typeData.get(i).getImage_list(), "image");
                        }
                    } else {
                        typeData.get(i).setSelect(false);
                    }
                }
                rv_select_view.scrollToPosition(0);
                selectTypeAdapter.notifyDataSetChanged();
                penEvents.put(EventIDConstant.pen_CK,"pen_"+ typeData.get(position).getType()+ "_CK");
                EventIDConstant.setOnEvent(EditActivity.this,EventIDConstant.pen_CK,penEvents);
            }
        });
    }

    /**
     * Fills the brush palette with entry 0 selected and applied to the paint, and wires taps to
     * change the paint colour for new strokes.
     */
    private void setBrushColor() {
        colorData.clear();
        for (int i = 0; i < bHesColor.length; i++) {
            ColorBean colorBean = new ColorBean();
            colorBean.setColor(bHesColor[i]);
            if (i == 0) {
                colorBean.setSelect(true);
                mDoodle.setPaintAttrs(mDoodle.getPaintAttrs().color(new DrawColor(bHesColor[i])));
            } else {
                colorBean.setSelect(false);
            }
            colorData.add(colorBean);
        }
        colorAdapter = new ColorAdapter(EditActivity.this, colorData);
        GridLayoutManager layoutManager = new GridLayoutManager(EditActivity.this, 2, GridLayoutManager.HORIZONTAL, false);
        rvColorView.setLayoutManager(layoutManager);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(EditActivity.this, 90));
        rvColorView.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
        rvColorView.setAdapter(colorAdapter);
        getMoreColor();
        colorAdapter.setOnItemClickListener(new ColorAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int typePosition) {
                for (int i = 0; i < colorData.size(); i++) {
                    if (typePosition == i) {
                        colorData.get(typePosition).setSelect(true);
                        mDoodle.setPaintAttrs(mDoodle.getPaintAttrs().color(new DrawColor(colorData.get(typePosition).getColor())));
                    } else {
                        colorData.get(i).setSelect(false);
                    }
                }
                colorAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Builds the colour tab of the text panel, with the same selection rules as
     * setBitmapColorData. It shares rvTextColor with the font grid, so both tabs replace the
     * adapter, layout manager and height of the same list (two rows at 90dp here, five columns at
     * 130dp for fonts).
     */
    private void setTextColorData(String color,int c) {
        colorData.clear();
        for (int i = 0; i < bHesColor.length; i++) {//选择颜色
            ColorBean colorBean = new ColorBean();
            colorBean.setColor(bHesColor[i]);
            if(StringUtils.isEmpty(color)) {
                Log.e("setBitmapColorData",c+":"+ Color.parseColor(bHesColor[i]));
                if(c==0) {
                    if(i==0) {
                        colorBean.setSelect(true);
                    } else {
                        colorBean.setSelect(false);
                    }
                } else {
                    if(c==(Color.parseColor(bHesColor[i]))) {
                        colorBean.setSelect(true);
                    } else {
                        colorBean.setSelect(false);
                    }
                }
            } else {
                if(color.equals(bHesColor[i])) {
                    colorBean.setSelect(true);
                } else {
                    colorBean.setSelect(false);
                }
            }
            colorData.add(colorBean);
        }
        colorAdapter = new ColorAdapter(EditActivity.this, colorData);
        GridLayoutManager layoutManager = new GridLayoutManager(EditActivity.this, 2, GridLayoutManager.HORIZONTAL, false);
        rvTextColor.setLayoutManager(layoutManager);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(EditActivity.this, 90));
        rvTextColor.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
        rvTextColor.setAdapter(colorAdapter);
        getMoreColor();
        colorAdapter.setOnItemClickListener(new ColorAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int typePosition) {
                // A tapped colour is applied to the selected text after an undo snapshot; with no
                // text selected only the highlight moves.
                for (int i = 0; i < colorData.size(); i++) {
                    if (typePosition == i) {
                        colorData.get(typePosition).setSelect(true);
                        if (mTouchGestureListener.getSelectedItem() != null) {
                            if(mTouchGestureListener.getSelectedItem() instanceof DrawText) {
                                mDoodle.saveDoStack(3, mTouchGestureListener.getSelectedItem().getItemData());
                                DrawText drawText = (DrawText) mTouchGestureListener.getSelectedItem();
                                drawText.setColor(new DrawColor(colorData.get(typePosition).getColor()));
                            }
                        }
                    } else {
                        colorData.get(i).setSelect(false);
                    }
                }
                colorAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Adds the "more colours" action to the palette built last. Each picker change is stored in
     * palette slot 1 as its custom colour and highlighted there; this needs at least two entries.
     * A selected bitmap or text gets the colour after an undo snapshot, while a selected path only
     * changes the paint used for new strokes.
     */
    private void getMoreColor() {
        if (colorAdapter != null) {
            colorAdapter.setOnItemMoreClickListener(new ColorAdapter.OnItemMoreClickListener() {
                @Override
                public void onMoreColor() {
                    editColorMoreLayout.setVisibility(View.VISIBLE);
                    editColorMoreLayout.setAnimation(AnimationUtils.loadAnimation(EditActivity.this, R.anim.popup_in));
                    editColorPicker.setOnColorChangeListener(new ColorPickerView.OnColorChangeListener() {
                        @Override
                        public void colorChanged(int color) {
                            if (colorData.size() > 1) {
                                for (int i = 0; i < colorData.size(); i++) {
                                    if (1 == i) {
                                        colorData.get(1).setSelect(true);
                                        colorData.get(1).setCid(color);
                                    } else {
                                        colorData.get(i).setSelect(false);
                                    }
                                }
                                if (colorAdapter != null) {
                                    colorAdapter.notifyItemChanged(1);
                                }
                            }
                            if (mTouchGestureListener.getSelectedItem() != null) {
                                if(mTouchGestureListener.getSelectedItem() instanceof DrawBitmap) {
                                    mDoodle.saveDoStack(3, mTouchGestureListener.getSelectedItem().getItemData());
                                    DrawBitmap drawBitmap = (DrawBitmap) mTouchGestureListener.getSelectedItem();
                                    drawBitmap.setColor(new DrawColor(color));
                                } else if(mTouchGestureListener.getSelectedItem() instanceof DrawText) {
                                    mDoodle.saveDoStack(3, mTouchGestureListener.getSelectedItem().getItemData());
                                    DrawText drawText = (DrawText) mTouchGestureListener.getSelectedItem();
                                    drawText.setColor(new DrawColor(color));
                                } else if(mTouchGestureListener.getSelectedItem() instanceof DrawPath) {
                                    mDoodle.setPaintAttrs(mDoodle.getPaintAttrs().color(new DrawColor(color)));
                                }
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Replaces the font list with the presenter's fonts and puts a local default entry with id "0"
     * in front, selected, before building the grid.
     */
    @Override
    public void getFontData(List<FontBean> data) {
        fontData.clear();
        fontData.addAll(data);
        FontBean fontBean = new FontBean();
        fontBean.setId("0");
        fontBean.setName("laihu");
        fontBean.setSelect(true);
        fontData.add(0,fontBean);
        setFontData(null);
    }

    /**
     * Builds the font grid and the size label for text (null means no text). The size comes from
     * the text's pen size cut to an int with a floor of 8, and is 18 without text: a size of 6.7
     * shows 8. A text with no font URL marks the default entry; otherwise the entry whose
     * file_path equals that URL is marked.
     */
    private void setFontData(DrawText text) {
        int size = 18;
        if(null!=text) {
            size = (int) text.getPenSize();
            if(StringUtils.isEmpty(text.getItemData().getFontUrl())) {
                for (int i = 0; i < fontData.size(); i++) {
                    if (i==0) {
                        fontData.get(0).setSelect(true);
                    } else {
                        fontData.get(i).setSelect(false);
                    }
                }
            } else {
                for (int i = 0; i < fontData.size(); i++) {
                    if (text.getItemData().getFontUrl().equals(fontData.get(i).getFile_path())) {
                        fontData.get(i).setSelect(true);
                    } else {
                        fontData.get(i).setSelect(false);
                    }
                }
            }
        } else {
            for (int i = 0; i < fontData.size(); i++) {
                if (i==0) {
                    fontData.get(0).setSelect(true);
                } else {
                    fontData.get(i).setSelect(false);
                }
            }
        }
        size = size <8?8:size;
        editFontSize.setText(""+size);
        fontAdapter = new FontAdapter(EditActivity.this, fontData);
        fontAdapter.setHasStableIds(true);
        GridLayoutManager layoutManager = new GridLayoutManager(EditActivity.this, 5, GridLayoutManager.VERTICAL, false);
        rvTextColor.setLayoutManager(layoutManager);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(EditActivity.this, 130));
        rvTextColor.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
        rvTextColor.setAdapter(fontAdapter);
        fontAdapter.setOnItemClickListener(new FontAdapter.OnItemClickListener() {
            @Override
            public void onClick(boolean isLocal,String path, String url, int typePosition) {
                if(typePosition==0) {
                    fontEvents.put(EventIDConstant.script_CK,"默认字体_CK");
                } else {
                    fontEvents.put(EventIDConstant.script_CK,fontData.get(typePosition).getName()+"_CK");
                }
                EventIDConstant.setOnEvent(EditActivity.this,EventIDConstant.script_CK,fontEvents);
                mFontPath = path;
                mFontUrl = url;
                // A local font is applied at once: entry 0 resets the typeface to the default with
                // an empty path, any other entry loads the file at path. A remote font is
                // downloaded to path, and taskComplete applies it when the download finishes.
                if(isLocal) {
                    if (mTouchGestureListener.getSelectedItem() != null) {
                        if(mTouchGestureListener.getSelectedItem() instanceof DrawText) {
                            DrawText drawText = (DrawText) mTouchGestureListener.getSelectedItem();
                            drawText.getItemData().setFontUrl(url);
                            if(typePosition==0) {
                                drawText.setTypeface("");
                            } else {
                                try {
                                    drawText.setTypeface(path);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ToastUtils.showToast(R.string.edit_set_font_error);
                                }
                            }
                        }
                    }
                } else {
                    // Remote fonts are downloaded to path, and taskComplete applies them once
                    // the URL matches mFontUrl.
                    File mTempFile = new File(path);
                    FileUtils.createFile(mTempFile);
                    setDialogTitle(getResources().getString(R.string.loading_font));
                    showLoading();
                    Aria.download(this).
                            load(OtherUtils.getHttpUrl(mFontUrl)).
                            setFilePath(mTempFile.getPath()).
                            create();
                }
                // The grid highlight moves at once in both branches, even before a remote font has
                // arrived.
                for (int i = 0; i < fontData.size(); i++) {
                    if (typePosition == i) {
                        fontData.get(typePosition).setSelect(true);
                    } else {
                        fontData.get(i).setSelect(false);
                    }
                }
                fontAdapter.notifyDataSetChanged();
            }
        });
    }
    /**
     * Back key handling mirrors the back button and also turns edit mode on whenever a panel is
     * closed. The back key returns false; every other key returns true here without going through
     * the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (isShowBGDialog) {
                exitAnimation();
                btBackgroundIv.setVisibility(View.GONE);
                btBackground.setSelected(false);
                btIconIv.setVisibility(View.GONE);
                btIcon.setSelected(false);
                ((DrawView) mDoodle).setEditMode(true);
                isShowBGDialog = false;
            } else if (isShowTextDialog) {
                if(editTextLayout.getVisibility() == View.VISIBLE) {
                    editTextLayout.setAnimation(AnimationUtils.loadAnimation(EditActivity.this, R.anim.popup_out));
                    editTextLayout.setVisibility(View.GONE);
                }
                isShowTextDialog = false;
                ((DrawView) mDoodle).setEditMode(true);
            } else if (isShowPainDialog) {
                exitAnimation();
                edBrushLayout.setVisibility(View.GONE);
                btPainIv.setVisibility(View.GONE);
                btPain.setSelected(false);
                isShowPainDialog = false;
                ((DrawView) mDoodle).setEditMode(true);
            } else {
                if (mDrawView.isHaveUndo() || mDrawView.isHaveRedo()) {
                    saveDraft();
                } else {
                    finish();
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Lazily built slide-down animation, reused by every exitAnimation call: it moves
     * editSelectView down by its own height over 300 ms. Its start clears Glide's memory cache and
     * its end hides edSelectLayout.
     */
    public Animation mExitAnim;
    private void exitAnimation() {
        if (mExitAnim == null) {
            mExitAnim = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                    TranslateAnimation.RELATIVE_TO_SELF, 0,
                    TranslateAnimation.RELATIVE_TO_SELF, 0,
                    TranslateAnimation.RELATIVE_TO_SELF, 1.0f);
            mExitAnim.setDuration(300);
            mExitAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    try {
                        Glide.get(EditActivity.this).clearMemory();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    edSelectLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
        editSelectView.startAnimation(mExitAnim);
    }

    @Override
    public void setElementData(int type, List<ElementBean> datas) {
        switch (type) {
            case ConstantHelper.PRODUCT_TYPE.BACKGROUND:
                if (bgData != null) {
                    bgData.clear();
                    bgData.addAll(datas);
                    if(bgData.size()>0) {
                        setBGView();
                    }
                }
                break;
            case ConstantHelper.PRODUCT_TYPE.PEN:
                if (hbData != null) {
                    hbData.clear();
                    hbData.addAll(datas);
                    if(hbData.size()>0) {
                        setHBView();
                    }
                }
                break;
            case ConstantHelper.PRODUCT_TYPE.PASTE:
                if (datas.size() > 0) {
                    if (tzData != null) {
                        tzData.clear();
                        tzData.addAll(datas);
                        if(tzData.size()>0) {
                            setTZView();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void saveFail() {
        // Resets the canvas save state after a failed upload, the same call onSaved makes when
        // storage is refused.
        mDrawView.setSave(false);
    }

    @Override
    public void saveText(SaveHandBean result) {
        if(editSaveDialog!=null) {
            editSaveDialog.setDismiss();
        }
        EventIDConstant.setOnEvent(EditActivity.this,EventIDConstant.accomplish_Pda);
        EventBus.getDefault().post("TASK", "get_task_list");
        EventBus.getDefault().post(true, "hand_save_success");
        if (mIsDraft == 0) {
            shareHandPopup = new ShareHandPopup(EditActivity.this, result, new OnRewardListener() {
                @Override
                public void onGet() {
                    //领取
                    EventIDConstant.setOnEvent(EditActivity.this,EventIDConstant.receive_CK);
                    // Plain reward claim, sent with 0; a claim after a rewarded video sends 1.
                    mPresenter.textReward(0);
                }

                @Override
                public void onVideo() {
                    // Music is paused while the reward video plays and restored when it completes.
                    // The ad type string picks TTVfHelper or AdvertHelper; both call textReward(1)
                    // on completion and advertClick(2) when the ad shows.
                    isOpenMusic(false);
                    if("CSJ".equals(AdvertUtils.getADType())) {
                        TTVfHelper ttVfHelper = new TTVfHelper(EditActivity.this);
                        ttVfHelper.getRewardVideo(getLoadDialog(), new OnAdListener() {
                            @Override
                            public void onComplete() {
                                try {
                                    isOpenMusic(true);
                                    EventIDConstant.setOnEvent(EditActivity.this,EventIDConstant.receive_video_CK);
                                    mPresenter.textReward(1);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, new OnShowListener() {
                            @Override
                            public void onShow() {
                                try {
                                    //页面展示
                                    if(AdvertUtils.isMackMisOperation()) {
                                        AdvertUtils.adMisOperation();
                                    }
                                    mPresenter.advertClick(2);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } else {
                        //Ad
                        AdvertHelper advertHelper = new AdvertHelper(EditActivity.this);
                        advertHelper.showVideo(getLoadDialog(), new OnAdListener() {
                            @Override
                            public void onComplete() {
                                try {
                                    isOpenMusic(true);
                                    EventIDConstant.setOnEvent(EditActivity.this,EventIDConstant.receive_video_CK);
                                    mPresenter.textReward(1);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, new OnShowListener() {
                            @Override
                            public void onShow() {
                                try {
                                    mPresenter.advertClick(2);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }
            }, new OnShareListener() {
                @Override
                public void onCancel() {
                    // Cancelling the share popup closes the editor.
                    killMyself();
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onWeChat() {
                    //vx
                    EventIDConstant.setOnEvent(EditActivity.this,EventIDConstant.share_vx_CK);
                    share(SHARE_MEDIA.WEIXIN);
                }

                @Override
                public void onWeChatMoments() {
                    //pyq
                    EventIDConstant.setOnEvent(EditActivity.this,EventIDConstant.share_circle_CK);
                    share(SHARE_MEDIA.WEIXIN_CIRCLE);
                }

                @Override
                public void onQQ() {
                    EventIDConstant.setOnEvent(EditActivity.this,EventIDConstant.share_qq_CK);
                    share(SHARE_MEDIA.QQ);
                }

                @Override
                public void onSavePic() {
                    try {
                        EventIDConstant.setOnEvent(EditActivity.this,EventIDConstant.share_picture_CK);
                        // Copies the cover image saved in the temp directory into the media store
                        // under a time-stamped file name.
                        BitmapUtils.putBitmapToMedia(EditActivity.this, "hand_book_cover_" + System.currentTimeMillis() + ".png", BitmapFactory.decodeFile(FileUtils.getTempPath() + "temp_cover_icon.png"));
                    } catch (OutOfMemoryError |Exception e) {
                        e.printStackTrace();
                        System.gc();//回收内存
                        ToastUtils.showToast("保存图片失败");
                    }
                }
            });
            new XPopup.Builder(this)
                    .asCustom(shareHandPopup)
                    .show();
            if(!"huawei".equals(AppChannelUtil.getMetaData(this, "UMENG_CHANNEL"))) {
                ScoreUtils.getScoreView();
            }
        } else {
            killMyself();
        }

    }

    /**
     * Shares the cover file from the temp directory through the share SDK. The second
     * compressStyle assignment replaces the first, so QUALITY is used, and only the WEIXIN target
     * switches the format to PNG.
     */
    private void share(SHARE_MEDIA shareMedia) {
        File file = new File(FileUtils.getTempPath() + "temp_cover_icon.png");
        UMImage image = new UMImage(EditActivity.this, file);
        image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
        image.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩，适合长图的分享
        if(shareMedia== SHARE_MEDIA.WEIXIN) {
            image.compressFormat = Bitmap.CompressFormat.PNG;//用户分享透明背景的图片可以设置这种方式，但是qq好友，微信收藏，不支持透明，会变成黑色背景的图
        }
        new ShareAction(EditActivity.this) // 传入当前Activity
                .setPlatform(shareMedia)
                .withMedia(image)
                .setCallback(shareListener)
                .share();
    }

    @Override
    public void textReward(String msg) {
        //打开领取黄金蜜蜂
        if(null!=shareHandPopup) {
            // The reward reply only opens the popup's reward view when the popup exists.
            shareHandPopup.showHoneyView();
        }
    }

    @Override
    public void disableRelease(SaveHandBean result) {
        // Kept for the save dialog; it stays null until the presenter answers, and only blank
        // pages ask.
        this.saveHandBean = result;
    }

    private SaveHandBean saveHandBean;
    @Override
    public void getUserHandData(List<UserHandBean> handData) {
        // Copies the books into handData and builds the save dialog. Confirming fills the
        // presenter's handMap with title, date, book, id, draft flag 0, the share flag and the
        // original flag, then starts mDoodle.save(), whose result goes to onSaved.
        if (this.handData != null) {
            this.handData.clear();
            this.handData.addAll(handData);
            if(null!=mDrawParams) {
                editSaveDialog = new EditSaveDialog(EditActivity.this, this.handData,accountBean,saveHandBean,mDrawParams.isBlank,new OnCompleteListener() {
                    @Override
                    public void onComplete(String date,String content, int bookId,boolean isShow) {
                        mIsDraft =0;
                        mPresenter.handMap.put("title",content);
                        mPresenter.handMap.put("record_time",date);
                        mPresenter.handMap.put("book_id",bookId);
                        mPresenter.handMap.put("id",accountBean!=null?accountBean.getId():0);
                        mPresenter.handMap.put("is_draft",mIsDraft);//是否是草稿箱：是1，不是0
                        mPresenter.handMap.put("show",isShow?1:0);//是否分享到社区
                        // The original flag comes from accountBean when it is present; without it
                        // a blank page sends 1 and a template page 0.
                        mPresenter.handMap.put("original",accountBean!=null?accountBean.getIs_original():(mDrawParams.isBlank?1:0));//是否原创（1是原创0不是原创）
                        setDialogTitle(getResources().getString(R.string.loading_save));
                        mDoodle.save();
                    }
                });
                editSaveDialog.showDialog();
            }
        }
    }
    private void saveDraft() {
        // The draft prompt appears only when getImageSize lets the save proceed. Confirming saves
        // with draft flag 1 and empty title and date. Either answer clears the stored draft JSON,
        // and declining closes the editor without saving.
        if(!getImageSize()) {
            new XPopup.Builder(EditActivity.this)
                    .asCustom(new BaseViewPopup(EditActivity.this, getResources().getString(R.string.edit_save_msg), getResources().getString(R.string.edit_save_no), getResources().getString(R.string.edit_save), new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            mIsDraft =1;
                            mPresenter.handMap.put("title","");
                            mPresenter.handMap.put("record_time","");
                            mPresenter.handMap.put("book_id",0);
                            mPresenter.handMap.put("id",accountBean!=null?accountBean.getId():0);
                            mPresenter.handMap.put("is_draft",mIsDraft);//是否是草稿箱：是1，不是0
                            mPresenter.handMap.put("show",0);//是否分享到社区
                            mPresenter.handMap.put("original",accountBean!=null?accountBean.getIs_original():(mDrawParams.isBlank?1:0));//是否原创（1是原创0不是原创）
                            mDoodle.save();
                            DraftContinueHelper.setIsDraft("");
                        }
                    }, new OnCancelListener() {
                        @Override
                        public void onCancel() {
                            DraftContinueHelper.setIsDraft("");
                            killMyself();
                        }
                    }))
                    .show();
        }
    }
    /**
     * EventBus subscriber for the store's purchase tag; a sticker purchase reloads the sticker
     * list, which reopens the panel through setElementData.
     */
    @Subscriber(tag = "store_buy_success")
    public void getStoreSticker(int type) {
        if (type == ConstantHelper.PRODUCT_TYPE.PASTE) {
            mPresenter.getElement(ConstantHelper.PRODUCT_TYPE.PASTE);
        }
    }
    /**
     * Closes the brush panel if it is visible and resets its tabs and pop-ups to their defaults;
     * called when a text or bitmap is selected.
     */
    private void hideBrushSet() {
        if(edBrushLayout.getVisibility() == View.VISIBLE) {
            edBrushLayout.setAnimation(AnimationUtils.loadAnimation(EditActivity.this, R.anim.popup_out));
            edBrushLayout.setVisibility(View.GONE);

            tvFrame.setSelected(false);
            tvBrush.setSelected(true);
            tvChoose.setSelected(false);
            tvColor.setSelected(false);
            tvLine.setSelected(false);
            tvThickness.setSelected(false);
            tvChoose.setEnabled(true);
            tvColor.setEnabled(true);
            tvLine.setEnabled(true);
            tvThickness.setEnabled(true);
            colorLayout.setVisibility(View.GONE);
            lineLayout.setVisibility(View.GONE);
            brushSizeLayout.setVisibility(View.GONE);
            isShowBGDialog = false;
            btPainIv.setVisibility(View.GONE);
            btPain.setSelected(false);
        }
    }
    private void hideAlphaSet() {
        if(editSetAlphaLayout.getVisibility() == View.VISIBLE) {
            editSetAlphaLayout.setAnimation(AnimationUtils.loadAnimation(EditActivity.this, R.anim.popup_out));
            editSetAlphaLayout.setVisibility(View.GONE);
        }
    }
    private void hideTextSet() {
        if(editTextLayout.getVisibility() == View.VISIBLE) {
            editTextLayout.setAnimation(AnimationUtils.loadAnimation(EditActivity.this, R.anim.popup_out));
            editTextLayout.setVisibility(View.GONE);
        }
    }
    /**
     * Toggles the background panel. Opening fills it with setBGData, hides the sticker strip and
     * turns drawing off so touches do not reach items; closing slides it away and turns edit mode
     * back on.
     */
    private void setBGView() {
        isPen = false;
        btPainIv.setVisibility(View.GONE);
        btIconIv.setVisibility(View.GONE);
        btBackground.setSelected(!btBackground.isSelected());
        btPain.setSelected(false);
        btIcon.setSelected(false);
        if (btBackground.isSelected()) {
            setBGData(bgData);
            isShowBGDialog = true;
            edSelectLayout.setVisibility(View.VISIBLE);
            editStickerLayout.setVisibility(View.GONE);
            editSelectView.setAnimation(AnimationUtils.loadAnimation(EditActivity.this, R.anim.popup_in));
            btBackgroundIv.setVisibility(View.VISIBLE);
            ((DrawView) mDoodle).setEditMode(false);
        } else {
            isShowBGDialog = false;
            btBackgroundIv.setVisibility(View.GONE);
            ((DrawView) mDoodle).setEditMode(true);
            exitAnimation();
        }
    }
    /**
     * Toggles the brush list. It switches to the BRUSH pen first and sets the same isShowBGDialog
     * flag as the other panels, so back closes it as an element panel; isShowPainDialog is set
     * only once a brush is chosen.
     */
    private void setHBView() {
        isPen = true;
        mDoodle.setPen(DrawPen.BRUSH);
        ((DrawView) mDoodle).setEditMode(true);
        tvChoose.setEnabled(true);
        tvColor.setEnabled(true);
        tvLine.setEnabled(true);
        tvThickness.setEnabled(true);
        btBackgroundIv.setVisibility(View.GONE);
        btIconIv.setVisibility(View.GONE);
        btBackground.setSelected(false);
        btPain.setSelected(!btPain.isSelected());
        btIcon.setSelected(false);
        if (btPain.isSelected()) {
            setBrush(hbData);
            isShowBGDialog = true;
            edSelectLayout.setVisibility(View.VISIBLE);
            editStickerLayout.setVisibility(View.GONE);
            editSelectView.setAnimation(AnimationUtils.loadAnimation(EditActivity.this, R.anim.popup_in));
            btPainIv.setVisibility(View.VISIBLE);
            ((DrawView) mDoodle).setEditMode(false);
        } else {
            isShowBGDialog = false;
            btPainIv.setVisibility(View.GONE);
            exitAnimation();
            ((DrawView) mDoodle).setEditMode(true);
        }
    }
    /**
     * Toggles the sticker panel, restoring the last category through checkPosition, and shows the
     * store guide. The guide's label and a show count of one make it appear at most once; tapping
     * the highlight removes the guide and opens the store.
     */
    private void setTZView() {
        isPen = false;
        btBackgroundIv.setVisibility(View.GONE);
        btPainIv.setVisibility(View.GONE);
        btBackground.setSelected(false);
        btPain.setSelected(false);
        btIcon.setSelected(!btIcon.isSelected());
        if (btIcon.isSelected()) {
            setSkData(tzData,checkPosition);
            isShowBGDialog = true;
            edSelectLayout.setVisibility(View.VISIBLE);
            editStickerLayout.setVisibility(View.VISIBLE);
            editSelectView.setAnimation(AnimationUtils.loadAnimation(EditActivity.this, R.anim.popup_in));
            btIconIv.setVisibility(View.VISIBLE);
            ((DrawView) mDoodle).setEditMode(false);
            HighlightOptions options = new HighlightOptions.Builder()
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            controller.remove();
                            StoreActivity.startActivity(EditActivity.this, "EditActivity");
                            exitAnimation();
                            isShowBGDialog = false;
                            ((DrawView) mDoodle).setEditMode(true);
                            btBackgroundIv.setVisibility(View.GONE);
                            btIconIv.setVisibility(View.GONE);
                            btPainIv.setVisibility(View.GONE);
                            btBackground.setSelected(false);
                            btIcon.setSelected(false);
                            btPain.setSelected(false);
                        }
                    }).build();
            controller = NewbieGuide.with(this)
                    .setLabel("edit_store_guide")
                    .setShowCounts(1)
                    .alwaysShow(false)
                    .addGuidePage(GuidePage.newInstance()
                            .addHighLightWithOptions(editStoreUn, options)
                            .setLayoutRes(R.layout.view_edit_store_guide))
                    .show();
        } else {
            isShowBGDialog = false;
            btIconIv.setVisibility(View.GONE);
            exitAnimation();
            ((DrawView) mDoodle).setEditMode(true);
        }
    }
    /**
     * Guide controller from the last setTZView; the highlight click handler reads it to remove the
     * guide.
     */
    private Controller controller;
    /**
     * Successful compressions in the current photo batch, reset before each batch in
     * onActivityResult.
     */
    private int mCompressNum = 0;
    /**
     * Paths returned by the photo picker or selector; onActivityResult replaces the list with the
     * one from the result intent.
     */
    private ArrayList<String> photos = new ArrayList<>();

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_edit;
    }
}
