// Stand-in for the diary editor engine (com.bear.draw): a template view as read by DataUtil.getViews.
package com.bear.draw.entity;

import android.graphics.Path;

/** A copy of a SerializeData plus the brush Path built for it (not serialised). */
public class ItemBaseData extends SerializeData {
    private transient Path brushPath;

    public ItemBaseData() {
    }

    public ItemBaseData(SerializeData data) {
        copyFrom(data);
    }

    public Path getBrushPath() {
        return brushPath;
    }

    public void setBrushPath(Path brushPath) {
        this.brushPath = brushPath;
    }
}
