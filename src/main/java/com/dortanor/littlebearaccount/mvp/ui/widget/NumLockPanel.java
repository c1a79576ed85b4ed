/*
 * Builds every view in code: a row of four boxes and four rows of three weighted keys, each of
 * which sends its label to onKey. Typed digits collect in the code buffer, and showCode repaints
 * the boxes from its length after each change. When the buffer reaches four digits, it is copied
 * and cleared, the copy goes to the listener, and the boxes are repainted empty.
 */
package com.dortanor.littlebearaccount.mvp.ui.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Four-digit PIN pad: four code boxes above a 3x4 keypad (1-9, "forget password", 0, delete).
 * When the fourth digit is typed the code goes to {@link InputListener#inputFinish(String)} and
 * the boxes are cleared. The forget key shows only once an {@link OnForgetListener} is set.
 */
public class NumLockPanel extends LinearLayout {

    private static final int LENGTH = 4;

    /**
     * Holds only digits. Its length never passes LENGTH, because a full buffer is emptied in the
     * same onKey call.
     */
    private final StringBuilder code = new StringBuilder();
    private final TextView[] boxes = new TextView[LENGTH];
    /**
     * Kept so setForgetListener can toggle it. INVISIBLE rather than GONE keeps 0 and delete in
     * their columns.
     */
    private TextView forgetKey;
    private InputListener inputListener;
    private OnForgetListener forgetListener;

    public NumLockPanel(Context context) {
        this(context, null);
    }

    public NumLockPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout boxRow = new LinearLayout(context);
        boxRow.setGravity(Gravity.CENTER);
        for (int i = 0; i < LENGTH; i++) {
            boxes[i] = new TextView(context);
            boxes[i].setGravity(Gravity.CENTER);
            boxes[i].setTextSize(22);
            boxes[i].setTextColor(0xFF333333);
            boxes[i].setBackground(shape(0xFFFFFFFF, 0xFFEC8787));
            LayoutParams lp = new LayoutParams(dp(48), dp(48));
            lp.setMargins(dp(8), dp(16), dp(8), dp(16));
            boxRow.addView(boxes[i], lp);
        }
        addView(boxRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Labels in row-major order: index 9 is the forget key and index 11 is delete.
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "忘记密码", "0", "删除"};
        for (int r = 0; r < 4; r++) {
            LinearLayout row = new LinearLayout(context);
            for (int c = 0; c < 3; c++) {
                String key = keys[r * 3 + c];
                TextView k = new TextView(context);
                k.setGravity(Gravity.CENTER);
                k.setText(key);
                k.setTextColor(0xFF333333);
                // One-character labels are the digits and get large text; the two word keys get
                // smaller text.
                k.setTextSize(key.length() == 1 ? 22 : 14);
                k.setBackground(shape(0xFFFFFFFF, 0));
                k.setOnClickListener(v -> onKey(key));
                // Width 0 with weight 1 splits each row into three equal keys.
                LayoutParams lp = new LayoutParams(0, dp(52), 1);
                lp.setMargins(dp(4), dp(4), dp(4), dp(4));
                row.addView(k, lp);
                if (r * 3 + c == 9) {
                    forgetKey = k;
                    k.setVisibility(INVISIBLE);
                }
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setInputListener(InputListener inputListener) {
        this.inputListener = inputListener;
    }

    public void setForgetListener(OnForgetListener forgetListener) {
        this.forgetListener = forgetListener;
        forgetKey.setVisibility(forgetListener != null ? VISIBLE : INVISIBLE);
    }

    private void onKey(String key) {
        // Delete on an empty buffer only repaints.
        if ("删除".equals(key)) {
            if (code.length() > 0) {
                code.deleteCharAt(code.length() - 1);
            }
        } else if (key.length() > 1) {
            if (forgetListener != null) {
                forgetListener.onForget();
            }
            return;
        } else if (code.length() < LENGTH) {
            code.append(key);
        }
        showCode();
        if (code.length() == LENGTH) {
            // Cleared before the callback, so the listener sees an empty buffer. Example: typing
            // 1, 2, 3, 4 calls inputFinish("1234").
            String pin = code.toString();
            code.setLength(0);
            if (inputListener != null) {
                inputListener.inputFinish(pin);
            }
            // Second repaint removes the four dots drawn just before.
            showCode();
        }
    }

    private void showCode() {
        for (int i = 0; i < LENGTH; i++) {
            // Each typed digit is shown as a dot, never as the digit.
            boxes[i].setText(i < code.length() ? "●" : "");
        }
    }

    private GradientDrawable shape(int fill, int stroke) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(fill);
        d.setCornerRadius(dp(8));
        // 0 means no border: keys pass 0 and have none, while the code boxes get a 1 dp outline.
        if (stroke != 0) {
            d.setStroke(dp(1), stroke);
        }
        return d;
    }

    private int dp(int v) {
        return Math.round(v * getResources().getDisplayMetrics().density);
    }

    public interface InputListener {
        void inputFinish(String pin);
    }

    public interface OnForgetListener {
        void onForget();
    }
}
