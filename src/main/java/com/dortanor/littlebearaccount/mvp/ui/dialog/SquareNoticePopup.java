/*
 * Shows a centered notice popup whose text comes from a string resource, with its first two
 * characters drawn in a highlight color.
 */
package com.dortanor.littlebearaccount.mvp.ui.dialog;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.dortanor.littlebearaccount.R;

public class SquareNoticePopup extends CenterPopupView {
    private Context context;

    public SquareNoticePopup(Context context){
        super(context);
        this.context=context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView notice_message=findViewById(R.id.popup_square_notice);
        try {
            String detailsStr = context.getResources().getString(R.string.edit_square_notice);
            SpannableString detailsSS = new SpannableString(detailsStr);
            // An UnderlineSpan subclass is used only for updateDrawState, which recolors the span
            // from the color resource and then turns off the underline that super would draw.
            detailsSS.setSpan(new UnderlineSpan(){
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(context.getResources().getColor(R.color.color_F4B5B5));
                    ds.setUnderlineText(false);//去掉下划线
                }
            },0,2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            notice_message.setText(detailsSS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_square_notice_view;
    }
}
