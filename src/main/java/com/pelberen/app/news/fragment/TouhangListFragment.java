/*
 * Lists investment-bank trades through TouhangAdapter in one of two modes, fixed by the "history"
 * argument. load asks TodayDataViewModel either for the current positions, taking the list out of
 * the TouhangNow answer, or for the trades between 30 days ago and today, with both dates turned
 * into stamps by DateUtil. Both answers go through show, which picks the error, empty or content
 * state of the loading view. TouhangFragment calls load from its refresh button and its timer.
 */
package com.pelberen.app.news.fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseFragment;
import com.pelberen.app.databinding.FragmentVideoDataBinding;
import com.pelberen.app.news.adapter.TouhangAdapter;
import com.pelberen.entity.Result;
import com.pelberen.entity.TouhangHistory;
import com.pelberen.util.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The investment banks' trades: their open positions now, or (history) the trades closed in the
 * last 30 days, newest first.
 */
public class TouhangListFragment extends BaseFragment {
    /**
     * The length of the history window in calendar days, counted back from today.
     */
    private static final int HISTORY_DAYS = 30;
    private FragmentVideoDataBinding binding;
    private TodayDataViewModel viewModel;
    private TouhangAdapter adapter;
    private boolean history;

    public static TouhangListFragment newInstance(boolean history) {
        TouhangListFragment fragment = new TouhangListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("history", history);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_video_data, container, false);
        return binding;
    }

    @Override
    public void initView() {
        // A missing argument reads as false, so an instance made without newInstance shows
        // positions.
        history = getArguments().getBoolean("history");
        binding.rv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        binding.loadingview.setOnRefreshListener(this::load);
    }

    @Override
    public void initData() {
        viewModel = new TodayDataViewModel();
        adapter = new TouhangAdapter();
        adapter.bindToRecyclerView(binding.rv);
        load();
    }

    public void load() {
        // Null until initData, so a refresh from the parent before this view exists is ignored.
        if (viewModel == null) {
            return;
        }
        if (!history) {
            viewModel.getTouhangNow().compose(bindToLifecycle())
                    .subscribe(result -> show(result, result.getValue() == null ? null : result.getValue().getList()));
            return;
        }
        Calendar day = Calendar.getInstance();
        // Calendar months are zero-based, hence the +1; month and day are not zero-padded, so
        // single digits stay single.
        String end = day.get(Calendar.YEAR) + "-" + (day.get(Calendar.MONTH) + 1) + "-" + day.get(Calendar.DAY_OF_MONTH);
        // Calendar.add carries across month and year boundaries, so the start is exactly 30 days
        // back even early in a month.
        day.add(Calendar.DATE, -HISTORY_DAYS);
        String start = day.get(Calendar.YEAR) + "-" + (day.get(Calendar.MONTH) + 1) + "-" + day.get(Calendar.DAY_OF_MONTH);
        viewModel.getTouhangHistory(DateUtil.dateToStamp(start), DateUtil.dateToStamp(end)).compose(bindToLifecycle())
                .subscribe(result -> show(result, result.getValue()));
    }

    /**
     * Result<?> lets the TouhangNow answer and the list answer share this path; only isSuccess is
     * read from it.
     */
    private void show(Result<?> result, List<TouhangHistory> trades) {
        if (!result.isSuccess()) {
            binding.loadingview.showError();
        } else if (trades == null || trades.isEmpty()) {
            // Clears rows from an earlier load before the no-data state is shown.
            adapter.replaceData(new ArrayList<>());
            binding.loadingview.showNoData();
        } else {
            adapter.replaceData(trades);
            binding.loadingview.showContent();
        }
    }
}
