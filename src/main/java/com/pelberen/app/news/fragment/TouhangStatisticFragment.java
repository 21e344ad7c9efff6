/*
 * Shows statistics for a date range in a list. initView sets the range to today and seven days
 * earlier and builds one date picker for each end of the range. initData creates the adapter and
 * view model and runs the first query, and onClick opens a picker or runs the query again. Each
 * picker writes its chosen date into startDate or endDate and into the matching text view.
 * getTouhangStatistic reads those two strings, turns them into stamps, sorts the returned rows and
 * replaces the list. The view model is created in initData, so a query works only after initData
 * has run.
 */
package com.pelberen.app.news.fragment;

import android.app.DatePickerDialog;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseFragment;
import com.pelberen.app.databinding.FragmentTouhangStatisticBinding;
import com.pelberen.app.news.adapter.TouhangStatisticAdapter;
import com.pelberen.util.DateUtil;

import java.util.Calendar;
import java.util.Collections;

public class TouhangStatisticFragment extends BaseFragment {
    private FragmentTouhangStatisticBinding binding;
    private TouhangStatisticAdapter adapter;
    private DatePickerDialog startDialog;
    private DatePickerDialog endDialog;
    private TodayDataViewModel viewModel;
    /**
     * Both hold dates as year-month-day text with no zero padding, built from Calendar fields with
     * the month shifted by one, so a Calendar month of 2 and day of 5 end as "3-5" after the year.
     */
    private String startDate, endDate;

    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_touhang_statistic, container, false);
        binding.setContext(this);
        return binding;
    }

    @Override
    public void initView() {
        binding.rv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        Calendar calendarEnd = Calendar.getInstance();
        // endDialog and endDate read the calendar before the seven-day shift below, so they stay
        // on today; moving the shift above them would put both ends on the earlier day.
        endDialog = new DatePickerDialog(getActivity(), (view, year, month, dayOfMonth) -> {
            endDate = year + "-" + (month + 1) + "-" + dayOfMonth;
            binding.tvEndDate.setText(endDate);
        }, calendarEnd.get(Calendar.YEAR), calendarEnd.get(Calendar.MONTH), calendarEnd.get(Calendar.DAY_OF_MONTH));
        endDate = calendarEnd.get(Calendar.YEAR) + "-" + (calendarEnd.get(Calendar.MONTH) + 1) + "-" + calendarEnd.get(Calendar.DAY_OF_MONTH);
        // A day of zero or less makes the lenient Calendar roll back into the previous month, so
        // day 3 minus 7 is day -4, which becomes day 26 when the previous month has 30 days.
        calendarEnd.set(Calendar.DATE, calendarEnd.get(Calendar.DAY_OF_MONTH) - 7);
        startDialog = new DatePickerDialog(getActivity(), (view, year, month, dayOfMonth) -> {
            startDate = year + "-" + (month + 1) + "-" + dayOfMonth;
            binding.tvStartDate.setText(startDate);
        }, calendarEnd.get(Calendar.YEAR), calendarEnd.get(Calendar.MONTH), calendarEnd.get(Calendar.DAY_OF_MONTH));
        startDate = calendarEnd.get(Calendar.YEAR) + "-" + (calendarEnd.get(Calendar.MONTH) + 1) + "-" + calendarEnd.get(Calendar.DAY_OF_MONTH);
        binding.tvStartDate.setText(startDate);
        binding.tvEndDate.setText(endDate);
    }

    @Override
    public void initData() {
        adapter = new TouhangStatisticAdapter();
        binding.rv.setAdapter(adapter);
        viewModel = new TodayDataViewModel();
        getTouhangStatistic();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_start_date:
                startDialog.show();
                break;
            case R.id.tv_end_date:
                endDialog.show();
                break;
            case R.id.tv_query:
                progressUtil.showProgress();
                getTouhangStatistic();
                break;
        }
    }

    public void getTouhangStatistic() {
        // closeProgress runs whether or not the result succeeded, so the progress shown by the
        // query button closes once a value arrives. On failure the list keeps its old rows. The
        // sort works in place on the returned list, using its elements' natural order.
        viewModel.getTouhangStatistic(DateUtil.dateToStamp(startDate), DateUtil.dateToStamp(endDate)).compose(bindToLifecycle()).subscribe(value -> {
            if (value.isSuccess()) {
                Collections.sort(value.getValue());
                adapter.replaceData(value.getValue());
            }
            progressUtil.closeProgress();
        });
    }
}
