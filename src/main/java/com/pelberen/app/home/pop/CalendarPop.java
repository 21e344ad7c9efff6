/*
 * A full-width popup holding a month calendar, previous and next arrows, a year-month title and a
 * shadow area that dismisses it when tapped. The arrows scroll the calendar, and each selection
 * updates the title. Only a selection made by a click is reported to the listener, as year, month
 * and day strings. Setting the listener reports the calendar's current date at once.
 */
package com.pelberen.app.home.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.haibin.calendarview.CalendarView;
import com.pelberen.app.R;

public class CalendarPop extends PopupWindow {
    ImageView iv_previous, iv_next;
    TextView tv_month;
    CalendarView calendarView;
    View view;
    private OnDateSelectedListener onDateSelectedListener;

    /**
     * 设置默认选择的日期
     *
     * @param onDateSelectedListener
     */
    public void setOnDateSelectedListener(OnDateSelectedListener onDateSelectedListener) {
        this.onDateSelectedListener = onDateSelectedListener;
        // The listener is called straight away with the current date, so the caller gets a
        // starting value without a click; the listener must therefore not be null.
        this.onDateSelectedListener.onSelected("" + calendarView.getCurYear(), "" + calendarView.getCurMonth(), "" + calendarView.getCurDay());
    }

    View viewShadow;

    public CalendarPop(Context context) {
        super(context);
        this.view = LayoutInflater.from(context).inflate(R.layout.pop_calendar, null);
        setContentView(view);
        // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT layout constants, so the popup spans the
        // full width and takes the height of its content.
        setWidth(-1);
        setHeight(-2);
        setFocusable(true);
        // The background colour has zero alpha, so the popup's own backdrop is fully transparent.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        iv_previous = view.findViewById(R.id.iv_previous);
        iv_next = view.findViewById(R.id.iv_next);
        tv_month = view.findViewById(R.id.tv_month);
        calendarView = view.findViewById(R.id.calendarView);
        viewShadow = view.findViewById(R.id.viewShadow);

        // The title is the year, then 年, then the month, then 月, with no zero padding, so month 3
        // shows as 3 and not 03.
        tv_month.setText(calendarView.getCurYear() + "年" + calendarView.getCurMonth() + "月");

        iv_previous.setOnClickListener(view -> {
            calendarView.scrollToPre();
        });
        iv_next.setOnClickListener(view -> {
            calendarView.scrollToNext();
        });

        viewShadow.setOnClickListener(view -> {
            dismiss();
        });

        // The title follows every selection, including ones made by scrolling, but the listener
        // fires only when isClick is true.
        calendarView.setOnDateSelectedListener((calendar, isClick) -> {
            tv_month.setText(calendar.getYear() + "年" + calendar.getMonth() + "月");
            if (isClick && onDateSelectedListener != null) {
                onDateSelectedListener.onSelected("" + calendar.getYear(), "" + calendar.getMonth(), "" + calendar.getDay());
            }
        });
    }

    public interface OnDateSelectedListener {
        void onSelected(String year, String month, String date);
    }
}
