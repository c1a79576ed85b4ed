/*
 * Builds and shows a bottom dialog for saving an edited page: a title, a date picked from a
 * collapsible calendar panel, a horizontally scrolling category list and an optional
 * square-publishing checkbox. The six-argument constructor creates and shows the dialog at once
 * through initView. initView sets the date to today and then calls showSaveDialog, which
 * preselects a category and wires every control. The handlers share the selected category id, the
 * year-month-day string and the checkbox state, and the complete button hands these to
 * OnCompleteListener. Category selection is kept as select flags set in place on the items of the
 * caller's list, and setData re-reads them after the list changes.
 */
package com.dortanor.littlebearaccount.mvp.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.app.umeng.EventIDConstant;
import com.dortanor.littlebearaccount.app.utils.OnMultiClickListener;
import com.dortanor.littlebearaccount.app.utils.StringUtils;
import com.dortanor.littlebearaccount.mvp.model.entity.HandAccountBean;
import com.dortanor.littlebearaccount.mvp.model.entity.SaveHandBean;
import com.dortanor.littlebearaccount.mvp.model.entity.UserHandBean;
import com.dortanor.littlebearaccount.mvp.ui.activity.HandActivity;
import com.dortanor.littlebearaccount.mvp.ui.adapter.HandAdapter;
import com.dortanor.littlebearaccount.mvp.ui.listener.OnCompleteListener;
import com.dortanor.littlebearaccount.mvp.ui.utils.ToastUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.XTimeUtils;
import com.zdkjcalendar.bean.DateBean;
import com.zdkjcalendar.listener.OnPagerChangeListener;
import com.zdkjcalendar.listener.OnSingleChooseListener;
import com.zdkjcalendar.utils.CalendarUtil;
import com.zdkjcalendar.weiget.ZCalendarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑 - 我的编辑 -
 */
public class EditSaveDialog {

    private Activity mActivity;
    private Dialog dialog;
    private TextView mWeek, mDate, mSquare, mSquareCheck;
    private EditText mTitle;
    private OnCompleteListener onCompleteListener;
    private HandAdapter handAdapter;
    private RecyclerView mRecyclerView;
    private LinearLayout mDateLayout;
    private ZCalendarView ZCalendarView;
    private RelativeLayout mSquareRL;
    /**
     * Controls both whether the square row is shown and whether its checkbox starts ticked.
     */
    private boolean isShowSquare = false;
    /**
     * When non-null and the checkbox is ticked, completing shows its disable time and reason
     * instead of calling the listener.
     */
    private SaveHandBean saveHandBean;
    /**
     * Today's date as year, month and day, captured when the object is created. The today button
     * reuses it without refreshing it.
     */
    private int[] cDate = CalendarUtil.getCurrentDate();

    /**
     * Stores the arguments only. Without initView, dialog and handAdapter stay null, so
     * showDialog, setDismiss and setData do nothing.
     */
    public EditSaveDialog(Activity context, List<UserHandBean> handData, OnCompleteListener onCompleteListener) {
        mActivity = context;
        this.handData = handData;
        this.onCompleteListener = onCompleteListener;
    }

    /**
     * Delegates first so that handData and the listener are set before initView reads them. The
     * dialog is shown before the constructor returns.
     */
    public EditSaveDialog(Activity context, List<UserHandBean> handData, HandAccountBean bean, SaveHandBean saveHandBean, boolean isShowSquare, OnCompleteListener onCompleteListener) {
        this(context, handData, onCompleteListener);
        this.accountBean = bean;
        this.isShowSquare = isShowSquare;
        this.saveHandBean = saveHandBean;
        initView();
    }

    private void initView() {
        dialog = new Dialog(mActivity, R.style.DialogTheme);
        View view = View.inflate(mActivity, R.layout.popup_edit_save, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);  //此处可以设置dialog显示的位置
        window.setWindowAnimations(R.style.DialogViewTheme);  //添加动画
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setLayout(layoutParams.width, layoutParams.height);
        dialog.show();

        mWeek = dialog.findViewById(R.id.edit_save_week);
        mDate = dialog.findViewById(R.id.edit_save_date);
        mTitle = dialog.findViewById(R.id.edit_save_title);
        mSquareRL = dialog.findViewById(R.id.popup_edit_square_rl);
        mSquare = dialog.findViewById(R.id.edit_save_notice_square);
        mSquareCheck = dialog.findViewById(R.id.edit_save_check_square);
        // A hidden row still holds the initial checked state, so the completion result follows
        // isShowSquare even when the user cannot toggle it.
        mSquareRL.setVisibility(isShowSquare ? View.VISIBLE : View.GONE);
        mSquareCheck.setSelected(isShowSquare);
        mRecyclerView = dialog.findViewById(R.id.edit_save_rv);
        mDateLayout = dialog.findViewById(R.id.edit_save_date_layout);
        ZCalendarView = dialog.findViewById(R.id.calendar);

        // The selected state of the date label is the open/closed flag of the calendar panel,
        // which starts closed.
        mDate.setSelected(false);
        // A failure here is only printed, and mTime keeps its empty initial value, which
        // completion would then pass on.
        try {
            if (cDate != null && cDate.length > 2) {
                // Months run from 1970.1 to 2049.12. For today as year Y, month M and day D, the
                // calendar opens on page "Y.M" with "Y.M.D" preselected.
                ZCalendarView.setStartEndDate("1970.1", "2049.12")
                        .setDisableStartEndDate("1970.01.01", "2049.12.31")
                        .setInitDate(cDate[0] + "." + cDate[1])
                        .setSingleDate(cDate[0] + "." + cDate[1] + "." + cDate[2])
                        .init();
                // Sets the label and mTime to today, with the week label taken from the current
                // day.
                setSelectTime(XTimeUtils.getCurrentWeek(), cDate[0], cDate[1], cDate[2]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        showSaveDialog();
    }

    /**
     * Field initialisers run before the constructor body whatever their position, so this empty
     * list is replaced by the constructor argument.
     */
    private List<UserHandBean> handData = new ArrayList<>();
    private boolean bookFound = false;
    /**
     * Stays 0 when handData is empty, because no category can then be selected.
     */
    private int mHandId = 0; //分类ID
    /**
     * Written only by setSelectTime, as year-month-day without zero padding, so month 3 gives
     * "-3-".
     */
    private String mTime = ""; //当前的时间
    private HandAccountBean accountBean; //我的存记录

    /**
     * Public, so calling it again resets mHandId, rebuilds the adapter and replaces every
     * listener.
     */
    public void showSaveDialog() {
        mHandId = 0;
        //设置分类
        if (accountBean != null) { //设置分类记录
            // An exception during prefill is printed, and the selection stays as far as the loop
            // got.
            try {
                mTitle.setText(accountBean.getTitle());
                mTitle.setSelection(accountBean.getTitle().length());
                bookFound = false;
                // Each item's flag is rewritten, so only matching ids stay selected. For example,
                // book_id 7 against ids 3, 7, 9 selects only the second item and sets mHandId to
                // 7.
                for (int i = 0; i < handData.size(); i++) {
                    if (accountBean.getBook_id() == handData.get(i).getId()) {
                        handData.get(i).setSelect(true);
                        mHandId = handData.get(i).getId();
                        bookFound = true;
                    } else {
                        handData.get(i).setSelect(false);
                    }
                }
                // A book id missing from the list falls back to the first item: book_id 12 against
                // ids 3, 7, 9 selects id 3.
                if (!bookFound && handData.size() > 0) {
                    handData.get(0).setSelect(true);
                    mHandId = handData.get(0).getId();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (handData.size() > 0) {
                handData.get(0).setSelect(true);
                mHandId = handData.get(0).getId();
            }
        }

        mSquare.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                try {
                    new XPopup.Builder(mActivity).asCustom(new SquareNoticePopup(mActivity)).show(); //公示说明
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The event is recorded before the checkbox flips, on every tap.
        mSquareCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    //友盟统计
                    EventIDConstant.setOnEvent(mActivity, EventIDConstant.Preserve_sure);
                    mSquareCheck.setSelected(!mSquareCheck.isSelected());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Each tap toggles the panel, and the enter or exit animation matches the new state.
        mDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDate.setSelected(!mDate.isSelected());
                if (mDate.isSelected()) {
                    mDateLayout.setVisibility(View.VISIBLE);
                    mDateLayout.setAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.popup_calendar_in));
                } else {
                    mDateLayout.setVisibility(View.GONE);
                    mDateLayout.setAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.popup_calendar_out));
                }
            }
        });
        // Turning the calendar page also changes the chosen date to the date array the pager
        // reports, so the label and mTime follow the visible month.
        ZCalendarView.setOnPagerChangeListener(new OnPagerChangeListener() {
            @Override
            public void onPagerChanged(int[] date) {
                try {
                    // The week lookup is given a full "y-m-d 00:00:00" string built from the date
                    // parts.
                    setSelectTime(XTimeUtils.getWeek(date[0] + "-" + date[1] + "-" + date[2] + " 00:00:00"), date[0], date[1], date[2]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // A tapped day uses its solar date for the label, the week lookup and mTime.
        ZCalendarView.setOnSingleChooseListener(new OnSingleChooseListener() {
            @Override
            public void onSingleChoose(View view, DateBean date) {
                try {
                    setSelectTime(XTimeUtils.getWeek(date.getSolar()[0] + "-" + date.getSolar()[1] + "-" + date.getSolar()[2] + " 00:00:00"), date.getSolar()[0], date.getSolar()[1], date.getSolar()[2]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //分类
        handAdapter = new HandAdapter(mActivity, handData, 0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        // Horizontal orientation makes the category list scroll sideways as a single row.
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(handAdapter);
        handAdapter.setOnItemAddListener(new HandAdapter.OnItemAddListener() {
            @Override
            public void onAdd() {
                HandActivity.startActivity(mActivity);
            }
        });
        // Selects exactly the tapped position, clears every other flag and records its id. The
        // whole list is then redrawn so the old highlight disappears.
        handAdapter.setOnItemClickListener(new HandAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                for (int i = 0; i < EditSaveDialog.this.handData.size(); i++) {
                    if (position == i) {
                        EditSaveDialog.this.handData.get(position).setSelect(true);
                        EditSaveDialog.this.mHandId = EditSaveDialog.this.handData.get(position).getId();
                    } else {
                        EditSaveDialog.this.handData.get(i).setSelect(false);
                    }
                }
                EditSaveDialog.this.handAdapter.notifyDataSetChanged();
            }
        });

        // An empty title only shows a toast. On the other paths the dialog is not dismissed here;
        // closing it is left to setDismiss.
        dialog.findViewById(R.id.edit_save_complete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = mTitle.getText().toString();
                if (StringUtils.isEmpty(title)) {
                    ToastUtils.showToast(R.string.share_save_edit);
                } else { //最终的提交
                    // Publishing to the square with a saveHandBean present shows the disable
                    // notice and never calls onComplete on this path.
                    if (mSquareCheck.isSelected()) { //待上传公示 公示理由，显示封禁状态
                        if (saveHandBean != null) {
                            // The disable time is scaled by 1000 as a long. For example, 3,000,000
                            // would give 3,000,000,000, which is above the int maximum of
                            // 2,147,483,647.
                            new XPopup.Builder(mActivity).asCustom(new EditSquarePopup(mActivity, saveHandBean.getDisable_time() * 1000L, saveHandBean.getReason())).show();
                        } else {
                            if (onCompleteListener != null) {
                                onCompleteListener.onComplete(mTime, title, mHandId, mSquareCheck.isSelected());
                            }
                        }
                    } else {
                        if (onCompleteListener != null) {
                            onCompleteListener.onComplete(mTime, title, mHandId, mSquareCheck.isSelected());
                        }
                    }
                }
            }
        });
        // A tap on the outer layout dismisses without telling the listener.
        dialog.findViewById(R.id.edit_save_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The label is reset from the cDate captured at creation, together with the current week.
        dialog.findViewById(R.id.calendar_today_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ZCalendarView.today();
                    if (cDate != null && cDate.length > 2) {
                        setSelectTime(XTimeUtils.getCurrentWeek(), cDate[0], cDate[1], cDate[2]);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Closes the panel but keeps the date already chosen, because mTime is set on each choice,
        // not here.
        dialog.findViewById(R.id.calendar_sure_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDate.setSelected(false);
                mDateLayout.setVisibility(View.GONE);
                mDateLayout.setAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.popup_calendar_out));
            }
        });
    }

    /**
     * The only writer of mTime. Day D of month M in year Y becomes "Y年M月D日" on the label and
     * "Y-M-D" in mTime.
     */
    private void setSelectTime(String week, int year, int month, int day) {
        mWeek.setText(week);
        mDate.setText(year + "年" + month + "月" + day + "日");
        mTime = year + "-" + month + "-" + day;
    }

    /**
     * Reopens a dialog that was hidden. It does nothing if the dialog was never built or is
     * already showing.
     */
    public void showDialog() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void setDismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Refreshes the list after the caller has changed handData and scrolls back to the start.
     * mHandId becomes the id of the first selected item, and keeps its previous value when none is
     * selected.
     */
    public void setData() {
        if (handAdapter != null) {
            handAdapter.notifyDataSetChanged();
            mRecyclerView.scrollToPosition(0);
            for (int i = 0; i < handData.size(); i++) {
                if (handData.get(i).isSelect()) {
                    mHandId = handData.get(i).getId();
                    break;
                }
            }
        }
    }

    /**
     * Installs the same add and item-click handlers that showSaveDialog sets. handAdapter must
     * already exist.
     */
    private void setAdapterClick() {
        handAdapter.setOnItemAddListener(new HandAdapter.OnItemAddListener() {
            @Override
            public void onAdd() {
                HandActivity.startActivity(mActivity);
            }
        });
        handAdapter.setOnItemClickListener(new HandAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                for (int i = 0; i < handData.size(); i++) {
                    if (position == i) {
                        handData.get(position).setSelect(true);
                        mHandId = handData.get(position).getId();
                    } else {
                        handData.get(i).setSelect(false);
                    }
                }
                handAdapter.notifyDataSetChanged();
            }
        });
    }
}
