// Stand-in for XPopup (com.lxj.xpopup): a full-size view laid over the activity's content (dimmed unless hasShadowBg is
// false) with the popup's own layout in a content box. Without animations: show and dismiss are instant.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    /** Holds the inflated getImplLayoutId(); the subclasses place it. */
    final FrameLayout contentContainer;
    private final List<EditText> editTexts = new ArrayList<>();
    private boolean created;
    private boolean showing;
    private Lifecycle hostLifecycle;

    private final LifecycleEventObserver destroyObserver = (owner, event) -> {
        if (event == Lifecycle.Event.ON_DESTROY) {
            onDestroy();
        }
    };

    private boolean backDown;

    // Back is taken on key up, as the real library does, of a press that began while the popup was shown (not the one
    // that opened it); key down still reaches the activity.
    private final OnKeyListener backListener = (v, keyCode, event) -> {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            backDown = true;
            return false;
        }
        if (event.getAction() != KeyEvent.ACTION_UP || !backDown) {
            return false;
        }
        backDown = false;
        if (Boolean.TRUE.equals(popupInfo.isDismissOnBackPressed)) {
            dismiss();
        }
        return true;
    };

    public BasePopupView(@NonNull Context context) {
        super(context);
        contentContainer = new FrameLayout(context);
        addView(contentContainer, contentParams());
        setFocusable(true);
        setFocusableInTouchMode(true);
        setOnKeyListener(backListener);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once, after the layout has been inflated. */
    protected void onCreate() {
    }

    /** Called on every show. */
    protected void onShow() {
    }

    /** Called on every dismiss. */
    protected void onDismiss() {
    }

    /** Where the content box sits; centred unless a subclass says otherwise. */
    LayoutParams contentParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                android.view.Gravity.CENTER);
    }

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        Activity activity = findActivity(getContext());
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), contentContainer, true);
            }
            onCreate();
            collectEditTexts(contentContainer);
        }
        contentContainer.setLayoutParams(contentParams());
        setBackgroundColor(Boolean.TRUE.equals(popupInfo.hasShadowBg) ? 0x7F000000 : Color.TRANSPARENT);
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ViewGroup host = activity.findViewById(android.R.id.content);
        host.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showing = true;
        backDown = false;
        if (hostLifecycle == null && activity instanceof LifecycleOwner) {
            hostLifecycle = ((LifecycleOwner) activity).getLifecycle();
            hostLifecycle.addObserver(destroyObserver);
        }
        if (Boolean.TRUE.equals(popupInfo.autoOpenSoftInput) && !editTexts.isEmpty()) {
            EditText first = editTexts.get(0);
            first.requestFocus();
            first.post(() -> imm().showSoftInput(first, InputMethodManager.SHOW_IMPLICIT));
        } else {
            requestFocus();
        }
        onShow();
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        if (findFocus() instanceof EditText && getWindowToken() != null) {
            imm().hideSoftInputFromWindow(getWindowToken(), 0);
        }
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
            // Back goes to the popup below, if any.
            for (int i = parent.getChildCount() - 1; i >= 0; i--) {
                View child = parent.getChildAt(i);
                if (child instanceof BasePopupView && ((BasePopupView) child).showing) {
                    child.requestFocus();
                    break;
                }
            }
        }
        onDismiss();
    }

    public boolean isShow() {
        return showing;
    }

    public boolean isDismiss() {
        return !showing;
    }

    /** Called when the host activity is destroyed; takes the popup away without onDismiss. */
    public void onDestroy() {
        if (hostLifecycle != null) {
            hostLifecycle.removeObserver(destroyObserver);
            hostLifecycle = null;
        }
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        showing = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The popup takes every touch that its content leaves; a tap outside the content may close it.
        if (event.getAction() == MotionEvent.ACTION_UP && Boolean.TRUE.equals(popupInfo.isDismissOnTouchOutside)) {
            Rect content = new Rect();
            contentContainer.getHitRect(content);
            if (!content.contains((int) event.getX(), (int) event.getY())) {
                dismiss();
            }
        }
        return true;
    }

    private void collectEditTexts(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof EditText) {
                child.setOnKeyListener(backListener);
                editTexts.add((EditText) child);
            } else if (child instanceof ViewGroup) {
                collectEditTexts((ViewGroup) child);
            }
        }
    }

    private InputMethodManager imm() {
        return (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalStateException("A popup needs an Activity context");
    }
}
