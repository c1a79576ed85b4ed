/*
 * Edits the user's profile, starting from values kept in SPUserInfo, and saves the changes through
 * AccountPresenter. initData fills the views, wires the buttons and asks for the first page of
 * owned pendants; getAvatarWidget then marks the worn one. A new avatar goes from the picker to
 * PhotoClipActivity and then to upload, and upDataFile swaps the uploaded address into head. save
 * sends head, nickname, signature and widgetId, and the updateUser callback closes the screen.
 * head and widgetId are the state these steps share.
 */
package com.dortanor.littlebearaccount.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.app.base.LBaseActivity;
import com.dortanor.littlebearaccount.di.component.DaggerAccountComponent;
import com.dortanor.littlebearaccount.mvp.contract.AccountContract;
import com.dortanor.littlebearaccount.mvp.model.entity.PendantBean;
import com.dortanor.littlebearaccount.mvp.model.entity.response.UploadResponse;
import com.dortanor.littlebearaccount.mvp.presenter.AccountPresenter;
import com.dortanor.littlebearaccount.mvp.ui.adapter.PendantAdapter;
import com.dortanor.littlebearaccount.mvp.ui.photo.PhotoPicker;
import com.dortanor.littlebearaccount.mvp.ui.utils.GlideUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.SPUserInfo;
import com.dortanor.littlebearaccount.mvp.ui.utils.ToastUtils;
import com.dortanor.littlebearaccount.mvp.ui.widget.BaseSmartRefreshLayout;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人信息: change the avatar (picked, cropped, uploaded), nickname, signature and the worn
 * pendant (one of the owned ones; tapping the worn one again takes it off), then save. The first
 * cell of the pendant grid opens the pendant store.
 */
public class AccountActivity extends LBaseActivity<AccountPresenter> implements AccountContract.View {

    private ImageView headImg, headWImg;
    private EditText nicknameEdit, signatureEdit;
    private BaseSmartRefreshLayout pendantList;
    private PendantAdapter pendantAdapter;

    /**
     * Avatar address sent on save: the stored one at first, replaced only when an upload returns a
     * response.
     */
    private String head;
    /** Id of the worn pendant, 0 for none; -1 while the worn one is not yet found in the list. */
    private int widgetId;

    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, AccountActivity.class));
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAccountComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_account;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBar(findViewById(R.id.view_needOffsetView));
        headImg = findViewById(R.id.account_head);
        headWImg = findViewById(R.id.account_head_w);
        nicknameEdit = findViewById(R.id.account_nickname);
        signatureEdit = findViewById(R.id.account_signature);
        pendantList = findViewById(R.id.account_pendant_list);

        head = SPUserInfo.getUserHad();
        // Only the worn pendant's cover address is stored locally, not its id. A stored cover
        // therefore starts at -1, and getAvatarWidget resolves it by matching covers; no stored
        // cover means nothing is worn.
        widgetId = SPUserInfo.getUserWHead().isEmpty() ? 0 : -1;
        GlideUtils.getInstance().glideLoad(this, head, headImg, R.drawable.avatar);
        GlideUtils.getInstance().glideLoadNoMemoryCache(this, SPUserInfo.getUserWHead(), headWImg);
        nicknameEdit.setText(SPUserInfo.getUserNickName());
        signatureEdit.setText(SPUserInfo.getUserSignature());

        findViewById(R.id.title_back).setOnClickListener(v -> {
            getSoundTwo();
            killMyself();
        });
        findViewById(R.id.account_head_layout).setOnClickListener(v -> {
            getSoundOne();
            PhotoPicker.builder()
                    .setPhotoCount(1)
                    .setShowCamera(false)
                    .setPreviewEnabled(false)
                    .start(AccountActivity.this);
        });
        findViewById(R.id.account_save).setOnClickListener(v -> save());

        pendantAdapter = new PendantAdapter();
        pendantAdapter.setActivity(this);
        pendantAdapter.setIsStore(false);
        pendantAdapter.setOnItemClickListener(this::wearPendant);
        // Four pendants per row, and the store entry added on refresh takes the first cell.
        pendantList.setLManager(new GridLayoutManager(this, 4));
        pendantList.setAdapter(pendantAdapter);
        pendantList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getAvatarWidget(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getAvatarWidget(false);
            }
        });
        // Loads as a refresh so the store row is put in front of the first page.
        mPresenter.getAvatarWidget(true);
    }

    private void wearPendant(PendantBean bean) {
        getSoundOne();
        // Tapping the worn pendant gives wear false, so every row ends unselected, widgetId
        // becomes 0 and the overlay is cleared. Tapping any other pendant selects only that one
        // and takes its id.
        boolean wear = !bean.isSelect();
        // Clearing every row first keeps at most one pendant selected.
        for (PendantBean item : pendantAdapter.getData()) {
            item.setSelect(false);
        }
        bean.setSelect(wear);
        widgetId = wear ? bean.getId() : 0;
        if (wear) {
            GlideUtils.getInstance().glideLoadNoMemoryCache(this, bean.getCover(), headWImg);
        } else {
            headWImg.setImageDrawable(null);
        }
        // A full refresh, since both the old and the new selected rows can change.
        pendantAdapter.notifyDataSetChanged();
    }

    private void save() {
        getSoundOne();
        String name = nicknameEdit.getText().toString().trim();
        // The nickname is trimmed and must not be empty; the signature may be empty.
        if (name.isEmpty()) {
            ToastUtils.showToast(R.string.account_nickname_empty);
            return;
        }
        // An unresolved -1 is sent as 0, the same as wearing nothing.
        mPresenter.updateUser(head, name, signatureEdit.getText().toString().trim(), Math.max(widgetId, 0));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker result: only the first photo is used, and it goes to the crop screen with the
        // head-crop title.
        if (requestCode == PhotoPicker.REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            ArrayList<String> photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
            if (photos != null && !photos.isEmpty()) {
                PhotoClipActivity.startActivity(this, PhotoPicker.CLIP_TITLE_HEAD, photos.get(0));
            }
        } else if (requestCode == PhotoPicker.REQUEST_CORP_CODE && data != null) {
            String picture = data.getStringExtra("picture");
            if (picture != null) {
                GlideUtils.getInstance().glideLoad(this, picture, headImg, R.drawable.avatar);
                setDialogTitle(getString(R.string.account_uploading));
                mPresenter.upLoadImg(picture);
            }
        }
    }

    @Override
    public void upDataFile(UploadResponse response) {
        // A null response keeps the previous head.
        if (response != null) {
            head = response.getObject_url();
        }
    }

    @Override
    public void updateUser(Object response) {
        // The response is not read; any call here counts as saved.
        ToastUtils.showToast(R.string.account_saved);
        killMyself();
    }

    /**
     * Owned pendants page by page; the first row of a refresh is the entry to the pendant store.
     * total is the number of owned pendants.
     */
    @Override
    public void getAvatarWidget(boolean isRefresh, List<PendantBean> list, int total) {
        // A null list is treated as an empty page.
        List<PendantBean> page = list != null ? list : new ArrayList<>();
        String worn = SPUserInfo.getUserWHead();
        for (PendantBean bean : page) {
            // Rows match by id once widgetId is known, by cover address while it is -1, and
            // nothing is selected when it is 0. Example: with widgetId -1, a row whose cover
            // equals the stored cover is selected.
            boolean select = widgetId > 0 ? bean.getId() == widgetId : widgetId < 0 && worn.equals(bean.getCover());
            bean.setSelect(select);
            if (select) {
                // The id replaces -1, so later pages match by id and the cover lookup is no longer
                // used.
                widgetId = bean.getId();
            }
        }
        if (isRefresh) {
            // A bare PendantBean holding only a name stands in as the store entry, and it is
            // rebuilt on every refresh.
            PendantBean store = new PendantBean();
            store.setSort_name(getString(R.string.account_pendant_more));
            List<PendantBean> rows = new ArrayList<>();
            rows.add(store);
            rows.addAll(page);
            pendantList.setData(rows);
        } else if (page.isEmpty()) {
            pendantList.finishLoadMoreWithNoMoreData();
        } else {
            pendantList.addData(page);
        }
        // The worn pendant must be known before a save, or the save would take it off: load on
        // until it is found or every owned pendant is listed.
        if (widgetId < 0 && !page.isEmpty() && pendantAdapter.getItemCount() - 1 < total) {
            // Example: a total of 10 and a first page of 8 give 9 rows with the store entry; 9 - 1
            // = 8 < 10, so the next page is requested. An empty page stops the chain.
            mPresenter.getAvatarWidget(false);
        }
    }

    /** A pendant was bought or unlocked in the pendant store. */
    @Subscriber(tag = "user_pendant_refresh")
    public void pendantRefresh(boolean refresh) {
        // A false value is ignored. True reloads from the first page and keeps widgetId, so a worn
        // pendant already found is matched by id.
        if (refresh) {
            mPresenter.getAvatarWidget(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against pendantList never having been set by initData.
        if (pendantList != null) {
            pendantList.getDestroy();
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
    public void showMessage(@NonNull String message) {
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
}
