/*
 * Screen for creating a hand account book, or for editing one passed in as the "object" extra. The
 * presenter loads the available covers into a horizontal grid and reports whether a password
 * exists. The user picks a cover, or crops a photo of their own, and sets a title and public or
 * private access. On completion, a private book first needs a password. A cover from a local photo
 * is uploaded before the book is saved, while a listed cover is saved directly. Saving or deleting
 * returns the book to the caller through setResult, then closes the screen.
 */
package com.dortanor.littlebearaccount.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.umeng.message.PushAgent;
import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.app.base.LBaseActivity;
import com.dortanor.littlebearaccount.app.utils.OnMultiClickListener;
import com.dortanor.littlebearaccount.di.component.DaggerHandComponent;
import com.dortanor.littlebearaccount.mvp.contract.HandContract;
import com.dortanor.littlebearaccount.mvp.model.entity.SetPwdBean;
import com.dortanor.littlebearaccount.mvp.model.entity.UserHandBean;
import com.dortanor.littlebearaccount.mvp.model.entity.response.UploadResponse;
import com.dortanor.littlebearaccount.mvp.presenter.HandPresenter;
import com.dortanor.littlebearaccount.mvp.ui.adapter.HandAdapter;
import com.dortanor.littlebearaccount.mvp.ui.dialog.BaseViewPopup;
import com.dortanor.littlebearaccount.mvp.ui.dialog.SetPwdPopup;
import com.dortanor.littlebearaccount.mvp.ui.photo.PhotoPicker;
import com.dortanor.littlebearaccount.mvp.ui.utils.DensityUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class HandActivity extends LBaseActivity<HandPresenter> implements HandContract.View {

    @BindView(R.id.et_hand_title)
    EditText etHandTitle;
    @BindView(R.id.rv_hand_view)
    RecyclerView rvHandView;
    @BindView(R.id.bt_hand_public)
    TextView btHandPublic;
    @BindView(R.id.bt_hand_private)
    TextView btHandPrivate;
    @BindView(R.id.title_del)
    ImageView titleDel;
    @BindView(R.id.view_needOffsetView)
    View viewNeedOffsetView;

    /**
     * Index in handData of the selected card; every write to a card's name uses it.
     */
    private HandAdapter handAdapter;
    private List<UserHandBean> handData = new ArrayList<>();
    private UserHandBean mUserHandBean;
    private int mPosition = 0;//选中位置
    /**
     * Access level: 1 is public, 2 is private.
     */
    private int mAuthority = 1;//默认公开
    /**
     * Zero means mCover is a local file that saveHand must upload first; otherwise it is the
     * chosen cover's id.
     */
    private int mCoverId = 0;
    private String mCover = "";
    private String mName = "";
    /**
     * Reported by the presenter; 1 means a password exists, so a private book can be saved without
     * asking for one.
     */
    private int isSetPwd = 0;//是否设置过密码

    /**
     * Request code for the photo picker. The three codes after it are also passed to setResult as
     * result codes, which tell the caller whether a book was saved, deleted or updated.
     */
    public static final int REQUEST_CODE = 10010;
    public static final int REQUEST_SAVE_HAND_CODE = 10012;
    public static final int REQUEST_DEL_HAND_CODE = 10013;
    public static final int REQUEST_UPDATE_HAND_CODE = 10014;


    /**
     * Passes no "object" extra, so the screen opens in create mode. Any result comes back under
     * REQUEST_SAVE_HAND_CODE.
     */
    public static void startActivity(Activity context) {
        Intent intent = new Intent();
        intent.setClass(context, HandActivity.class);
        context.startActivityForResult(intent, REQUEST_SAVE_HAND_CODE);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view, which fills mPresenter.
        DaggerHandComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields declared above.
        ButterKnife.bind(this);
        PushAgent.getInstance(this).onAppStart();
    }

    @Override
    public int initView(Bundle savedInstanceState) {

        return R.layout.activity_hand;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Public is preselected, matching the default mAuthority of 1.
        setStatusBar(viewNeedOffsetView);
        btHandPublic.setSelected(true);
        btHandPrivate.setSelected(false);
        Intent intent = getIntent();
        if (intent != null) {
            // A book in the extra means edit mode: the delete button shows, and a private book
            // preselects private.
            mUserHandBean = (UserHandBean) intent.getSerializableExtra("object");
            if (mUserHandBean != null) {
                titleDel.setVisibility(View.VISIBLE);
                if (mUserHandBean.getAuthority() == 2) {
                    btHandPublic.setSelected(false);
                    btHandPrivate.setSelected(true);
                    mAuthority = 2;
                }
            } else {
                titleDel.setVisibility(View.GONE);
            }
        }
        etHandTitle.setSelection(etHandTitle.getText().length());
        handAdapter = new HandAdapter(this, handData, 1);
        // Two rows that scroll sideways, in a fixed height of 280dp.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false);
        rvHandView.setLayoutManager(layoutManager);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(this, 280f));
        rvHandView.setLayoutParams(linearParams);
        handAdapter.setHasStableIds(true);
        rvHandView.setAdapter(handAdapter);
        handAdapter.setOnItemAddListener(new HandAdapter.OnItemAddListener() {
            @Override
            public void onAdd() {
                // Picks one existing photo, with no camera and no preview; the result arrives in
                // onActivityResult under REQUEST_CODE.
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setShowCamera(false)
                        .setPreviewEnabled(false)
                        .start(HandActivity.this, REQUEST_CODE);
            }
        });

        handAdapter.setOnItemClickListener(new HandAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                getSoundOne();
                mPosition = position;
                // Only the tapped card ends up selected, and its cover and id become the ones to
                // save.
                for (int i = 0; i < handData.size(); i++) {
                    if (position == i) {
                        handData.get(position).setSelect(true);
                        mCover = handData.get(position).getCover();
                        mCoverId = handData.get(position).getId();
                        // In create mode the title follows the cover's name; in edit mode the
                        // book's title is kept.
                        if (mUserHandBean == null) {
                            etHandTitle.setText(handData.get(position).getName());
                            etHandTitle.setSelection(etHandTitle.getText().length());
                        }

                    } else {
                        handData.get(i).setSelect(false);
                    }

                }
                handAdapter.notifyDataSetChanged();
            }
        });

        etHandTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing renames the selected card so its label matches the title. The size check
                // stops mPosition from indexing an empty list.
                if (handData.size() > 0) {
                    handData.get(mPosition).setName(s.toString());
                    handAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        titleDel.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                getSoundOne();
                // Deletion only exists for an existing book; after the user confirms, the
                // presenter's result arrives in delHankBook.
                if (mUserHandBean != null) {
                    new XPopup.Builder(HandActivity.this)
                            .asCustom(new BaseViewPopup(HandActivity.this, getResources().getString(R.string.hand_del_message),
                                    getResources().getString(R.string.hand_del_no), getResources().getString(R.string.hand_del_sure), new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    getSoundOne();
                                    mPresenter.delHandBook(mUserHandBean.getId());
                                }
                            }, null))
                            .show();
                }
            }
        });

        // Results come back through getHandData and isSetPwd.
        mPresenter.getAllHandCover(1, -1);
        mPresenter.isSetPwd();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The first picked path goes to the crop screen, whose result comes back as
        // PhotoPicker.REQUEST_CORP_CODE.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            List<String> photos = new ArrayList<>();
            if (data != null) {
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            if (photos.size() > 0) {
                PhotoClipActivity.startActivity(HandActivity.this, "手帐本封面", photos.get(0));
            }
        } else if (requestCode == PhotoPicker.REQUEST_CORP_CODE) {
            if (data != null) {
                for (int i = 0; i < handData.size(); i++) {
                    handData.get(i).setSelect(false);
                }
                mCover = data.getStringExtra("picture");
                // A zero id marks the cropped image as local, so saveHand uploads it before
                // saving.
                mCoverId = 0;
                UserHandBean userHandBean = new UserHandBean();
                userHandBean.setName("自定义");
                userHandBean.setAuthority(1);
                userHandBean.setCover(mCover);
                userHandBean.setId(mCoverId);
                userHandBean.setJournal_number(0);
                userHandBean.setSelect(true);
                userHandBean.setLocalImage(true);
                // The custom card goes at index 1 so the first card stays in front. For example,
                // [book, A, B] becomes [book, custom, A, B] with mPosition 1. An empty list puts
                // it at index 0.
                if (handData.size() > 0) {
                    handData.add(1, userHandBean);
                    mPosition = 1;
                } else {
                    handData.add(0, userHandBean);
                    mPosition = 0;
                }
                handAdapter.notifyDataSetChanged();
                // This also fires onTextChanged, which writes the same name into the new selected
                // card.
                etHandTitle.setText("自定义");
                etHandTitle.setSelection(etHandTitle.getText().length());
            }
        }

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
        // A null argument throws here instead of reaching the snackbar.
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

    /**
     * Public and private only switch the selected state and mAuthority. The complete button reads
     * the title and then saves.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.title_back) {
            getSoundTwo();
            killMyself();
        } else if (view.getId() == R.id.bt_hand_public) {
            btHandPublic.setSelected(true);
            btHandPrivate.setSelected(false);
            mAuthority = 1;
        } else if (view.getId() == R.id.bt_hand_private) {
            btHandPublic.setSelected(false);
            btHandPrivate.setSelected(true);
            mAuthority = 2;
        } else if (view.getId() == R.id.bt_hand_complete) {
            getSoundOne();
            mName = etHandTitle.getText().toString();
            // An empty title only shows a toast, and nothing is saved.
            if (TextUtils.isEmpty(mName)) {
                ToastUtils.showToast("请输入手帐本名称哦");
            } else {
                if (mAuthority == 2) {
                    // A private book needs a password. If none exists, the popup sends the new one
                    // to the presenter, and the setPwd callback then calls saveHand.
                    if (isSetPwd == 1) {
                        saveHand();
                    } else {
                        new XPopup.Builder(HandActivity.this)
                                .asCustom(new SetPwdPopup(HandActivity.this, new SetPwdPopup.OnInputListener() {
                                    @Override
                                    public void inputFinish(String pwd) {
                                        mPresenter.setPwd(pwd);
                                    }
                                }))
                                .show();
                    }
                } else {
                    saveHand();
                }
            }

        }

    }

    private void saveHand() {
        // A local cover must be uploaded first; upDataFile then finishes the save with the
        // returned link.
        if (mCoverId == 0) {
            mPresenter.upLoadHandCover(mCover);
        } else {
            // Id 0 creates a new book. Otherwise the edited book is updated. The book's own card
            // holds the book's id, not a cover's, so its cover goes by link with cover id 0.
            mPresenter.saveUserHand(mUserHandBean != null ? mUserHandBean.getId() : 0,
                    mName, mCover, handData.get(mPosition) == mUserHandBean ? 0 : mCoverId, mAuthority);
        }
    }

    @Override
    public void getHandData(List<UserHandBean> userHandBeans) {
        if (handData != null) {
            // In edit mode the book itself is the first card, followed by the loaded covers. The
            // first card is selected, and its cover, id and name fill the fields.
            handData.clear();
            if (mUserHandBean != null) {
                handData.add(0, mUserHandBean);
            }
            handData.addAll(userHandBeans);
            if (handData.size() > 0) {
                handData.get(0).setSelect(true);
                mCover = handData.get(0).getCover();
                mCoverId = handData.get(0).getId();
                etHandTitle.setText(handData.get(0).getName());
                etHandTitle.setSelection(etHandTitle.getText().length());
            }
        }
        // handAdapter can be null if results arrive before initData builds it.
        if (handAdapter != null) {
            handAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void saveHand(UserHandBean userHandBean) {
        // A null result leaves the screen open.
        if (userHandBean != null) {
            ToastUtils.showToast("保存成功");
            Intent intent = getIntent();
            intent.putExtra("object", userHandBean);
            // The result code tells the caller whether an existing book was updated or a new one
            // created; the saved book rides in the returned intent.
            setResult(mUserHandBean != null ? REQUEST_UPDATE_HAND_CODE : REQUEST_SAVE_HAND_CODE, intent);
            killMyself();
        }
    }

    @Override
    public void upDataFile(UploadResponse uploadResponse) {
        if (uploadResponse != null) {
            // The uploaded link replaces the local path. mCoverId is still 0 here, so the book
            // refers to its cover by link.
            mCover = uploadResponse.getObject_url();
            Log.e("e-----", mCover);
            mPresenter.saveUserHand(mUserHandBean != null ? mUserHandBean.getId() : 0,
                    mName, mCover, mCoverId, mAuthority);
        }
    }

    @Override
    public void isSetPwd(SetPwdBean setPwdBean) {
        if (setPwdBean != null) {
            // A null response leaves isSetPwd at 0, so saving a private book will ask for a
            // password.
            isSetPwd = setPwdBean.getSet_pwd();
        }
    }

    @Override
    public void setPwd(String message) {
        ToastUtils.showToast("设置密码成功");
        // Continues the save that was paused for the password.
        saveHand();
    }

    @Override
    public void delHankBook(String message) {
        ToastUtils.showToast("删除成功");
        Intent intent = getIntent();
        // Returns the deleted book so the caller can find and drop it.
        intent.putExtra("object", mUserHandBean);
        setResult(REQUEST_DEL_HAND_CODE, intent);
        killMyself();
    }
}
