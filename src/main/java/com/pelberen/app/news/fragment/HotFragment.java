/*
 * Shows a paged news list whose header holds an image banner and four category tabs, with
 * pull-to-refresh, load-more and two retry views. Every list load goes through getNewsList, which
 * requests page for the category id_2. It captures both values so that a reply arriving after
 * either has changed is dropped. The tab index position, id_2 and page are shared state: a tab
 * click, doAction and each retry reset page to 1 before loading, while load-more increments it.
 * isRefresh controls how a page-1 failure is shown, and the full-screen loadingview shows its
 * error only when the flag is false.
 */
package com.pelberen.app.news.fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseFragment;
import com.pelberen.app.base.Constants;
import com.pelberen.app.base.H5Activity;
import com.pelberen.app.databinding.FragmentRvRefreshBinding;
import com.pelberen.app.news.NewsDetailActivity;
import com.pelberen.app.news.adapter.HotAdapter;
import com.pelberen.app.view.LoadingView;
import com.pelberen.util.BannerImageLoader;
import com.pelberen.util.MobclickAgentUtil;
import com.pelberen.util.ToastUtil;
import com.youth.banner.Banner;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class HotFragment extends BaseFragment implements View.OnClickListener {
    private FragmentRvRefreshBinding binding;
    private Banner banner;
    private LoadingView listLoadingview;
    private HotAdapter hotAdapter;
    private NewsDataViewModel newsDataViewModel;
    // banners
    private List<com.pelberen.entity.Banner> banners;
    private TextView tv_1, tv_2, tv_3, tv_4;
    private List<TextView> textViewList = new ArrayList<>();
    /**
     * Indexed by position, so it needs at least four entries for the four tabs.
     */
    public final String[] IDS = Constants.HOT_NEW_IDS;
    /**
     * Selected tab index from 0 to 3. It indexes both IDS and textViewList.
     */
    public int position = 0;
    /**
     * Category id sent with each request. onClick reassigns it from IDS[position] together with
     * position.
     */
    public String id_2 = IDS[position];
    /**
     * When true, a page-1 failure leaves the full-screen loadingview as it is and shows the error
     * only in the header's listLoadingview.
     */
    private boolean isRefresh;
    private int page = 1;

    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_rv_refresh, container, false);
        binding.setContext(this);
        return binding;
    }

    @Override
    public void initView() {
        binding.rv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Horizontal drags, such as swiping the banner, are not taken as a pull to refresh.
        binding.ptr.disableWhenHorizontalMove(true);
        binding.ptr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                isRefresh = true;
                page = 1;
                getNewsList();
            }
        });

        // The full-screen retry clears isRefresh, so a further page-1 failure shows the
        // full-screen error again. It also reloads the banner.
        binding.loadingview.setOnRefreshListener(() -> {
            isRefresh = false;
            page = 1;
            getNewsList();
            requestBanner();
        });
    }

    @Override
    public void initData() {
        newsDataViewModel = new NewsDataViewModel();
        // The header is inflated without a parent and added to the adapter later as its header
        // view.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.header_hot, null, false);
        banner = headerView.findViewById(R.id.banner);
        tv_1 = headerView.findViewById(R.id.tv_1);
        tv_2 = headerView.findViewById(R.id.tv_2);
        tv_3 = headerView.findViewById(R.id.tv_3);
        tv_4 = headerView.findViewById(R.id.tv_4);
        listLoadingview = headerView.findViewById(R.id.listLoadingview);

        tv_1.setOnClickListener(this);
        tv_2.setOnClickListener(this);
        tv_3.setOnClickListener(this);
        tv_4.setOnClickListener(this);

        // textViewList must be filled before changeStatus, which indexes it by position.
        textViewList.add(tv_1);
        textViewList.add(tv_2);
        textViewList.add(tv_3);
        textViewList.add(tv_4);

        changeStatus(position);

        // The header retry empties the list and shows loading in the header while page 1 is
        // fetched again as a refresh.
        listLoadingview.setOnRefreshListener(() -> {
            listLoadingview.setVisibility(View.VISIBLE);
            listLoadingview.showLoading();
            hotAdapter.replaceData(new ArrayList<>());
            page = 1;
            isRefresh = true;
            getNewsList();
        });
        banner.setImageLoader(new BannerImageLoader());
        banner.setDelayTime(3000);

        // Here position is the banner index passed to the lambda, not the tab field. banners is
        // set only by requestBanner after a non-empty result arrives, so clicks before that are
        // ignored.
        banner.setOnBannerListener(position -> {
            if (banners == null || banners.size() == 0) return;
            com.pelberen.entity.Banner banner = banners.get(position);
            H5Activity.startActivity(getActivity(), banner.getName(), banner.getClickurl());
            MobclickAgentUtil.onEvent(getActivity(), "80026");
        });

        // The adapter is created after the header retry listener, which only touches hotAdapter
        // when it is invoked later.
        hotAdapter = new HotAdapter();
        hotAdapter.bindToRecyclerView(binding.rv);
        hotAdapter.addHeaderView(headerView);

        hotAdapter.setOnItemClickListener((adapter, view, position) -> {
            NewsDetailActivity.startActivityForStrategy(getActivity(), hotAdapter.getItem(position).getId());
        });

        // page is increased before the request; a failed load-more steps it back in getNewsList.
        hotAdapter.setOnLoadMoreListener(() -> {
            page++;
            getNewsList();
        });

        // The initial loads run last, once hotAdapter exists for the response handler to fill.
        getNewsList();
        requestBanner();
    }

    private void getNewsList() {
        // Captured so the handler can tell whether this reply is still current. For example, if a
        // page-2 load for tab 0 is followed by a tap on tab 1, page resets to 1 and id_2 changes,
        // so the late page-2 reply is ignored.
        final int reqPage = page;
        final String reqId = id_2;
        newsDataViewModel.getNewsList(page + "", id_2)
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if (reqPage != page || !TextUtils.equals(reqId, id_2)) {
                        return;
                    }
                    if (result.isSuccess()) {
                        // An empty first page shows the no-data state both full-screen and in the
                        // header.
                        if (page == 1 && result.getValue().size() == 0) {
                            binding.loadingview.showNoData();
                            listLoadingview.setVisibility(View.VISIBLE);
                            listLoadingview.showNoData();
                        } else {
                            listLoadingview.setVisibility(View.GONE);
                            binding.loadingview.showContent();
                            // Page 1 replaces the list; later pages are appended.
                            if (page == 1) {
                                hotAdapter.replaceData(result.getValue());
                            } else {
                                hotAdapter.addData(result.getValue());
                            }
                            // A page of fewer than 10 items is treated as the last. A reply of 7
                            // items ends load-more, while exactly 10 lets another page be
                            // requested.
                            if (result.getValue().size() < 10) {
                                hotAdapter.loadMoreEnd();
                            } else {
                                hotAdapter.loadMoreComplete();
                            }
                        }
                    } else if (page > 1) {
                        // A failed load-more keeps the shown items and steps the page back.
                        page--;
                        ToastUtil.show(result.getMessage());
                        hotAdapter.loadMoreFail();
                    } else {
                        // On a page-1 failure the list is cleared. The full-screen error appears
                        // only for a page-1 load that was not a refresh.
                        if (page == 1 && !isRefresh) {
                            binding.loadingview.showError();
                        }
                        ToastUtil.show(result.getMessage());
                        listLoadingview.setVisibility(View.VISIBLE);
                        listLoadingview.showError();
                        hotAdapter.replaceData(new ArrayList<>());
                    }
                    // Ends any pull-to-refresh indicator after each reply that passed the
                    // staleness check.
                    binding.ptr.refreshComplete();

                });
    }

    private void requestBanner() {
        // A failed banner request changes nothing.
        newsDataViewModel.getBanner().compose(bindToLifecycle()).subscribe(result -> {
            if (result.isSuccess()) {
                if (result.getValue() == null || result.getValue().size() == 0) {
                    banner.setVisibility(View.GONE);
                } else {
                    banner.setVisibility(View.VISIBLE);
                    List<String> images = new ArrayList<>();
                    // banners is assigned in the loop header, so the click handler indexes the
                    // same list, in the same order, that the images came from.
                    for (com.pelberen.entity.Banner u : banners = result.getValue()) {
                        images.add(u.getImgurl());
                    }
                    banner.setImages(images);
                    // start is called after setImages so the banner plays the new images.
                    banner.start();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // A click from a view that is not listed leaves position unchanged and simply reloads the
        // current category.
        switch (v.getId()) {
            case R.id.tv_1:
                position = 0;
                MobclickAgentUtil.onEvent(getActivity(), "80023");
                break;
            case R.id.tv_2:
                position = 1;
                MobclickAgentUtil.onEvent(getActivity(), "80024");
                break;
            case R.id.tv_3:
                position = 2;
                MobclickAgentUtil.onEvent(getActivity(), "80025");
                break;
            case R.id.tv_4:
                position = 3;
                MobclickAgentUtil.onEvent(getActivity(), "80027");
                break;
        }
        // id_2 follows the new position. The list is then emptied and reloaded from page 1 as a
        // refresh, so a failure shows in the header rather than full-screen.
        id_2 = IDS[position];
        changeStatus(position);
        listLoadingview.setVisibility(View.VISIBLE);
        listLoadingview.showLoading();
        hotAdapter.replaceData(new ArrayList<>());
        page = 1;
        isRefresh = true;
        getNewsList();
    }

    /**
     * Resets all four tabs to the normal colour and weight, then marks the tab at position with
     * the primary colour and bold text. position must be 0 to 3.
     */
    public void changeStatus(int position) {
        for (TextView textView : textViewList) {
            textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.f6));
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        TextView textView = textViewList.get(position);
        textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    // 处理刷新
    public void doAction() {
        // Does the same reset and reload as a tab click, but keeps the current category and logs
        // no event.
        changeStatus(position);
        listLoadingview.setVisibility(View.VISIBLE);
        listLoadingview.showLoading();
        hotAdapter.replaceData(new ArrayList<>());
        page = 1;
        isRefresh = true;
        getNewsList();
    }
}
