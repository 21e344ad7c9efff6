/*
 * Shows the live quote for one selected product and opens buy-up or buy-down market orders at the
 * displayed price. initData builds the view models, loads the product at productIndex from
 * QuotationManager and fetches the account. While visible, the fragment is registered on the event
 * bus, so onRecv redraws prices and the chart from each push for the current code. A buy click
 * stores cmd and price, then open() checks volume and funds and sends the order. On success,
 * getMyHold finds the new ticket among the holdings and shows a result dialog. code, name, scale
 * and slippage all come from getQuotationByIndex, which must run before open uses them.
 */
package com.pelberen.app.trade.fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brilerix.adt.hq.model.nano.Quotation;
import com.pelberen.app.R;
import com.pelberen.app.TheApplication;
import com.pelberen.app.base.BaseFragment;
import com.pelberen.app.databinding.FragmentTradeCurrentPriceBinding;
import com.pelberen.app.mine.dialog.AskOrderDialog;
import com.pelberen.app.trade.dialog.ChooseProductDialog;
import com.pelberen.app.trade.dialog.OpResultDialog;
import com.pelberen.entity.CategoryInfo;
import com.pelberen.entity.QuotationInfo;
import com.pelberen.manager.QuotationManager;
import com.pelberen.util.Arith;
import com.pelberen.util.DateUtil;
import com.pelberen.util.DecimalUtils;
import com.pelberen.util.FloatUtils;
import com.pelberen.util.MobclickAgentUtil;
import com.pelberen.util.MyRectLightShape2;
import com.pelberen.util.MyRectLightShape3;
import com.pelberen.util.PreferenceUtil;
import com.pelberen.util.RedGreenColorUtils;
import com.pelberen.util.ToastUtil;
import com.galvanor.cloud.app.mars.shortlink.model.nano.QueryOrder;
import com.galvanor.cloud.app.mars.shortlink.model.nano.TradingAccount;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zhy.com.highlight.HighLight;
import zhy.com.highlight.position.OnBottomPosCallback;
import zhy.com.highlight.position.OnTopPosCallback;

/**
 * 及时交易
 */

public class CurrentPriceTradeFragment extends BaseFragment {

    private FragmentTradeCurrentPriceBinding binding;
    /**
     * code, name and scale describe the product on screen and are set by getQuotationByIndex.
     * scale is the category's decimal count, used for every price formatted here.
     */
    private String code;
    private String name;
    private QuotationInfo mQuotationInfo;
    private int scale;


    private AssetsViewModel assetsViewModel;
    private TradeHistoryViewModel tradeHistoryViewModel;
    private TradingAccount.TradingAccountData tradingAccountData;
    private ChooseProductDialog chooseProductDialog;
    /**
     * Position in QuotationManager.quotationInfoList. It is set by the product dialog and by
     * reloadData, and starts at the first entry.
     */
    public int productIndex = 0;
    /**
     * Order side sent by open: 0 for buy up, 1 for buy down. It is set just before each open call.
     */
    private int cmd;
    /**
     * Parsed from the button text, so it is the account-adjusted price rounded to scale, not the
     * raw quote.
     */
    private float price;
    /**
     * Keeps the previous product's value when the new category has an empty slippage string.
     */
    private double slippage;


    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        // The attach flag is false because the returned binding's root is attached by the caller.
        // setContext hands this fragment to the layout's context variable.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_trade_current_price, container, false);
        binding.setContext(this);
        return binding;
    }

    @Override
    public void initView() {

        chooseProductDialog = new ChooseProductDialog(getActivity());
        // Stores the picked code and index, then reloads. code is set again from the list entry at
        // that index.
        chooseProductDialog.setOnItemClick((index, code) -> {
            this.code = code;
            productIndex = index;
            getQuotationByIndex();
        });

        // The flag is stored as soon as the guide is scheduled, so the guide shows at most once
        // even if it is skipped. The 500 ms post lets the highlighted views be laid out first.
        if (!PreferenceUtil.getShowCurrentGuide()) {
            binding.tvName.postDelayed(this::guide1, 500);
            PreferenceUtil.setShowedCurrentGuide();
        }
    }

    /**
     * The view models are created here. Until then, getAccount and open do nothing.
     */
    @Override
    public void initData() {
        //ViewModel
        assetsViewModel = new AssetsViewModel();
        tradeHistoryViewModel = new TradeHistoryViewModel();

        // On first load this uses productIndex 0 unless the dialog changed it.
        getQuotationByIndex();
        getAccount();

    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Registering only while visible means hidden pages get no quote pushes and the chart is
        // paused.
        if (isVisible) {
            reloadData();
            EventBusReg();
            setChartActive(true);
        } else {
            setChartActive(false);
            EventBusUnreg();
        }
    }

    /**
     * TheApplication.code is a one-shot request to jump to a product. It is cleared after use,
     * even when the dialog is not built yet and no switch happens.
     */
    public void reloadData() {

        getAccount();
        initChart();

        if (!TextUtils.isEmpty(TheApplication.code)) {
            if (chooseProductDialog != null) {
                productIndex = chooseProductDialog.getIndexByCode(TheApplication.code);
                getQuotationByIndex();
            }
            TheApplication.code = null;
        }


    }


    /**
     * Every case reads prices from the on-screen text, not from mQuotationInfo.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_product://选择商品
                // With no products loaded, the click is ignored instead of opening an empty
                // dialog.
                if (chooseProductDialog.getList() == null || chooseProductDialog.getList().size() == 0) {
                    return;
                }
                chooseProductDialog.show();
                MobclickAgentUtil.onEvent(getActivity(), "30005");
                break;
            case R.id.ll_buy_down:

                // In quick-trade mode the order goes out at once. Otherwise the price is read when
                // the user confirms, so a push between click and confirm changes it.
                if (PreferenceUtil.isQuickTrade()) {//开启快速交易
                    cmd = 1;
                    price = Float.parseFloat(binding.tvBuyDown.getText().toString());
                    open();
                } else {
                    AskOrderDialog dialog = new AskOrderDialog(getActivity());
                    dialog.setTips(getString(R.string.if_sure_buy_down));
                    dialog.setOnSureListener(() -> {

                        cmd = 1;
                        price = Float.parseFloat(binding.tvBuyDown.getText().toString());
                        open();
                    });
                    dialog.show();
                }

                // The event is logged on click, even if the user cancels the dialog or the order
                // fails.
                HashMap<String, String> map = new HashMap<>();
                map.put("price", binding.tvBuyDown.getText().toString());
                MobclickAgentUtil.onEvent(getActivity(), "30003", map);
                break;
            case R.id.ll_buy_up:

                if (PreferenceUtil.isQuickTrade()) {//开启快速交易

                    cmd = 0;
                    price = Float.parseFloat(binding.tvBuyUp.getText().toString());
                    open();

                } else {
                    AskOrderDialog dialog = new AskOrderDialog(getActivity());
                    dialog.setTips(getString(R.string.if_sure_buy_up));
                    dialog.setOnSureListener(() -> {

                        cmd = 0;
                        price = Float.parseFloat(binding.tvBuyUp.getText().toString());
                        open();
                    });
                    dialog.show();
                }

                HashMap<String, String> map2 = new HashMap<>();
                map2.put("price", binding.tvBuyUp.getText().toString());
                MobclickAgentUtil.onEvent(getActivity(), "30004", map2);
                break;
        }

    }


    /**
     * 交易
     */
    public void open() {

        // The checks run in order: a positive volume, a loaded account, then balance plus credit
        // above 5. For example, balance 3 and credit 2 give 5, and the user is asked to deposit.
        if (binding.volumeView.getVolume() <= 0) {
            ToastUtil.show(getString(R.string.num_not_empty));
            return;
        }

        // The account arrives asynchronously from getAccount. A click before that returns
        // silently.
        if (tradingAccountData == null) {
            return;
        }

        if (tradingAccountData.balance + tradingAccountData.credit <= 5) {
            ToastUtil.show(getString(R.string.please_deposit));
            return;
        }


        // The progress shown here is closed either in the failure branch or at the end of
        // getMyHold.
        if (assetsViewModel != null) {
            progressUtil.showProgress();
            assetsViewModel.open(code, price, cmd, (float) binding.volumeView.getVolume(), 0, 0, (float) slippage)
                    .compose(this.bindToLifecycle())
                    .subscribe(result -> {
                        if (result.isSuccess()) {
                            // The progress stays up after success. getMyHold closes it about 500
                            // ms later, once the new ticket has been looked up in the holdings.
                            // The free margin shown is refetched, as the new position holds some.
                            getAccount();
                            // The ticket of the new order is handed to getMyHold to find it among
                            // the holdings.
                            binding.tvBuyDown.postDelayed(() -> getMyHold(result.getValue().order), 500);

                        } else {
                            ToastUtil.show(result.getMessage());
                            progressUtil.closeProgress();
                        }

                    });
        }


        // This event is logged whenever the three checks pass, even if the view model is missing
        // or the order later fails.
        HashMap<String, String> map = new HashMap<>();
        map.put("code", code);
        map.put("name", name);
        MobclickAgentUtil.onEvent(getActivity(), "30001", map);
    }

    /**
     * 获取当前显示的商品
     */
    private void getQuotationByIndex() {

        // productIndex is used directly as the list position. If the list is null or empty, the
        // previous mQuotationInfo, code and scale stay as they were.
        if (QuotationManager.quotationInfoList != null && QuotationManager.quotationInfoList.size() != 0) {
            mQuotationInfo = QuotationManager.quotationInfoList.get(productIndex);
            if (mQuotationInfo != null) {
                code = mQuotationInfo.code;
                name = mQuotationInfo.name;
                CategoryInfo mCategoryInfo = QuotationManager.getCategoryByCode(code);
                if (mCategoryInfo != null) {
                    // decimalCount is parsed as an int and becomes scale for all price formatting.
                    scale = Integer.parseInt(mCategoryInfo.decimalCount);
                    if (!TextUtils.isEmpty(mCategoryInfo.slippage)) {
                        slippage = Double.parseDouble(mCategoryInfo.slippage);
                    }

                }
            }
        }

        // The views and chart are redrawn even when nothing was loaded.
        updateView();
        initChart();
    }

    /**
     * 显示数据
     */
    private void updateView() {

        // Name and code are shown even without a category. Without one, the prices and change keep
        // their old text.
        if (mQuotationInfo != null) {
            //设置VolumeView
            binding.volumeView.setCode(code);


            binding.tvName.setText(mQuotationInfo.name);
            binding.tvCode.setText(mQuotationInfo.code);

            CategoryInfo mCategoryInfo = QuotationManager.getCategoryByCode(code);
            if (mCategoryInfo == null) {
                return;
            }

            // Each of three account-level strings subtracts that category's offsets from the
            // quote. For example, buy 1.2345 minus an offset of 0.0005 gives 1.234 as a float
            // string. With no user, or any other level, the raw quote is shown.
            String buy = mQuotationInfo.buy;
            String sell = mQuotationInfo.sell;

            if (TheApplication.user != null) {

                if (TheApplication.user.getAccountLevel().equals("迷你账户")) {//迷你账户

                    buy = String.valueOf(Float.parseFloat(mQuotationInfo.buy) - mCategoryInfo.mininBuy);
                    sell = String.valueOf(Float.parseFloat(mQuotationInfo.sell) - mCategoryInfo.mininSell);

                } else if (TheApplication.user.getAccountLevel().equals("标准账户")) {//标准账户

                    buy = String.valueOf(Float.parseFloat(mQuotationInfo.buy) - mCategoryInfo.normalBuy);
                    sell = String.valueOf(Float.parseFloat(mQuotationInfo.sell) - mCategoryInfo.normalSell);

                } else if (TheApplication.user.getAccountLevel().equals("高端账户")) {//高端账户

                    buy = String.valueOf(Float.parseFloat(mQuotationInfo.buy) - mCategoryInfo.seniorBuy);
                    sell = String.valueOf(Float.parseFloat(mQuotationInfo.sell) - mCategoryInfo.seniorSell);
                }
            }
            // The sell price goes on the buy-up button and the buy price on the buy-down button.
            // Clicks later parse these texts back into price.
            binding.tvBuyUp.setText(DecimalUtils.format(scale, sell));
            binding.tvBuyDown.setText(DecimalUtils.format(scale, buy));
            binding.tvPrice.setText(DecimalUtils.format(scale, mQuotationInfo.last));


            // a is the change from the previous close and b is that change in percent. For
            // example, last 105 and lastclose 100 give a = 5 and b = 5. A change of zero counts as
            // a rise, so it gets a plus sign and red; only a negative change is green.
            double a = Double.parseDouble(mQuotationInfo.last) - Double.parseDouble(mQuotationInfo.lastclose);
            double b = Arith.div(a * 100, Double.parseDouble(mQuotationInfo.lastclose));

            if (a >= 0) {
                binding.tvIncrease.setText("+" + FloatUtils.format(scale, a));
                binding.tvPercent.setText("+" + FloatUtils.format(b) + "%");
                binding.tvPercent.setTextColor(getContext().getResources().getColor(RedGreenColorUtils.RED));
                binding.tvIncrease.setTextColor(getContext().getResources().getColor(RedGreenColorUtils.RED));
                binding.tvPrice.setTextColor(getContext().getResources().getColor(RedGreenColorUtils.RED));
            } else {
                binding.tvIncrease.setText(FloatUtils.format(scale, a));
                binding.tvPercent.setText(FloatUtils.format(b) + "%");
                binding.tvPercent.setTextColor(getContext().getResources().getColor(RedGreenColorUtils.GREEN));
                binding.tvIncrease.setTextColor(getContext().getResources().getColor(RedGreenColorUtils.GREEN));
                binding.tvPrice.setTextColor(getContext().getResources().getColor(RedGreenColorUtils.GREEN));
            }

        }

    }

    /**
     * 获取账户信息
     */
    private void getAccount() {
        // The result feeds open's balance check and the volume view's free-margin text. A failed
        // result keeps the previous account data.
        if (assetsViewModel != null) {
            assetsViewModel.getAccount()
                    .compose(this.bindToLifecycle())
                    .subscribe(listResult -> {

                        //获取远程数据成功
                        if (listResult.isSuccess()) {
                            tradingAccountData = listResult.getValue();
                            binding.volumeView.setUseablePromiseMoney(FloatUtils.formatWithComma(tradingAccountData.marginFree));
                        }

                    });
        }

    }

    /**
     * 初始化图表
     */
    public void initChart() {

        // The chart is rebuilt from scratch for the current code, name and scale, so it must run
        // after these are set.
        if (binding.klineTopView != null) {
            binding.klineTopView.removeAllViews();
            binding.klineTopView.setData(getContext(), code, name, scale, true);
        }
    }


    /**
     * 设置是否在前台
     *
     * @param active
     */
    public void setChartActive(boolean active) {
        // binding is checked because visibility changes can arrive before dataBinding has run.
        if (binding != null && binding.klineTopView != null) {
            binding.klineTopView.setActive(active);
        }
    }

    /**
     * 接收到现价推送
     *
     * @param quotationData
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecv(Quotation.QuotationData quotationData) {

        //推送的是当前商品
        if (TextUtils.equals(code, quotationData.code)) {
            //更新行情对象
            QuotationManager.changeQuotationByMars(mQuotationInfo, quotationData);
            //更新显示
            updateView();

            //更新图表
            if (binding.klineTopView != null) {
                // The chart gets the same mQuotationInfo that QuotationManager was handed with the
                // push, after the text views are redrawn.
                binding.klineTopView.updateLastView(mQuotationInfo);
            }
        }
    }


    /**
     * 第1个教程
     */
    public void guide1() {

        // autoRemove(false) keeps the overlay up until Next or Skip is pressed. Next removes it
        // and chains to guide2, then guide3; Skip ends the sequence. The callback's bottom margin
        // adds the view's height and the offset, so the tip is placed above the volume view.
        HighLight mHightLight = new HighLight(getActivity()).autoRemove(false)
                .anchor(getActivity().findViewById(android.R.id.content))
                .addHighLight(R.id.volume_view, R.layout.guide_current_1, new OnTopPosCallback(30) {
                    @Override
                    public void getPosition(float rightMargin, float bottomMargin, RectF scaled,
                                            HighLight.MarginInfo marginInfo) {
                        marginInfo.leftMargin = 0;
                        marginInfo.bottomMargin = bottomMargin + scaled.height() + offset;
                    }
                }, new MyRectLightShape2())
                .addHighLight(R.id.volume_view, R.layout.guide_next, new OnBottomPosCallback(100), new MyRectLightShape2());
        mHightLight.show();

        // The buttons are found in the overlay's view only after show() has built it.
        View view = mHightLight.getHightLightView();
        TextView tvNext = (TextView) view.findViewById(R.id.tv_next);
        TextView tvSkip = (TextView) view.findViewById(R.id.tv_skip);

        tvNext.setOnClickListener(v -> {
            mHightLight.remove();
            guide2();
        });

        tvSkip.setOnClickListener(v -> {
            mHightLight.remove();
        });

    }

    /**
     * 第2个教程
     */
    public void guide2() {

        // Same pattern as guide1, anchored on the trade buttons area with a smaller offset for the
        // Next layout.
        HighLight mHightLight = new HighLight(getActivity()).autoRemove(false)
                .anchor(getActivity().findViewById(android.R.id.content))
                .addHighLight(R.id.ll_trade, R.layout.guide_current_2, new OnTopPosCallback(30) {
                    @Override
                    public void getPosition(float rightMargin, float bottomMargin, RectF scaled,
                                            HighLight.MarginInfo marginInfo) {
                        marginInfo.leftMargin = 0;
                        marginInfo.bottomMargin = bottomMargin + scaled.height() + offset;
                    }
                }, new MyRectLightShape2())
                .addHighLight(R.id.ll_trade, R.layout.guide_next, new OnBottomPosCallback(20), new MyRectLightShape2());
        mHightLight.show();

        View view = mHightLight.getHightLightView();
        TextView tvNext = (TextView) view.findViewById(R.id.tv_next);
        TextView tvSkip = (TextView) view.findViewById(R.id.tv_skip);
        tvNext.setOnClickListener(v -> {
            mHightLight.remove();
            guide3();
        });

        tvSkip.setOnClickListener(v -> {
            mHightLight.remove();
        });

    }

    /**
     * 第3个教程
     */
    public void guide3() {

        // This is the last step and has a single highlight. Both buttons only remove the overlay.
        HighLight mHightLight = new HighLight(getActivity()).autoRemove(false)
                .anchor(getActivity().findViewById(android.R.id.content))
                .addHighLight(R.id.v, R.layout.guide_current_3, new OnTopPosCallback(80) {
                    @Override
                    public void getPosition(float rightMargin, float bottomMargin, RectF scaled,
                                            HighLight.MarginInfo marginInfo) {
                        marginInfo.leftMargin = 0;
                        marginInfo.bottomMargin = bottomMargin + scaled.height() + offset;
                    }
                }, new MyRectLightShape3());
        mHightLight.show();

        View view = mHightLight.getHightLightView();
        TextView tvNext = (TextView) view.findViewById(R.id.tv_next);
        TextView tvSkip = (TextView) view.findViewById(R.id.tv_skip);
        tvNext.setOnClickListener(v -> {
            mHightLight.remove();
        });

        tvSkip.setOnClickListener(v -> {
            mHightLight.remove();
        });

    }

    /**
     * 获取持仓单
     */
    private void getMyHold(long ticket) {
        // A failed or empty holdings result shows nothing, and only the closeProgress at the end
        // runs.
        tradeHistoryViewModel.getMyHold()
                .compose(this.bindToLifecycle())
                .subscribe(listResult -> {

                    //获取远程数据成功
                    if (listResult.isSuccess() && listResult.getValue() != null && listResult.getValue().size() != 0) {


                        String openTime = "";
                        String lot = "";
                        String openPrice = "";
                        String productName = "";
                        int type = 0;

                        QueryOrder.OrderData newOrder = null;


                        for (int i = 0; i < listResult.getValue().size(); i++) {

                            // The match is by ticket number, and the loop stops at the first hit.
                            if (ticket == listResult.getValue().get(i).ticket) {

                                newOrder = listResult.getValue().get(i);

                                CategoryInfo mCategoryInfo = QuotationManager.getCategoryByCode(newOrder.symbol);
                                // Without a category, the dialog still shows, but with empty
                                // fields and type 0.
                                if (mCategoryInfo != null) {
                                    int scale = Integer.valueOf(mCategoryInfo.decimalCount);
                                    openTime = DateUtil.format2yyMMddHHmmss(newOrder.openTime);
                                    // Volume is divided by 100 to give lots. For example, volume
                                    // 150 becomes 1.5 hands.
                                    lot = FloatUtils.format(Arith.div(newOrder.volume, 100));
                                    openPrice = FloatUtils.format(scale, newOrder.openPrice);
                                    productName = mCategoryInfo.name;
                                    type = newOrder.cmd;
                                }
                                break;
                            }
                        }

                        // When the ticket is not in the list, a plain success toast replaces the
                        // dialog.
                        if (newOrder == null) {//找不到此单
                            ToastUtil.show(getString(R.string.trade_success));
                            progressUtil.closeProgress();
                            return;
                        }


                        OpResultDialog opResultDialog = new OpResultDialog(getActivity());
                        opResultDialog.setType(0);
                        // cmd 0 reads as buy up and any other value as buy down, followed by the
                        // lot and the hand unit.
                        opResultDialog.setData(openTime, productName, openPrice, type == 0
                                ? getString(R.string.buy_up) + lot + getString(R.string.analyse_hand) :
                                getString(R.string.buy_down) + lot + getString(R.string.analyse_hand));
                        opResultDialog.setOnBtnClickListener(new OpResultDialog.OnBtnClickListener() {
                            @Override
                            public void onHoldClick() {
                                ((TradeFragment) getParentFragment()).switchHold();
                                opResultDialog.dismiss();
                            }

                            @Override
                            public void onContinueClick() {
                                opResultDialog.dismiss();
                            }

                            @Override
                            public void onCloseClick() {
                                opResultDialog.dismiss();
                            }
                        });
                        opResultDialog.show();


                    }
                    // Closes the progress on the found-order path and on a failed or empty result.
                    progressUtil.closeProgress();
                });
    }
}
