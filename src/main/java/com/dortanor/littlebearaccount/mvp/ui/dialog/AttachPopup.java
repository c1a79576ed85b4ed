/*
 * Lists UserHandBean entries in a vertical RecyclerView inside an XPopup attach popup anchored to
 * another view. onCreate binds the constructor's list to an AttachAdapter, and a row tap hands
 * that row's bean to the OnItemChangeListener and then dismisses the popup.
 */
package com.dortanor.littlebearaccount.mvp.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.AttachPopupView;
import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.mvp.model.entity.UserHandBean;
import com.dortanor.littlebearaccount.mvp.ui.adapter.AttachAdapter;
import com.dortanor.littlebearaccount.mvp.ui.listener.OnItemChangeListener;
import com.dortanor.littlebearaccount.mvp.ui.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 描 述 : 附加列表pop
 */

public class AttachPopup extends AttachPopupView {

    private RecyclerView mlist;
    /**
     * Starts empty, so a popup built with the context-only constructor shows no rows; the
     * three-argument constructor replaces it with the caller's list.
     */
    private List<UserHandBean> datas = new ArrayList<>();
    private AttachAdapter adapter;
    private Context context;
    private OnItemChangeListener onItemChangeListener;

    public AttachPopup(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public AttachPopup(@NonNull Context context, List<UserHandBean> datas, OnItemChangeListener listener) {
        this(context);
        this.datas = datas;
        this.onItemChangeListener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mlist = findViewById(R.id.attach_list);
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        mlist.setLayoutManager(manager);
        adapter = new AttachAdapter(context, datas);
        mlist.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(View v, int position) {
                if (onItemChangeListener != null) {
                    // The adapter's position indexes the same datas list it was built from, so the
                    // bean passed back is the tapped row.
                    onItemChangeListener.OnItemChange(datas.get(position));
                }
                // Dismisses whether or not a listener is set, so a row tap closes the list.
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_attach_view;
    }
}
