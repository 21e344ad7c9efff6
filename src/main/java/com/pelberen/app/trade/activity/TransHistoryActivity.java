/*
 * Paged cash-flow list: MoneyFlowViewModel.getCashFlow is called with the page number, date range,
 * type and "0", and the rows go into a MoneyFlowAdapter on the RecyclerView. The range starts at
 * the last twelve months up to today and the type at Withdraw; the filter popup can replace all
 * three. Pull-to-refresh, the loading view's retry and a confirmed filter each restart from page
 * 0, while the adapter's load-more asks for the next page. Every response ends the pull-to-refresh
 * and closes the progress dialog.
 */
package com.pelberen.app.trade.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseActivity;
import com.pelberen.app.databinding.ActivityTransHistoryBinding;
import com.pelberen.app.mine.adapter.MoneyFlowAdapter;
import com.pelberen.app.trade.fragment.MoneyFlowViewModel;
import com.pelberen.app.trade.pop.FlowFilterPop;
import com.pelberen.util.ToastUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class TransHistoryActivity extends BaseActivity {

    private ActivityTransHistoryBinding binding;
    /**
     * page is 0-based; 0 replaces the adapter's rows and any other value appends.
     */
    public int page=0;
    private MoneyFlowViewModel moneyFlowViewModel;
    private MoneyFlowAdapter adapter;
    private FlowFilterPop flowFilterPop;
    private String startTime;//开始时间
    private String endTime;//结束时间
    /**
     * Type values; only WITHDRAW is used here, as the default, and the filter popup supplies its
     * own value through the callback.
     */
    public final static String DEPOSIT="Deposit";
    public final static String WITHDRAW="Withdraw";
    private String type;

    @Override
    public void dataBinding() {
        binding =DataBindingUtil.setContentView(this,R.layout.activity_trans_history);
    }

    @Override
    public void before(Bundle savedInstanceState) {
        // Both ends come from the device calendar, so the default range runs from twelve months
        // before the current day to the current day.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar instance = Calendar.getInstance();
        endTime=sdf.format(instance.getTime());
        instance.add(Calendar.MONTH,-12);
        startTime=sdf.format(instance.getTime());
        type=WITHDRAW;
    }

    @Override
    public void initView() {
        flowFilterPop=new FlowFilterPop(this);
        binding.rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.ptr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page=0;
                getFlow();
            }
        });
        binding.loadingview.setOnRefreshListener(()->{
            page=0;
            getFlow();
        });
        binding.topbar.setOnRightTvClickListener(()-> flowFilterPop.showAsDropDown(binding.topbar));
        flowFilterPop.setOnSureClick((startTime, endTime, type) -> {
            // Only a filter change shows the progress dialog; the new values replace the fields
            // before page resets, so the reload uses them.
            progressUtil.showProgress();
            this.startTime=startTime;
            this.endTime=endTime;
            this.type=type;
            page=0;
            getFlow();
        });
    }

    @Override
    public void initData() {
        moneyFlowViewModel = new MoneyFlowViewModel();
        adapter=new MoneyFlowAdapter();
        adapter.bindToRecyclerView(binding.rv);
        adapter.setOnLoadMoreListener(()-> {
            // page is advanced before the request. A failed load steps it back.
            page++;
            getFlow();
        });
        getFlow();
    }

    /**
     * 获取资金流水
     */
    public void getFlow(){
        moneyFlowViewModel.getCashFlow(page+"",startTime,endTime,type,"0").compose(bindToLifecycle()).subscribe(result -> {
            if(result.isSuccess()){
                // An empty first page shows the no-data view; an empty later page appends nothing
                // and ends load-more.
                if(page==0&&result.getValue().list.size()==0){
                    binding.loadingview.showNoData();
                }else{
                    binding.loadingview.showContent();
                    if(page==0){
                        adapter.replaceData(result.getValue().list);
                    }else {
                        adapter.addData(result.getValue().list);
                    }
                    // Fewer than 20 rows counts as the last page: 13 rows end load-more, while
                    // exactly 20 allow another request.
                    if(result.getValue().list.size()<20){
                        adapter.loadMoreEnd();
                    }else {
                        adapter.loadMoreComplete();
                    }
                }
            }else{
                // The full error view appears only for the first page. A failed later page keeps
                // the loaded rows, steps page back, marks the load-more footer failed and shows a
                // toast.
                if(page==0) binding.loadingview.showError();
                else { page--; adapter.loadMoreFail(); }
                ToastUtil.show(result.getMessage());

            }
            // Closing the progress dialog and the refresh header runs for success and failure
            // alike.
            progressUtil.closeProgress();
            binding.ptr.refreshComplete();
        });
    }
}
