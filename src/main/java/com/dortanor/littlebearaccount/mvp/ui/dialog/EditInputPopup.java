/*
 * Shows a bottom-anchored dialog for typing new drawing text or editing an existing DrawText,
 * whose text, typeface, colour and size prefill the input. The one public builder method wires
 * every button to instance fields that the handlers and the clear-confirmation dialog share: the
 * size, the two colour values and the EditText. The minus and plus buttons keep the size between 8
 * and 80 and copy it both to a label and to the input's text size. Confirm, font and colour refuse
 * empty text; otherwise they hide the keyboard, hand the text and size to the listener and
 * dismiss. The static keyboard helpers serve both this dialog and the clear dialog.
 */
package com.dortanor.littlebearaccount.mvp.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bear.draw.item.DrawText;
import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.mvp.ui.listener.OnEditInputListener;
import com.dortanor.littlebearaccount.mvp.ui.utils.ToastUtils;

import me.zyq.picturelib.utils.StringUtils;

public class EditInputPopup {

    /**
     * Read by every handler and passed out through onSure. The lower bound of 8 is applied when
     * the dialog opens and on each decrement; the upper bound of 80 is applied only on increment.
     */
    private int mTextSize = 18; //字体大小 默认18
    /**
     * Integer colour taken from the DrawText when it has no hex colour; it travels with mColor
     * into onColor.
     */
    private int rColor = 0; //默认原色
    /**
     * Hex colour of the edited text. It is empty when the colour is held in rColor instead.
     */
    private String mColor = "";
    /**
     * Kept as a field rather than a local because showClearDialog clears and refocuses it.
     */
    private EditText edInput;

    /**
     * Returns a dialog that is already showing. A null drawText starts new text at size 18. A null
     * listener makes confirm, font and colour do nothing for non-empty text, while the outside tap
     * still dismisses.
     */
    public Dialog showInputDialog(Activity activity, DrawText drawText, OnEditInputListener onEditInputListener) {
        final Dialog dialog = new Dialog(activity, R.style.DialogTheme);
        // ADJUST_RESIZE shrinks the window above the soft keyboard, so the bottom-anchored input
        // row stays visible while typing.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        View view = View.inflate(activity, R.layout.edit_text_input, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);  //此处可以设置dialog显示的位置
        window.setWindowAnimations(R.style.DialogViewTheme);  //添加动画
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setLayout(layoutParams.width, layoutParams.height);
        dialog.show();
        // Clicks on the root background, outside the child controls that have their own listeners,
        // close the dialog and report onBackOnClick.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (onEditInputListener != null) {
                    onEditInputListener.onBackOnClick();
                }
            }
        });
        edInput = view.findViewById(R.id.edit_text_input_ed); //输入
        ImageView btnSure = view.findViewById(R.id.edit_text_sure); //确定
        ImageView btnInput = view.findViewById(R.id.edit_text_input); //输入
        ImageView btnFont = view.findViewById(R.id.edit_text_font); //字体
        ImageView btnColor = view.findViewById(R.id.edit_text_color); //颜色
        TextView btnClear = view.findViewById(R.id.edit_clear_text); //清空
        ImageView btnLess = view.findViewById(R.id.edit_less_font_size);  //字号 -
        TextView tvFontSize = view.findViewById(R.id.edit_font_size);
        ImageView btnAdd = view.findViewById(R.id.edit_add_font_size); //字号 +

        if (drawText != null) {
            // A hex colour takes priority. When it is empty, mColor is cleared and the integer
            // colour from getDColor is used instead.
            if (!StringUtils.isEmpty(drawText.getPaintAttrs().color().getHEXColor())) {
                mColor = drawText.getPaintAttrs().color().getHEXColor();
            } else {
                mColor = "";
                rColor = drawText.getPaintAttrs().color().getDColor().getColor();
            }
            edInput.setText(drawText.getText());
            // Places the cursor after the last character of the prefilled text.
            edInput.setSelection(drawText.getText().length());
            edInput.setTypeface(drawText.getTypeface());
            // The pen size is truncated, so 17.6 becomes 17.
            mTextSize = (int) drawText.getPenSize();
        } else {
            mTextSize = 18;
        }
        //字体最小大小为8
        if (mTextSize < 8) {
            mTextSize = 8;
        }
        tvFontSize.setText(mTextSize + "");
        edInput.setTextSize(mTextSize);
        // The keyboard opens at once and the input button starts selected, because typing is the
        // default mode.
        showKeyboard(edInput);
        btnInput.setSelected(true); //默认文字编辑

        // The keyboard is hidden before dismiss so it does not stay open over the activity. onSure
        // is called before onFont.
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = edInput.getText().toString();
                if (StringUtils.isEmpty(text)) {
                    ToastUtils.showToast(R.string.edit_text, Gravity.TOP);
                } else if (onEditInputListener != null) {
                    hideKeyboard(edInput);
                    onEditInputListener.onSure(text, mTextSize);
                    onEditInputListener.onFont();
                    dialog.dismiss();
                }
            }
        });
        btnInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showKeyboard(edInput);
            }
        });
        // Runs the same check and the same listener sequence as the confirm button.
        btnFont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = edInput.getText().toString();
                if (StringUtils.isEmpty(text)) {
                    ToastUtils.showToast(R.string.edit_text, Gravity.TOP);
                } else if (onEditInputListener != null) {
                    hideKeyboard(edInput);
                    onEditInputListener.onSure(text, mTextSize);
                    onEditInputListener.onFont();
                    dialog.dismiss();
                }
            }
        });
        // Same as confirm, except that onColor receives the current mColor and rColor after
        // onSure.
        btnColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = edInput.getText().toString();
                if (StringUtils.isEmpty(text)) {
                    ToastUtils.showToast(R.string.edit_text, Gravity.TOP);
                } else if (onEditInputListener != null) {
                    hideKeyboard(edInput);
                    onEditInputListener.onSure(text, mTextSize);
                    onEditInputListener.onColor(mColor, rColor);
                    dialog.dismiss();
                }
            }
        });
        // The confirmation dialog appears only when there is text to clear; empty input just shows
        // the prompt toast.
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = edInput.getText().toString();
                if (StringUtils.isEmpty(text)) {
                    ToastUtils.showToast(R.string.edit_text, Gravity.TOP);
                } else { //显示清空提示弹窗
                    showClearDialog(activity);
                }
            }
        });
        btnLess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The size is re-read from the label, which every path keeps in sync with
                // mTextSize. At 8, the step gives 7, which shows the minimum-size toast and snaps
                // back to 8.
                mTextSize = Integer.parseInt(tvFontSize.getText().toString().trim());
                mTextSize--;
                if (mTextSize < 8) {
                    ToastUtils.showToast(R.string.edit_text_min_size, Gravity.TOP);
                    mTextSize = 8;
                }
                tvFontSize.setText(mTextSize + "");
                edInput.setTextSize(mTextSize);
            }
        });
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At 80, the step gives 81, which shows the maximum-size toast and stays 80. A
                // larger prefilled size such as 100 is re-parsed and clamped to 80 on the first
                // press.
                mTextSize = Integer.parseInt(tvFontSize.getText().toString().trim());
                mTextSize++;
                if (mTextSize > 80) {
                    ToastUtils.showToast(R.string.edit_text_max_size, Gravity.TOP);
                    mTextSize = 80;
                }
                tvFontSize.setText(mTextSize + "");
                edInput.setTextSize(mTextSize);
            }
        });
        return dialog;
    }

    /**
     * 显示软键盘
     */
    public static void showKeyboard(EditText editText) {
        // Focus is requested before showSoftInput because the input method opens for the focused
        // view. When no manager is available, nothing happens.
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            editText.requestFocus();
            imm.showSoftInput(editText, 0);
        }
    }

    /**
     * 隐藏键盘
     */
    public static void hideKeyboard(View editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The keyboard is closed through the view's window token, so it must be called while
            // the input is still attached, before dismiss.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * 清空弹窗提示
     */
    private void showClearDialog(Activity context) {
        final Dialog dialog = new Dialog(context, R.style.DialogTheme);
        View view = View.inflate(context, R.layout.popup_base_view, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setLayout(layoutParams.width, layoutParams.height);
        dialog.show();

        TextView content = dialog.findViewById(R.id.popup_content);
        TextView left = dialog.findViewById(R.id.popup_left_bt);
        TextView right = dialog.findViewById(R.id.popup_right_bt);
        content.setText(R.string.edit_clear_text);
        left.setText(R.string.edit_clear_no);
        right.setText(R.string.edit_clear_yes);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                edInput.setText("");
                showKeyboard(edInput);
                dialog.dismiss();
            }
        });
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showKeyboard(edInput);
            }
        });
    }
}
