package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the CalendarView library (com.haibin.calendarview, not served by any registry): a
 * working month grid, Sunday first, six rows of seven day cells. A tapped day is selected and
 * reported with isClick true; moving to another month selects its first day and reports it with
 * isClick false. Only the members the app calls.
 */
public class CalendarView extends LinearLayout {

    public interface OnDateSelectedListener {
        void onDateSelected(Calendar calendar, boolean isClick);
    }

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final java.util.Calendar today = java.util.Calendar.getInstance();
    /** First day of the month shown. */
    private final java.util.Calendar shown = java.util.Calendar.getInstance();
    private final TextView[] cells = new TextView[42];
    private Calendar selected;
    private OnDateSelectedListener listener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        // None of the library's XML attributes are read, so week start, colours and sizes stay
        // fixed.
        super(context, attrs);
        setOrientation(VERTICAL);
        addView(row(WEEK.length, null));
        for (int r = 0; r < 6; r++) {
            addView(row(7, r));
        }
        shown.set(java.util.Calendar.DAY_OF_MONTH, 1);
        selected = new Calendar(getCurYear(), getCurMonth(), getCurDay());
        fill();
    }

    private LinearLayout row(int count, Integer week) {
        LinearLayout row = new LinearLayout(getContext());
        for (int i = 0; i < count; i++) {
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(0, 12, 0, 12);
            if (week == null) {
                cell.setText(WEEK[i]);
            } else {
                final int index = week * 7 + i;
                cells[index] = cell;
                cell.setOnClickListener(v -> click(index));
            }
            row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        return row;
    }

    /** Offset of the month's first day in the grid (Sunday = 0). */
    private int offset() {
        return shown.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
    }

    private void fill() {
        int days = shown.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        int year = shown.get(java.util.Calendar.YEAR);
        int month = shown.get(java.util.Calendar.MONTH) + 1;
        for (int i = 0; i < cells.length; i++) {
            int day = i - offset() + 1;
            boolean inMonth = day >= 1 && day <= days;
            // Cells outside the month stay blank and take no taps, while the library by default
            // shows the neighbouring months' days there.
            cells[i].setText(inMonth ? String.valueOf(day) : "");
            cells[i].setClickable(inMonth);
            boolean isSelected = inMonth && selected.getYear() == year && selected.getMonth() == month
                    && selected.getDay() == day;
            cells[i].setBackgroundColor(isSelected ? 0xFF3D7EFF : Color.TRANSPARENT);
            cells[i].setTextColor(isSelected ? Color.WHITE : Color.DKGRAY);
        }
    }

    private void click(int index) {
        int day = index - offset() + 1;
        if (day < 1 || day > shown.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)) {
            return;
        }
        select(day, true);
    }

    private void select(int day, boolean isClick) {
        selected = new Calendar(shown.get(java.util.Calendar.YEAR), shown.get(java.util.Calendar.MONTH) + 1, day);
        fill();
        if (listener != null) {
            listener.onDateSelected(selected, isClick);
        }
    }

    public int getCurYear() {
        return today.get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return today.get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return today.get(java.util.Calendar.DAY_OF_MONTH);
    }

    public void scrollToPre() {
        shown.add(java.util.Calendar.MONTH, -1);
        select(1, false);
    }

    public void scrollToNext() {
        shown.add(java.util.Calendar.MONTH, 1);
        select(1, false);
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }
}
