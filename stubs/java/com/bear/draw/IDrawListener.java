// Stand-in for the diary editor engine (com.bear.draw): callbacks of DrawView.
package com.bear.draw;

import android.graphics.Bitmap;

import com.bear.draw.core.IDraw;
import com.bear.draw.entity.TemplateData;

public interface IDrawListener {
    /** Called once after doodleInit, when the view is ready (normally sized). */
    void onReady(IDraw doodle);

    /** Called by IDraw.save() with the rendered page and its serialised state. */
    void onSaved(IDraw doodle, Bitmap bitmap, TemplateData templateData, Runnable callback);
}
