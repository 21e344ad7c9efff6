/*
 * Shows a paged list of announcements fetched through NewsDataViewModel, with pull-to-refresh, a
 * retry on the loading view and load-more at the end of the list. The page field is shared state:
 * refresh and retry reset it to 1, and load-more increments it. getNewsList reads page both to
 * build the request and to decide whether results replace the list or extend it.
 */
package com.pelberen.app.mine.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseActivity;
import com.pelberen.app.databinding.ActivityAnnouncementBinding;
import com.pelberen.app.mine.adapter.AnnouncementAdapter;
import com.pelberen.app.news.fragment.NewsDataViewModel;
import com.pelberen.util.ToastUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

public class AnnouncementActivity extends BaseActivity {
    private ActivityAnnouncementBinding binding;
    private NewsDataViewModel newsDataViewModel;
    private AnnouncementAdapter adapter;
    /**
     * Page index starting at 1, sent with each request. After a failed later page it is stepped
     * back, so the next load-more asks for the same page again.
     */
    private int page = 1;

    @Override
    public void before(Bundle savedInstanceState) {

    }

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_announcement);
    }

    @Override
    public void initView() {
        binding.rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Stops horizontal swipes from starting a pull-to-refresh.
        binding.ptr.disableWhenHorizontalMove(true);
        binding.ptr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                getNewsList();
            }
        });
        binding.loadingview.setOnRefreshListener(() -> {
            page = 1;
            getNewsList();
        });
    }

    @Override
    public void initData() {
        newsDataViewModel = new NewsDataViewModel();
        adapter = new AnnouncementAdapter();
        adapter.bindToRecyclerView(binding.rv);
        // Fires when the list end is reached; it advances page before fetching, so the response is
        // appended rather than replacing the list.
        adapter.setOnLoadMoreListener(() -> {
            page++;
            getNewsList();
        });
        getNewsList();
    }

    private void getNewsList() {
        newsDataViewModel.getNewsList(page + "", "79")
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result.isSuccess()){
                        // A null value on page 1 means there is nothing to show; on a later page
                        // it means there are no more pages.
                        if (page == 1 && result.getValue() == null){
                            binding.loadingview.showNoData();
                        }else if (result.getValue() == null){
                            adapter.loadMoreEnd();
                        }else {
                            binding.loadingview.showContent();
                            if (page == 1){
                                adapter.replaceData(result.getValue());
                            }else {
                                adapter.addData(result.getValue());
                            }
                            // Pages are treated as 20 items long. A shorter page, e.g. 12 items on
                            // page 3, ends load-more, while a full 20 lets the next page be
                            // requested.
                            if (result.getValue().size() < 20){
                                adapter.loadMoreEnd();
                            }else {
                                adapter.loadMoreComplete();
                            }
                        }
                    } else {
                        // Later pages keep what is already listed, step the page back and mark
                        // load-more as failed.
                        if (page == 1) {
                            binding.loadingview.showError();
                        } else {
                            page--;
                            adapter.loadMoreFail();
                        }
                        ToastUtil.show(result.getMessage());
                    }
                    // Runs after every response, so the pull indicator stops whether the page
                    // loaded or failed.
                    binding.ptr.refreshComplete();
                });
    }
}
