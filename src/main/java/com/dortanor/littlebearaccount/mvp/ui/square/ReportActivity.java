/*
 * Lets the user report another user. The id comes from the "UId" extra, the presenter loads the
 * list of reasons, and tapping a reason marks it as the selected one and remembers its text. The
 * confirm button sends the id and that text through the presenter, and refuses with a toast while
 * nothing is chosen. The presenter answers through reportList, which refills listData for the
 * adapter, and through report, which toasts success and closes the screen.
 */
package com.dortanor.littlebearaccount.mvp.ui.square;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.app.base.LBaseActivity;
import com.dortanor.littlebearaccount.app.utils.StringUtils;
import com.dortanor.littlebearaccount.di.component.DaggerReportComponent;
import com.dortanor.littlebearaccount.mvp.contract.ReportContract;
import com.dortanor.littlebearaccount.mvp.model.entity.ReportBean;
import com.dortanor.littlebearaccount.mvp.presenter.ReportPresenter;
import com.dortanor.littlebearaccount.mvp.ui.adapter.ReportAdapter;
import com.dortanor.littlebearaccount.mvp.ui.utils.DensityUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import me.zyq.picturelib.utils.bar.StatusBarUtils;

public class ReportActivity extends LBaseActivity<ReportPresenter> implements ReportContract.View {

    @BindView(R.id.title_bg_image)
    ImageView titleBgImage;
    @BindView(R.id.title_choose)
    TextView titleChoose;
    @BindView(R.id.view_needOffsetView)
    View viewNeedOffsetView;
    @BindView(R.id.report_list)
    RecyclerView reportList;

    /**
     * Defaults to 0 when the extra is missing. reportContent stays empty until a reason is tapped,
     * and that emptiness is what blocks sending.
     */
    private int mUId = 0;
    private String reportContent = "";
    private ReportAdapter reportAdapter;
    /**
     * Holds the reasons last received; the click handler walks this list to set the selection
     * flags.
     */
    private List<ReportBean> listData = new ArrayList<>();

    /**
     * Pass the id of the user being reported; initData reads it back under the same "UId" key.
     */
    public static void startActivity(Activity activity, int UId) {
        Intent intent = new Intent(activity, ReportActivity.class);
        intent.putExtra("UId", UId);
        activity.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerReportComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_report;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleChoose.setText("举报");
        setStatusBar(viewNeedOffsetView);
        try {

            // Sizes the title background to the status bar height plus 45dp, so it spans the bar
            // and the title row. For example, a 63px status bar plus 135px for 45dp at density 3
            // gives 198px. The width fills the parent.
            RelativeLayout.LayoutParams relParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, StatusBarUtils.getStatusBarHeight(this) + DensityUtils.dp2px(45));
            titleBgImage.setLayoutParams(relParams);
            //noinspection ConstantConditions
            mUId = getIntent().getIntExtra("UId", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        reportAdapter = new ReportAdapter();
        reportList.setLayoutManager(new LinearLayoutManager(this));
        reportList.setAdapter(reportAdapter);
        reportAdapter.setOnItemClickListener(new ReportAdapter.OnItemClickListener() {
            @Override
            public void onClick(ReportBean item) {
                // Compares ids, so only beans matching the tapped id are selected and all others
                // are cleared. The whole list is redrawn because the previous selection may be
                // anywhere.
                for (ReportBean bean : listData) {
                    if (bean.getId() == item.getId()) {
                        bean.setSelect(true);
                        reportContent = item.getReport_content();
                    } else {
                        bean.setSelect(false);
                    }
                }
                reportAdapter.notifyDataSetChanged();
            }
        });
        mPresenter.getReportList();
    }

    @OnClick({R.id.title_back, R.id.report_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                getSoundTwo();
                killMyself();
                break;
            case R.id.report_sure:
                // Guards the case where no reason has been tapped yet; the request goes out only
                // with a chosen text.
                if (StringUtils.isEmpty(reportContent)) {
                    ToastUtils.showToast("请选择举报内容");
                    return;
                }
                mPresenter.report(mUId, reportContent);
                break;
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

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void reportList(List<ReportBean> list) {
        // A null list throws at addAll after listData was already cleared; the exception is caught
        // and logged, leaving listData empty.
        try {
            listData.clear();
            listData.addAll(list);
            reportAdapter.setData(listData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void report() {
        ToastUtils.showToast("举报成功");
        killMyself();
    }
}
