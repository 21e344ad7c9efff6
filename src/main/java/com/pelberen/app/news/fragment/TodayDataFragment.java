/*
 * Shows one calendar page whose kind comes from the "type" argument, defaulting to "1". The date
 * is read from the parent CalendarFragment's date field, not from this fragment's arguments, so
 * the parent drives reloads by calling getTodayData. request picks one of three viewModel calls,
 * and the answer either fills TodayDataAdapter or switches the loading view to its error or empty
 * state. Answers for a date that is no longer the parent's are dropped.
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
import com.pelberen.app.news.activity.AnswerActivity;
import com.pelberen.app.news.adapter.TodayDataAdapter;
import com.pelberen.entity.Cjrl;
import com.pelberen.entity.Result;

import io.reactivex.Flowable;

import java.util.List;

/**
 * One page of the economic calendar for the date of the parent CalendarFragment: type "1"
 * economic data (a tap opens the indicator's interpretation), "2" financial events, "3" holidays.
 */
public class TodayDataFragment extends BaseFragment {
    private FragmentVideoDataBinding binding;
    private TodayDataViewModel viewModel;
    private TodayDataAdapter adapter;
    private String type;

    /**
     * The type travels in the arguments bundle so it survives the fragment being recreated.
     */
    public static TodayDataFragment newInstance(String type) {
        TodayDataFragment fragment = new TodayDataFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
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
        // Read in initView, which has to run before initData, because both the click listener and
        // request depend on type.
        type = getArguments().getString("type", "1");
        binding.rv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Pull-to-refresh or retry in the loading view reloads the parent's current date.
        binding.loadingview.setOnRefreshListener(this::getTodayData);
    }

    @Override
    public void initData() {
        viewModel = new TodayDataViewModel();
        adapter = new TodayDataAdapter();
        adapter.bindToRecyclerView(binding.rv);
        // Only economic-data rows are Cjrl; casting another page's items would fail, so those
        // pages get no listener.
        if ("1".equals(type)) {
            adapter.setOnItemClickListener((a, view, position) ->
                    AnswerActivity.startActivity(getActivity(), ((Cjrl) adapter.getItem(position)).getId()));
        }
        getTodayData();
    }

    /**
     * Loads the parent's date ("yyyy-MM-dd"). The parent calls it as soon as a date is picked, also
     * before this page has its view: then it does nothing, and initData loads the date later.
     */
    public void getTodayData() {
        // viewModel stays null until initData, which marks a page without a view yet; the parent
        // check guards the cast below.
        if (viewModel == null || !(getParentFragment() instanceof CalendarFragment)) {
            return;
        }
        String date = ((CalendarFragment) getParentFragment()).date;
        if (date == null) {
            return;
        }
        binding.loadingview.showLoading();
        request(date).compose(bindToLifecycle()).subscribe(result -> {
            // Several requests can be in flight when dates are picked quickly; comparing with the
            // parent's current date stops a slow answer from overwriting the newer day.
            if (!date.equals(((CalendarFragment) getParentFragment()).date)) {
                return; // an answer for a day picked before the current one
            }
            if (!result.isSuccess()) {
                binding.loadingview.showError();
            } else if (result.getValue() == null || result.getValue().isEmpty()) {
                // An empty list removes the previous date's rows before the no-data state is
                // shown.
                adapter.replaceData(new java.util.ArrayList<>());
                binding.loadingview.showNoData();
            } else {
                adapter.replaceData(result.getValue());
                binding.loadingview.showContent();
            }
        });
    }

    @SuppressWarnings("unchecked")
    private Flowable<Result<List<Object>>> request(String date) {
        // Any type other than "2" or "3" falls back to the economic-data call, which matches the
        // "1" default.
        Flowable<?> call = "2".equals(type) ? viewModel.getCjsj(date) : "3".equals(type) ? viewModel.getJq(date) : viewModel.getCjrl(date);
        // The three calls return lists of different entity types; the adapter takes Object items,
        // so every list is handled as a list of Object.
        return (Flowable<Result<List<Object>>>) call;
    }
}
