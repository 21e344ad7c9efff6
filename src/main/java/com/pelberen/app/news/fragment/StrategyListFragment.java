/*
 * Shows a paged list of strategy articles for the category id given to newInstance. The first load
 * runs when the fragment first becomes visible. Pull-to-refresh and the loading view's retry reset
 * page to 1, and load-more increments it. getNewsList replaces the adapter data for page 1 and
 * appends it for later pages. Tapping an item opens its detail screen.
 */
package com.pelberen.app.news.fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseFragment;
import com.pelberen.app.databinding.FragmentRvRefreshBinding;
import com.pelberen.app.news.NewsDetailActivity;
import com.pelberen.app.news.adapter.StrategyAdapter;
import com.pelberen.app.view.CustomLoadMoreView;
import com.pelberen.util.ToastUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

public class StrategyListFragment extends BaseFragment {

    private FragmentRvRefreshBinding binding;

    /**
     * Category id from the arguments; defaults to "0" when absent.
     */
    private String id;

    private int page = 1;

    private NewsDataViewModel newsDataViewModel;
    private StrategyAdapter strategyAdapter;

    public static StrategyListFragment newInstance(String id) {
        StrategyListFragment fragment = new StrategyListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_rv_refresh, container, false);
        return binding;
    }

    /**
     * Set by pull-to-refresh and cleared by retry; while it is true, a failed first page keeps the
     * current content and shows only a toast, not the error view.
     */
    private boolean isRefresh = false;

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        id = bundle.getString("id", "0");

        binding.rv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        // Stops the pull-to-refresh gesture from starting during sideways swipes.
        binding.ptr.disableWhenHorizontalMove(true);
        binding.ptr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                isRefresh = true;
                page = 1;
                getNewsList();
            }
        });

        binding.loadingview.setOnRefreshListener(() -> {
            isRefresh = false;
            page = 1;
            getNewsList();
        });
    }

    @Override
    public void initData() {
        newsDataViewModel = new NewsDataViewModel();

        View header = LayoutInflater.from(getActivity()).inflate(R.layout.header_strategy, null, false);

        strategyAdapter = new StrategyAdapter();
        strategyAdapter.bindToRecyclerView(binding.rv);
        strategyAdapter.addHeaderView(header);
        strategyAdapter.setLoadMoreView(new CustomLoadMoreView());
        strategyAdapter.setOnItemClickListener((adapter, view, position) -> {
            NewsDetailActivity.startActivityForStrategy(getActivity(), strategyAdapter.getItem(position).getId());
        });
        strategyAdapter.setOnLoadMoreListener(() -> {
            // page is increased before the request; if the request fails, getNewsList lowers it
            // again so the next load-more asks for the same page.
            page++;
            getNewsList();
        });
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        getNewsList();
    }

    /**
     * An empty first page shows the no-data view. A page with fewer than 10 items ends paging
     * through loadMoreEnd, e.g. 7 items end it and 10 keep it open. A failed later page reverts
     * page and marks load-more as failed. refreshComplete is called on every path, so the pull
     * header always closes.
     */
    private void getNewsList() {
        newsDataViewModel.getNewsList(page + "", id).compose(bindToLifecycle()).subscribe(result -> {
            if(result.isSuccess()) {
                if(page == 1 && result.getValue().size() == 0) {
                    binding.loadingview.showNoData();
                    binding.ptr.refreshComplete();
                    return;
                }
                binding.loadingview.showContent();

                if(page == 1) {
                    strategyAdapter.replaceData(result.getValue());
                } else {
                    strategyAdapter.addData(result.getValue());
                }
                if(result.getValue().size() < 10) {
                    strategyAdapter.loadMoreEnd();
                } else {
                    strategyAdapter.loadMoreComplete();
                }
            } else {
                if(page == 1) {
                    if(!isRefresh) {
                        binding.loadingview.showError();
                    }
                } else {
                    page--;
                    strategyAdapter.loadMoreFail();
                }
                ToastUtil.show(result.getMessage());
            }
            binding.ptr.refreshComplete();
        });
    }
}
