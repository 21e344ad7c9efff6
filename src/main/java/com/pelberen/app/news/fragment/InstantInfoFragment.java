/*
 * Shows a list of instant news items loaded by cursor. When maxId is "0" the first page is
 * requested, and after each non-empty reply maxId becomes the id of the last item, so load-more
 * continues from there. Pull-to-refresh and the retry view reset maxId to "0" before calling
 * getInstantInfo, and the initial load starts from "0". Replies whose cursor no longer matches
 * maxId are dropped. Pull-to-refresh is allowed only while the public canRefresh flag is true.
 */
package com.pelberen.app.news.fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseFragment;
import com.pelberen.app.databinding.FragmentRvRefreshBinding;
import com.pelberen.app.news.adapter.InstantInfoAdapter;
import com.pelberen.entity.InstantInfo;
import com.pelberen.util.ToastUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

// 资讯快报
public class InstantInfoFragment extends BaseFragment {

    private FragmentRvRefreshBinding binding;
    private InstantInfoViewModel instantInfoViewModel;
    private InstantInfoAdapter instantInfoAdapter;
    /**
     * Starts false, so pull-to-refresh stays disabled until the flag is set to true.
     */
    public boolean canRefresh = false;
    /**
     * Cursor for the next request; "0" marks the first page.
     */
    private String maxId = "0";

    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_rv_refresh, container, false);
        return binding;
    }

    @Override
    public void initView() {
        binding.rv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        binding.ptr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting maxId first makes the reply pass the cursor check and be handled as a
                // first page.
                maxId = "0";
                getInstantInfo(maxId);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return super.checkCanDoRefresh(frame, content, header) && canRefresh;
            }
        });

        binding.loadingview.setOnRefreshListener(() -> {
            maxId = "0";
            getInstantInfo(maxId);
        });
    }

    @Override
    public void initData() {
        instantInfoViewModel = new InstantInfoViewModel();

        instantInfoAdapter = new InstantInfoAdapter();
        instantInfoAdapter.bindToRecyclerView(binding.rv);
        // Load-more sends the current cursor, which is the last id received.
        instantInfoAdapter.setOnLoadMoreListener(() -> getInstantInfo(maxId));

        getInstantInfo(maxId);
    }

    public void getInstantInfo(String id) {
        // initData 之前调用时直接忽略
        if (instantInfoViewModel == null) return;

        instantInfoViewModel.getInstantInfo(id).compose(bindToLifecycle()).subscribe(result -> {
            // A response for a cursor that is no longer current is dropped.
            if (!id.equals(maxId)) return;
            if (result.isSuccess()) {
                List<InstantInfo> instantInfos = result.getValue();
                // Only an empty first page shows the no-data state; an empty later page ends
                // load-more below.
                if (maxId.equals("0") && instantInfos.size() == 0) {
                    binding.loadingview.showNoData();
                } else {
                    binding.loadingview.showContent();
                    if (maxId.equals("0")) {
                        instantInfoAdapter.replaceData(instantInfos);
                        // After a first-page replacement, the list jumps back to the top.
                        binding.rv.scrollToPosition(0);
                    } else {
                        instantInfoAdapter.addData(instantInfos);
                    }
                    // Only an empty reply ends load-more. A page with even one item leaves
                    // load-more open and moves the cursor.
                    if (instantInfos.size() == 0) {
                        instantInfoAdapter.loadMoreEnd();
                    } else {
                        // For a page whose last item has id 812, the next load-more sends 812.
                        maxId = instantInfos.get(instantInfos.size() - 1).getId();
                        instantInfoAdapter.loadMoreComplete();
                    }
                }
            } else {
                // Only a first-page failure shows the full-screen error. A failed load-more marks
                // the footer failed; both show a toast.
                if (maxId.equals("0")) {
                    binding.loadingview.showError();
                } else {
                    instantInfoAdapter.loadMoreFail();
                }
                ToastUtil.show(result.getMessage());
            }
            // Runs after every reply that matched the cursor, ending any pull-to-refresh
            // indicator.
            binding.ptr.refreshComplete();
        });
    }
}
