/*
 * Shows the user's closed trades under two drop-down filters, a time range and a product, along
 * with that filter's total volume and signed total profit. Each filter choice stores begin, end or
 * codes in fields and reloads from page 1, as do pull-to-refresh and the loading view's retry. The
 * adapter's load-more asks for page + 1 instead. load sends the current filter fields to the view
 * model. On success it records the page, updates the totals and hands the rows to
 * TradeHistoryFragment.showPage.
 */
package com.pelberen.app.trade.fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseFragment;
import com.pelberen.app.databinding.FragmentTradeHistoryAllBinding;
import com.pelberen.app.trade.adapter.TradeHistoryAdapter;
import com.pelberen.app.trade.dialog.TipDialog;
import com.pelberen.app.trade.pop.TradeFilterPop;
import com.pelberen.entity.CategoryInfo;
import com.pelberen.entity.Result;
import com.pelberen.entity.TradeHistoryBundle;
import com.pelberen.manager.QuotationManager;
import com.pelberen.util.FloatUtils;
import com.pelberen.util.RedGreenColorUtils;
import com.pelberen.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Trade query tab of closed trades: filtered by a time range and a product, with the total volume
 * and profit of the filter, paged by page number.
 */
public class TradeHistoryAllFragment extends BaseFragment {

    /** Days back of the time choices; 0 is no bound. */
    private static final int[] DAYS = {0, 7, 30, 90};
    /**
     * Labels of the time choices, index for index with DAYS; the pop-up reports one index that is
     * used in both arrays.
     */
    private static final String[] TIMES = {"全部时间", "近一周", "近一月", "近三月"};

    private FragmentTradeHistoryAllBinding binding;
    private TradeHistoryViewModel viewModel;
    private TradeHistoryAdapter adapter;
    private TipDialog tipDialog;
    /**
     * The current filter, sent with every load: an empty begin or end is no date bound, and an
     * empty codes is every product.
     */
    private String begin = "";
    private String end = "";
    private String codes = "";
    /**
     * The last page loaded successfully; it only moves on success, so a failed load-more retries
     * the same next page.
     */
    private int page = 1;

    public TradeHistoryAllFragment() {
    }

    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_trade_history_all, container, false);
        binding.setContext(this);
        return binding;
    }

    @Override
    public void initView() {
        tipDialog = new TipDialog(getActivity());
        // Type 0 is used here for closed trades; TradeHistoryFragment passes 1 or 2 for pending
        // orders and positions.
        adapter = new TradeHistoryAdapter(0);
        binding.rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.bindToRecyclerView(binding.rv);
        adapter.setOnLoadMoreListener(() -> load(page + 1));
        binding.ptr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                load(1);
            }
        });
        binding.loadingview.setOnRefreshListener(() -> load(1));
    }

    @Override
    public void initData() {
        viewModel = new TradeHistoryViewModel();
        load(1);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_time: {
                TradeFilterPop pop = new TradeFilterPop(getActivity(), Arrays.asList(TIMES));
                pop.setOnChoose(index -> {
                    binding.tvTime.setText(TIMES[index]);
                    SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                    Calendar calendar = Calendar.getInstance();
                    // end is today, then the calendar moves back DAYS[index] days for begin; index
                    // 1 gives a begin seven days before end, and index 0 leaves both empty.
                    end = DAYS[index] == 0 ? "" : day.format(calendar.getTime());
                    calendar.add(Calendar.DAY_OF_MONTH, -DAYS[index]);
                    begin = DAYS[index] == 0 ? "" : day.format(calendar.getTime());
                    load(1);
                });
                pop.showAsDropDown(binding.llFilter);
                break;
            }
            case R.id.ll_type: {
                // "All products", then each tradable product by name.
                List<CategoryInfo> products = new ArrayList<>(QuotationManager.getTotalCategoryMap().values());
                List<String> names = new ArrayList<>();
                names.add("全部品种");
                for (CategoryInfo product : products) {
                    names.add(product.name);
                }
                TradeFilterPop pop = new TradeFilterPop(getActivity(), names);
                pop.setOnChoose(index -> {
                    binding.tvType.setText(names.get(index));
                    // Names start with the 全部品种 entry, so the product at list index i sits at
                    // names index i + 1, hence index - 1.
                    codes = index == 0 ? "" : products.get(index - 1).code;
                    load(1);
                });
                pop.showAsDropDown(binding.llFilter);
                break;
            }
            case R.id.tv_all_profit_question:
                tipDialog.setTitle(getString(R.string.warn));
                tipDialog.setContent(getString(R.string.all_profit_tip));
                tipDialog.show();
                break;
        }
    }

    private void load(int next) {
        viewModel.getClosedTrades(begin, end, codes, next).compose(bindToLifecycle())
                .subscribe((Result<TradeHistoryBundle> result) -> {
                    binding.ptr.refreshComplete();
                    // A failed page 1 swaps the list for the error view; a failed later page only
                    // marks the footer failed and keeps the rows already shown.
                    if (!result.isSuccess() || result.getValue() == null) {
                        if (next == 1) {
                            binding.loadingview.showError();
                        } else {
                            adapter.loadMoreFail();
                        }
                        ToastUtil.show(result.getMessage());
                        return;
                    }
                    TradeHistoryBundle bundle = result.getValue();
                    // Set only here, after success, so page always names the last page actually
                    // displayed.
                    page = next;
                    binding.tvAllVolume.setText(FloatUtils.format(bundle.totalVolume) + getString(R.string.analyse_hand));
                    // A profit of zero or more is red with a leading +, and a loss is green and
                    // keeps its own minus; 12.5 gets +, -3 does not.
                    binding.tvAllProfit.setTextColor(getResources().getColor(bundle.totalProfit >= 0 ? RedGreenColorUtils.RED : RedGreenColorUtils.GREEN));
                    binding.tvAllProfit.setText((bundle.totalProfit >= 0 ? "+" : "") + FloatUtils.formatWithComma(bundle.totalProfit));
                    // PAGE is the page size, so a page with fewer rows than PAGE ends load-more.
                    TradeHistoryFragment.showPage(binding.loadingview, adapter, next == 1, bundle.list, TradeHistoryFragment.PAGE);
                });
    }
}
