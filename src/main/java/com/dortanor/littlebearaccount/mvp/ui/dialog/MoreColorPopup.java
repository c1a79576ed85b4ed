/*
 * Bottom sheet holding a ColorPickerView that passes each picked colour on to the caller's
 * listener, and closes when its background view is tapped while autoDismiss is on. The popup keeps
 * no colour of its own and only relays colorChanged calls.
 */
package com.dortanor.littlebearaccount.mvp.ui.dialog;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BottomPopupView;
import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.mvp.ui.widget.ColorPickerView;

public class MoreColorPopup extends BottomPopupView {

    private ColorPickerView colorPickerView;
    private ColorPickerView.OnColorChangeListener onColorChangeListener;

    public MoreColorPopup(Context context, ColorPickerView.OnColorChangeListener onColorChangeListener) {
        super(context);
        this.onColorChangeListener = onColorChangeListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.edit_color_more;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        colorPickerView = findViewById(R.id.edit_color_picker);
        // Picking a colour does not dismiss the sheet, so the caller may receive several colours
        // in a row.
        colorPickerView.setOnColorChangeListener(new ColorPickerView.OnColorChangeListener() {
            @Override
            public void colorChanged(int color) {
                if (onColorChangeListener != null)
                    onColorChangeListener.colorChanged(color);
            }
        });

        findViewById(R.id.edit_color_more_view).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupInfo.autoDismiss)
                    dismiss();
            }
        });
    }

}
