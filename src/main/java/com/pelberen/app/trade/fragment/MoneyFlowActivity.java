/*
 * Shows a paged list of money-flow records for one date range and one record type, with popups for
 * changing either filter. The fields page, startTime, endTime, type and isRefresh are shared
 * state. Pull-to-refresh, the loading view's refresh, both filter popups and load-more each set
 * them and then call getFlow, which reads them to build the request. getFlow either replaces the
 * list or appends to it, depending on whether page is 0. before writes to binding, so dataBinding
 * must already have run.
 */
package com.pelberen.app.trade.fragment;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseActivity;
import com.pelberen.app.databinding.ActivityMoneyFlowBinding;
import com.pelberen.app.mine.adapter.MoneyFlowAdapter;
import com.pelberen.app.trade.pop.FlowTimeFilterPop;
import com.pelberen.app.trade.pop.FlowTypeFilterPop;
import com.pelberen.util.ToastUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class MoneyFlowActivity extends BaseActivity {

    private FlowTimeFilterPop flowTimeFilterPop;
    private FlowTypeFilterPop flowTypeFilterPop;
    private MoneyFlowAdapter adapter;
    private MoneyFlowViewModel moneyFlowViewModel;
    /**
     * This is a record offset, not a page number. Load-more adds 20 and a failed load-more takes
     * 20 back, so it runs 0, 20, 40. It is sent to the view model as a string.
     */
    public int page = 0;
    private String startTime;
    private String endTime;
    /**
     * Compared against "Withdraw" and "Deposit"; any other value gets the reward label. A
     * non-empty "type" extra replaces this default.
     */
    private String type = "Deposit";
    private ActivityMoneyFlowBinding binding;
    /**
     * True only while a pull-to-refresh load runs. getFlow then keeps the current content on a
     * failed first page instead of showing the error view.
     */
    private boolean isRefresh;

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_money_flow);
        binding.setContext(this);
    }

    public static void startActivity(Context context, String type) {
        Intent intent = new Intent(context, MoneyFlowActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void before(Bundle savedInstanceState) {
        // A missing or empty extra keeps the default "Deposit".
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("type")))
            this.type = getIntent().getStringExtra("type");
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        // Start and end both come from the same instant, so the first query covers only today,
        // formatted as yyyy-MM-dd.
        endTime = dateFormat.format(calendar.getTime());
        startTime = dateFormat.format(calendar.getTime());
        if (type.equals("Withdraw"))
            binding.tvType.setText(getString(R.string.withdraw));
        else if (type.equals("Deposit"))
            binding.tvType.setText(getString(R.string.deposit));
        else
            binding.tvType.setText(getString(R.string.money_flow_reward));
    }

    @Override
    public void initView() {

        flowTimeFilterPop = new FlowTimeFilterPop(this);
        flowTypeFilterPop = new FlowTypeFilterPop(this);
        // The type popup gets the type this screen opened with, which may come from the intent.
        flowTypeFilterPop.setDefaultType(type);

        binding.rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        binding.ptr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                isRefresh = true;
                // Every path that resets page to 0 makes getFlow replace the adapter's data rather
                // than append to it.
                page = 0;
                getFlow();
            }
        });

        binding.loadingview.setOnRefreshListener(() -> {
            isRefresh = false;
            page = 0;
            getFlow();
        });

        // The lambda parameters shadow the fields, so the fields are written through this. The
        // progress shown here is closed at the end of getFlow's response.
        flowTimeFilterPop.setOnSureClick((startTime, endTime, timeType) -> {
            progressUtil.showProgress();
            this.startTime = startTime;
            this.endTime = endTime;
            isRefresh = false;
            page = 0;
            getFlow();
            binding.tvTime.setText(timeType);
        });

        flowTypeFilterPop.setOnSureClick(type -> {
            progressUtil.showProgress();
            this.type = type;
            isRefresh = false;
            page = 0;
            getFlow();
            if (type.equals("Withdraw"))
                binding.tvType.setText(getString(R.string.withdraw));
            else if (type.equals("Deposit"))
                binding.tvType.setText(getString(R.string.deposit));
            else
                binding.tvType.setText(getString(R.string.money_flow_reward));
        });

        // Both dismiss listeners undo the colour and arrow that onClick set when it opened the
        // popup.
        flowTimeFilterPop.setOnDismissListener(() -> {
            binding.tvTime.setTextColor(ContextCompat.getColor(this, R.color.f6));
            binding.tvTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.flow_arrow_normal, 0);
        });

        flowTypeFilterPop.setOnDismissListener(() -> {
            binding.tvType.setTextColor(ContextCompat.getColor(this, R.color.f6));
            binding.tvType.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.flow_arrow_normal, 0);
        });
    }

    @Override
    public void initData() {
        moneyFlowViewModel = new MoneyFlowViewModel();
        adapter = new MoneyFlowAdapter();
        adapter.bindToRecyclerView(binding.rv);
        adapter.setOnLoadMoreListener(() -> {
            // Moves to the next 20-record offset. getFlow sees a non-zero page and appends the
            // results.
            page = page + 20;
            getFlow();
        });
        // The first load uses offset 0, isRefresh false and today's date for both ends.
        getFlow();
    }

    public void getFlow() {
        // The subscription is bound to the activity lifecycle, so its result is not delivered
        // after that ends.
        moneyFlowViewModel.getCashFlow(page + "", startTime, endTime, type, "0")
                .compose(bindToLifecycle())
                .subscribe(financeInfoNewResult -> {
                    if (financeInfoNewResult.isSuccess()) {
                        // Only an empty first page shows the no-data view. An empty later page
                        // takes the else branch: it appends nothing and, because 0 < 20, ends
                        // load-more.
                        if (page == 0 && financeInfoNewResult.getValue().list.size() == 0)
                            binding.loadingview.showNoData(getString(R.string.money_flow_no_data));
                        else {
                            binding.loadingview.showContent();
                            if (page == 0)
                                adapter.replaceData(financeInfoNewResult.getValue().list);
                            else adapter.addData(financeInfoNewResult.getValue().list);
                            // A full page of 20 means more records may follow. For example, with
                            // 45 records the offsets 0 and 20 each return 20, then offset 40
                            // returns 5 and loadMoreEnd stops paging.
                            if (financeInfoNewResult.getValue().list.size() < 20) adapter.loadMoreEnd();
                            else adapter.loadMoreComplete();
                        }
                    } else {
                        // Only a first-page load that is not a pull-to-refresh swaps in the error
                        // view. A failed load-more steps the offset back and marks the footer as
                        // failed. Every failure shows a toast.
                        if (page == 0 && !isRefresh)
                            binding.loadingview.showError();
                        else if (page > 0) {
                            page = page - 20;
                            adapter.loadMoreFail();
                        }
                        ToastUtil.show(financeInfoNewResult.getMessage());
                    }
                    // Runs after both success and failure, so whichever indicator started the load
                    // (progress dialog or pull header) is always dismissed.
                    progressUtil.closeProgress();
                    binding.ptr.refreshComplete();
                });
    }

    /**
     * Highlights the tapped filter label, turns its arrow to the selected state and drops the
     * matching popup below llFilter. Any other view id does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_time:
                binding.tvTime.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                binding.tvTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.flow_arrow_selected, 0);
                flowTimeFilterPop.showAsDropDown(binding.llFilter);
                break;
            case R.id.ll_type:
                binding.tvType.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                binding.tvType.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.flow_arrow_selected, 0);
                flowTypeFilterPop.showAsDropDown(binding.llFilter);
                break;
        }
    }
}
