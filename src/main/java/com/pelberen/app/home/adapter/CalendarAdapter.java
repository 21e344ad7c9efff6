package com.pelberen.app.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelberen.app.R;
import com.pelberen.entity.CalendarFilter;

import java.util.List;

/**
 * The seven-day strip of the economic calendar: week name over the day of the month. The
 * calendar builds the strip around the selected date, which is the middle day (index 3).
 */
public class CalendarAdapter extends BaseQuickAdapter<CalendarFilter, BaseViewHolder> {
    private static final int SELECTED = 3;

    public CalendarAdapter(List<CalendarFilter> data) {
        super(R.layout.item_calendar_day, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CalendarFilter item) {
        helper.setText(R.id.tv_week, item.getWeek()).setText(R.id.tv_day, item.getDay());
        helper.getView(R.id.tv_day).setSelected(helper.getAdapterPosition() == SELECTED);
    }
}
