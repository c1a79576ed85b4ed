// Stand-in for the month calendar library (com.zdkjcalendar): a month grid built in code, a header
// with the month and arrows, a week row and 6 x 7 day cells. Months page with the arrows or a
// horizontal swipe, within setStartEndDate; one day is chosen at a time, and days outside
// setDisableStartEndDate can't be chosen. Paging keeps the chosen day number (clamped to the
// month) and reports {year, month, day} to OnPagerChangeListener; a tap reports the day to
// OnSingleChooseListener. Call init() after the setters.
package com.zdkjcalendar.weiget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zdkjcalendar.bean.DateBean;
import com.zdkjcalendar.listener.OnPagerChangeListener;
import com.zdkjcalendar.listener.OnSingleChooseListener;
import com.zdkjcalendar.utils.CalendarUtil;

public class ZCalendarView extends LinearLayout {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int CHOSEN_COLOR = Color.parseColor("#FF8A65");

    private int[] startMonth = {1900, 1};
    private int[] endMonth = {2100, 12};
    private int[] enabledFrom;
    private int[] enabledTo;
    private int[] initMonth;
    private int[] chosen;
    private int shownYear, shownMonth;
    private TextView title;
    private final TextView[] cells = new TextView[42];
    private OnPagerChangeListener pagerListener;
    private OnSingleChooseListener chooseListener;
    private final GestureDetector swipe;

    public ZCalendarView(Context context) {
        this(context, null);
    }

    public ZCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        swipe = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                if (Math.abs(vx) > Math.abs(vy) && Math.abs(vx) > 300) {
                    page(vx < 0 ? 1 : -1);
                    return true;
                }
                return false;
            }
        });
    }

    /** Months that can be shown, "y.M". */
    public ZCalendarView setStartEndDate(String start, String end) {
        startMonth = CalendarUtil.parse(start);
        endMonth = CalendarUtil.parse(end);
        return this;
    }

    /** Days that can be chosen, "y.M.d" (both included). */
    public ZCalendarView setDisableStartEndDate(String start, String end) {
        enabledFrom = CalendarUtil.parse(start);
        enabledTo = CalendarUtil.parse(end);
        return this;
    }

    /** The month shown first, "y.M". */
    public ZCalendarView setInitDate(String date) {
        initMonth = CalendarUtil.parse(date);
        return this;
    }

    /** The day chosen first, "y.M.d". */
    public ZCalendarView setSingleDate(String date) {
        chosen = CalendarUtil.parse(date);
        return this;
    }

    public void setOnPagerChangeListener(OnPagerChangeListener listener) {
        this.pagerListener = listener;
    }

    public void setOnSingleChooseListener(OnSingleChooseListener listener) {
        this.chooseListener = listener;
    }

    public void init() {
        if (title == null) {
            build();
        }
        int[] first = initMonth != null ? initMonth : chosen != null ? chosen : CalendarUtil.getCurrentDate();
        shownYear = first[0];
        shownMonth = first[1];
        render();
    }

    /** Shows the current month with today chosen. */
    public void today() {
        int[] now = CalendarUtil.getCurrentDate();
        chosen = now;
        shownYear = now[0];
        shownMonth = now[1];
        if (title == null) {
            build();
        }
        render();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        swipe.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    private int dp(float v) {
        return Math.round(v * getResources().getDisplayMetrics().density);
    }

    private void build() {
        LinearLayout header = new LinearLayout(getContext());
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView prev = text("‹", 22);
        TextView next = text("›", 22);
        title = text("", 16);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        prev.setOnClickListener(v -> page(-1));
        next.setOnClickListener(v -> page(1));
        header.addView(prev, new LayoutParams(dp(48), dp(40)));
        header.addView(title, new LayoutParams(0, dp(40), 1));
        header.addView(next, new LayoutParams(dp(48), dp(40)));
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout week = new LinearLayout(getContext());
        for (String w : WEEK) {
            TextView t = text(w, 13);
            t.setTextColor(Color.GRAY);
            week.addView(t, new LayoutParams(0, dp(30), 1));
        }
        addView(week, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        for (int r = 0; r < 6; r++) {
            LinearLayout row = new LinearLayout(getContext());
            for (int c = 0; c < 7; c++) {
                TextView cell = text("", 14);
                cell.setOnClickListener(this::choose);
                cells[r * 7 + c] = cell;
                row.addView(cell, new LayoutParams(0, dp(40), 1));
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private TextView text(String s, int sp) {
        TextView t = new TextView(getContext());
        t.setText(s);
        t.setTextSize(sp);
        t.setGravity(Gravity.CENTER);
        t.setTextColor(Color.DKGRAY);
        return t;
    }

    private static int key(int y, int m, int d) {
        return y * 10000 + m * 100 + d;
    }

    private boolean enabled(int y, int m, int d) {
        int k = key(y, m, d);
        return (enabledFrom == null || k >= key(enabledFrom[0], enabledFrom[1], enabledFrom[2]))
                && (enabledTo == null || k <= key(enabledTo[0], enabledTo[1], enabledTo[2]));
    }

    private void render() {
        title.setText(shownYear + "年" + shownMonth + "月");
        int offset = CalendarUtil.getFirstWeekDay(shownYear, shownMonth);
        int days = CalendarUtil.getMonthDays(shownYear, shownMonth);
        int[] now = CalendarUtil.getCurrentDate();
        for (int i = 0; i < cells.length; i++) {
            TextView cell = cells[i];
            int day = i - offset + 1;
            cell.setBackground(null);
            if (day < 1 || day > days) {
                cell.setText("");
                cell.setTag(null);
                cell.setEnabled(false);
                continue;
            }
            boolean on = enabled(shownYear, shownMonth, day);
            boolean isChosen = chosen != null && chosen.length > 2
                    && chosen[0] == shownYear && chosen[1] == shownMonth && chosen[2] == day;
            boolean isToday = now[0] == shownYear && now[1] == shownMonth && now[2] == day;
            cell.setText(String.valueOf(day));
            cell.setTag(day);
            cell.setEnabled(on);
            cell.setSelected(isChosen);
            if (isChosen) {
                cell.setBackground(new Dot());
                cell.setTextColor(Color.WHITE);
            } else {
                cell.setTextColor(!on ? Color.LTGRAY : isToday ? CHOSEN_COLOR : Color.DKGRAY);
            }
        }
    }

    /** The chosen day's mark: a circle in the middle of the cell. */
    private static class Dot extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Dot() {
            paint.setColor(CHOSEN_COLOR);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), Math.min(b.width(), b.height()) * 0.45f, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }

    private void choose(View cell) {
        Object tag = cell.getTag();
        if (!(tag instanceof Integer) || !cell.isEnabled()) {
            return;
        }
        chosen = new int[]{shownYear, shownMonth, (Integer) tag};
        render();
        if (chooseListener != null) {
            chooseListener.onSingleChoose(cell, new DateBean(chosen[0], chosen[1], chosen[2]));
        }
    }

    private void page(int delta) {
        int index = shownYear * 12 + (shownMonth - 1) + delta;
        int y = index / 12, m = index % 12 + 1;
        if (key(y, m, 1) < key(startMonth[0], startMonth[1], 1) || key(y, m, 1) > key(endMonth[0], endMonth[1], 1)) {
            return;
        }
        shownYear = y;
        shownMonth = m;
        int day = chosen != null && chosen.length > 2 ? Math.min(chosen[2], CalendarUtil.getMonthDays(y, m)) : 1;
        chosen = new int[]{y, m, day};
        render();
        if (pagerListener != null) {
            pagerListener.onPagerChanged(new int[]{y, m, day});
        }
    }
}
