/*
 * Shows a tabbed pager of four pages above a one-row strip of seven days, and lets the user pick a
 * day either from a popup picker or by tapping a day in the strip. Both paths go through
 * updateView. It stores the chosen day in the public date field as year-month-day, with the month
 * and day padded to two digits. It then rebuilds the strip around that day, updates the month
 * label and calls getTodayData on the first three pages. A page-change listener hides the strip on
 * the fourth page and logs an event through MobclickAgentUtil for every page except the first.
 */
package com.pelberen.app.news.fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseFragment;
import com.pelberen.app.base.VpAdapter;
import com.pelberen.app.databinding.FragmentCalendarBinding;
import com.pelberen.app.home.adapter.CalendarAdapter;
import com.pelberen.app.home.pop.CalendarPop;
import com.pelberen.entity.CalendarFilter;
import com.pelberen.util.DateUtil;
import com.pelberen.util.MobclickAgentUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarFragment extends BaseFragment {
    private FragmentCalendarBinding binding;
    private TodayDataFragment calendarFg, eventFg, hilidayFg;
    private String[] titles;
    private CalendarPop pop;
    private List<CalendarFilter> list = new ArrayList<>();
    private CalendarAdapter mAdapter;

    // 当前选择日期
    public String date;

    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_calendar, container, false);
        binding.setContext(this);
        return binding;
    }

    @Override
    public void initView() {
        titles = new String[]{getString(R.string.new_calendar), getString(R.string.event), getString(R.string.holiday), getString(R.string.data1)};
        // A limit of 4 keeps all four pages alive while another one is shown, so no page is
        // destroyed when it scrolls off-screen.
        binding.vp.setOffscreenPageLimit(4);

        // This local list of pages shadows the field list. The day-strip adapter below is built
        // from this.list, which is the field.
        List<Fragment> list = new ArrayList<>();
        // The three day-data pages are kept in fields so updateView can refresh them. The fourth
        // page is not kept.
        list.add(calendarFg = TodayDataFragment.newInstance("1"));
        list.add(eventFg = TodayDataFragment.newInstance("2"));
        list.add(hilidayFg = TodayDataFragment.newInstance("3"));
        list.add(new DataCenterFragment());
        VpAdapter vpAdapter = new VpAdapter(getChildFragmentManager(), list, titles);
        binding.vp.setAdapter(vpAdapter);
        binding.tab.setupWithViewPager(binding.vp);
        binding.vp.addOnPageChangeListener(new VpChangeListener());

        mAdapter = new CalendarAdapter(this.list);
        mAdapter.bindToRecyclerView(binding.rv);
        pop = new CalendarPop(getActivity());

        // Seven columns match the seven days getLastNextDate puts in the list, so the strip fills
        // exactly one row.
        binding.rv.setLayoutManager(new GridLayoutManager(getActivity(), 7));
        pop.setOnDateSelectedListener((year, month, day) -> updateView(year, month, day));

        // Tapping a day in the strip selects it, so the strip is rebuilt centred on that day.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            CalendarFilter calendarFilter = CalendarFragment.this.list.get(position);
            updateView(calendarFilter.getYear(), calendarFilter.getMonth(), calendarFilter.getDay());
        });
    }

    @Override
    public void initData() {

    }

    /**
     * Opens the day picker under the tab strip. A chosen day comes back through the listener set
     * in initView.
     */
    public void onClick(View view) {
        pop.showAsDropDown(binding.tab);
    }


    private void updateView(String year, String month, String day) {
        // Single-digit parts are zero-padded, so month "3" and day "7" become "03" and "07". The
        // padded text is also used in the label and in the parse string below.
        if (month.length() == 1) month = "0" + month;
        if (day.length() == 1) day = "0" + day;
        date = year + "-" + month + "-" + day;
        // The same day is rebuilt as text in the exact pattern that getLastNextDate parses,
        // including the unit characters that pattern expects.
        getLastNextDate(year + "年" + month + "月" + day + "日");
        pop.dismiss();
        binding.tvMonth.setText(month + "月");
        // All three day-data pages are asked to reload only after date has been set.
        calendarFg.getTodayData();
        eventFg.getTodayData();
        hilidayFg.getTodayData();
    }

    /**
     * Rebuilds the field list in place as the seven days centred on inputDate, then notifies the
     * adapter.
     */
    private void getLastNextDate(String inputDate) {
        list.clear();
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy年MM月dd日");
        Date date = null;
        try {
            date = sdf1.parse(inputDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Stepping back four, then forward one before each record, gives offsets -3 to +3. For a
        // chosen 10th, the strip shows the 7th to the 13th. The lenient default Calendar rolls
        // out-of-range days into the neighbouring month, so for a chosen 2nd the strip starts in
        // the previous month.
        cal.set(Calendar.DATE, cal.get(Calendar.DATE) - 4);
        for (int i = 0; i < 7; i++) {
            cal.set(Calendar.DATE, cal.get(Calendar.DATE) + 1);
            CalendarFilter filter = new CalendarFilter();
            filter.setYear(cal.get(Calendar.YEAR) + "");
            // Calendar.MONTH is zero-based, hence the +1. Month and day are stored unpadded, which
            // is why updateView pads them when a strip day is tapped.
            filter.setMonth(cal.get(Calendar.MONTH) + 1 + "");
            filter.setDay(cal.get(Calendar.DATE) + "");
            filter.setWeek(DateUtil.getDayOfWeek(cal));
            list.add(filter);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Switches pages from outside this class; the listener's onPageSelected runs when the selected
     * page changes.
     */
    public void switchWithPosition(int position) {
        binding.vp.setCurrentItem(position);
    }

    class VpChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageSelected(int position) {
            // Position 3 is the DataCenterFragment page, which does not use the day strip.
            if (position == 3) {
                binding.rv.setVisibility(View.GONE);
            } else {
                binding.rv.setVisibility(View.VISIBLE);
            }

            // Page 0 logs no event.
            if (position == 1) {
                MobclickAgentUtil.onEvent(getActivity(), "80028");
            } else if (position == 2) {
                MobclickAgentUtil.onEvent(getActivity(), "80029");
            } else if (position == 3) {
                MobclickAgentUtil.onEvent(getActivity(), "80030");
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {


        }

        @Override
        public void onPageScrollStateChanged(int arg0) {


        }
    }
}
