/*
 * Lists either pending orders or open positions, chosen by the type argument passed to
 * newInstance, and pages them by row offset. load(0) is the first load and is used by initData,
 * pull-to-refresh and the loading view's retry. Load-more continues from offset, the number of
 * rows loaded so far. showPage is shared with TradeHistoryAllFragment and picks between no data,
 * replace, append and end of list.
 */
package com.pelberen.app.trade.fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.galvanor.cloud.app.mars.shortlink.model.nano.QueryOrder;
import com.pelberen.app.R;
import com.pelberen.app.base.BaseFragment;
import com.pelberen.app.databinding.FragmentTradeHistoryBinding;
import com.pelberen.app.trade.adapter.TradeHistoryAdapter;
import com.pelberen.entity.Result;
import com.pelberen.util.ToastUtil;

import java.util.List;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Trade query tab listing the pending orders (type 1) or the open positions (type 2), a page of
 * PAGE rows at a time: pull to refresh, load more at the end.
 */
public class TradeHistoryFragment extends BaseFragment {

    /** Rows per page; the repository's page size. */
    static final int PAGE = 20;

    private FragmentTradeHistoryBinding binding;
    private TradeHistoryViewModel viewModel;
    private TradeHistoryAdapter adapter;
    /**
     * 1 lists pending orders, any other value lists positions; read from the arguments in
     * initView.
     */
    private int type;
    /**
     * Offset of the next page: the from of the last successful load plus the rows it returned.
     */
    private int offset;

    public static TradeHistoryFragment newInstance(int type) {
        TradeHistoryFragment fragment = new TradeHistoryFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_trade_history, container, false);
        return binding;
    }

    @Override
    public void initView() {
        // Without arguments or a type key the tab falls back to 2, the positions.
        type = getArguments() == null ? 2 : getArguments().getInt("type", 2);
        adapter = new TradeHistoryAdapter(type);
        binding.rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.bindToRecyclerView(binding.rv);
        adapter.setOnLoadMoreListener(() -> load(offset));
        binding.ptr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                load(0);
            }
        });
        binding.loadingview.setOnRefreshListener(() -> load(0));
    }

    @Override
    public void initData() {
        viewModel = new TradeHistoryViewModel();
        load(0);
    }

    private void load(int from) {
        viewModel.getOrders(type, from).compose(bindToLifecycle())
                .subscribe((Result<List<QueryOrder.OrderData>> result) -> {
                    binding.ptr.refreshComplete();
                    // A failed first load shows the error view, and a failed later one only marks
                    // the footer failed; offset is left alone, so load-more retries the same
                    // offset.
                    if (!result.isSuccess() || result.getValue() == null) {
                        if (from == 0) {
                            binding.loadingview.showError();
                        } else {
                            adapter.loadMoreFail();
                        }
                        ToastUtil.show(result.getMessage());
                        return;
                    }
                    showPage(binding.loadingview, adapter, from == 0, result.getValue(), PAGE);
                    // For example, from 20 with 20 rows gives offset 40, and a refresh from 0
                    // returning 7 rows resets it to 7.
                    offset = from + result.getValue().size();
                });
    }

    /**
     * Shows a page: the first replaces the rows (or shows "no data"), later ones are appended; a
     * page shorter than size is the last.
     */
    static void showPage(com.pelberen.app.view.LoadingView loadingView, TradeHistoryAdapter adapter, boolean first,
                         List<QueryOrder.OrderData> rows, int size) {
        // An empty first page still clears the old rows before showing no data.
        if (first && rows.isEmpty()) {
            adapter.replaceData(rows);
            loadingView.showNoData();
            return;
        }
        loadingView.showContent();
        if (first) {
            adapter.replaceData(rows);
        } else {
            adapter.addData(rows);
        }
        // Only a full page keeps load-more on; an empty later page is below size too, so it ends
        // the list.
        if (rows.size() < size) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }
}
