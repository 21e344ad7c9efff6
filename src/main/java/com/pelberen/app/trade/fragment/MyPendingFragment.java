/*
 * Lists the user's pending orders, lets the user cancel one, and updates each order's closePrice
 * from incoming quotations. The order list is one ArrayList shared with PendingAdapter.
 * setPendingList refills it in place and setMarsQuotation edits its items, each followed by an
 * adapter notification. A cancel goes through AssetsViewModel; on success it shows a dialog and
 * asks the parent AssetsFragment to fetch pending orders again. initView relies on this fragment
 * being a child of an AssetsFragment, which is in turn a child of a TradeFragment.
 */
package com.pelberen.app.trade.fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brilerix.adt.hq.model.nano.Quotation;
import com.pelberen.app.R;
import com.pelberen.app.base.BaseFragment;
import com.pelberen.app.databinding.FragmentHeldBinding;
import com.pelberen.app.mine.dialog.AskOrderDialog;
import com.pelberen.app.trade.adapter.PendingAdapter;
import com.pelberen.app.trade.dialog.CancelOrderSuccessDialog;
import com.pelberen.util.PreferenceUtil;
import com.pelberen.util.ToastUtil;
import com.galvanor.cloud.app.mars.shortlink.model.nano.QueryOrder;

import java.util.ArrayList;
import java.util.List;

public class MyPendingFragment extends BaseFragment {

    private FragmentHeldBinding binding;
    private PendingAdapter pendingAdapter;
    private AssetsViewModel viewModel;
    /**
     * This instance is handed to the adapter. It must only be cleared and refilled, never
     * reassigned, or the adapter would keep showing the old list.
     */
    private List<QueryOrder.OrderData> mPendingList = new ArrayList<>();
    private AssetsFragment assetsFragment;
    private CancelOrderSuccessDialog successDialog;
    private View emptyVIew;
    private TradeFragment tradeFragment;

    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_held, container, false);
        return binding;
    }

    @Override
    public void initView() {
        // Both casts assume the parent chain described above. Any other host fails here with a
        // cast or null error.
        assetsFragment = (AssetsFragment) getParentFragment();
        tradeFragment = (TradeFragment) assetsFragment.getParentFragment();
        successDialog = new CancelOrderSuccessDialog(getActivity());
        // The success dialog's buy action switches the top-level trade screen to tab 0.
        successDialog.setOnBuyClick(which -> tradeFragment.switchFragment(0));
        emptyVIew = LayoutInflater.from(getActivity()).inflate(R.layout.view_empty, null);
        ((TextView)emptyVIew.findViewById(R.id.tv_noDate)).setText("您尚无商品挂单");
        ((SimpleItemAnimator) binding.rv.getItemAnimator()).setSupportsChangeAnimations(false);
        binding.rv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        pendingAdapter = new PendingAdapter(mPendingList);
        pendingAdapter.bindToRecyclerView(binding.rv);
        // The adapter shows this view whenever the shared list is empty.
        pendingAdapter.setEmptyView(emptyVIew);
        pendingAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_cancel) {

                // With quick trade enabled the cancel is sent immediately; otherwise a
                // confirmation dialog must be accepted first.
                if (PreferenceUtil.isQuickTrade()) {
                    cancelOrder(position);
                } else {
                    AskOrderDialog dialog = new AskOrderDialog(getActivity());
                    dialog.setTips("是否确认撤单？");
                    dialog.setOnSureListener(() -> cancelOrder(position));
                    dialog.show();
                }
            }
        });

    }

    /**
     * Returns early on an empty list. Otherwise position is taken to be within range, as reported
     * by the adapter at tap time.
     */
    private void cancelOrder(int position) {
        if (mPendingList == null || mPendingList.size() == 0)
            return;
        QueryOrder.OrderData orderData = mPendingList.get(position);
        progressUtil.showProgress();
        viewModel.cancel(orderData.ticket + "").compose(bindToLifecycle()).subscribe(jsonObjectResult -> {
            if (jsonObjectResult.isSuccess()){
                successDialog.show();
                // On success the parent is asked to reload pending orders. The progress indicator
                // is closed whether or not the cancel succeeded.
                assetsFragment.getMyPending();
            }else
                ToastUtil.show(jsonObjectResult.getMessage());
            progressUtil.closeProgress();

        });
    }

    @Override
    public void initData() {
        // cancelOrder uses this view model.
        viewModel = new AssetsViewModel();
    }


    /**
     * Ignores null input and calls made before initView has created the adapter. The first
     * accepted call hides the loading view and shows the list.
     */
    public void setPendingList(List<QueryOrder.OrderData> mPendingList) {
        if (mPendingList == null || pendingAdapter == null)
            return;
        this.mPendingList.clear();
        this.mPendingList.addAll(mPendingList);
        pendingAdapter.notifyDataSetChanged();
        binding.llLoading.setVisibility(View.GONE);
        binding.rv.setVisibility(View.VISIBLE);
    }


    /**
     * Matches orders by symbol against the quotation code. Orders with cmd 2 or 4 take the sell
     * price and all others take the buy price. Change animations are turned off in initView, so
     * these per-item refreshes redraw without a cross-fade.
     */
    public void setMarsQuotation(Quotation.QuotationData quotation) {
        if (quotation == null || mPendingList == null || pendingAdapter == null)
            return;
        for (QueryOrder.OrderData orderData : mPendingList) {
            if (orderData.symbol.equals(quotation.code)) {
                if (orderData.cmd == 2 || orderData.cmd == 4)
                    orderData.closePrice = quotation.sell;
                else
                    orderData.closePrice = quotation.buy;
                pendingAdapter.notifyItemChanged(mPendingList.indexOf(orderData));
            }
        }
    }
}
