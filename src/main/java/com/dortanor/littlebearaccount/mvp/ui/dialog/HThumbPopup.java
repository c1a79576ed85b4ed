/*
 * Shows the author name and the like count for a post, filling in the count through the string
 * resource square_h_thumb_num.
 */
package com.dortanor.littlebearaccount.mvp.ui.dialog;

import android.content.Context;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.dortanor.littlebearaccount.R;

/**
 * 手帖点赞
 */
public class HThumbPopup extends CenterPopupView {
    private Context context;
    private String mName="";
    /**
     * The count is kept as a string and put into the resource's format argument as it is.
     */
    private String mNum ="0";

    public HThumbPopup(Context context,String name,String num) {
        super(context);
        this.context = context;
        this.mName = name;
        this.mNum = num;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_h_thumb_view;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvName = findViewById(R.id.popup_h_thumb_name);
        TextView tvNum = findViewById(R.id.popup_h_thumb_num);
        tvName.setText(mName);
        // getString formats square_h_thumb_num with mNum as its argument.
        tvNum.setText(context.getResources().getString(R.string.square_h_thumb_num, mNum));
    }
}
