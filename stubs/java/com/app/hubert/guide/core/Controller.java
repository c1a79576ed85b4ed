// Stand-in for NewbieGuide (com.app.hubert.guide): shows the pages one after another as full-screen overlays on the activity's decor
// view. A tap on a highlighted view calls its listener; any other tap goes to the next page. A labelled
// guide is shown only while its show count (kept in SharedPreferences) is below setShowCounts, unless
// alwaysShow.
package com.app.hubert.guide.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighlightOptions;

public class Controller {
    private static final String PREFS = "NewbieGuide";
    private final Builder builder;
    private final SharedPreferences prefs;
    private ViewGroup decorView;
    private GuideLayout current;
    private int index;
    private boolean showing;

    Controller(Builder builder) {
        this.builder = builder;
        this.prefs = builder.activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    void show() {
        final int shown = prefs.getInt(builder.label, 0);
        if ((!builder.alwaysShow && shown >= builder.showCounts) || showing || builder.guidePages.isEmpty()) {
            return;
        }
        showing = true;
        decorView = (ViewGroup) builder.activity.getWindow().getDecorView();
        // Posted, so that the activity's views are laid out when the highlights are measured.
        decorView.post(() -> {
            if (!showing) {
                return;
            }
            index = 0;
            showPage();
            if (builder.onGuideChangedListener != null) {
                builder.onGuideChangedListener.onShowed(this);
            }
            prefs.edit().putInt(builder.label, shown + 1).apply();
        });
    }

    /** Takes the guide away now and reports it removed. */
    public void remove() {
        if (current != null && current.getParent() != null) {
            ((ViewGroup) current.getParent()).removeView(current);
            current = null;
            if (builder.onGuideChangedListener != null) {
                builder.onGuideChangedListener.onRemoved(this);
            }
        }
        showing = false;
    }

    private void showPage() {
        current = new GuideLayout(builder.activity, builder.guidePages.get(index));
        decorView.addView(current, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void nextPage() {
        if (index + 1 < builder.guidePages.size()) {
            decorView.removeView(current);
            index++;
            showPage();
        } else {
            remove();
        }
    }

    /** One page: a dim layer with holes over the highlighted views, and the page layout on top. */
    private final class GuideLayout extends FrameLayout {
        private final GuidePage page;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        GuideLayout(Context context, GuidePage page) {
            super(context);
            this.page = page;
            setWillNotDraw(false);
            setClickable(true);
            // The dim colour is fixed at this value for every page in this stub, while the
            // NewbieGuide library lets each GuidePage set its own with setBackgroundColor.
            paint.setColor(0xB2000000);
            if (page.getLayoutRes() != 0) {
                LayoutInflater.from(context).inflate(page.getLayoutRes(), this, true);
            }
        }

        private RectF rectOf(View view) {
            int[] at = new int[2];
            int[] self = new int[2];
            view.getLocationInWindow(at);
            getLocationInWindow(self);
            float left = at[0] - self[0];
            float top = at[1] - self[1];
            return new RectF(left, top, left + view.getWidth(), top + view.getHeight());
        }

        @Override
        protected void onDraw(Canvas canvas) {
            path.reset();
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            for (View view : page.getHighlights()) {
                // Each highlight is cut out as a plain rectangle of the view's bounds here, while
                // the NewbieGuide library also offers circle, oval and rounded-rectangle shapes
                // for highlights.
                path.addRect(rectOf(view), Path.Direction.CW);
            }
            canvas.drawPath(path, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() != MotionEvent.ACTION_UP) {
                return true;
            }
            for (int i = 0; i < page.getHighlights().size(); i++) {
                View view = page.getHighlights().get(i);
                if (rectOf(view).contains(event.getX(), event.getY())) {
                    HighlightOptions options = page.getHighlightOptions().get(i);
                    if (options != null && options.onClickListener != null) {
                        options.onClickListener.onClick(view);
                    }
                    return true;
                }
            }
            nextPage();
            return true;
        }
    }
}
