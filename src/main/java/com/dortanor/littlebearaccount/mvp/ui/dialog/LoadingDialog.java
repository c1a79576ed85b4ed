/*
 * Shows a modal loading indicator: an image from the dialog_loading layout spins while the dialog
 * is visible and stops when it is dismissed. The constructor sets the layout, onCreate looks up
 * the views and loads the rotation, and the show and dismiss listeners start and clear that
 * rotation. setText changes the caption and returns the dialog for chaining.
 */
package com.dortanor.littlebearaccount.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortanor.littlebearaccount.R;

public class LoadingDialog extends Dialog {

    private ImageView ivLoading;
    private TextView itText;
    /**
     * Loaded in onCreate and set to null on dismiss and on stop; each use checks for null first.
     */
    private Animation rotateAnimation;

    public LoadingDialog(Context context) {
        // The content view is set here so that the findViewById calls in onCreate find the
        // layout's views.
        super(context, R.style.DialogTheme);
        setContentView(R.layout.dialog_loading);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        ivLoading = findViewById(R.id.iv_loading);
        itText = findViewById(R.id.it_text);

        rotateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_loading);


        // A linear interpolator keeps the rotation speed constant through each turn.
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnimation.setInterpolator(lin);

        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                if(ivLoading != null){
                    try {
                        if(rotateAnimation != null) ivLoading.startAnimation(rotateAnimation);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        });

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if(ivLoading != null){
                    ivLoading.clearAnimation();
                }
                if(rotateAnimation != null) {
                    rotateAnimation.cancel();
                    rotateAnimation = null;
                }
            }
        });
    }

    /**
     * 设置文字
     */
    public LoadingDialog setText(String  text){
        // itText is assigned only in onCreate, so calling setText before the dialog has been
        // created changes nothing.
        if(itText != null) itText.setText(text);
        return this;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Drops the animation reference when the dialog stops; the show listener skips starting it
        // while it is null.
        rotateAnimation = null;
    }
}
