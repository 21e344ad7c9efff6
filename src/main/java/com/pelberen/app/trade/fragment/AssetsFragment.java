/*
 * Shows a trading account summary above two child fragments, one for held positions and one for
 * pending orders, switched by two tab labels. initData creates the view model and fetches the
 * account, and reloadData fetches the account and both order lists again. Each result fills in the
 * summary fields, the tab counts or the matching child fragment. While visible, the fragment is
 * registered on EventBus: each quotation recomputes total profit over the cached held list and
 * redraws the summary, and close or stop-setting events start fresh fetches. Quotations do nothing
 * until the held list has loaded once.
 */
package com.pelberen.app.trade.fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brilerix.adt.hq.model.nano.Quotation;
import com.pelberen.app.R;
import com.pelberen.app.base.BaseFragment;
import com.pelberen.app.base.H5Activity;
import com.pelberen.app.databinding.FragmentTradeAssetsBinding;
import com.pelberen.app.trade.activity.AccountAnalysisActivity;
import com.pelberen.app.trade.activity.AssetsDetailActivity;
import com.pelberen.app.trade.activity.TradeQueryActivity;
import com.pelberen.app.trade.dialog.TipDialog;
import com.pelberen.entity.Result;
import com.pelberen.entity.event.CloseSuccess;
import com.pelberen.entity.event.SetStopSuccess;
import com.pelberen.manager.AccountManager;
import com.pelberen.manager.QuotationManager;
import com.pelberen.util.Arith;
import com.pelberen.util.FloatUtils;
import com.pelberen.util.MobclickAgentUtil;
import com.pelberen.util.RedGreenColorUtils;
import com.galvanor.cloud.app.mars.shortlink.model.nano.QueryOrder;
import com.galvanor.cloud.app.mars.shortlink.model.nano.TradingAccount;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 资产fragment
 */
public class AssetsFragment extends BaseFragment {

    private FragmentTradeAssetsBinding binding;
    private FragmentManager fm;
    /**
     * The order of the tags matches the order of fragmentList, so index 0 is the held view and
     * index 1 the pending view, and switchFragment uses one index for both.
     */
    private String[] tags = {"HeldFragment",
            "MyPendingFragment"};
    /**
     * Filled once in initView with the held fragment and then the pending fragment; switchFragment
     * indexes it directly.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Either found by tag in before() after a state restore or created in initView.
     */
    private HeldFragment heldFragment;//持仓
    private MyPendingFragment pendingFragment;//委托
    public boolean isVisible=true;
    /**
     * Set to false in onStop and to true in onResume, so it marks whether the fragment is between
     * those two callbacks.
     */
    public boolean isReloadAccount = true;
    private TipDialog tipDialog;

    private ScheduledExecutorService scheduledThreadPool;
    /**
     * Null until the first successful hold fetch; the quotation handler ignores quotes while it is
     * null.
     */
    private List<QueryOrder.OrderData> mHeldList;//持仓
    private List<QueryOrder.OrderData> mPendingList;//挂单
    /**
     * 0 selects the held tab and 1 the pending tab; the quotation handler uses it to forward
     * quotes only to the child that is shown.
     */
    public int currentItemIndex = 0;

    private AssetsViewModel assetsViewModel;

    /**
     * The last successful account result; updateAccount returns at once while it is null.
     */
    private TradingAccount.TradingAccountData tradingAccountData;

    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        // The binding gets this fragment as its context variable, so the layout can reach members
        // such as onClick.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_trade_assets, container, false);
        binding.setContext(this);
        return binding;
    }

    @Override
    public void before(Bundle savedInstanceState) {
        // The child manager is used because both tabs live in this fragment's own container.
        fm = getChildFragmentManager();
        // After a restore, the child fragments already exist in the manager, so they are looked up
        // by tag rather than created and added a second time.
        if (savedInstanceState != null) {
            heldFragment = (HeldFragment) fm.findFragmentByTag(tags[0]);
            pendingFragment = (MyPendingFragment) fm.findFragmentByTag(tags[1]);
        }
    }

    @Override
    public void initView() {
        // A restored instance is kept; a new one is made only when before() found none.
        heldFragment = heldFragment != null ? heldFragment : new HeldFragment();
        fragmentList.add(heldFragment);
        pendingFragment = pendingFragment != null ? pendingFragment : new MyPendingFragment();
        fragmentList.add(pendingFragment);

        binding.tvHold.setSelected(true);
        binding.tvPending.setSelected(false);
        // Shows the tab held in currentItemIndex, which is 0 on first creation.
        switchFragment(currentItemIndex);
        tipDialog = new TipDialog(getActivity());

        MobclickAgentUtil.onEvent(getActivity(),"30011");
    }

    /**
     * EventBus is registered only while visible, so hidden views get no quotation or order events.
     * The account and both lists are refetched on each reappearance (an order may have changed them).
     */
    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            this.isVisible=true;
            EventBusReg();
            reloadData();
        } else {
            this.isVisible=false;
            EventBusUnreg();
        }
    }

    @Override
    public void initData() {
        // Must run before any fetch, because every fetch method does nothing while the view model
        // is null.
        assetsViewModel = new AssetsViewModel();
        getAccount();
    }

    @Override
    public void onStop() {
        super.onStop();
        isReloadAccount = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isReloadAccount = true;
        // Combined with the reload in onFragmentVisibleChange, a resume while visible can start
        // the same three fetches twice.
        reloadData();
    }

    public void onClick(View v) {
        // Navigation cases open a screen and record an event id; tab cases switch the child
        // fragment; question cases only show the tip dialog.
        switch(v.getId()){
            case R.id.tv_churujin:
                AccountManager.getInstance().toChurujin(getActivity(), 2);
                MobclickAgentUtil.onEvent(getActivity(),"30012");
                break;
            case R.id.tv_trade_churujin:
                H5Activity.startActivity(getActivity(), getString(R.string.account_intro), "https://h5.trading-app.example/app/spread.html");
                MobclickAgentUtil.onEvent(getActivity(),"50010");
                break;
            case R.id.iv_account_detail:
                startActivity(AssetsDetailActivity.class);
                MobclickAgentUtil.onEvent(getActivity(),"30013");
                break;
            case R.id.tv_account_analysis:
                startActivity(AccountAnalysisActivity.class);
                MobclickAgentUtil.onEvent(getActivity(),"30015");
                break;
            case R.id.tv_trade_history:
                startActivity(TradeQueryActivity.class);
                MobclickAgentUtil.onEvent(getActivity(),"30016");
                break;
            case R.id.tv_trade_flow:
                startActivity(MoneyFlowActivity.class);
                MobclickAgentUtil.onEvent(getActivity(),"30017");
                break;
            case R.id.tv_hold:
                currentItemIndex = 0;
                switchFragment(currentItemIndex);
                MobclickAgentUtil.onEvent(getActivity(),"30020");
                break;
            case R.id.tv_pending:
                currentItemIndex = 1;
                switchFragment(currentItemIndex);
                // The pending list is fetched again on each switch to its tab, while the held tab
                // only shows its cached list.
                getMyPending();
                MobclickAgentUtil.onEvent(getActivity(),"30021");
                break;

            // All six question cases share one TipDialog, overwriting its title and content before
            // each show.
            case R.id.tv_question_useable_promise_money:
                tipDialog.setTitle(getString(R.string.asset_detail_usable2));
                tipDialog.setContent(getString(R.string.mine_promise_tip));
                tipDialog.show();
                break;
            case R.id.tv_question_used_promise_money:
                tipDialog.setTitle(getString(R.string.asset_detail_used_promise2));
                tipDialog.setContent(getString(R.string.asset_tip1));
                tipDialog.show();
                break;
            case R.id.tv_question_promise_money_rate:
                tipDialog.setTitle(getString(R.string.asset_detail_promise_money_2));
                tipDialog.setContent(getString(R.string.asset_detail_promise_money_2_des));
                tipDialog.show();
                break;
            case R.id.tv_question_assets:
                tipDialog.setTitle(getString(R.string.asset_detail_value1));
                tipDialog.setContent(getString(R.string.mine_net_tip));
                tipDialog.show();
                break;
            case R.id.tv_question_balance:
                tipDialog.setTitle(getString(R.string.asset_detail_balance));
                tipDialog.setContent(getString(R.string.asset_tip2));
                tipDialog.show();
                break;
            case R.id.tv_question_credit1:
                tipDialog.setTitle(getString(R.string.asset_tip3));
                tipDialog.setContent(getString(R.string.asset_tip4));
                tipDialog.show();
                break;
        }
    }

    /*切换页面*/
    public void switchFragment( int nextItemIndex){
        currentItemIndex = nextItemIndex;
        FragmentTransaction transaction = fm.beginTransaction();
        // Everything is hidden first and only the target is shown, so exactly one child is visible
        // after the commit.
        for (Fragment fragment : fragmentList) {
            transaction.hide(fragment);
        }

        // A fragment is added only on its first display; adding a fragment that is already added
        // makes the fragment manager throw.
        if(fragmentList.get(nextItemIndex) != null && !fragmentList.get(nextItemIndex).isAdded()){
            transaction.add(R.id.fl_container, fragmentList.get(nextItemIndex), tags[nextItemIndex]);
        }
        transaction.show(fragmentList.get(nextItemIndex));
        // This allows the switch even after instance state has been saved, at the cost of the
        // change possibly not surviving a restore.
        transaction.commitAllowingStateLoss();

        // Any index other than 0 is drawn as the pending tab being selected.
        if(nextItemIndex==0){
            binding.tvHold.setSelected(true);
            binding.tvPending.setSelected(false);
        }else{
            binding.tvHold.setSelected(false);
            binding.tvPending.setSelected(true);
        }
    }

    private void getAccount() {
        if (assetsViewModel != null) {
            assetsViewModel.getAccount().compose(bindToLifecycle())
                    .subscribe((Result<TradingAccount.TradingAccountData> data) -> {
                        // A failed result leaves the previous figures on screen.
                        if (data.isSuccess()) {
                            tradingAccountData = data.getValue();
                            binding.include.tvBalance.setText(FloatUtils.formatWithComma(tradingAccountData.balance));
                            binding.include.tvCredit1.setText(FloatUtils.formatWithComma(tradingAccountData.credit));
                            // The server's fL value is used as the profit here, so the summary
                            // shows it until the next quotation replaces it with a live figure.
                            updateAccount(tradingAccountData.fL);
                        }
                    });
        }
    }

    private void getMyHold() {
        if (assetsViewModel != null) {
            assetsViewModel.getMyHold().compose(bindToLifecycle())
                    .subscribe((Result<List<QueryOrder.OrderData>> list) -> {
                        if (list.isSuccess() && list.getValue() != null) {
                            mHeldList = list.getValue();
                            // The tab label gets the count in full-width brackets; three positions
                            // give the label followed by "（3）".
                            binding.tvHold.setText(getString(R.string.hold_01) + "（" + mHeldList.size() + "）");
                            // This is the list the quotation handler later uses to compute live
                            // profit.
                            heldFragment.setHeldList(mHeldList);
                        }
                    });
        }

    }

    public void getMyPending() {
        if (assetsViewModel != null) {
            assetsViewModel.getMyPending().compose(bindToLifecycle())
                    .subscribe((Result<List<QueryOrder.OrderData>> list) -> {
                        if (list.isSuccess() && list.getValue() != null) {
                            mPendingList = list.getValue();
                            binding.tvPending.setText(getString(R.string.pending_01) + "（" + mPendingList.size() + "）");
                            // Replaces the pending child's list and the tab count together, so the
                            // two stay in step.
                            pendingFragment.setPendingList(mPendingList);
                        }
                    });
        }
    }

    public void reloadData() {
        getAccount();
        getMyHold();
        getMyPending();

    }

    /**
     * 刷新当前持仓的总盈亏
     */
    private void updateAccount(double newProfit) {//最新的盈亏
        // Nothing can be computed before the first account result arrives.
        if (tradingAccountData == null) {
            return;
        }
        try {
            //当前资产的值＝盈亏+余额+放款值
            double assets = Arith.add(Arith.add(newProfit, tradingAccountData.balance), tradingAccountData.credit);
            double useablePromiseMoney = Arith.sub(assets, tradingAccountData.margin);
            //保证金比例＝资产/占用保证金*100
            if (tradingAccountData.margin != 0) {
                double rate = Arith.mul(assets / tradingAccountData.margin, 100);
                binding.include.tvPromiseMoneyRate.setText(FloatUtils.format(rate) + "%");
            } else {
                binding.include.tvPromiseMoneyRate.setText("0.00%");
            }

            //当前仓位的盈亏与红绿色显示
            if (newProfit >= 0) {
                binding.include.tvProfit.setTextColor(getContext().getResources().getColor(RedGreenColorUtils.RED));
                binding.include.tvProfit.setText("+" + FloatUtils.formatWithComma(newProfit));
            } else {
                binding.include.tvProfit.setTextColor(getContext().getResources().getColor(RedGreenColorUtils.GREEN));
                binding.include.tvProfit.setText(FloatUtils.formatWithComma(newProfit));
            }
            //当前资产的值
            binding.include.tvAssets.setText(FloatUtils.formatWithComma(assets));
            //当前可用保证金
            binding.include.tvUseablePromiseMoney.setText(FloatUtils.formatWithComma(useablePromiseMoney));
            //当前占用保证金
            binding.include.tvUsedPromiseMoney.setText(FloatUtils.formatWithComma(tradingAccountData.margin));
        } catch (Exception e) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecv(Quotation.QuotationData quotation) {
        // Quotes that arrive before the held list has loaded are dropped.
        if (mHeldList == null) {
            return;
        }
        // Recomputes total profit from this quote and every cached held order, then redraws the
        // whole summary.
        double newprofit = QuotationManager.calculateAllProfit(quotation, mHeldList);
        updateAccount(newprofit);
        // Only the child whose tab is current receives the quote.
        if (heldFragment != null   && currentItemIndex==0) {
            heldFragment.setMarsQuotation(quotation);
        }
        if (pendingFragment != null  && currentItemIndex==1) {
            pendingFragment.setMarsQuotation(quotation);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecv(CloseSuccess s) {
        // Closing a position changes both the balance and the holdings, so the account and the
        // held list are fetched again; the pending list is left as it is.
        getAccount();
        getMyHold();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecv(SetStopSuccess s) {
        // A stop change alters the held orders but not the account, so only the held list is
        // fetched.
        getMyHold();
    }
}
