/*
 * Shows a centered popup with two tabs: a three-column sign-in chart and a task list. The sign tab
 * is shown first. Pressing the task tab only plays a sound, logs an event and posts a
 * "get_task_list" request on the EventBus; the switch to the task tab happens when the host
 * answers through setTaskData. Tapping a chart day either calls the sign-in listener directly (day
 * 7) or opens a SignPopup, and the host then calls refreshData to mark the day signed and close
 * that popup. Task clicks reach the host through TaskAdapterCallBack, and refreshTaskList raises
 * the tapped task's count afterwards.
 */
package com.dortanor.littlebearaccount.mvp.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.app.umeng.EventIDConstant;
import com.dortanor.littlebearaccount.app.utils.OnMultiClickListener;
import com.dortanor.littlebearaccount.mvp.model.entity.SignInBean;
import com.dortanor.littlebearaccount.mvp.model.entity.TaskBean;
import com.dortanor.littlebearaccount.mvp.ui.adapter.SignInChartAdapter;
import com.dortanor.littlebearaccount.mvp.ui.adapter.TaskAdapter;
import com.dortanor.littlebearaccount.mvp.ui.listener.OnItemClickListener;
import com.dortanor.littlebearaccount.mvp.ui.listener.OnSigninClickListener;
import com.dortanor.littlebearaccount.mvp.ui.utils.SoundPoolUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class SigninChartPopup extends CenterPopupView implements OnItemClickListener {
    private Context context;
    private RecyclerView signRecyclerView,taskRV;
    /**
     * The constructor replaces this with the caller's list reference, so refreshData changes the
     * caller's list as well as the chart.
     */
    private List<SignInBean> datas=new ArrayList<>();
    private SignInChartAdapter signInAdapter;
    /**
     * signInPopup keeps the SignPopup opened from the chart so refreshData can close it; both
     * fields are set back to null after dismissal.
     */
    private BasePopupView signInPopup,retroactivePopup;
    private ImageView signCloseImg;
    private OnSigninClickListener onSigninClickListener;
    private TextView btnTask,btnSign;
    private TaskAdapter taskAdapter;
    private LinearLayout signLayout,taskLayout;
    private TaskAdapterCallBack taskBack;

    /**
     * Stored by setSign and the setter and handed back by getTaskPosition; nothing else in this
     * class reads it.
     */
    private int taskPosition=0;
    private int taskId=-1;
    /**
     * Reused for every task-complete event; its single key is overwritten on each click, so the
     * map holds one entry at a time.
     */
    private Map<String, Object> taskCKEvents = new HashMap<>();

    /**
     * 定义Adapter回调
     */
    public interface TaskAdapterCallBack {
        /**
         * Called with a task item whose finish count is below its target, together with the
         * position reported by TaskAdapter.
         */
        void onItemClick(TaskBean bean,int position);
    }

    /**
     * The task callback can be replaced later through setCallBack; a null callback is allowed and
     * only stops task clicks from being forwarded.
     */
    public SigninChartPopup(Context context, List<SignInBean> datas, OnSigninClickListener onSigninClickListener, TaskAdapterCallBack taskBack){
        super(context);
        this.context=context;
        this.datas=datas;
        this.onSigninClickListener=onSigninClickListener;
        this.taskBack=taskBack;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Views exist only after super.onCreate inflates the layout, so the adapters are created
        // here; setTaskData and refreshTaskList do nothing until then because they test
        // taskAdapter for null.
        initalViews();
    }

    private void initalViews() {
        signRecyclerView=findViewById(R.id.sign_recyclerView);
        taskRV=findViewById(R.id.task_recyclerView);
        signCloseImg=findViewById(R.id.sign_close_img);
        btnTask=findViewById(R.id.btn_task_tv);
        btnSign=findViewById(R.id.btn_sign_tv);
        signLayout=findViewById(R.id.sign_layout);
        taskLayout=findViewById(R.id.task_layout);

        taskAdapter=new TaskAdapter();
        taskRV.setLayoutManager(new LinearLayoutManager(context));
        taskRV.setAdapter(taskAdapter);

        taskAdapter.setCallBack(new TaskAdapter.TaskAdapterCallBack() {
            @Override
            public void onItemClick(TaskBean bean,int position) {
                SoundPoolUtil soundPoolUtil = new SoundPoolUtil(context);
                soundPoolUtil.getSoundOne();

                // The analytics event fires for every non-null tapped task, finished or not, with
                // the task title plus "_CK" as the value.
                if (bean!=null){
                    taskCKEvents.put(EventIDConstant.Task_complete,bean.getTask_title()+"_CK");
                    EventIDConstant.setOnEvent(context,EventIDConstant.Task_complete,taskCKEvents);
                    // Forwarding only while finish_num < task_num keeps completed tasks from being
                    // started again; for a 3/3 task the click only plays the sound and logs the
                    // event.
                    if (bean.getFinish_num()<bean.getTask_num()){
                        if (taskBack!=null){
                            taskBack.onItemClick(bean,position);
                        }
                    }
                }
            }
        });

        // Start on the sign tab, with the task list hidden.
        btnTask.setSelected(false);
        btnSign.setSelected(true);
        taskLayout.setVisibility(View.GONE);
        signLayout.setVisibility(View.VISIBLE);

        btnSign.setOnClickListener(new OnMultiClickListener()  {
            @Override
            public void onMultiClick(View v) {
                btnSign.setSelected(true);
                btnTask.setSelected(false);
                taskLayout.setVisibility(View.GONE);
                signLayout.setVisibility(View.VISIBLE);

                SoundPoolUtil soundPoolUtil = new SoundPoolUtil(context);
                soundPoolUtil.getSoundOne();

            }
        });

        // This listener does not toggle the tabs itself; the task layout becomes visible only once
        // the host replies by calling setTaskData.
        btnTask.setOnClickListener(new OnMultiClickListener()  {
            @Override
            public void onMultiClick(View v) {

                SoundPoolUtil soundPoolUtil = new SoundPoolUtil(context);
                soundPoolUtil.getSoundOne();

                EventIDConstant.setOnEvent(context,EventIDConstant.Button_task_CK);
                EventBus.getDefault().post("TASK", "get_task_list");

            }
        });

        signCloseImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SoundPoolUtil soundPoolUtil = new SoundPoolUtil(context);
                soundPoolUtil.getSoundTwo();
                dismiss();
            }
        });

        signInAdapter=new SignInChartAdapter(context,datas);
        signInAdapter.setOnItemClickListener(this);
        // Three columns per row; the lookup below lets surprise items take a whole row while every
        // other day takes one cell.
        GridLayoutManager manager=new GridLayoutManager(context,3,RecyclerView.VERTICAL,false);
        signRecyclerView.setLayoutManager(manager);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                //类型为1的条目占满一行（3列）
                return signInAdapter.getItemViewType(position) == SignInChartAdapter.TYPE_SURPRISE ? 3 : 1;
            }
        });
        signRecyclerView.setAdapter(signInAdapter);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_sign_in_chart_layout;
    }

    @Override
    public void onClick(View view,int position) {
        // position indexes this popup's data list directly, so the chart adapter must report
        // positions in the same order as datas.
        SignInBean bean=datas.get(position);
        if (bean!=null){

            // Day 7 skips the SignPopup and goes straight to the listener with the day number;
            // every other day opens a SignPopup that is kept in signInPopup.
            if (bean.getSign_day()==7){
                if (onSigninClickListener!=null){
                    onSigninClickListener.onClick(view,position,bean.getSign_day());
                }

            }else {
                signInPopup=new XPopup.Builder(context)
                        .asCustom(new SignPopup(context,bean,onSigninClickListener,position)).show();
            }
        }
    }

    public void refreshData(int signPosition){
        // Marks the signed day with flag 1 and redraws only that cell; an index outside datas
        // throws, because nothing here catches it.
        datas.get(signPosition).setSign_flag(1);
        signInAdapter.notifyItemChanged(signPosition);
        if (signInPopup!=null){
            signInPopup.dismiss();
            signInPopup=null;
        }
        if (retroactivePopup!=null){
            retroactivePopup.dismiss();
            retroactivePopup=null;
        }
    }

    /**
     * 记录任务位置并切换到签到界面
     */
    public void setSign(int taskPosition){
        // If this is called before onCreate, the views are still null; the exception is caught and
        // printed, but taskPosition has already been stored.
        try {
            this.taskPosition=taskPosition;
            btnSign.setSelected(true);
            btnTask.setSelected(false);
            taskLayout.setVisibility(View.GONE);
            signLayout.setVisibility(View.VISIBLE);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 设置任务列表数据
     */
    public void setTaskData(List<TaskBean> list){
        if (taskAdapter!=null){
            try {
                // Splits tasks by finish_num == task_num and appends the finished group after the
                // unfinished one, keeping each group's order: [A done, B 1/3, C done] becomes [B,
                // A, C].
                List<TaskBean> finishList=new ArrayList<>();
                List<TaskBean> unFinishList=new ArrayList<>();
                for (TaskBean bean:list){
                    if (bean.getFinish_num()==bean.getTask_num()){
                        finishList.add(bean);
                    }else {
                        unFinishList.add(bean);
                    }
                }
                unFinishList.addAll(finishList);

                // Switching to the task tab here completes what the task button started; a null
                // list makes the loop throw, which is caught before the tabs switch.
                btnTask.setSelected(true);
                btnSign.setSelected(false);
                taskLayout.setVisibility(View.VISIBLE);
                signLayout.setVisibility(View.GONE);
                taskAdapter.setData(unFinishList);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    public void refreshTaskList(int position){
        if (taskAdapter!=null) {
            try {
                // position indexes the reordered list held by the adapter. The item keeps its
                // place even when it reaches its target, until the next setTaskData reorders it. A
                // bad position is caught and printed.
                int finish_num= taskAdapter.getData().get(position).getFinish_num();
                finish_num=finish_num+1;
                taskAdapter.getData().get(position).setFinish_num(finish_num);
                taskAdapter.notifyItemChanged(position);

            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }


    public int getTaskPosition() {
        return taskPosition;
    }

    public void setTaskPosition(int taskPosition) {
        this.taskPosition = taskPosition;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public void setCallBack(TaskAdapterCallBack taskBack) {
        this.taskBack = taskBack;
    }
}
