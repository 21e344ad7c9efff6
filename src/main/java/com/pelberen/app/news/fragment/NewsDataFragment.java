/*
 * Shows a paged article list for one category id, with a horizontal video strip as the list
 * header. The ids come from newInstance arguments and are read in initView. initData builds the
 * view model and both adapters. The first load of both lists happens in onFragmentFirstVisible.
 * The page counter and the isRefresh flag are shared by three triggers: pull-to-refresh and the
 * loading view's retry both reset to page 1 and reload both lists, while load-more advances the
 * page and reloads only articles. Each article response then picks the no-data, content or error
 * state and the footer state.
 */
package com.pelberen.app.news.fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseFragment;
import com.pelberen.app.databinding.FragmentRvRefreshBinding;
import com.pelberen.app.learning.adapter.InvestLearningVideoAdapter;
import com.pelberen.app.news.NewsDetailActivity;
import com.pelberen.app.news.adapter.ArticleAdapter;
import com.pelberen.app.view.CustomLoadMoreView;
import com.pelberen.util.MobclickAgentUtil;
import com.pelberen.util.ToastUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.Collections;
import java.util.HashMap;

public class NewsDataFragment extends BaseFragment {
    private FragmentRvRefreshBinding binding;
    private NewsDataViewModel newsDataViewModel;
    private ArticleAdapter articleAdapter;
    private InvestLearningVideoAdapter videoAdapter;
    private String id_2;
    private String videoId;
    /**
     * The page number is 1-based and sent as a string. It is stepped back when a load-more fails,
     * so the next attempt asks for the same page again.
     */
    private int page = 1;
    /**
     * This flag is true only for pull-to-refresh. It tells a failing pull-refresh, which keeps the
     * current content, apart from a failing first load or retry, which shows the error view.
     */
    private boolean isRefresh;

    /**
     * Without a videoId argument, initView falls back to "0" for videoId.
     */
    public static NewsDataFragment newInstance(String id) {
        NewsDataFragment fragment = new NewsDataFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static NewsDataFragment newInstance(String id, String videoId) {
        NewsDataFragment fragment = new NewsDataFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("videoId", videoId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_rv_refresh, container, false);
        return binding;
    }

    @Override
    public void initView() {
        // getArguments() must not be null, so the fragment has to be built through newInstance.
        // getString with a default returns "0" when the key is absent.
        id_2 = getArguments().getString("id", "0");
        videoId = getArguments().getString("videoId", "0");
        binding.rv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        // With this set, horizontal swipes, such as on the header's video strip, do not start a
        // pull-refresh.
        binding.ptr.disableWhenHorizontalMove(true);
        binding.ptr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                isRefresh = true;
                page = 1;
                getNewsList();
                getVideoList();
            }
        });

        // The retry sets isRefresh to false, so if it fails on page 1 the error view is shown
        // again instead of only a toast.
        binding.loadingview.setOnRefreshListener(() -> {
            isRefresh = false;
            page = 1;
            getNewsList();
            getVideoList();
        });

        // 统计友盟 - 打开页面
        HashMap<String, String> map = new HashMap<>();
        // The analytics event carries this page's category id under the key "catid".
        map.put("catid", id_2);
        MobclickAgentUtil.onEvent(getActivity(), "40002", map);
    }

    @Override
    public void initData() {
        // getNewsList and getVideoList dereference this field, so initData must have run before
        // the first load in onFragmentFirstVisible.
        newsDataViewModel = new NewsDataViewModel();

        // HeaderView
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.header_invest_learning, null, false);
        // This is the header's own RecyclerView, separate from binding.rv, which holds the
        // articles.
        RecyclerView rv = headerView.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        videoAdapter = new InvestLearningVideoAdapter(videoId);
        videoAdapter.bindToRecyclerView(rv);

        // News
        articleAdapter = new ArticleAdapter();
        articleAdapter.bindToRecyclerView(binding.rv);
        articleAdapter.addHeaderView(headerView);
        articleAdapter.setLoadMoreView(new CustomLoadMoreView());
        articleAdapter.setOnItemClickListener((adapter, view, position) -> NewsDetailActivity.startActivity(getActivity(), articleAdapter.getItem(position).getId()));
        // The page number is incremented before the request. A failure in getNewsList decrements
        // it again.
        articleAdapter.setOnLoadMoreListener(() -> {
            page++;
            getNewsList();
        });
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        getNewsList();
        getVideoList();
    }

    private void getNewsList() {
        // bindToLifecycle ties the subscription to the fragment's lifecycle, so a late response is
        // dropped instead of touching views that are gone.
        newsDataViewModel.getNewsList(page + "", id_2)
                .compose(bindToLifecycle())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        // An empty result only shows the no-data view on page 1. On a later page
                        // it goes through addData with no items, and its size of 0 ends load-more.
                        if (page == 1 && response.getValue().size() == 0) {
                            binding.loadingview.showNoData();
                        } else {
                            binding.loadingview.showContent();
                            if (page == 1) {
                                articleAdapter.replaceData(response.getValue());
                            } else {
                                articleAdapter.addData(response.getValue());
                            }
                            // A page with fewer than 10 items is treated as the last one. For
                            // example, page 3 returning 7 items calls loadMoreEnd, while exactly
                            // 10 leaves load-more open, and a following empty page then ends it.
                            if (response.getValue().size() < 10) {
                                articleAdapter.loadMoreEnd();
                            } else {
                                articleAdapter.loadMoreComplete();
                            }
                        }
                    } else {
                        // The error view appears only for an initial or retry load. Pull refresh
                        // failures only toast, and load-more failures mark the footer failed and
                        // step page back.
                        if (page == 1 && !isRefresh) {
                            binding.loadingview.showError();
                        }
                        // For example, if page 3 fails, page becomes 2 and the footer shows the
                        // failure, so the next load-more asks for page 3 again.
                        if (page > 1) {
                            page--;
                            articleAdapter.loadMoreFail();
                        }
                        ToastUtil.show(response.getMessage());
                    }
                    // This runs on success and on failure alike, so the pull spinner always stops.
                    binding.ptr.refreshComplete();
                });
    }

    private void getVideoList() {
        // Videos are always requested as page "1" for this fragment's videoId.
        newsDataViewModel.getVideoList("1", videoId).compose(bindToLifecycle())
                .subscribe(result -> {
                    // A failed or empty video response leaves the strip as it was.
                    if (result.isSuccess() && result.getValue().size() != 0) {
                        // The list is reversed in place before it is shown, so the strip lists
                        // items in the opposite order from the response.
                        Collections.reverse(result.getValue());
                        videoAdapter.replaceData(result.getValue());
                    }
                });
    }
}
