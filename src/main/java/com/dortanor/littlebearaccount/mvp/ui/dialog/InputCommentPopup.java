/*
 * Bottom sheet for typing a comment. The keyboard's send action and the send button both read the
 * text, warn on empty input, pass it to OnInputCommentListener, clear the field and dismiss. The
 * hint set through setInputHint is applied in onShow. onDismiss empties the field, so no draft is
 * kept between showings.
 */
package com.dortanor.littlebearaccount.mvp.ui.dialog;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.app.utils.OnMultiClickListener;
import com.dortanor.littlebearaccount.app.utils.StringUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.ToastUtils;

public class InputCommentPopup extends BottomPopupView {
    private EditText inputComment;
    private TextView inputSend;
    /**
     * Empty until setInputHint is called; it is applied at each show, not at the time it is set.
     */
    private String hint = "";
    /**
     * Holds the text read by the last send attempt.
     */
    private String input = "";
    private OnInputCommentListener onInputCommentListener;

    public InputCommentPopup(Context context, OnInputCommentListener onInputCommentListener) {
        super(context);
        this.onInputCommentListener = onInputCommentListener;
    }

    @Override
    protected void onShow() {
        super.onShow();
        // Applying the hint here lets a hint set before each show take effect; before onCreate the
        // field is null and the hint waits.
        if (inputComment != null)
            inputComment.setHint(hint);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        inputComment = findViewById(R.id.input_comment);
        inputSend = findViewById(R.id.input_send);
        // Asks the popup library to open the soft keyboard when the popup shows.
        popupInfo.autoOpenSoftInput = true;
        inputComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the IME send action is handled; other actions return false and keep their
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    if (onInputCommentListener != null) {
                        input = inputComment.getText().toString();
                        if (StringUtils.isEmpty(input)) {
                            ToastUtils.showToast("请输入评论");
                            // Returning false leaves the event unhandled and keeps the popup open,
                            // so the user can type.
                            return false;
                        }
                        // Sends the raw text without trimming; an empty check is all that runs
                        // first.
                        onInputCommentListener.onInputComment(input);
                        inputComment.clearFocus();
                        inputComment.setText("");
                    }
                    // With no listener, the popup closes without reading the text.
                    dismiss();
                    handled = true;
                }
                return handled;
            }
        });
        // The send button repeats the IME send path through OnMultiClickListener's onMultiClick.
        inputSend.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (onInputCommentListener != null) {
                    input = inputComment.getText().toString();
                    if (StringUtils.isEmpty(input)) {
                        ToastUtils.showToast("请输入评论");
                        return;
                    }
                    onInputCommentListener.onInputComment(input);
                    inputComment.clearFocus();
                    inputComment.setText("");
                }
                dismiss();
            }
        });
    }

    //设置输入框默认文本
    public void setInputHint(String hint) {
        this.hint = hint;
    }

    @Override
    protected void onDismiss() {
        if (inputComment != null)
            inputComment.setText("");
        super.onDismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_input_comment;
    }

    public interface OnInputCommentListener {
        void onInputComment(String comment);
    }
}
