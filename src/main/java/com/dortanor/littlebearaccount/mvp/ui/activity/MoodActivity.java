/*
 * Screen for composing a mood entry: a picked and compressed photo in a frame of selectable aspect
 * ratio, plus a short caption, saved into one of the user's UserHandBean entries and then offered
 * for sharing. Save first loads the hand list through the presenter, and the EditSaveDialog then
 * collects title, time and hand id. Uploads chain through upDataFile. A new entry uploads the
 * photo, then a rendered snapshot of the frame as cover, then calls saveMood; an edited entry
 * uploads only the snapshot. The saveMood callback opens the share popup, and the flags
 * isShowDraft and isShowShare steer back handling between the exit prompt and the share state.
 */
package com.dortanor.littlebearaccount.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.umeng.message.PushAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.app.base.LBaseActivity;
import com.dortanor.littlebearaccount.app.umeng.EventIDConstant;
import com.dortanor.littlebearaccount.app.utils.BitmapUtils;
import com.dortanor.littlebearaccount.app.utils.FileUtils;
import com.dortanor.littlebearaccount.app.utils.OnMultiClickListener;
import com.dortanor.littlebearaccount.app.utils.StringUtils;
import com.dortanor.littlebearaccount.di.component.DaggerMoodComponent;
import com.dortanor.littlebearaccount.mvp.contract.MoodContract;
import com.dortanor.littlebearaccount.mvp.model.entity.HandAccountBean;
import com.dortanor.littlebearaccount.mvp.model.entity.UserHandBean;
import com.dortanor.littlebearaccount.mvp.model.entity.response.UploadResponse;
import com.dortanor.littlebearaccount.mvp.presenter.MoodPresenter;
import com.dortanor.littlebearaccount.mvp.ui.dialog.BaseViewPopup;
import com.dortanor.littlebearaccount.mvp.ui.dialog.EditSaveDialog;
import com.dortanor.littlebearaccount.mvp.ui.dialog.ShareMoodPopup;
import com.dortanor.littlebearaccount.mvp.ui.listener.OnCompleteListener;
import com.dortanor.littlebearaccount.mvp.ui.listener.OnShareListener;
import com.dortanor.littlebearaccount.mvp.ui.photo.PhotoPicker;
import com.dortanor.littlebearaccount.mvp.ui.utils.DensityUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.GlideUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.ToastUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.compression.LuBanUtil;
import com.dortanor.littlebearaccount.mvp.ui.utils.compression.OnCompressListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.zyq.picturelib.event.OnSavePicListener;
import me.zyq.picturelib.widget.TransImageView;

import org.simple.eventbus.EventBus;

/**
 * 功    能：分享心情
 * <p>
 */

public class MoodActivity extends LBaseActivity<MoodPresenter> implements MoodContract.View {


    @BindView(R.id.title_choose)
    TextView titleChoose;
    @BindView(R.id.title_next)
    TextView titleNext;
    @BindView(R.id.mood_text_view)
    EditText moodTextView;
    @BindView(R.id.mood_text_num)
    TextView moodTextNum;
    @BindView(R.id.mood_b_11)
    TextView moodB11;
    @BindView(R.id.mood_b_43)
    TextView moodB43;
    @BindView(R.id.mood_b_34)
    TextView moodB34;

    @BindView(R.id.mood_image)
    TransImageView moodImage;
    @BindView(R.id.mood_pic_bt)
    TextView moodPicBt;
    /**
     * Frame whose layout size sets the aspect ratio; its background turns transparent once a
     * picture is present.
     */
    @BindView(R.id.mood_image_bg)
    RelativeLayout moodImageBg;
    /**
     * Rendered to a bitmap for both the cover upload and the share image, so whatever it shows at
     * capture time (counter, hint, cursor) ends up in the picture; callers hide those first.
     */
    @BindView(R.id.mood_image_liner)
    LinearLayout moodImageLiner;

    /**
     * Frame width in px, set once in initData; each aspect button derives the frame height from
     * it.
     */
    private int mWidth = 0;
    /**
     * Picture in the frame: a local compressed file after picking, or the stored picture of an
     * edited entry. Non-empty gates saving and makes back open the exit prompt.
     */
    private String mImagePath = "";

    /**
     * Stays 0 for a new entry until saveMood parses the returned id, so a later save from the same
     * screen reuses that id.
     */
    private int mMoodId = 0; //心情id
    private String mMoodText = ""; //心情留言
    /**
     * Empty means the snapshot has not been uploaded yet; upDataFile checks this and mMoodPic to
     * tell which upload just finished.
     */
    private String mMoodCover = ""; //记账封面
    private String mMoodPic = ""; //心情图片
    private String mMoodTitle = "";
    private String mMoodTime = "";
    /**
     * Loaded by getUserHandData; while it is non-empty, save reopens the existing dialog instead
     * of fetching again.
     */
    private List<UserHandBean> handData = new ArrayList<>();

    private int mHandId = 0;//所选手账
    private Map<String, Object> shareEvents = new HashMap<>();
    private Map<String, Object> moodEvents = new HashMap<>();

    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MoodActivity.class));
    }

    /**
     * Non-null only when launched with an entry to edit; it switches saving to the snapshot-only
     * upload and makes saveMood post an EventBus notice.
     */
    private HandAccountBean accountBean;

    /**
     * Passes the entry as a Serializable extra under MOOD_OBJECT, which initData reads back.
     */
    public static void startActivity(Activity activity, HandAccountBean accountBean) {
        Intent intent = new Intent(activity, MoodActivity.class);
        intent.putExtra("MOOD_OBJECT", accountBean);
        activity.startActivity(intent);
    }

    /**
     * Builds the Dagger component from the app component and this view and injects mPresenter;
     * every later mPresenter call depends on this having run.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMoodComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_mood;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        try {
            // A missing extra yields null and a wrong type throws, which is caught; in both cases
            // null means a new entry.
            accountBean = (HandAccountBean) getIntent().getSerializableExtra("MOOD_OBJECT");
        } catch (Exception e) {
            e.printStackTrace();
            accountBean = null;
        }
        titleChoose.setText(R.string.mood);


        titleNext.setText(R.string.save);
        titleNext.setVisibility(View.VISIBLE);

        // Start on the square ratio, matching the square frame set just below.
        moodB11.setSelected(true);
        moodB43.setSelected(false);
        moodB34.setSelected(false);

        // Frame width is screen width minus 92dp; e.g. on a 1080px screen where 92dp is 276px this
        // gives 804px, so the square frame is 804x804.
        mWidth = DensityUtils.getScreenWidth(this) - DensityUtils.dp2px(92);
        LinearLayout.LayoutParams linearParams1 = new LinearLayout.LayoutParams(mWidth, mWidth);
        moodImageBg.setLayoutParams(linearParams1);
        moodImage.setOpenScaleRevert(true);
        moodImage.setOpenTranslateRevert(true);

        // Editing: preload the stored picture and caption and place the cursor after the text.
        if (accountBean != null) {
            mImagePath = accountBean.getWeather_pic();
            mMoodPic   = accountBean.getWeather_pic();
            mMoodText = accountBean.getWeather_text();
            moodTextView.setText(mMoodText);
            moodTextView.setSelection(mMoodText.length());
            try {
                if (mImagePath != null) {
                    // If loading throws, including OutOfMemoryError, the two lines below are
                    // skipped, so the pick button stays visible and the frame keeps its
                    // background.
                    GlideUtils.getInstance().glideLoadNoMemoryCache(this, mImagePath, moodImage);
                    moodPicBt.setVisibility(View.GONE);
                    moodImageBg.setBackgroundColor(Color.TRANSPARENT);
                }
            } catch (OutOfMemoryError | Exception e) {
                e.printStackTrace();
            }
        }
        titleNext.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Save needs a picture. The caption is read now; then either the cached dialog is
                // shown or the hand list is fetched, and its result arrives in getUserHandData,
                // which opens the dialog.
                if (!TextUtils.isEmpty(mImagePath)) {
                    mMoodText = moodTextView.getText().toString();
                    if (handData.size()>0){
                        if (editSaveDialog!=null){
                            editSaveDialog.showDialog();
                        }
                    }else {
                        mPresenter.getUserHand();
                    }
                } else {
                    ToastUtils.showToast(R.string.mood_choose_pic);
                }
            }
        });

        moodTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counter shows current length over 50; e.g. 12 characters reads 12/50.
                moodTextNum.setText(s.length() + "/50");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Handles the back arrow, the three ratio buttons and the pick button; exactly one ratio
     * button is left selected after each ratio click.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.title_back) {//返回
            if (!TextUtils.isEmpty(mImagePath)) {
                // An exit prompt is already open, so return instead of stacking a second popup.
                if (isShowDraft) {
                    return;
                }
                saveDraft();
            } else {
                killMyself();
            }
        } else if (view.getId() == R.id.mood_b_11) {
            moodB11.setSelected(true);
            moodB43.setSelected(false);
            moodB34.setSelected(false);

            LinearLayout.LayoutParams linearParams1 = new LinearLayout.LayoutParams(mWidth, mWidth);
            moodImageBg.setLayoutParams(linearParams1);
        } else if (view.getId() == R.id.mood_b_43) {
            moodB11.setSelected(false);
            moodB43.setSelected(true);
            moodB34.setSelected(false);

            // 4:3 frame: height is three quarters of the width with integer division; e.g. 804 * 3
            // / 4 = 603.
            LinearLayout.LayoutParams linearParams1 = new LinearLayout.LayoutParams(mWidth, mWidth * 3 / 4);
            moodImageBg.setLayoutParams(linearParams1);
        } else if (view.getId() == R.id.mood_b_34) {
            moodB11.setSelected(false);
            moodB43.setSelected(false);
            moodB34.setSelected(true);

            // 3:4 frame: height is width plus a quarter; e.g. 804 / 4 + 804 = 201 + 804 = 1005.
            LinearLayout.LayoutParams linearParams1 = new LinearLayout.LayoutParams(mWidth, mWidth * 1 / 4 + mWidth);
            moodImageBg.setLayoutParams(linearParams1);
        } else if (view.getId() == R.id.mood_pic_bt) {
            // Picks a single photo with no camera and no preview; the result comes back in
            // onActivityResult under PhotoPicker.REQUEST_CODE.
            PhotoPicker.builder()
                    .setPhotoCount(1)
                    .setShowCamera(false)
                    .setPreviewEnabled(false)
                    .start(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == PhotoPicker.REQUEST_CODE) {
            // Starts empty so a null result intent falls through to the failure toast.
            ArrayList<String> photos = new ArrayList<>();
            if (data != null) {
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            if (photos.size() > 0) {
                try {
                    // Compresses the first selected photo into the cache directory. The loading
                    // dialog spans onStart to onSuccess or onError, and the frame only switches
                    // once the compressed file exists.
                    new LuBanUtil().LuBan(this, FileUtils.getCachePath(),
                            100, photos.get(0), new OnCompressListener() {
                                @Override
                                public void onStart() {
                                    setDialogTitle("图片处理中");
                                    showLoading();
                                }

                                @Override
                                public void onSuccess(File file) {
                                    // mImagePath now points at the compressed copy, which is what
                                    // a new entry later uploads.
                                    mImagePath = file.getAbsolutePath();
                                    Bitmap bitmap = BitmapUtils.getBitmapWithStream(mImagePath);
                                    if (bitmap != null) {
                                        moodImage.setImageBitmap(bitmap);
                                    }
                                    moodPicBt.setVisibility(View.GONE);
                                    moodImageBg.setBackgroundColor(Color.TRANSPARENT);
                                    hideLoading();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    hideLoading();
                                    ToastUtils.showToast("选择图片失败");
                                }
                            });
                } catch (OutOfMemoryError | Exception e) {
                    e.printStackTrace();
                    hideLoading();
                    ToastUtils.showToast("选择图片失败");
                }
            } else {
                ToastUtils.showToast("选择图片失败");
            }
        } else if (requestCode == HandActivity.REQUEST_SAVE_HAND_CODE) {
            // 刷新手账，刷新后选中
            if (data!=null){
                // Result from creating a hand: clear every selection, insert the returned hand at
                // the top as the selected one, then refresh the dialog so it shows as chosen.
                for (int i = 0; i < handData.size(); i++) {
                    handData.get(i).setSelect(false);
                }
                UserHandBean userHandBean = (UserHandBean) data.getSerializableExtra("object");
                if (userHandBean!=null){
                    userHandBean.setSelect(true);
                    userHandBean.setLocalImage(false);
                    handData.add(0,userHandBean);
                }

                if (editSaveDialog!=null)editSaveDialog.setData();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back press: leaves the share state and restores the edit UI if it is active, otherwise
        // prompts to exit when a picture exists, otherwise finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (isShowShare) {
                isShowShare = false;
                // Reverses the capture-mode changes (counter hidden, hint cleared, cursor hidden)
                // made before snapshotting.
                moodTextNum.setVisibility(View.VISIBLE);
                moodTextView.setHint(R.string.mood_hint);
                moodTextView.setCursorVisible(true);
            } else if (!TextUtils.isEmpty(mImagePath)) {
                if (!(isShowDraft && isShowShare)) {
                    saveDraft();
                }
            } else {
                killMyself();
            }
            return false;
        }
        return true;
    }

    /**
     * isShowDraft is true while the exit prompt is open; isShowShare is true from showShare until
     * the share popup completes or back is pressed.
     */
    private boolean isShowDraft = false;
    private boolean isShowShare = false;

    //保存草稿
    private void saveDraft() {
        // Exit prompt: confirming finishes the activity; cancelling clears isShowDraft so a later
        // back can prompt again.
        new XPopup.Builder(this)
                .asCustom(new BaseViewPopup(this,
                        getResources().getString(R.string.mood_exit_hint),
                        getResources().getString(R.string.edit_clear_no),
                        getResources().getString(R.string.mood_exit_btn),
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                killMyself();
                            }
                        }, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        isShowDraft = false;
                    }
                }))
                .show();
        // Set after show() returns; onClick reads it so a second tap does not open another prompt.
        isShowDraft = true;
    }

    /**
     * Created in getUserHandData and reused on later save clicks and after a hand is created.
     */
    private EditSaveDialog editSaveDialog;

    /**
     * Share popup for the rendered entry. Cancelling finishes the screen and completing returns to
     * editing. Each target logs an analytics event before sharing or saving.
     */
    private void showShare(Bitmap bitmap) {
        isShowShare = true;
        new XPopup.Builder(this)
                .asCustom(new ShareMoodPopup(this, bitmap, new OnShareListener() {
                    @Override
                    public void onCancel() {
                        killMyself();
                    }

                    @Override
                    public void onComplete() {
                        isShowShare = false;
                        moodTextNum.setVisibility(View.VISIBLE);
                        moodTextView.setHint(R.string.mood_hint);
                        moodTextView.setCursorVisible(true);
                    }

                    @Override
                    public void onWeChat() {
                        EventIDConstant.setOnEvent(MoodActivity.this, EventIDConstant.share_vx_CK);
                        share(SHARE_MEDIA.WEIXIN, bitmap);
                    }

                    @Override
                    public void onWeChatMoments() {
                        EventIDConstant.setOnEvent(MoodActivity.this, EventIDConstant.share_circle_CK);
                        share(SHARE_MEDIA.WEIXIN_CIRCLE, bitmap);
                    }

                    @Override
                    public void onQQ() {
                        EventIDConstant.setOnEvent(MoodActivity.this, EventIDConstant.share_qq_CK);
                        share(SHARE_MEDIA.QQ, bitmap);
                    }

                    @Override
                    public void onSavePic() {
                        EventIDConstant.setOnEvent(MoodActivity.this, EventIDConstant.share_picture_CK);
                        // Writes a PNG named by the current millisecond time into the DCIM folder,
                        // then restores the edit UI whether or not the write succeeded.
                        BitmapUtils.saveDCIMBitmap(bitmap, FileUtils.getDCIMPath()
                                + "mood_" + System.currentTimeMillis() + ".png", new OnSavePicListener() {
                            @Override
                            public void onSaveFile(boolean isSave, String path) {
                                if (isSave) {
                                    ToastUtils.showToast("保存成功," + path);
                                } else {
                                    ToastUtils.showToast("保存失败");
                                }
                                moodTextNum.setVisibility(View.VISIBLE);
                                moodTextView.setHint(R.string.mood_hint);
                                moodTextView.setCursorVisible(true);

                            }
                        });

                    }
                }))
                .show();
    }

    /**
     * Wraps the bitmap as a UMImage and sends it through a ShareAction to the given platform; only
     * SHARE_MEDIA.WEIXIN switches the compress format to PNG.
     */
    private void share(final SHARE_MEDIA platform, Bitmap bitmap) {
        UMImage thumbImg = new UMImage(this, bitmap);
        thumbImg.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
        thumbImg.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩
        if (platform == SHARE_MEDIA.WEIXIN) {
            thumbImg.compressFormat = Bitmap.CompressFormat.PNG;
        }

        new ShareAction(this).setPlatform(platform)//传入平台
                .withMedia(thumbImg)//分享内容
                .setCallback(shareListener)//回调监听器
                .share();
    }

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        hideDialog();
    }

    @Override
    public void showMessage(String message) {
        // Preconditions.checkNotNull throws on a null message, so no snackbar is shown for it.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds the annotated fields to this activity's views, then reports the app start to
        // PushAgent.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        PushAgent.getInstance(this).onAppStart();
    }

    /**
     * Callback for both uploads, told apart by which URL field is still empty. With mMoodPic empty
     * the URL is the photo: store it, then snapshot and upload the frame. Otherwise the URL is the
     * cover, and saveMood is requested with every collected field.
     */
    @Override
    public void upDataFile(UploadResponse response) {
        if (response != null) {
            if (StringUtils.isEmpty(mMoodPic)) {
                mMoodPic = response.getObject_url();//心情图片
                if (StringUtils.isEmpty(mMoodCover)) {
                    // Hides the editing chrome so it is not captured; the share popup's
                    // onComplete, its save-picture action or back restores it later.
                    moodTextNum.setVisibility(View.INVISIBLE);
                    moodTextView.setHint("");
                    moodTextView.setCursorVisible(false);
                    showLoading();
                    BitmapUtils.saveBitmap(BitmapUtils.convertViewToBitmap(moodImageLiner),
                            FileUtils.getCachePath() + "mood_" + System.currentTimeMillis() + ".png", new OnSavePicListener() {
                                @Override
                                public void onSaveFile(boolean isSave, String path) {
                                    hideLoading();
                                    if (isSave) {
                                        // Uploading the snapshot re-enters upDataFile, which now
                                        // takes the cover branch.
                                        mPresenter.upLoadImg(path);
                                    }
                                }
                            });
                }
            } else {
                mMoodCover = response.getObject_url();
                //请求下一步
                mPresenter.saveMood(mMoodId, mHandId, mMoodCover, mMoodTitle, mMoodTime, mMoodText, mMoodPic);
            }
        }
    }
    //获取用户手帐账
    @Override
    public void getUserHandData(List<UserHandBean> handBeans) {
        // Replaces handData with the fetched list and builds the save dialog. Its onComplete
        // stores hand id, title and time, then starts the upload chain.
        try {
            if (handData != null) {
                handData.clear();
                handData.addAll(handBeans);
                editSaveDialog = new EditSaveDialog(this, handData, accountBean, null, false, new OnCompleteListener() {
                    @Override
                    public void onComplete(String time, String title, int id, boolean sigAccount) {
                        mHandId = id;
                        mMoodTitle = title;
                        mMoodTime = time;
                        // 0 marks a new mood; otherwise the edited or already saved entry's id is sent.
                        mMoodId = accountBean != null ? accountBean.getId() : mMoodId;
                        // Editing: mMoodPic already holds the stored picture, so only the snapshot
                        // is uploaded and upDataFile treats that first result as the cover.
                        if (accountBean != null) {
                            moodTextNum.setVisibility(View.INVISIBLE);
                            moodTextView.setHint("");
                            moodTextView.setCursorVisible(false);
                            BitmapUtils.saveBitmap(BitmapUtils.convertViewToBitmap(moodImageLiner)
                                    , FileUtils.getCachePath() + "mood_" + System.currentTimeMillis() + ".png"
                                    , new OnSavePicListener() {
                                        @Override
                                        public void onSaveFile(boolean isSave, String path) {
                                            if (isSave) {
                                                mPresenter.upLoadImg(path);
                                            }
                                        }
                                    });

                        } else {
                            // New entry: clearing both URLs makes the first result, the photo,
                            // land in mMoodPic and the snapshot that follows become the cover. A
                            // second save from this screen therefore repeats both uploads.
                            mMoodPic = "";
                            mMoodCover = "";
                            mPresenter.upLoadImg(mImagePath);
                        }
                    }
                });
                editSaveDialog.showDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    //心情保存成功
    @Override
    public void saveMood(String id) {
        // Editing posts true on the hand_save_success EventBus tag. A new entry keeps the returned
        // id in mMoodId, left unchanged if the id is not numeric. In both cases the frame, still
        // without its editing chrome, is rendered for the share popup.
        if (accountBean != null) {
            EventBus.getDefault().post(true, "hand_save_success");
        } else {
            try {
                mMoodId = Integer.parseInt(id);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        showShare(BitmapUtils.convertViewToBitmap(moodImageLiner));
    }

}
