package com.dortanor.littlebearaccount.mvp.ui.widget.gallery;

import android.view.View;

/**
 * Shrinks items as they move away from the centre: full size when centred, 80% one item away.
 */
public class ScaleTransformer implements GalleryLayoutManager.ItemTransformer {

    @Override
    public void transformItem(GalleryLayoutManager layoutManager, View item, float fraction) {
        item.setPivotX(item.getWidth() / 2f);
        item.setPivotY(item.getHeight() / 2f);
        float scale = 1f - 0.2f * Math.min(1f, Math.abs(fraction));
        item.setScaleX(scale);
        item.setScaleY(scale);
    }
}
