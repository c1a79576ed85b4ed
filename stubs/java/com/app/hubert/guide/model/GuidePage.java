// Stand-in for NewbieGuide (com.app.hubert.guide): one page of a guide: a layout shown over the activity, with highlighted views.
package com.app.hubert.guide.model;

import android.view.View;

import androidx.annotation.LayoutRes;

import java.util.ArrayList;
import java.util.List;

public class GuidePage {
    private int layoutRes;
    private final List<View> highlights = new ArrayList<>();
    private final List<HighlightOptions> options = new ArrayList<>();

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage setLayoutRes(@LayoutRes int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public GuidePage addHighLightWithOptions(View view, HighlightOptions highlightOptions) {
        highlights.add(view);
        options.add(highlightOptions);
        return this;
    }

    public int getLayoutRes() {
        return layoutRes;
    }

    public List<View> getHighlights() {
        return highlights;
    }

    public List<HighlightOptions> getHighlightOptions() {
        return options;
    }
}
