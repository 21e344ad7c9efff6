/*
 * Shows one open order and lets the user close all or part of it. The order arrives as a
 * serializable intent extra, and each view method returns early when it or its symbol's
 * CategoryInfo is missing. EventBus quote updates for the same symbol refresh the profit and the
 * chart header. SetStopSuccess events rewrite the take-profit and stop-loss shown here. Closing
 * sends the chosen volume through AssetsViewModel, posts CloseSuccess, waits 500 ms and then looks
 * the ticket up in the trade history to show a result dialog. The progress spinner opened by
 * close() is dismissed on failure, at the end of the history lookup, or in onStop.
 */
package com.pelberen.app.trade.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.brilerix.adt.hq.model.nano.Quotation;
import com.pelberen.app.R;
import com.pelberen.app.base.BaseActivity;
import com.pelberen.app.databinding.ActivityOrderDetailBinding;
import com.pelberen.app.mine.dialog.AskOrderDialog;
import com.pelberen.app.quotation.activity.QuotationDetailActivity;
import com.pelberen.app.trade.dialog.OpResultDialog;
import com.pelberen.app.trade.fragment.AssetsViewModel;
import com.pelberen.app.trade.fragment.TradeHistoryViewModel;
import com.pelberen.entity.CategoryInfo;
import com.pelberen.entity.OrderDataBean;
import com.pelberen.entity.QuotationInfo;
import com.pelberen.entity.event.CloseSuccess;
import com.pelberen.entity.event.SetStopSuccess;
import com.pelberen.manager.QuotationManager;
import com.pelberen.util.Arith;
import com.pelberen.util.DateUtil;
import com.pelberen.util.FloatUtils;
import com.pelberen.util.PreferenceUtil;
import com.pelberen.util.RedGreenColorUtils;
import com.pelberen.util.SoftKeyboardStateWatcher;
import com.pelberen.util.StringUtils;
import com.pelberen.util.ToastUtil;
import com.galvanor.cloud.app.mars.shortlink.model.nano.QueryOrder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderDetailActivity extends BaseActivity {
    private ActivityOrderDetailBinding binding;

    private OrderDataBean orderBean;
    /**
     * name and code are copied from the symbol's CategoryInfo in updateView; code later opens the
     * quotation screen from the result dialog.
     */
    private String name;
    private String code;

    // 交易量
    private double totalVolume = 0.01;
    /**
     * volume is the amount to close in lots, kept between 0.01 and totalVolume by the plus/minus
     * buttons and getCurrentVolume; totalVolume is the whole order size in lots.
     */
    private double volume = 0.01;
    //每次的步长
    private double volumeBase = 0.01;

    /**
     * Price decimals for the chart, parsed from CategoryInfo.decimalCount in initChart;
     * updateProfit and updateView use their own local scale instead.
     */
    private int scale = 2;

    private AssetsViewModel assetsViewModel;
    private TradeHistoryViewModel tradeHistoryViewModel;

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_detail);
        binding.setContext(this);
    }

    @Override
    public void before(Bundle savedInstanceState) {
        // Read before any view method runs; everything else null-checks orderBean rather than
        // assuming the extra was present.
        orderBean = (OrderDataBean) getIntent().getSerializableExtra("order");
    }

    @Override
    public void initView() {
        updateView();
        updateProfit();
        initChart();
        // EventBusReg here is paired with EventBusUnreg in onDestroy; both onRecv handlers depend
        // on it.
        EventBusReg();
        SoftKeyboardStateWatcher softKeyboardStateWatcher = new SoftKeyboardStateWatcher(binding.llProfitDetail, this);
        softKeyboardStateWatcher.addSoftKeyboardStateListener(new SoftKeyboardStateWatcher.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
            }

            // When the keyboard closes, the typed volume is parsed and clamped, then written back,
            // so the field always ends up showing the volume that close() will send.
            @Override
            public void onSoftKeyboardClosed() {
                getCurrentVolume();
                updateEt();
            }
        });
    }

    private void initChart() {
        if (orderBean != null) {
            binding.klineTopView.removeAllViews();
            CategoryInfo categoryInfo = QuotationManager.getCategoryByCode(orderBean.getSymbol());
            if (categoryInfo == null) return;
            // A decimalCount that is not an integer string throws NumberFormatException here.
            scale = Integer.parseInt(categoryInfo.decimalCount);
            binding.klineTopView.setData(this, orderBean.getSymbol(), categoryInfo.name, scale, false);
        }
    }

    @Override
    public void initData() {
        assetsViewModel = new AssetsViewModel();
        tradeHistoryViewModel = new TradeHistoryViewModel();
    }

    /**
     * Profit shown in tvProfit includes swaps and commission, while tvProfitNoCharge shows the raw
     * profit.
     */
    private void updateProfit() {
        if (orderBean != null) {
            CategoryInfo categoryByCode = QuotationManager.getCategoryByCode(orderBean.getSymbol());
            if (categoryByCode == null) return;
            int scale = Integer.parseInt(categoryByCode.decimalCount);
            binding.tvCurrentPrice.setText(FloatUtils.format(scale, orderBean.closePrice));
            binding.tvProfitNoCharge.setText(FloatUtils.format(orderBean.profit));
            // Example: profit 12.5, swaps -1.2 and commission -0.8 give an exchange of -2.0 and a
            // net of 10.5, shown in red as "+10.5". Any negative net is shown in green without a
            // sign.
            double exchange = Arith.add(orderBean.swaps, orderBean.commission);
            double profit = orderBean.profit + exchange;
            if (profit < 0) {
                binding.tvProfit.setTextColor(getResources().getColor(RedGreenColorUtils.GREEN));
                binding.tvProfit.setText(FloatUtils.format(profit));
            } else {
                binding.tvProfit.setTextColor(getResources().getColor(RedGreenColorUtils.RED));
                binding.tvProfit.setText("+" + FloatUtils.format(profit));
            }

        }
    }

    private void updateView() {
        if (orderBean != null) {
            CategoryInfo categoryByCode = QuotationManager.getCategoryByCode(orderBean.getSymbol());
            if (categoryByCode == null) return;
            name = categoryByCode.name;
            code = categoryByCode.code;

            // The order stores volume in hundredths of a lot, so 150 becomes 1.5 lots; closing
            // starts with the full size selected.
            totalVolume = Arith.div(orderBean.volume, 100);
            volume = totalVolume;

            binding.etVolume.setText(FloatUtils.format(totalVolume));
            binding.etVolume.setSelection(binding.etVolume.length());

            int scale = Integer.parseInt(categoryByCode.decimalCount);

            binding.tvTopTitle.setText(categoryByCode.name + "(" + categoryByCode.code + ")");
            binding.tvOrder.setText("#" + orderBean.ticket);

            String time = DateUtil.format2yyMMddHHmmss(orderBean.openTime);
            // The formatted open time is cut to drop its first five characters, and only when it
            // is longer than five.
            if (time.length() > 5) {
                time = time.substring(5);
            }
            binding.tvTime.setText(time);
            binding.tvVolume.setText(FloatUtils.format(Arith.div(orderBean.volume, 100)));

            binding.tvCharge.setText("" + orderBean.commission);
            binding.tvNight.setText("" + orderBean.swaps);
            binding.tvOpenPrice.setText(FloatUtils.format(scale, orderBean.openPrice));
            binding.tvUsedPromiseMoney.setText(QuotationManager.calculateUsedPromiseMoney(orderBean.getSymbol(), totalVolume));

            // Zero means no stop-loss or take-profit, so the label keeps its layout default;
            // onRecv(SetStopSuccess) uses the same zero convention.
            if (orderBean.sl != 0) {
                binding.tvSl.setText("" + orderBean.sl);
            }

            if (orderBean.tp != 0) {
                binding.tvSp.setText("" + orderBean.tp);
            }

            // cmd 0 is shown as the buy-up label on red, and any other value as buy-down on green.
            if (orderBean.cmd == 0) {
                binding.tvType.setText(getString(R.string.buy_up));
                binding.tvType.setBackgroundResource(R.drawable.shape_common_red_solid_corner3);
            } else {
                binding.tvType.setText(getString(R.string.buy_down));
                binding.tvType.setBackgroundResource(R.drawable.shape_common_green_solid_corner3);
            }
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_profit:
                if (binding.llProfitDetail.getVisibility() == View.VISIBLE) {
                    binding.llProfitDetail.setVisibility(View.GONE);
                } else {
                    binding.llProfitDetail.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_set_stop:
                if (this.orderBean != null) {
                    SetStopActivity.startActivity(this, orderBean);
                }
                break;
            case R.id.tv_minus:
                // Arith.sub and Arith.add step the volume by 0.01 without float drift. Minus stops
                // at 0.01 and plus stops at totalVolume, so with totalVolume 0.05 a plus from 0.05
                // stays at 0.05.
                volume = Arith.sub(volume, volumeBase);
                if (volume < 0.01) {
                    volume = 0.01;
                }
                updateEt();
                break;
            case R.id.tv_plus:
                volume = Arith.add(volume, volumeBase);
                if (volume > totalVolume) {
                    volume = totalVolume;
                }
                updateEt();
                break;
            case R.id.tv_close:
                // With quick trade enabled the order closes at once; otherwise a confirmation
                // dialog has to be accepted first.
                if (PreferenceUtil.isQuickTrade()) {
                    close();
                } else {
                    AskOrderDialog dialog = new AskOrderDialog(this);
                    dialog.setTips(getString(R.string.if_sure_close));
                    dialog.setOnSureListener(() -> {
                        close();
                    });
                    dialog.show();
                }
                break;
        }
    }

    private void close() {
        // The volume is always clamped to at least 0.01 elsewhere, so this branch is reached only
        // if volume is changed in some other way.
        if (volume <= 0) {
            ToastUtil.show(getString(R.string.num_not_empty));
        } else {
            if (orderBean != null) {
                progressUtil.showProgress(getString(R.string.closing));
                // The close request passes the ticket as a string, the selected volume and the
                // price text currently shown in tvCurrentPrice.
                assetsViewModel.close(orderBean.ticket + "", volume, binding.tvCurrentPrice.getText().toString())
                        .compose(bindToLifecycle())
                        .subscribe(result -> {
                            if (result.isSuccess()) {
                                // CloseSuccess is posted right away. The 500 ms delay on
                                // tvTopTitle runs getTradeHistory later on the UI thread; the
                                // spinner stays open until that lookup finishes.
                                EventBus.getDefault().post(new CloseSuccess());
                                binding.tvTopTitle.postDelayed(() -> {
                                    getTradeHistory();
                                }, 500);
                            } else {
                                ToastUtil.show(result.getMessage());
                                progressUtil.closeProgress();
                            }
                        });
            }
        }
    }

    private void updateEt() {
        binding.etVolume.setText(FloatUtils.format(volume));
        // Moving the cursor to the end keeps typing after the formatted value.
        binding.etVolume.setSelection(binding.etVolume.length());
    }

    private void getCurrentVolume() {
        if (orderBean == null) return;
        try {
            // Unparseable text such as "abc" falls back to 0.01; otherwise the value is clamped
            // into [0.01, totalVolume].
            volume = Double.parseDouble(binding.etVolume.getText().toString());
            if (volume < 0.01) {
                volume = 0.01;
            }
            if (volume > totalVolume) {
                volume = totalVolume;
            }
        } catch (Exception e) {
            volume = 0.01;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecv(Quotation.QuotationData quotationBean) {
        if (quotationBean == null) return;
        if (this.orderBean == null) return;
        // Quotes for other symbols are ignored. A matching quote is given to
        // QuotationManager.changeOrder together with this order, and then updateProfit redraws
        // from the order's fields.
        if (quotationBean.code.equals(this.orderBean.symbol)) {
            QuotationManager.changeOrder(quotationBean, this.orderBean);
            updateProfit();

            // The chart header expects string fields, so every numeric quote field is converted
            // with String.valueOf.
            QuotationInfo quotationInfo = new QuotationInfo();
            //买卖价
            quotationInfo.buy = String.valueOf(quotationBean.buy);
            quotationInfo.sell = String.valueOf(quotationBean.sell);
            //code
            quotationInfo.code = quotationBean.code;
            //最新价格
            quotationInfo.last = String.valueOf(quotationBean.last);
            //最高价
            quotationInfo.high = String.valueOf(quotationBean.high);
            //最低价
            quotationInfo.low = String.valueOf(quotationBean.low);
            //开盘价
            quotationInfo.open = String.valueOf(quotationBean.open);
            //收盘价
            quotationInfo.lastclose = String.valueOf(quotationBean.lastclose);
            quotationInfo.quoteTime = String.valueOf(quotationBean.quoteTime);
            binding.klineTopView.updateLastView(quotationInfo);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecv(SetStopSuccess setStopSuccess) {
        // An empty tp or sl string means the level was removed: the label shows the unset text and
        // the field goes back to 0. A non-empty string is shown as received and parsed into the
        // order.
        if (!StringUtils.isEmpty(setStopSuccess.tp)) {
            binding.tvSp.setText(setStopSuccess.tp);
            double tp = Double.parseDouble(setStopSuccess.tp);
            orderBean.tp = tp;
        } else {
            binding.tvSp.setText(getString(R.string.order_detail_unsetting));
            orderBean.tp = 0;
        }

        if (!StringUtils.isEmpty(setStopSuccess.sl)) {
            binding.tvSl.setText(setStopSuccess.sl);
            double sl = Double.parseDouble(setStopSuccess.sl);
            orderBean.sl = sl;
        } else {
            binding.tvSl.setText(getString(R.string.order_detail_unsetting));
            orderBean.sl = 0;
        }
    }

    /**
     * The order travels as a Serializable extra under "order", the same key that before() reads.
     */
    public static void startActivity(Context context, OrderDataBean data) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("order", data);
        context.startActivity(intent);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closing the spinner when the screen stops keeps it from staying up if the close flow is
        // left midway.
        if (progressUtil != null) {
            progressUtil.closeProgress();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUnreg();
    }

    public void getTradeHistory() {
        // Scans the history for the first entry with this order's ticket. If the symbol is
        // unknown, the entry still counts but its display strings stay empty.
        tradeHistoryViewModel.getTradeHistory(0).compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        if (result.getValue() == null || result.getValue().size() == 0) {
                        } else {
                            String time = "";
                            String price = "";
                            String direction = "";
                            // These locals shadow the volume and name fields, so the result dialog
                            // uses the closed entry's values and leaves the activity's own state
                            // unchanged.
                            String volume = "";
                            String name = "";
                            QueryOrder.OrderData closeBean = null;
                            for (int i = 0; i < result.getValue().size(); i++) {
                                if (orderBean.ticket == result.getValue().get(i).ticket) {
                                    closeBean = result.getValue().get(i);
                                    CategoryInfo categoryByCode = QuotationManager.getCategoryByCode(closeBean.symbol);

                                    if (categoryByCode != null) {
                                        Integer dot = Integer.valueOf(categoryByCode.decimalCount);
                                        time = DateUtil.format2yyMMddHHmmss(closeBean.closeTime);
                                        volume = FloatUtils.format(Arith.div(closeBean.volume, 100));
                                        price = FloatUtils.format(dot, closeBean.closePrice);
                                        name = categoryByCode.name;
                                        if (closeBean.profit >= 0) {
                                            direction = "+" + FloatUtils.formatWithComma(closeBean.profit);
                                        } else {
                                            direction = FloatUtils.formatWithComma(closeBean.profit);
                                        }
                                    }
                                    break;
                                }
                            }

                            // If no history entry matches the ticket, a close-success toast is
                            // shown and the screen finishes without the result dialog.
                            if (closeBean == null) {
                                ToastUtil.show(getString(R.string.order_detail_close_success));
                                finish();
                                return;
                            }
                            OpResultDialog opResultDialog = new OpResultDialog(OrderDetailActivity.this);
                            opResultDialog.setType(2);
                            String directionStr = "";
                            // The direction label is the opposite of the one updateView shows for
                            // the same cmd: cmd 0 is labelled buy-down here.
                            if (orderBean.cmd == 0) {
                                directionStr = getString(R.string.buy_down) + volume + getString(R.string.analyse_hand);
                            } else {
                                directionStr = getString(R.string.buy_up) + volume + getString(R.string.analyse_hand);
                            }
                            // The closed entry's profit takes a "+" when it is zero or positive,
                            // and is formatted with thousands separators.
                            opResultDialog.setDataForPing(time, name, price, directionStr, direction);
                            opResultDialog.setOnBtnClickListener(new OpResultDialog.OnBtnClickListener() {
                                @Override
                                public void onHoldClick() {
                                    finish();
                                }

                                @Override
                                public void onContinueClick() {
                                    // Continue opens the quotation screen for this order's symbol
                                    // code, then leaves this screen.
                                    QuotationDetailActivity.startActivity(OrderDetailActivity.this, code);
                                    finish();
                                }

                                @Override
                                public void onCloseClick() {
                                    finish();
                                }
                            });
                            opResultDialog.show();
                        }

                    }
                    // The spinner is closed after every history response, including failed or
                    // empty ones.
                    progressUtil.closeProgress();
                });
    }
}
