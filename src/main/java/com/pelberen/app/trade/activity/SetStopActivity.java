/*
 * Screen that edits the take-profit and stop-loss prices of one order passed in the intent under
 * "order". initData derives the side from cmd, loads the price format, slippage and step from the
 * symbol's category, fills both inputs, then computes the allowed limit for each field: from the
 * live price for cmd 0 and 1, and from the open price otherwise. Quotation events for the same
 * symbol refresh the live price and, for cmd 0 and 1, the limits. stopLossD and stopProfitD are
 * shared state: getCurrentSL/SP read them from the inputs, updateSL/SP write them back and refresh
 * the estimates, and onClick checks them against the limits before sending them through
 * AssetsViewModel.setStop.
 */
package com.pelberen.app.trade.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.brilerix.adt.hq.model.nano.Quotation;
import com.pelberen.app.R;
import com.pelberen.app.base.BaseActivity;
import com.pelberen.app.databinding.ActivitySetStopBinding;
import com.pelberen.app.trade.fragment.AssetsViewModel;
import com.pelberen.entity.CategoryInfo;
import com.pelberen.entity.OrderDataBean;
import com.pelberen.entity.event.SetStopSuccess;
import com.pelberen.manager.QuotationManager;
import com.pelberen.util.Arith;
import com.pelberen.util.FloatUtils;
import com.pelberen.util.SoftKeyboardStateWatcher;
import com.pelberen.util.StringUtils;
import com.pelberen.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SetStopActivity extends BaseActivity {

    private ActivitySetStopBinding binding;
    private OrderDataBean orderBean;
    private SoftKeyboardStateWatcher watcher;

    /**
     * The String limits are display text, the number prefixed with ≤ or ≥ and shown under each
     * input; the double fields beside them are what isValidateSl and isValidateSp compare against.
     */
    private String stopLossLimit;// 根据市价计算出来的止损限制(禁止)
    private double stopLossLimitD = 0.0;// 止损限制
    private String stopProfitLimit;// 根据市价计算出来的止赢限制(禁止)
    private double stopProfitLimitD = 0.0;// 止盈限制
    private double currentPriceD = 0.0;// 最新报价
    private double openPriceD = 0.0;// 建仓价
    /**
     * The String fields hold the raw input text; the D fields hold the parsed value, where -1.0
     * means empty or unparsable and 0 or less is shown as an empty input.
     */
    private String stopProfit;// 止盈
    private double stopProfitD = 0.0;// 止盈(输入框中)
    private String stopLoss;// 止损
    private double stopLossD = 0.0;// 止损(输入框中)

    /**
     * 1 for cmd 0, 2 and 4, else -1; it multiplies the calProfit result in updateCreditTP and
     * updateCreditSL.
     */
    private int orientation;//当前仓单的方向
    private int cmd;
    private int scale;
    /**
     * slippage, unit and contractUnit keep these defaults when the symbol has no category or the
     * category leaves the value empty; slippage widens each limit, and unit is the step of the
     * plus and minus buttons.
     */
    private double slippage = 2.0;
    private double unit = 0.01;
    private int contractUnit;//合约大小

    /**
     * Estimated profit at the take-profit and stop-loss prices; 0 while the matching field is
     * empty.
     */
    private double predictTpD=0.0;
    private double predictSlD=0.0;
    private String code;
    private String msg;
    private String attentionPrompt;//指定价格时的成交价格提示
    private AssetsViewModel assetsViewModel;

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_set_stop);
        binding.setContext(this);
    }

    @Override
    public void before(Bundle savedInstanceState) {
        orderBean = (OrderDataBean) getIntent().getSerializableExtra("order");
    }

    @Override
    public void initView() {
        EventBusReg();
        // When the soft keyboard closes, both inputs are read back and rewritten through
        // updateSP/updateSL, so typed text is reformatted at scale digits, empty or unparsable
        // text is cleared and the estimates follow; the cursor then goes to the end of each input.
        new SoftKeyboardStateWatcher(binding.tvClosePrice, this)
                .addSoftKeyboardStateListener(new SoftKeyboardStateWatcher.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardSize) {
            }

            @Override
            public void onSoftKeyboardClosed() {
                // 软键盘关闭
                getCurrentSP();
                updateSP();
                getCurrentSL();
                updateSL();
                setFocusIndex(binding.etSl);
                setFocusIndex(binding.etSp);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the quotation subscription that initView registered.
        EventBusUnreg();
    }

    @Override
    public void initData() {
        assetsViewModel = new AssetsViewModel();
        // Without an order nothing is set up and the inputs stay as the layout made them.
        if (orderBean != null) {
            cmd=orderBean.cmd;
            if (cmd == 0||cmd==2||cmd==4){
                orientation=1;
            }else{
                orientation=-1;
            }
            // Order matters: updateFormat sets scale before anything is formatted, and
            // initCurrentPrice sets currentPriceD before updateCurrentPositionStopPrice reads it.
            updateFormat(orderBean);
            initCurrentPrice(orderBean);
            // cmd 0 and 1 take limits from the live price, all other values from the open price.
            if (cmd <= 1) {
                updateCurrentPositionStopPrice();
            } else {
                updateLimitPositionStopPrice();
            }
            code=orderBean.getSymbol();
            // An input starts out holding the computed limit only when the order has no tp/sl of
            // its own. Existing tp/sl that initCurrentPrice wrote into them are kept.
            if (orderBean.tp <= 0) binding.etSp.setText(FloatUtils.format(scale,stopProfitLimitD));
            if (orderBean.sl <= 0) binding.etSl.setText(FloatUtils.format(scale,stopLossLimitD));
        }
    }

    public static void startActivity(Context context, OrderDataBean bean) {
        Intent intent = new Intent(context, SetStopActivity.class);
        intent.putExtra("order", bean);
        context.startActivity(intent);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_stop_loss_add: {//输入框为空时从一个单位开始，否则按单位加减
                // getCurrentSL returns -1 for an empty input, so the first press gives one unit;
                // with scale 2, unit 0.01 and input 1.25, the next value is 1.26.
                stopLossD = getCurrentSL();
                if (stopLossD < 0) {
                    stopLossD = unit;
                } else {
                    stopLossD = Arith.add(scale, stopLossD, unit);
                }
                updateSL();
                setFocusIndex(binding.etSl);
            }
            break;
            case R.id.iv_stop_loss_sub: {
                stopLossD = getCurrentSL();
                // Subtracting happens only while at least one unit remains, so the value never
                // goes below zero; an empty input (-1) stays empty after updateSL.
                if (stopLossD >= unit) {
                    stopLossD = Arith.sub(scale, stopLossD, unit);
                }
                updateSL();
                setFocusIndex(binding.etSl);
            }
            break;
            case R.id.iv_stop_profit_add: {
                stopProfitD = getCurrentSP();
                if (stopProfitD < 0) {
                    stopProfitD = unit;
                } else {
                    stopProfitD = Arith.add(scale, stopProfitD, unit);
                }
                updateSP();
                setFocusIndex(binding.etSp);
            }
            break;
            case R.id.iv_stop_profit_sub: {
                stopProfitD = getCurrentSP();
                if (stopProfitD >= unit) {
                    stopProfitD = Arith.sub(scale, stopProfitD, unit);
                }
                updateSP();
                setFocusIndex(binding.etSp);
            }
            break;
            // Confirm re-reads and reformats each field, then checks stop loss before take profit;
            // the first failing check shows its message and no request is sent. An empty field is
            // sent as 0.
            case R.id.tv_confirm: {
                getCurrentSL();
                updateSL();
                if(stopLossD>=0) {
                    String validateSl = isValidateSl(stopLossD);
                    if (!StringUtils.isEmpty(validateSl)) {
                        ToastUtil.show(validateSl);
                        return;
                    }
                }else{
                    stopLossD=0;
                }
                getCurrentSP();
                updateSP();
                if(stopProfitD>=0) {
                    String validateSp = isValidateSp(stopProfitD);
                    if (!StringUtils.isEmpty(validateSp)) {
                        ToastUtil.show(validateSp);
                        return;
                    }
                }else{
                    stopProfitD=0;
                }
                progressUtil.showProgress(getString(R.string.setting));
                // The ticket is sent as text. On success, SetStopSuccess carries both input texts
                // as shown and the screen closes; otherwise the server message is shown. The
                // progress dialog closes in both branches.
                assetsViewModel.setStop(orderBean.ticket+"",stopProfitD,stopLossD).compose(bindToLifecycle()).subscribe(result -> {
                    if (result.isSuccess()) {
                        ToastUtil.show(getString(R.string.setting_success));
                        EventBus.getDefault().post(new SetStopSuccess(binding.etSp.getText().toString(),binding.etSl.getText().toString()));
                        finish();
                    } else {
                        ToastUtil.show(result.getMessage());
                    }
                    progressUtil.closeProgress();
                });
            }
            break;
        }
    }

    public void updateFormat(OrderDataBean bean) {
        // With no category for the symbol the method returns at once, leaving scale at 0 and the
        // other fields at their defaults.
        CategoryInfo categoryByCode = QuotationManager.getCategoryByCode(bean.getSymbol());
        if (categoryByCode == null) return;
        scale = Integer.parseInt(categoryByCode.decimalCount);
        if (!TextUtils.isEmpty(categoryByCode.slippage)) {
            slippage = Double.parseDouble(categoryByCode.slippage);
        }
        if (!TextUtils.isEmpty(categoryByCode.unit)) {
            unit = Double.parseDouble(categoryByCode.unit);
            // For NZDJPY the step is fixed at 0.001 whenever the category gives a unit.
            if (bean.getSymbol().equals("NZDJPY")) {
                unit = 0.001;
            }
        }
        if (!TextUtils.isEmpty(categoryByCode.contractUnit)) {
            contractUnit = Integer.parseInt(categoryByCode.contractUnit);
        }
    }

    public void updateQuotations() {
        // Called for each matching quotation: shows orderBean.closePrice as the live price and,
        // for cmd 0 and 1 only, recomputes the limits; other orders keep limits tied to the open
        // price.
        if (orderBean == null) return;
        currentPriceD = orderBean.closePrice;
        binding.tvClosePrice.setText(FloatUtils.format(scale,currentPriceD));
        if (cmd <= 1) {
            updateCurrentPositionStopPrice();
        }
    }

    /**
     * Limits for cmd above 1: cmd 2 and 4 get loss at open minus slippage and profit at open plus
     * slippage, and every other value the reverse. Example: open 1800.00 and slippage 2.0 give cmd
     * 2 loss ≤1798.00 and profit ≥1802.00.
     */
    public void updateLimitPositionStopPrice() {
        if (orderBean == null) return;
        stopLossLimitD=orderBean.openPrice;
        stopProfitLimitD=orderBean.openPrice;
        if(cmd == 2||cmd==4) {//挂买单，止损<=建仓价-滑点，止盈>=建仓价+滑点
            stopLossLimitD=Arith.sub(scale,stopLossLimitD,slippage);
            stopProfitLimitD=Arith.add(scale,stopProfitLimitD,slippage);
            stopLossLimit = "≤" + FloatUtils.format(scale, stopLossLimitD);
            stopProfitLimit = "≥" + FloatUtils.format(scale, stopProfitLimitD);
        }else {//挂卖单，止损>=建仓价+滑点，止盈<=建仓价-滑点
            stopLossLimitD=Arith.add(scale,stopLossLimitD,slippage);
            stopProfitLimitD=Arith.sub(scale,stopProfitLimitD,slippage);
            stopLossLimit = "≥" + FloatUtils.format(scale, stopLossLimitD);
            stopProfitLimit = "≤" + FloatUtils.format(scale, stopProfitLimitD);
        }
        binding.tvStopProfitPrice.setText(stopProfitLimit);
        binding.tvStopLossPrice.setText(stopLossLimit);
    }

    public void updateCurrentPositionStopPrice() {
        // Same rule around the live price, with cmd 0 on the buy side and any other value on the
        // sell side. Example: live 1800.50, slippage 2.0, scale 2 and cmd 0 give loss ≤1798.50 and
        // profit ≥1802.50; cmd 1 gives loss ≥1802.50 and profit ≤1798.50.
        if (cmd == 0) {//持买仓止损<=实时价-滑点，止盈>=实时价+滑点
            stopLossLimitD=Arith.sub(scale,currentPriceD,slippage);
            stopProfitLimitD=Arith.add(scale,currentPriceD,slippage);
            stopLossLimit = "≤" + FloatUtils.format(scale, stopLossLimitD);
            stopProfitLimit = "≥" + FloatUtils.format(scale, stopProfitLimitD);
        } else {//持卖仓仓止损>=实时价+滑点，止盈<=实时价-滑点
            stopLossLimitD=Arith.add(scale,currentPriceD,slippage);
            stopProfitLimitD=Arith.sub(scale,currentPriceD,slippage);
            stopLossLimit = "≥" + FloatUtils.format(scale, stopLossLimitD);
            stopProfitLimit = "≤" + FloatUtils.format(scale, stopProfitLimitD);
        }
        binding.tvStopProfitPrice.setText(stopProfitLimit);
        binding.tvStopLossPrice.setText(stopLossLimit);
    }

    /**
     * 止盈预计盈亏
     */
    public void updateCreditTP() {
        if (stopProfitD <= 0) {
            predictTpD = 0.0;
            binding.tvPredictFlTp.setText("--");
        } else {
            // calProfit receives the symbol, cmd, the target price, the open price and the volume;
            // its result is multiplied by orientation before display.
            predictTpD = orientation * QuotationManager.calProfit(orderBean.symbol, cmd, stopProfitD, openPriceD, orderBean.volume);//orientation:1:买，-1：卖,盈亏
            binding.tvPredictFlTp.setText(FloatUtils.formatWithComma(predictTpD));
        }
    }

    /**
     * 止损预计盈亏
     */
    public void updateCreditSL() {
        if (stopLossD <= 0) {
            predictSlD = 0.0;
            binding.tvPredictFlSl.setText("--");
        } else {
            predictSlD = orientation * QuotationManager.calProfit(orderBean.symbol, cmd, stopLossD, openPriceD, orderBean.volume);//orientation:1:买；-1卖
            binding.tvPredictFlSl.setText(FloatUtils.formatWithComma(predictSlD));
        }
    }

    /**
     * 校验止盈有效性
     *
     * @param rate 输入的价格（平仓价格）
     * @return 提示内容
     */
    public String isValidateSp(double rate) {
        // Returns "" for 0 (no take profit), null when the price lies on the allowed side of
        // stopProfitLimitD, and otherwise a message ending with the raw limit. cmd 0, 2 and 4 need
        // rate ≥ limit; other cmd values need rate ≤ limit.
        String msg = null;
        if (rate == 0) {//平仓价如果为0，则为不强制平仓的情况，不用进行校验
            return "";
        }
        if (cmd == 0||cmd==2||cmd==4) {//持买仓：平仓价格 >= 最小价
            if (rate >= stopProfitLimitD) {

            } else {
                msg = getString(R.string.stop_p_not_less) + stopProfitLimitD;
            }
        } else {
            // 持卖仓：平仓价格 <= 最大价
            if (rate <= stopProfitLimitD) {

            } else {
                msg = getString(R.string.stop_p_not_more) + stopProfitLimitD;
            }
        }
        return msg;
    }

    /**
     * 校验止损有效性
     */
    public String isValidateSl(double rate) {
        // Mirrors isValidateSp with the sides swapped: cmd 0, 2 and 4 need rate ≤ stopLossLimitD
        // and others need rate ≥ it; null means valid, otherwise the message ends with the raw
        // limit.
        String msg = null;
        if (cmd == 0||cmd==2||cmd==4) {//持买仓: 平仓价格 <= 亏损限制
            if (rate <= stopLossLimitD) {

            } else {
                msg = this.getString(R.string.stop_l_not_more) + stopLossLimitD;
            }
        } else {
            // 持卖仓：平仓价格 >= 亏损限制
            if (rate >= stopLossLimitD) {

            } else {
                msg = this.getString(R.string.stop_l_not_less) + stopLossLimitD;
            }
        }
        return msg;
    }

    private void initCurrentPrice(OrderDataBean bean) {
        // Loads the open and live prices and the order's existing tp and sl; updateSP and updateSL
        // then show them, leaving an input empty when its value is 0 or less, which lets initData
        // fill it with the limit.
        if (bean != null) {
            this.currentPriceD = bean.closePrice;// 最新报价
            this.openPriceD = bean.openPrice;// 建仓价格
            stopLossD = bean.sl;
            stopProfitD = bean.tp;
            binding.tvOpenPrice.setText(FloatUtils.format(scale,openPriceD));
            binding.tvClosePrice.setText(FloatUtils.format(scale,bean.closePrice));

            updateSP();
            updateSL();
        }

    }

    public void updateSP() {
        // Values of 0 or less clear the input; in both branches the stored value passes through
        // Arith.format at scale, and the estimate is refreshed from it.
        if (stopProfitD <= 0) {// 不可为0
            binding.etSp.setText(null);
            stopProfitD = Arith.format(scale, stopProfitD);
        } else {
            binding.etSp.setText(FloatUtils.format(scale,stopProfitD));
            stopProfitD = Arith.format(scale, stopProfitD);
        }
        updateCreditTP();
    }

    public void updateSL() {
        if (stopLossD <= 0) {// 不可为0
            binding.etSl.setText(null);
            stopLossD = Arith.format(scale, stopLossD);
        } else {
            binding.etSl.setText(FloatUtils.format(scale,stopLossD));
            stopLossD = Arith.format(scale, stopLossD);
        }
        updateCreditSL();
    }

    public double getCurrentSL() {
        // Parses the stop-loss input into stopLossD and returns it; empty or non-numeric text
        // gives -1.0, which callers treat as no value.
        stopLoss = binding.etSl.getText().toString();
        if (!StringUtils.isEmpty(stopLoss)) {
            try {
                stopLossD = Double.parseDouble(stopLoss);
            } catch (NumberFormatException e) {
                stopLossD = -1.0;
            }
        }else{
            stopLossD = -1.0;
        }
        return stopLossD;
    }

    public double getCurrentSP() {
        // Same as getCurrentSL, for the take-profit input.
        stopProfit = binding.etSp.getText().toString();
        if(!StringUtils.isEmpty(stopProfit)){
            try {
                stopProfitD = Double.parseDouble(stopProfit);
            }catch (NumberFormatException e){
                stopProfitD = -1.0;
            }
        }else{
            stopProfitD = -1.0;
        }
        return stopProfitD;
    }

    /**
     * Moves the cursor to the end of the text so typing continues after the rewritten value; empty
     * text is left alone.
     */
    public void setFocusIndex(EditText mEt){
        String text = mEt.getText().toString();
        if (StringUtils.isEmpty(text)) {
            return;
        }
        mEt.setSelection(text.length());
    }

    /**
     * Runs on the main thread and ignores quotations for other symbols; changeOrder receives the
     * quotation and the order, and updateQuotations then reads orderBean.closePrice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecv(Quotation.QuotationData one) {
        if (one == null) {
            return;
        }
        if (orderBean == null) {
            return;
        }
        if (one.code.equals(orderBean.getSymbol())) {
            QuotationManager.changeOrder(one, orderBean);
            updateQuotations();
        }
    }
}
