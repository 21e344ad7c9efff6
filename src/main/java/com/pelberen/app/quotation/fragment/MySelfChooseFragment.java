/*
 * Shows the user's own quote list. requestData subscribes to the shared quote stream and keeps the
 * full list in allQuotationList. filterHq then picks the codes stored through SelfSpUtil, moves
 * seven currency pairs to the end and appends a blank row that opens AddSelfChooseActivity.
 * filterHq runs again in onResume, so choices made on that screen show on return without a new
 * request. Single quote updates come through the EventBus and are taken only while the fragment is
 * visible.
 */
package com.pelberen.app.quotation.fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brilerix.adt.hq.model.nano.Quotation;
import com.pelberen.app.R;
import com.pelberen.app.base.BaseFragment;
import com.pelberen.app.databinding.FragmentSelfChooseBinding;
import com.pelberen.app.home.activity.MainActivity;
import com.pelberen.app.quotation.activity.AddSelfChooseActivity;
import com.pelberen.app.quotation.adapter.QuotationMySelfChooseAdapter;
import com.pelberen.entity.QuotationInfo;
import com.pelberen.manager.QuotationManager;
import com.pelberen.util.MyItemAnimator;
import com.pelberen.util.QuotationItemDecoration;
import com.pelberen.util.SelfSpUtil;
import com.pelberen.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MySelfChooseFragment extends BaseFragment {
    private FragmentSelfChooseBinding binding;
    private QuotationDataTabViewModel viewModel;
    private QuotationMySelfChooseAdapter quotationAdapter;

    /**
     * Holds the full list from the last successful request; it is null until then, and filterHq
     * does nothing while it is null.
     */
    private List<QuotationInfo> allQuotationList;

    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_self_choose, container, false);
        binding.setContext(this);
        return binding;
    }

    @Override
    public void initView() {
        binding.rv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        MyItemAnimator itemAnimator = new MyItemAnimator();
        itemAnimator.setChangeDuration(800);
        binding.rv.setItemAnimator(itemAnimator);
        binding.rv.addItemDecoration(new QuotationItemDecoration());
        binding.loadingview.setOnRefreshListener(this::requestData);
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Registration follows visibility, so a hidden page gets no quote updates.
        if (isVisible) {
            EventBusReg();
        } else {
            EventBusUnreg();
        }
    }


    @Override
    public void initData() {
        quotationAdapter = new QuotationMySelfChooseAdapter();
        quotationAdapter.bindToRecyclerView(binding.rv);
        quotationAdapter.setOnItemClickListener((adapter, view, position) -> {

            // The last row is the blank entry that filterHq appends, so tapping it opens the add
            // screen; that row exists only when at least one own quote is shown.
            if (position == quotationAdapter.getData().size() - 1) {
                startActivity(AddSelfChooseActivity.class);
            }
        });

        viewModel = new QuotationDataTabViewModel();
        requestData();
    }

    public void onClick(View v) {
        startActivity(AddSelfChooseActivity.class);
    }

    public void requestData() {
        viewModel.quotationFlowable.compose(bindToLifecycle()).subscribe(value -> {
            if (value.isSuccess()) {
                allQuotationList = value.getValue();

                filterHq();
                binding.loadingview.showContent();
            } else {
                ToastUtil.show(value.getMessage());
                binding.loadingview.showError();
            }

        });
    }

    @Override
    public void onResume() {
        super.onResume();
        filterHq();
    }

    private void filterHq() {
        // Returning here leaves the adapter and the add prompt as they were.
        if (allQuotationList == null || allQuotationList.size() == 0) {
            return;
        }

        List<QuotationInfo> selfList = new ArrayList<>();
        if(!MainActivity.showWh){
            for (QuotationInfo entity : allQuotationList) {
                // When the flag is off, codes in WAIHUI_PRODUCT_CODES are left out even if the
                // user chose them.
                if (SelfSpUtil.getSelf().contains(entity.code) && !QuotationManager.WAIHUI_PRODUCT_CODES.contains(entity.code)) {
                    selfList.add(entity);
                }
            }
        }else {
            for (QuotationInfo entity : allQuotationList) {
                if (SelfSpUtil.getSelf().contains(entity.code)) {
                    selfList.add(entity);
                }
            }
        }

        // Each call moves its code to the end if the code is present, so the pairs that are
        // present end up last in this order; for example EURUSD, X, USDJPY becomes X, EURUSD,
        // USDJPY.
        setToLast(selfList, "EURUSD");
        setToLast(selfList, "USDJPY");
        setToLast(selfList, "GBPUSD");
        setToLast(selfList, "USDCHF");
        setToLast(selfList, "AUDUSD");
        setToLast(selfList, "NZDUSD");
        setToLast(selfList, "USDCAD");

        if (selfList.size() != 0) {
            binding.llAdd.setVisibility(View.GONE);
            // The empty QuotationInfo is the add row handled by the click listener in initData. An
            // empty result instead shows llAdd and clears the list.
            selfList.add(new QuotationInfo());
        } else {
            binding.llAdd.setVisibility(View.VISIBLE);
        }

        quotationAdapter.replaceData(selfList);
    }

    /**
     * Only the first match moves. The return right after remove and add ends the for-each, which
     * would throw ConcurrentModificationException if it kept iterating the changed list.
     */
    private static void setToLast(List<QuotationInfo> list, String cmd) {
        for (QuotationInfo info : list) {
            if ((info.code).equals(cmd)) {
                list.remove(info);
                list.add(info);
                return;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecv(Quotation.QuotationData quotationData) {
        if (binding.rv == null){
            return ;
        }
        // Updates are ignored while the list scrolls and are not replayed later.
        if (binding.rv.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        if (quotationAdapter == null || quotationData == null) {
            return;
        }

        // changeQuotationByMars receives the adapter's live list, including the blank add row, and
        // the position it returns picks the one row to redraw.
        int pos = QuotationManager.changeQuotationByMars(quotationAdapter.getData(), quotationData);

        quotationAdapter.notifyItemChanged(pos);
    }
}
