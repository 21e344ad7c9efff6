package com.pelberen.app.trade.fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brilerix.adt.hq.model.nano.Quotation;
import com.pelberen.app.R;
import com.pelberen.app.TheApplication;
import com.pelberen.app.base.BaseFragment;
import com.pelberen.app.databinding.FragmentTradePendingBinding;
import com.pelberen.app.mine.dialog.AskOrderDialog;
import com.pelberen.app.mine.fragment.MineViewModel;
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
import com.pelberen.util.SoftKeyboardStateWatcher;
import com.pelberen.util.StringUtils;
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
 * bindToLifecycle, progressUtil, EventBusReg and EventBusUnreg are not declared here, so they come
 * from BaseFragment or its ancestors.
 */
public class PendingTradeFragment extends BaseFragment {

    private FragmentTradePendingBinding binding;
    private AssetsViewModel assetsViewModel;
    private TradeHistoryViewModel tradeHistoryViewModel;

    /**
     * 0 after the buy-up button and 1 after the buy-down button; initPendingPrice, initStopPrice,
     * getCMD and both stop validators branch on this value.
     */
    private int orientation = 0;
    /**
     * volume is the lot count shown in etVolume and sent with the order, and volumeBase is the
     * step used by the plus and minus buttons; both start at 0.01 and are raised in initView for
     * two account levels.
     */
    private double volume = 0.01f, volumeBase = 0.01f;
    /**
     * Lower and upper bounds of the pending-price band, each the quote minus or plus slippage; a
     * pending price strictly between them is rejected on confirm.
     */
    private double pendingPriceMaxD = 0f, pendingPriceMinD = 0f;
    /**
     * Set to -1 when the price field is empty or not a number, so the callers can tell "no price"
     * apart from any real price.
     */
    private double pendingD = -1;
    /**
     * stopLossD of 0 means no stop-loss is sent; stopLossLimitD is the bound derived from the
     * pending price in initStopPrice.
     */
    private double stopLossLimitD = 0f, stopLossD = 0f;
    /**
     * Same pattern as the stop-loss pair: a stopProfitD of 0 means no take-profit, and
     * stopProfitLimitD is derived in initStopPrice.
     */
    private double stopProfitLimitD = 0f, stopProfitD = 0f;
    /**
     * Slippage is in price units: it is added to and subtracted from prices directly, and it is
     * also sent with the order.
     */
    private double slippage = 2D;
    private String pending, pendingPriceMax, pendingPriceMin;
    private String stopLossLimit, stopLoss;
    private String stopProfitLimit, stopProfit;
    private String code, name;
    /**
     * Default pending price, which initPendingPrice sets to the band's upper bound; the price
     * buttons fall back to it when the field holds no valid price.
     */
    private double cPendind;
    private TradingAccount.TradingAccountData tradingAccountData;
    private QuotationInfo mQuotationInfo;
    private ChooseProductDialog chooseProductDialog;
    /**
     * Number of decimals for the current product, taken from its category; it stays 0 until a
     * category is found.
     */
    private int scale;
    /**
     * Price step used by the plus and minus buttons on the price and stop fields.
     */
    private double unit = 0.01;
    /**
     * Index into QuotationManager.quotationInfoList; it must be a valid index whenever that list
     * is non-empty, because getQuotationByIndex reads the list at this position.
     */
    public int productIndex = 0;

    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_trade_pending, container, false);
        binding.setContext(this);
        return binding;
    }

    @Override
    public void initView() {
        chooseProductDialog = new ChooseProductDialog(getActivity());
        // The chosen code is overwritten in getQuotationByIndex by the list entry at the chosen
        // index, so the index is what actually selects the product.
        chooseProductDialog.setOnItemClick((index, code) -> {
            this.code = code;
            this.productIndex = index;
            getQuotationByIndex();
        });
        //键盘收起时更新手数
        SoftKeyboardStateWatcher softKeyboardStateWatcher = new SoftKeyboardStateWatcher(binding.llSetStop, getActivity());
        softKeyboardStateWatcher.addSoftKeyboardStateListener(new SoftKeyboardStateWatcher.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
            }

            @Override
            public void onSoftKeyboardClosed() {
                getCurrentVolume();
                updateEt();
            }
        });

        // Matches the initial orientation of 0, so the buttons and the range agree before any
        // click.
        binding.tvBuyUp.setSelected(true);
        // The starting lot depends on the account level: it becomes 0.10 or 1.0 for the two
        // matched levels, and any other level keeps 0.01.
        new MineViewModel().getUserInfoLocal()
                .compose(bindToLifecycle())
                .subscribe(userInfo -> {
                    if (userInfo != null) {
                        if (userInfo.getAccountLevel().equals("标准账户")) {
                            volume = 0.10f;
                            volumeBase = 0.10f;
                        } else if (userInfo.getAccountLevel().equals("高端账户")) {
                            volume = 1.0f;
                            volumeBase = 1.0f;
                        }
                        // The volume field shows the starting lot.
                        updateEt();
                    }
                });
    }

    @Override
    public void initData() {
        assetsViewModel = new AssetsViewModel();
        tradeHistoryViewModel = new TradeHistoryViewModel();

        // Loads the product first so that code and scale are set before anything else formats
        // prices; the account request runs independently.
        getQuotationByIndex();

        getAccount();
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            reloadData();
            EventBusReg();
            setChartActive(true);
        } else {
            EventBusUnreg();
            setChartActive(false);
        }
    }

    /**
     * TheApplication.code acts as a one-shot request to switch product: it is cleared after use,
     * even when the dialog does not exist yet.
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

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_product:
                // An empty product list would show an empty picker, so the click does nothing
                // until products have loaded.
                if (chooseProductDialog.getList() == null || chooseProductDialog.getList().size() == 0) {
                    return;
                }
                chooseProductDialog.show();
                break;
            case R.id.tv_buy_up:
                binding.tvBuyDown.setSelected(false);
                binding.tvBuyUp.setSelected(true);
                orientation = 0;
                // initOrientation reads the orientation field rather than its argument, so the
                // field has to be set first; the band moves between the sell and buy quote.
                initOrientation(orientation);
                HashMap<String, String> map4 = new HashMap<>();
                map4.put("orientation", orientation + "");
                MobclickAgentUtil.onEvent(getActivity(), "30006", map4);
                // The stop limits flip sides with the direction, so any previously entered stop
                // values are cleared and their checkboxes turned off.
                resetLossAndProfit();
                break;
            case R.id.tv_buy_down:
                binding.tvBuyDown.setSelected(true);
                binding.tvBuyUp.setSelected(false);
                orientation = 1;
                initOrientation(orientation);
                HashMap<String, String> map5 = new HashMap<>();
                map5.put("orientation", orientation + "");
                MobclickAgentUtil.onEvent(getActivity(), "30006", map5);
                resetLossAndProfit();
                break;
            case R.id.tv_price_minus:
                // An empty or bad field starts from the default price; otherwise the unit is
                // subtracted only while the price is above one unit, so the price never goes below
                // zero. For example, with unit 0.01 and scale 2, the price 1852.01 becomes
                // 1852.00.
                pendingD = getCurrentPendingPrice();
                if (pendingD < 0) {
                    pendingD = cPendind;
                } else if (pendingD > unit) {
                    pendingD = Arith.sub(scale, pendingD, unit);
                }
                updatePendingPrice();
                setFocusIndex(binding.etPrice);
                break;
            case R.id.tv_price_plus:
                pendingD = getCurrentPendingPrice();
                // An empty or bad field starts from the default price instead of adding to -1;
                // updatePendingPrice then rounds the result and refreshes the stop limits.
                if (pendingD < 0) {
                    pendingD = cPendind;
                } else {
                    pendingD = Arith.add(scale, pendingD, unit);
                }
                updatePendingPrice();
                setFocusIndex(binding.etPrice);
                break;
            case R.id.tv_set_stop:
                // Only toggles the visibility of the stop section; the stop values are read from
                // their own fields, which depend on the checkboxes, not on this visibility.
                if (binding.llSetStop.getVisibility() == View.VISIBLE) {
                    binding.llSetStop.setVisibility(View.GONE);
                } else {
                    binding.llSetStop.setVisibility(View.VISIBLE);
                }
                MobclickAgentUtil.onEvent(getActivity(), "30008");
                break;
            case R.id.iv_stop_profit:
                // Checking the box enables the field and prefills it with the current take-profit
                // bound; unchecking disables it, and getCurrentSP then returns 0, so no
                // take-profit is sent.
                binding.ivStopProfit.setSelected(!binding.ivStopProfit.isSelected());
                if (binding.ivStopProfit.isSelected()) {
                    binding.etStopProfitVolume.setEnabled(true);
                    binding.etStopProfitVolume.setText(FloatUtils.format(scale, stopProfitLimitD));
                } else {
                    binding.etStopProfitVolume.setEnabled(false);
                }
                break;
            case R.id.tv_stop_profit_minus:
                // The steppers do nothing while the take-profit box is unchecked.
                if (!binding.etStopProfitVolume.isEnabled()) {
                    return;
                }
                stopProfitD = getCurrentSP();
                // Subtracts only when at least one unit remains, so the value stops at 0, and
                // updateSP then clears the field.
                if (stopProfitD >= unit) {
                    stopProfitD = Arith.sub(scale, stopProfitD, unit);
                }
                updateSP();
                setFocusIndex(binding.etStopProfitVolume);
                break;
            case R.id.tv_stop_profit_plus:
                if (!binding.etStopProfitVolume.isEnabled()) {
                    return;
                }
                stopProfitD = getCurrentSP();
                // getCurrentSP returns 0 for an empty field, so this branch catches only a typed
                // negative number; an empty field steps from 0 to one unit through the add branch.
                if (stopProfitD < 0) {
                    stopProfitD = unit;
                } else {
                    stopProfitD = Arith.add(scale, stopProfitD, unit);
                }
                updateSP();
                setFocusIndex(binding.etStopProfitVolume);
                break;
            case R.id.iv_stop_loss:
                // Mirrors the take-profit checkbox: enabling prefills the field with the stop-loss
                // bound, and disabling makes getCurrentSL return 0.
                binding.ivStopLoss.setSelected(!binding.ivStopLoss.isSelected());
                if (binding.ivStopLoss.isSelected()) {
                    binding.etStopLossVolume.setEnabled(true);
                    binding.etStopLossVolume.setText(FloatUtils.format(scale, stopLossLimitD));
                } else {
                    binding.etStopLossVolume.setEnabled(false);
                }
                break;
            case R.id.tv_stop_loss_minus:
                if (!binding.etStopLossVolume.isEnabled()) {
                    return;
                }
                stopLossD = getCurrentSL();
                // Same floor at zero as the take-profit minus step.
                if (stopLossD >= unit) {
                    stopLossD = Arith.sub(scale, stopLossD, unit);
                }
                updateSL();
                setFocusIndex(binding.etStopLossVolume);
                break;
            case R.id.tv_stop_loss_plus:
                if (!binding.etStopLossVolume.isEnabled()) {
                    return;
                }
                stopLossD = getCurrentSL();
                // As with take-profit, only a typed negative value reaches this branch.
                if (stopLossD < 0) {
                    stopLossD = unit;
                } else {
                    stopLossD = Arith.add(scale, stopLossD, unit);
                }
                updateSL();
                setFocusIndex(binding.etStopLossVolume);
                break;
            case R.id.tv_minus:
                // Decreases by one base step and floors at 0; with a base of 0.10, a volume of
                // 0.10 becomes 0, which confirm then rejects.
                volume = Arith.sub(volume, volumeBase);
                if (volume < 0) {
                    volume = 0;
                }
                updateEt();
                break;
            case R.id.tv_plus:
                volume = Arith.add(volume, volumeBase);
                // The cap of 10 lots matches the clamp in getCurrentVolume.
                if (volume > 10) {
                    volume = 10;
                }
                updateEt();
                break;
            case R.id.tv_confirm:
                // The checks run in this order: price present, price outside the band, volume
                // above zero, account loaded, balance plus credit above 5, stop-loss, then
                // take-profit. The first failing check stops the order.
                pendingD = getCurrentPendingPrice();
                if (pendingD <= 0) {
                    ToastUtil.show("挂单价格不能为空");
                    return;
                }
                // Returns a message only when the price lies strictly inside the band; a price
                // equal to either bound passes.
                String tips = isValidatePending(pendingD);
                if (tips != null) {
                    ToastUtil.show(tips);
                    return;
                }
                if (volume <= 0) {
                    ToastUtil.show("交易数量不能为空");
                    return;
                }
                // Until getAccount has returned once, confirm does nothing and shows no message.
                if (tradingAccountData == null) {
                    return;
                }
                if (tradingAccountData.balance + tradingAccountData.credit <= 5) {
                    ToastUtil.show("您的可用保证金不足，请及时入金");
                    return;
                }
                //止损止盈最后一次手动计算
                getCurrentSL();
                // The value from getCurrentSL on the line above is rounded to scale and written
                // back here, so the validated, shown and sent stop-loss are the same number.
                updateSL();
                // A value of 0 means no stop-loss and skips validation.
                if (stopLossD > 0) {
                    String tipsSl = isValidateSl(stopLossD);
                    if (!StringUtils.isEmpty(tipsSl)) {
                        ToastUtil.show(tipsSl);
                        return;
                    }
                }
                getCurrentSP();
                updateSP();
                // Take-profit follows the same rule: only a positive value is validated.
                if (stopProfitD > 0) {
                    String tipsSp = isValidateSp(stopProfitD);
                    if (!StringUtils.isEmpty(tipsSp)) {
                        ToastUtil.show(tipsSp);
                        return;
                    }
                }
                //快捷交易
                if (PreferenceUtil.isQuickTrade()) {
                    // With quick trade on, the order is sent without a confirmation dialog.
                    pending();
                } else {
                    AskOrderDialog dialog = new AskOrderDialog(getActivity());
                    dialog.setTips("是否确认挂单？");
                    dialog.setOnSureListener(() -> {
                        pending();
                    });
                    dialog.show();
                }
                break;
        }
    }

    /**
     * Sends the order with every price and volume narrowed to float; getCMD re-reads the price
     * field to choose the order type.
     */
    private void pending() {
        progressUtil.showProgress();
        assetsViewModel.open(code, (float) pendingD, getCMD(), (float) volume, (float) stopLossD, (float) stopProfitD, (float) slippage)
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        // On success, waits 500 ms and then looks the order up by its returned
                        // ticket; getMyPending closes the progress indicator, so it is not closed
                        // here on this path.
                        binding.tvBuyDown.postDelayed(() -> {
                            getMyPending(result.getValue().order);
                        }, 500);
                    } else {
                        ToastUtil.show(result.getMessage());
                        progressUtil.closeProgress();
                    }
                });
        // Logged when the order is submitted, independent of the result.
        MobclickAgentUtil.onEvent(getActivity(), "30010");
    }

    //【行情】
    private void getQuotationByIndex() {
        // When the list is empty or null, mQuotationInfo, code, scale and unit keep their earlier
        // values, but the view, chart and price field are still refreshed from them.
        if (QuotationManager.quotationInfoList != null && QuotationManager.quotationInfoList.size() != 0) {
            mQuotationInfo = QuotationManager.quotationInfoList.get(productIndex);
            if (mQuotationInfo != null) {
                code = mQuotationInfo.code;
                name = mQuotationInfo.name;
                //产品
                CategoryInfo categoryInfo = QuotationManager.getCategoryByCode(code);
                if (categoryInfo != null) {
                    // Scale, unit and slippage come from the product category. Slippage falls
                    // back to 2 when the category leaves it blank.
                    scale = Integer.parseInt(categoryInfo.decimalCount);
                    // Unit and scale are replaced only when a category exists for the code;
                    // otherwise the previous product's values stay.
                    unit = Double.parseDouble(categoryInfo.unit);
                    slippage = 2D;
                    if (!TextUtils.isEmpty(categoryInfo.slippage)) {
                        slippage = Double.parseDouble(categoryInfo.slippage);
                    }
                }
            }
        }
        //更新视图
        updateView();
        //K线
        initChart();
        //挂单价
        initPendingPrice(mQuotationInfo);

        //init view
        binding.etPrice.setText(FloatUtils.format(scale, cPendind));
        // Writes the default price, which is the band's upper bound, into the field; the steps
        // below then add one unit to it.
        setFocusIndex(binding.etPrice);

        // For example, with sell 1850.00, slippage 2, scale 2 and unit 0.01, the band is 1848.00
        // to 1852.00, and the field ends at 1852.01.
        pendingD = getCurrentPendingPrice();
        if (pendingD < 0) {
            pendingD = cPendind;
        } else {
            pendingD = Arith.add(scale, pendingD, unit);
        }
        updatePendingPrice();

        // Stop values belong to the previous product or price, so they are cleared and disabled.
        resetLossAndProfit();
    }

    /**
     * Disabling both fields makes getCurrentSL and getCurrentSP return 0, so no stop is sent until
     * a box is checked again.
     */
    private void resetLossAndProfit() {
        binding.etStopProfitVolume.setText(null);
        binding.etStopLossVolume.setText(null);
        binding.ivStopLoss.setSelected(false);
        binding.ivStopProfit.setSelected(false);
        binding.etStopProfitVolume.setEnabled(false);
        binding.etStopLossVolume.setEnabled(false);
    }

    public void initChart() {
        if (binding.klineTopView != null) {
            // Old views are removed before the chart is rebuilt for the current code, name and
            // scale.
            binding.klineTopView.removeAllViews();
            binding.klineTopView.setData(getContext(), code, name, scale, true);
        }
    }

    public void setChartActive(boolean active) {
        // Guards a binding or chart view that does not exist yet.
        if (binding != null && binding.klineTopView != null) {
            binding.klineTopView.setActive(active);
        }
    }

    private void updateView() {
        if (mQuotationInfo != null) {
            // The used margin depends on both the product and the current volume, so it is
            // recomputed here as well as in updateEt.
            binding.tvUsedPromiseMoney.setText(QuotationManager.calculateUsedPromiseMoney(code, volume));

            binding.tvName.setText(mQuotationInfo.name);
            binding.tvCode.setText(mQuotationInfo.code);

            binding.tvPrice.setText(DecimalUtils.format(scale, mQuotationInfo.last));

            // The change is measured from the previous close, and a change of zero counts as a
            // rise. For example, last 1850.50 and close 1840.00 give +10.50 and +0.57%, both shown
            // in the rise colour.
            double newPrice = Double.parseDouble(mQuotationInfo.last);
            double topPrice = Double.parseDouble(mQuotationInfo.lastclose);
            double increase = newPrice - topPrice;
            double percent = Arith.div(increase * 100, topPrice);
            if (increase >= 0) {
                binding.tvIncrease.setText("+" + FloatUtils.format(scale, increase));
                binding.tvPercent.setText("+" + FloatUtils.format(percent) + "%");

                binding.tvPercent.setTextColor(getContext().getResources().getColor(RedGreenColorUtils.RED));
                binding.tvIncrease.setTextColor(getContext().getResources().getColor(RedGreenColorUtils.RED));
                binding.tvPrice.setTextColor(getContext().getResources().getColor(RedGreenColorUtils.RED));
            } else {
                binding.tvIncrease.setText(FloatUtils.format(scale, increase));
                binding.tvPercent.setText(FloatUtils.format(percent) + "%");

                binding.tvPercent.setTextColor(getContext().getResources().getColor(RedGreenColorUtils.GREEN));
                binding.tvIncrease.setTextColor(getContext().getResources().getColor(RedGreenColorUtils.GREEN));
                binding.tvPrice.setTextColor(getContext().getResources().getColor(RedGreenColorUtils.GREEN));
            }
        }

    }

    /**
     * Stores the account data that the confirm checks need, and shows the free margin; a failed
     * result leaves the previous data in place.
     */
    private void getAccount() {
        if (assetsViewModel != null) {
            assetsViewModel.getAccount()
                    .compose(bindToLifecycle())
                    .subscribe(result -> {
                        if (result.isSuccess()) {
                            tradingAccountData = result.getValue();
                            binding.tvUseablePromiseMoney.setText(FloatUtils.formatWithComma(tradingAccountData.marginFree));
                        }
                    });
        }
    }

    /**
     * Bounds the typed volume to 0..10; empty or non-numeric text resets it to 0.01 instead of
     * throwing.
     */
    private void getCurrentVolume() {
        try {
            volume = Double.parseDouble(binding.etVolume.getText().toString());
            if (volume < 0) {
                volume = 0;
            }
            if (volume > 10) {
                volume = 10;
            }
        } catch (Exception e) {
            volume = 0.01f;
        }
    }

    private void updateEt() {
        // Moves the caret to the end so that typing continues after the formatted value.
        binding.etVolume.setText(FloatUtils.format(volume));
        binding.etVolume.setSelection(binding.etVolume.length());
        //算保证金
        binding.tvUsedPromiseMoney.setText(QuotationManager.calculateUsedPromiseMoney(code, volume));
    }

    //买涨买跌选定初始化挂单价范围
    public void initOrientation(int orientation) {
        // The band is recomputed first so that cPendind and the bounds follow the new direction;
        // the stop limits then follow the current pendingD, which this does not change.
        initPendingPrice(mQuotationInfo);
        initStopPrice(pendingD);
    }

    private void initPendingPrice(QuotationInfo quotationInfo) {
        if (quotationInfo == null) {
            return;
        }
        //按账户等级减去价差
        CategoryInfo categoryInfo = QuotationManager.getCategoryByCode(code);
        // Starts from the raw quote and, when both the user and the category are known, subtracts
        // the offsets that belong to the account level; any other level keeps the raw quote.
        String priceBuy = quotationInfo.buy, priceSell = quotationInfo.sell;
        if (TheApplication.user != null) {
            if (categoryInfo != null) {

                if (TheApplication.user.getAccountLevel().equals("迷你账户")) {
                    priceBuy = String.valueOf(Float.parseFloat(quotationInfo.buy) - categoryInfo.mininBuy);
                    priceSell = String.valueOf(Float.parseFloat(quotationInfo.sell) - categoryInfo.mininSell);
                } else if (TheApplication.user.getAccountLevel().equals("标准账户")) {
                    priceBuy = String.valueOf(Float.parseFloat(quotationInfo.buy) - categoryInfo.normalBuy);
                    priceSell = String.valueOf(Float.parseFloat(quotationInfo.sell) - categoryInfo.normalSell);
                } else if (TheApplication.user.getAccountLevel().equals("高端账户")) {
                    priceBuy = String.valueOf(Float.parseFloat(quotationInfo.buy) - categoryInfo.seniorBuy);
                    priceSell = String.valueOf(Float.parseFloat(quotationInfo.sell) - categoryInfo.seniorSell);
                }
            }
        }


        // Buy-up builds its band around the sell price and buy-down around the buy price, each
        // plus or minus slippage; any other orientation leaves the previous band unchanged.
        switch (orientation) {
            case 0:
                pendingPriceMinD = Arith.sub(scale, Double.parseDouble(priceSell), slippage);
                pendingPriceMin = "≤" + FloatUtils.format(scale, pendingPriceMinD);
                pendingPriceMaxD = Arith.add(scale, Double.parseDouble(priceSell), slippage);
                pendingPriceMax = "≥" + FloatUtils.format(scale, pendingPriceMaxD);
                break;
            case 1:
                pendingPriceMaxD = Arith.add(scale, Double.parseDouble(priceBuy), slippage);
                pendingPriceMax = "≥" + FloatUtils.format(scale, pendingPriceMaxD);
                pendingPriceMinD = Arith.sub(scale, Double.parseDouble(priceBuy), slippage);
                pendingPriceMin = "≤" + FloatUtils.format(scale, pendingPriceMinD);
                break;
        }

        // The default pending price is the upper bound for both directions.
        cPendind = pendingPriceMaxD;

        binding.tvPriceRangeMax.setText(pendingPriceMax);
        binding.tvPriceRangeMin.setText(pendingPriceMin);
    }

    public void initStopPrice(double currentPendingPrice) {
        // Without a positive pending price there are no limits: both are zeroed, and the hints
        // show generic labels.
        if (currentPendingPrice <= 0) {
            stopProfitLimitD = 0;
            stopLossLimitD = 0;
            binding.etStopProfitVolume.setHint("止盈价格");
            binding.etStopLossVolume.setHint("止损价格");
            return;
        }
        if (orientation == 0) {
            // Buy-up: take-profit must be at least price plus slippage and stop-loss at most price
            // minus slippage, with the stop-loss floored at 0. For example, 1852.01 with slippage
            // 2 gives take-profit ≥ 1854.01 and stop-loss ≤ 1850.01.
            stopProfitLimitD = Arith.add(scale, currentPendingPrice, slippage);
            stopLossLimitD = Arith.sub(scale, currentPendingPrice, slippage);
            stopLossLimitD = stopLossLimitD <= 0 ? 0 : stopLossLimitD;
            stopProfitLimit = "止盈价≥" + FloatUtils.format(scale, stopProfitLimitD);
            stopLossLimit = "止损价≤" + FloatUtils.format(scale, stopLossLimitD);
        } else {
            // Buy-down mirrors this: take-profit must be at most price minus slippage (floored at
            // 0), and stop-loss at least price plus slippage.
            stopProfitLimitD = Arith.sub(scale, currentPendingPrice, slippage);
            stopLossLimitD = Arith.add(scale, currentPendingPrice, slippage);
            stopProfitLimitD = stopProfitLimitD <= 0 ? 0 : stopProfitLimitD;
            stopProfitLimit = "止盈价≤" + FloatUtils.format(scale, stopProfitLimitD);
            stopLossLimit = "止损价≥" + FloatUtils.format(scale, stopLossLimitD);
        }

        binding.etStopProfitVolume.setHint(stopProfitLimit);
        binding.etStopLossVolume.setHint(stopLossLimit);

    }

    private double getCurrentPendingPrice() {
        // Besides returning the price, this overwrites the pending and pendingD fields, so calling
        // it discards any value that was computed but not yet written to the field.
        pending = binding.etPrice.getText().toString();
        if (StringUtils.isEmpty(pending)) {
            pendingD = -1;
        } else {
            try {
                pendingD = Double.parseDouble(pending);
            } catch (NumberFormatException ignored) {
                pendingD = -1;
            }
        }
        return pendingD;
    }

    public void updatePendingPrice() {
        // A non-positive price clears the field. A positive price is shown at scale decimals and
        // pendingD is rounded to match, so the stop limits are derived from the shown value.
        if (pendingD <= 0) {
            binding.etPrice.setText(null);
        } else {
            binding.etPrice.setText(FloatUtils.format(scale, pendingD));
            pendingD = Arith.format(scale, pendingD);
        }
        initStopPrice(pendingD);
    }

    public void setFocusIndex(EditText et) {
        // An empty field is skipped, so no selection is set on it.
        String text = et.getText().toString();
        if (!StringUtils.isEmpty(text)) {
            int index = text.length();
            et.setSelection(index);
        }
    }

    public double getCurrentSL() {
        // A disabled field always reads as 0, whatever text it still holds.
        if (binding.etStopLossVolume.isEnabled()) {
            stopLoss = binding.etStopLossVolume.getText().toString();
            if (StringUtils.isEmpty(stopLoss)) {
                stopLossD = 0;
            } else {
                try {
                    stopLossD = Double.parseDouble(stopLoss);
                } catch (NumberFormatException ignored) {
                    stopLossD = 0;
                }
            }
        } else {
            stopLossD = 0;
        }
        return stopLossD;
    }

    public void updateSL() {
        // Same rounding as updatePendingPrice: the field and stopLossD both end at scale decimals,
        // and a non-positive value empties the field.
        if (stopLossD <= 0) {
            binding.etStopLossVolume.setText(null);
        } else {
            binding.etStopLossVolume.setText(FloatUtils.format(scale, stopLossD));
            stopLossD = Arith.format(scale, stopLossD);
        }
    }

    public double getCurrentSP() {
        // Mirrors getCurrentSL: a disabled, empty or non-numeric field gives 0.
        if (binding.etStopProfitVolume.isEnabled()) {
            stopProfit = binding.etStopProfitVolume.getText().toString();
            if (StringUtils.isEmpty(stopProfit)) {
                stopProfitD = 0;
            } else {
                try {
                    stopProfitD = Double.parseDouble(stopProfit);
                } catch (NumberFormatException ignored) {
                    stopProfitD = 0;
                }
            }
        } else {
            stopProfitD = 0;
        }
        return stopProfitD;
    }

    public void updateSP() {
        // Mirrors updateSL for the take-profit field.
        if (stopProfitD <= 0) {
            binding.etStopProfitVolume.setText(null);
        } else {
            binding.etStopProfitVolume.setText(FloatUtils.format(scale, stopProfitD));
            stopProfitD = Arith.format(scale, stopProfitD);
        }
    }

    public String isValidatePending(double currentPendingPrice) {
        String tips = null;
        // With a band of 1848 to 1852, the price 1850 is rejected, while 1852 and 1847 both pass.
        if (currentPendingPrice < pendingPriceMaxD && currentPendingPrice > pendingPriceMinD) {
            tips = "挂单价格不符合要求";
        }
        return tips;
    }

    public String isValidateSp(double currentSP) {
        String tips = null;
        // Up orders need the take-profit at or above the limit, and any other orientation needs it
        // at or below; the message shows the limit as a raw double.
        if (orientation == 0 || orientation == 2) {
            if (currentSP < stopProfitLimitD) {
                tips = "止盈价格不能小于" + stopProfitLimitD;
            }
        } else {
            if (currentSP > stopProfitLimitD) {
                tips = "止盈价格不能大于" + stopProfitLimitD;
            }
        }
        return tips;
    }

    public String isValidateSl(double currentSL) {
        String tips = null;
        // Up orders need the stop-loss at or below the limit, and any other orientation needs it
        // at or above.
        if (orientation == 0 || orientation == 2) {
            if (currentSL > stopLossLimitD) {
                tips = "止损价格不能大于" + stopLossLimitD;
            }
        } else {
            if (currentSL < stopLossLimitD) {
                tips = "止损价格不能小于" + stopLossLimitD;
            }
        }
        return tips;
    }

    /**
     * 按买卖方向及挂单价是否达到区间上限确定挂单类型
     */
    public int getCMD() {
        // Confirm has already rejected prices strictly inside the band, so the else case here
        // means the price is at or below the lower bound. The result is 4 or 2 for up orders and 3
        // or 5 for down orders.
        double currentPendingPrice = getCurrentPendingPrice();
        int cmd = 0;
        if (orientation == 0) {
            cmd = currentPendingPrice >= pendingPriceMaxD ? 4 : 2;
        } else {
            cmd = currentPendingPrice >= pendingPriceMaxD ? 3 : 5;
        }
        return cmd;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecv(Quotation.QuotationData data) {
        // Only pushes for the shown product are applied. They refresh the header, the band and the
        // chart's last bar, but leave the typed pending price and the stop limits as they are.
        if (TextUtils.equals(code, data.code)) {
            QuotationManager.changeQuotationByMars(mQuotationInfo, data);
            updateView();
            initPendingPrice(mQuotationInfo);
            binding.klineTopView.updateLastView(mQuotationInfo);
        }
    }

    /**
     * 新手引导
     */
    public void guide2() {
        // The guide steps chain in order: each Next button removes the current overlay and shows
        // the next step, while Skip removes the current one and ends the chain. autoRemove(false)
        // keeps each overlay until one of these buttons is pressed.
        HighLight mHightLight = new HighLight(getActivity())
                .autoRemove(false)
                .anchor(getActivity().findViewById(android.R.id.content))
                .addHighLight(R.id.ll_direction, R.layout.guide_pending_2, new OnTopPosCallback(30) {

                    @Override
                    public void getPosition(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
                        marginInfo.leftMargin = 0;
                        // Places the tip above the highlighted view: its bottom margin is lifted
                        // by the view's height plus the callback offset.
                        marginInfo.bottomMargin = bottomMargin + rectF.height() + offset;
                    }
                }, new MyRectLightShape2())
                .addHighLight(R.id.ll_direction, R.layout.guide_next, new OnBottomPosCallback(100), new MyRectLightShape2());
        mHightLight.show();
        View view = mHightLight.getHightLightView();
        TextView tvNext = view.findViewById(R.id.tv_next);
        TextView tvSkip = view.findViewById(R.id.tv_skip);

        // These buttons are found in the overlay view after show(), since the guide layouts are
        // only inflated then.
        tvNext.setOnClickListener(v -> {
            mHightLight.remove();
            guide3();
        });
        tvSkip.setOnClickListener(v -> {
            mHightLight.remove();
        });
    }

    /**
     * Highlights the price row, with the same tip placement and buttons as the previous step, then
     * leads to the volume step.
     */
    public void guide3() {
        HighLight mHightLight = new HighLight(getActivity())
                .autoRemove(false)
                .anchor(getActivity().findViewById(android.R.id.content))
                .addHighLight(R.id.ll_price, R.layout.guide_pending_3, new OnTopPosCallback(30) {

                    @Override
                    public void getPosition(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
                        marginInfo.leftMargin = 0;
                        marginInfo.bottomMargin = bottomMargin + rectF.height() + offset;
                    }
                }, new MyRectLightShape2())
                .addHighLight(R.id.ll_price, R.layout.guide_next, new OnBottomPosCallback(100), new MyRectLightShape2());
        mHightLight.show();
        View view = mHightLight.getHightLightView();
        TextView tvNext = view.findViewById(R.id.tv_next);
        TextView tvSkip = view.findViewById(R.id.tv_skip);
        tvNext.setOnClickListener(v -> {
            mHightLight.remove();
            guide4();
        });
        tvSkip.setOnClickListener(v -> {
            mHightLight.remove();
        });
    }

    /**
     * Highlights the volume row and then leads to the confirm-button step.
     */
    public void guide4() {
        HighLight mHightLight = new HighLight(getActivity())
                .autoRemove(false)
                .anchor(getActivity().findViewById(android.R.id.content))
                .addHighLight(R.id.ll_volume, R.layout.guide_pending_4, new OnTopPosCallback(30) {

                    @Override
                    public void getPosition(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
                        marginInfo.leftMargin = 0;
                        marginInfo.bottomMargin = bottomMargin + rectF.height() + offset;
                    }
                }, new MyRectLightShape2())
                .addHighLight(R.id.ll_volume, R.layout.guide_next, new OnBottomPosCallback(100), new MyRectLightShape2());
        mHightLight.show();
        View view = mHightLight.getHightLightView();
        TextView tvNext = view.findViewById(R.id.tv_next);
        TextView tvSkip = view.findViewById(R.id.tv_skip);
        tvNext.setOnClickListener(v -> {
            mHightLight.remove();
            guide5();
        });
        tvSkip.setOnClickListener(v -> {
            mHightLight.remove();
        });
    }

    /**
     * Uses a single highlight without the separate next layout, so tv_next and tv_skip are looked
     * up in the overlay as a whole.
     */
    public void guide5() {
        HighLight mHightLight = new HighLight(getActivity())
                .autoRemove(false)
                .anchor(getActivity().findViewById(android.R.id.content))
                .addHighLight(R.id.tv_confirm, R.layout.guide_pending_5, new OnTopPosCallback(30) {

                    @Override
                    public void getPosition(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
                        marginInfo.leftMargin = 0;
                        marginInfo.bottomMargin = bottomMargin + rectF.height() + offset;
                    }
                }, new MyRectLightShape3());
        mHightLight.show();
        View view = mHightLight.getHightLightView();
        TextView tvNext = view.findViewById(R.id.tv_next);
        TextView tvSkip = view.findViewById(R.id.tv_skip);
        tvNext.setOnClickListener(v -> {
            mHightLight.remove();
            guide6();
        });

        tvSkip.setOnClickListener(v -> {
            mHightLight.remove();
        });
    }

    /**
     * Final step: both buttons only remove the overlay.
     */
    public void guide6() {
        HighLight mHightLight = new HighLight(getActivity())
                .autoRemove(false)
                .anchor(getActivity().findViewById(android.R.id.content))
                .addHighLight(R.id.v, R.layout.guide_pending_6, new OnTopPosCallback(30) {

                    @Override
                    public void getPosition(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
                        //设置高亮布局的margin值
                        marginInfo.leftMargin = 0;
                        marginInfo.bottomMargin = bottomMargin + rectF.height() + offset;
                    }
                }, new MyRectLightShape3());
        mHightLight.show();
        View view = mHightLight.getHightLightView();
        TextView tvNext = view.findViewById(R.id.tv_next);
        TextView tvSkip = view.findViewById(R.id.tv_skip);
        tvNext.setOnClickListener(v -> {
            mHightLight.remove();
        });
        tvSkip.setOnClickListener(v -> {
            mHightLight.remove();
        });
    }

    /**
     * Looks for the new order among all pending orders by its ticket. A successful result with no
     * match shows a plain success toast, while an empty or failed result just closes the progress
     * indicator.
     */
    private void getMyPending(long ticket) {
        tradeHistoryViewModel.getMyPending()
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result.isSuccess() && result.getValue() != null && result.getValue().size() != 0) {

                        QueryOrder.OrderData orderData = null;
                        String time = "", btc = "", pri = "", type = "";
                        int cmd = 0;
                        // The loop stops at the first matching ticket. If the order's category is
                        // missing, orderData is still set, but the display fields stay as empty
                        // strings.
                        for (int i = 0; i < result.getValue().size(); i++) {
                            if (ticket == result.getValue().get(i).ticket) {
                                orderData = result.getValue().get(i);
                                CategoryInfo categoryInfo = QuotationManager.getCategoryByCode(orderData.symbol);
                                if (categoryInfo != null) {
                                    //格式化
                                    int scale = Integer.valueOf(categoryInfo.decimalCount);
                                    time = DateUtil.format2yyMMddHHmmss(orderData.openTime);
                                    // The order's volume is divided by 100 for display, so a
                                    // volume of 10 shows as 0.1 lots.
                                    btc = FloatUtils.format(Arith.div(orderData.volume, 100));
                                    pri = FloatUtils.format(scale, orderData.openPrice);
                                    type = categoryInfo.name;
                                    cmd = orderData.cmd;
                                }
                                break;
                            }
                        }
                        if (orderData == null) {
                            ToastUtil.show("挂单成功");
                            progressUtil.closeProgress();
                            return;
                        }
                        OpResultDialog dialog = new OpResultDialog(getActivity());
                        dialog.setType(1);
                        String str;
                        // Order types 2 and 4 are the ones getCMD produces for up orders, so they
                        // get the up label and every other type gets the down label.
                        if (cmd == 2 || cmd == 4) {
                            str = "买涨" + btc + "手";
                        } else {
                            str = "买跌" + btc + "手";
                        }
                        dialog.setData(time, type, pri, str);
                        dialog.setOnBtnClickListener(new OpResultDialog.OnBtnClickListener() {
                            // The hold button requires the parent fragment to be a TradeFragment,
                            // because it is cast before switchPending is called.
                            @Override
                            public void onHoldClick() {
                                ((TradeFragment) getParentFragment()).switchPending();
                                dialog.dismiss();
                            }

                            @Override
                            public void onContinueClick() {
                                dialog.dismiss();
                            }

                            @Override
                            public void onCloseClick() {
                                dialog.dismiss();

                            }
                        });
                        dialog.show();
                    }
                    // Runs for every result except the no-match case, which has already closed the
                    // progress indicator and returned.
                    progressUtil.closeProgress();
                });
    }
}
