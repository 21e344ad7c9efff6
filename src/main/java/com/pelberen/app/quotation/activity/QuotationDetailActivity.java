/*
 * Shows the detail screen for one quoted instrument: it loads the instrument's quotation, keeps it
 * current through a 60-second poll and through EventBus pushes, and hosts one chart view at a
 * time, picked from a row of tabs or from a dropdown of minute periods. The field code is the key
 * shared by every request; it comes from the intent and is replaced by the previous/next arrows
 * and by each first-load response. mBundle carries code, name, format, type and tabIndex into each
 * newly built chart view. The long and short buttons open a trade dialog, which may be wrapped in
 * a confirmation dialog. A placed order then refreshes the account and looks up the new position
 * to show an outcome dialog.
 */
package com.pelberen.app.quotation.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilerix.adt.hq.model.nano.Quotation;
import com.pelberen.app.R;
import com.pelberen.app.TheApplication;
import com.pelberen.app.base.BaseActivity;
import com.pelberen.app.base.H5Activity;
import com.pelberen.app.databinding.ActivityQuotationDetailBinding;
import com.pelberen.app.home.activity.MainActivity;
import com.pelberen.app.login.LoginActivity;
import com.pelberen.app.mine.dialog.AskOrderDialog;
import com.pelberen.app.trade.dialog.OpResultDialog;
import com.pelberen.app.trade.dialog.QuickTradeDialog;
import com.pelberen.app.trade.fragment.TradeHistoryViewModel;
import com.pelberen.chartcopy.BaseChartView;
import com.pelberen.chartcopy.ChartActivity;
import com.pelberen.chartcopy.HqKlineDb;
import com.pelberen.chartcopy.HqKlinesTimeDialog;
import com.pelberen.chartcopy.HqUtils;
import com.pelberen.chartcopy.KLineView;
import com.pelberen.chartcopy.MinutesView;
import com.pelberen.entity.CategoryInfo;
import com.pelberen.entity.QuotationInfo;
import com.pelberen.entity.event.MainFrag;
import com.pelberen.entity.event.ToHold;
import com.pelberen.entity.event.ToPending;
import com.pelberen.manager.AccountManager;
import com.pelberen.manager.QuotationManager;
import com.pelberen.util.Arith;
import com.pelberen.util.DateUtil;
import com.pelberen.util.DecimalUtils;
import com.pelberen.util.FloatUtils;
import com.pelberen.util.NumberUtils;
import com.pelberen.util.PreferenceUtil;
import com.pelberen.util.RedGreenColorUtils;
import com.pelberen.util.SelfSpUtil;
import com.pelberen.util.ToastUtil;
import com.galvanor.cloud.app.mars.shortlink.model.nano.QueryOrder;
import com.galvanor.cloud.app.mars.shortlink.model.nano.TradingAccount;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuotationDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Binding created in dataBinding; every view update in this activity goes through it or
     * through the views found in initView.
     */
    private ActivityQuotationDetailBinding binding;
    /**
     * Instrument code shared by all requests; null or empty makes requestQuotation do nothing.
     */
    private String code;
    private QuotationDetailViewModel viewModel;
    private TradeHistoryViewModel tradeHistoryViewModel;
    /**
     * Latest quotation for code, replaced on each successful request and patched in place by
     * pushed ticks in onRecv; null until the first response arrives, and the trade buttons do
     * nothing while it is null.
     */
    private QuotationInfo mQuotation;
    /**
     * Decimal count of the instrument, read from its category during the first load; it stays 0,
     * or keeps the previous instrument's value, when no category is found.
     */
    private int format;
    private String title;
    private String last;
    private int position;
    private int type;
    private FrameLayout flLayout;
    private ScheduledExecutorService scheduledThreadPool;
    private QuickTradeDialog tradeDialog;
    /**
     * Account from the last successful getAccount call; open() refuses to send orders while it is
     * null.
     */
    private TradingAccount.TradingAccountData tradingAccountData;
    /**
     * Switch state read by the long and short buttons: true opens the trade dialog, false sends
     * the user to the main screen's trade tab.
     */
    private boolean isQuickTrade = true;

    @Override
    public void dataBinding() {
        // Must run before initView, because every later view access goes through binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_quotation_detail);
        binding.setContext(this);
    }

    @Override
    public void before(Bundle savedInstanceState) {
        // The code extra may be absent, in which case no quotation is ever requested.
        code = getIntent().getStringExtra("code");
    }

    @Override
    public void initView() {


        //更改按钮选中与未选中的状态
        binding.ivSwitch.setSelected(isQuickTrade);

        tradeDialog = new QuickTradeDialog(this);
        // The dialog reports a filled-in order. PreferenceUtil.isQuickTrade decides whether it is
        // sent at once or only after the user confirms in AskOrderDialog. This preference is
        // separate from the isQuickTrade field. cmd 0 is buy up and any other value is buy down,
        // matching the 0 and 1 passed by the long and short buttons.
        tradeDialog.setOnTradeListener((symbol, price, cmd, volume, stopLoss, takeProfit, expire) -> {
            if (PreferenceUtil.isQuickTrade()) {
                open(symbol, price, cmd, volume, stopLoss, takeProfit, expire);
            } else {
                AskOrderDialog dialog = new AskOrderDialog(QuotationDetailActivity.this);
                if (cmd == 0) {
                    dialog.setTips(getString(R.string.if_sure_buy_up));
                } else {
                    dialog.setTips(getString(R.string.if_sure_buy_down));
                }
                dialog.setOnSureListener(() -> {
                    open(symbol, price, cmd, volume, stopLoss, takeProfit, expire);
                });
                dialog.show();
            }
        });

        // Registered here for onRecv and unregistered in onDestroy; registering twice would make
        // EventBus throw.
        EventBus.getDefault().register(this);

        rlMinutes = (RelativeLayout) findViewById(R.id.rlMinutes);
        rb1FenZhongK = (TextView) findViewById(R.id.rb1FenZhongK);
        rbMinutes = (TextView) findViewById(R.id.rbMinutes);
        rbOneHour = (TextView) findViewById(R.id.rbOneHour);
        rbFourHour = (TextView) findViewById(R.id.rbFourHour);
        rbDay = (TextView) findViewById(R.id.rbDay);
        rbWeek = (TextView) findViewById(R.id.rbWeek);
        // The order of this list matters: indexes 0 to 4 are the five fixed tabs that performClick
        // clicks by tab index, and index 5 is the minute dropdown.
        views.add(rbMinutes);
        views.add(rbOneHour);
        views.add(rbFourHour);
        views.add(rbDay);
        views.add(rbWeek);
        views.add(rlMinutes);
        lnTab = (LinearLayout) findViewById(R.id.lnTab);
        mChartLayout = (FrameLayout) findViewById(R.id.chart_layout);
        flChartTop = (FrameLayout) findViewById(R.id.flChartTop);
        rlMinutes.setOnClickListener(this);
        for (View view : views) {
            view.setOnClickListener(this);

        }
        // Keeps the last chosen tab index, which performClick reads on the first load.
        hqKlineDb = new HqKlineDb(this);

        initDialog();


    }

    private HqKlinesTimeDialog mHqKlinesTimeDialog;
    private RelativeLayout rlMinutes;
    private TextView rb1FenZhongK;
    private HqKlineDb hqKlineDb;

    /**
     * Builds the minute-period dropdown. Choosing an entry tears down the current chart, stores
     * the entry's tab index (5 to 8 in typeStrs), builds a KLineView for it and relabels the
     * dropdown button with the entry's name.
     */
    private void initDialog() {
        mHqKlinesTimeDialog = new HqKlinesTimeDialog(this);
        mHqKlinesTimeDialog.setListener(new HqKlinesTimeDialog.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(int tab, String name) {
                // The old chart is destroyed and detached before the new one is added, so only one
                // chart view stays in mChartLayout.
                if (mBaseChartView != null) {
                    mBaseChartView.destroy();
                    mChartLayout.removeView(mBaseChartView);
                    mBaseChartView.setActive(false);
                }
                if (mBundle != null) {
                    // tab here is the dropdown's index into typeStrs; for example, tab 7 gives
                    // type "15" with the label "15分".
                    mBundle.putString("type", typeStrs[tab]);
                    mBundle.putInt("tabIndex", tab);
                    mBundle.putBoolean("fullScreen", false);
                }
                hqKlineDb.setTabIndex(tab);
                mBaseChartView = new KLineView(QuotationDetailActivity.this, flChartTop, mBundle, 0);
                mBaseChartView.setActive(true);
                mChartLayout.addView(mBaseChartView);
                mBaseChartView.start();
                mBaseChartView.initData();
                // The dialog closes itself only after the new chart has started.
                mHqKlinesTimeDialog.dismiss();
                rb1FenZhongK.setText(name);
            }
        });
    }


    /**
     * Restores the saved tab on the first load of an instrument. Indexes above 8 are clamped to 8,
     * the last entry of tabStrs. Indexes 0 to 4 click the matching fixed tab through onClick; 5 to
     * 8 select the dropdown button and let the dialog fire its own listener. For example, a saved
     * 6 selects "5分" through the dialog.
     */
    private void performClick() {
        int tabIndex = hqKlineDb.getTabIndex();
        if (tabIndex >= tabStrs.length) {
            tabIndex = tabStrs.length - 1;
        }
        if (tabIndex <= 4) {
            views.get(tabIndex).performClick();
        } else {
            rlMinutes.setSelected(true);
            mHqKlinesTimeDialog.performClick(tabIndex);
        }
    }


    private LinearLayout lnTab;
    private TextView rbMinutes;
    private TextView rbOneHour;
    private TextView rbFourHour;
    private TextView rbDay;
    private TextView rbWeek;

    public FrameLayout flChartTop;
    private FrameLayout mChartLayout;

    /**
     * Tab labels and typeStrs are parallel arrays: the same index gives a label and the type put
     * into the chart bundle.
     */
    private String[] tabStrs = new String[]{"分时", "1小时", "4小时", "日K", "周K", "1分", "5分", "15分", "30分"};
    private String[] typeStrs = new String[]{"1", "60", "240", "1440", "week", "1", "5", "15", "30"};
    private int tab = 0;

    /**
     * The only chart currently attached to mChartLayout, or null before the first tab is chosen.
     */
    private BaseChartView mBaseChartView = null;
    private List<View> views = new ArrayList<>();
    /**
     * Reused for every chart view, so the code, name and format set in setViewData reach each tab
     * that is built later.
     */
    private Bundle mBundle = new Bundle();

    /**
     * Handles the fixed tabs and the dropdown button. The dropdown only opens a popup twice the
     * button's measured width; the chart changes later, in the dialog's listener. Any other tab
     * resets the dropdown's label and selection, replaces the chart and saves the tab index.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rlMinutes) {
            switchView(v);
            if (mHqKlinesTimeDialog == null) {
                mHqKlinesTimeDialog = new HqKlinesTimeDialog(this);
            }
            mHqKlinesTimeDialog.setWidth(rlMinutes.getMeasuredWidth() * 2);
            mHqKlinesTimeDialog.showAsDropDown(rlMinutes);
            return;
        }
        mHqKlinesTimeDialog.reset();
        rb1FenZhongK.setText("分钟");
        if (mBaseChartView != null) {
            mBaseChartView.destroy();
            mChartLayout.removeView(mBaseChartView);
            mBaseChartView.setActive(false);
        }
        // The tab's position among lnTab's children is used as the index into typeStrs, so the
        // layout order of lnTab must match typeStrs; for example, the fourth child gives index 3
        // and type "1440". A view that is not a direct child of lnTab gives -1, and the method
        // stops there.
        int tabIndex = lnTab.indexOfChild(lnTab.findViewById(v.getId()));
        if (tabIndex < 0) {
            return;
        }
        if (mBundle != null) {
            mBundle.putString("type", typeStrs[tabIndex]);
            mBundle.putInt("tabIndex", tabIndex);
            mBundle.putBoolean("fullScreen", false);
        }
        hqKlineDb.setTabIndex(tabIndex);
        switchView(v);
        int vId = v.getId();
        // Only the first tab uses MinutesView; the other four fixed tabs use KLineView and differ
        // only in the bundle's type.
        if (vId == R.id.rbMinutes) {
            mBaseChartView = new MinutesView(this, flChartTop, mBundle);
            mBaseChartView.setActive(true);
        } else if (vId == R.id.rbOneHour) {
            mBaseChartView = new KLineView(this, flChartTop, mBundle, 0);
            mBaseChartView.setActive(true);
        } else if (vId == R.id.rbFourHour) {
            mBaseChartView = new KLineView(this, flChartTop, mBundle, 0);
            mBaseChartView.setActive(true);
        } else if (vId == R.id.rbDay) {
            mBaseChartView = new KLineView(this, flChartTop, mBundle, 0);
            mBaseChartView.setActive(true);
        } else if (vId == R.id.rbWeek) {
            mBaseChartView = new KLineView(this, flChartTop, mBundle, 0);
            mBaseChartView.setActive(true);
        }
        mChartLayout.addView(mBaseChartView);
        mBaseChartView.start();
        mBaseChartView.initData();


    }

    /**
     * Selects the clicked view and clears every other view in views, so exactly one tab looks
     * selected whenever v is in the list.
     */
    private void switchView(View v) {
        for (View view : views) {
            if (view.getId() == v.getId()) {
                view.setSelected(true);
            } else {
                view.setSelected(false);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The chart is marked inactive so it stops reacting once the screen is gone.
        if (mBaseChartView != null) {
            mBaseChartView.setActive(false);
        }
        EventBus.getDefault().unregister(this);
        if (scheduledThreadPool != null) {
            // Stops the poll so no new refresh is scheduled after the activity is destroyed.
            scheduledThreadPool.shutdown();
        }
    }

    /**
     * The account is fetched each time the screen shows, so a guest who logged in from the trade
     * buttons, or a user back from a deposit, can order at once.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getAccount();
    }

    @Override
    public void initData() {
        viewModel = new QuotationDetailViewModel();
        tradeHistoryViewModel = new TradeHistoryViewModel();
        // false makes the first response rebuild the chart and restore the saved tab.
        requestQuotation(false);

        // The poll starts one second after setup and repeats every 60 seconds, with isResume set
        // to true, so only the figures and the time are refreshed and the chart is left as it is.
        scheduledThreadPool = Executors.newScheduledThreadPool(5);
        // The poll thread hands each refresh to the main thread: requestQuotation changes views.
        scheduledThreadPool.scheduleAtFixedRate(() -> runOnUiThread(() -> requestQuotation(true)), 1, 60, TimeUnit.SECONDS);
    }

    /**
     * Click handler for the header, the favourite star, the trade buttons and the toolbar icons.
     * The three trade buttons share the same gate: a guest is sent to login first, and then a
     * status text of "休市" blocks the order with a toast.
     */
    public void onViewClick(View view) {
        int vId = view.getId();
        if (vId == R.id.iv_left) {
            finish();
        } else if (vId == R.id.iv_previous) {
            toPreOrNext(true);
        } else if (vId == R.id.iv_next) {
            toPreOrNext(false);
        } else if (vId == R.id.tv_name) {
            // 点击名称不做处理
        } else if (vId == R.id.iv_collect) {
            // The favourite toggle keeps its state in SelfSpUtil and swaps the icon to match, so
            // the star reflects the stored list and not a field of this activity.
            if (SelfSpUtil.getSelf().contains(code)) {
                ToastUtil.show(getString(R.string.del_self_suc));
                SelfSpUtil.deleteSelf(code);
                binding.ivCollect.setImageResource(R.drawable.collect);
            } else {
                ToastUtil.show(getString(R.string.add_self_suc));
                SelfSpUtil.addSelf(code);
                binding.ivCollect.setImageResource(R.drawable.collected);
            }
        } else if (vId == R.id.iv_switch) {
            //切换快捷交易与闪电下单

            //更改按钮选中与未选中的状态
            isQuickTrade = !isQuickTrade;
            // This changes only this screen's switch; it does not touch PreferenceUtil, which
            // controls the confirmation step.
            binding.ivSwitch.setSelected(isQuickTrade);

        } else if (vId == R.id.tv_long) {
            if (!AccountManager.isLogin()) {
                startActivity(LoginActivity.class);
                return;
            }
            if (mQuotation == null) {
                return;
            }
            // The text compared here is the one setViewData writes into tvStatus, so the status
            // branch in setViewData is what opens or blocks trading.
            if (binding.tvStatus.getText().toString().equals("休市")) {
                ToastUtil.show(getString(R.string.closed));
                return;
            }
            if (!isQuickTrade) {
                // 如果快捷交易没打开，则跳到主页
                EventBus.getDefault().post(new MainFrag(MainActivity.TAB_TRADE));
                MainActivity.startMainActivity(this);
            } else {
                if (!TextUtils.isEmpty(code)) {
                    // 0 opens the dialog for a buy-up order; the short button passes 1.
                    tradeDialog.setData(code, 0, mQuotation);
                    tradeDialog.show();
                }
            }
        } else if (vId == R.id.tv_short) {
            if (!AccountManager.isLogin()) {
                startActivity(LoginActivity.class);
                return;
            }
            if (mQuotation == null) {
                return;
            }
            if (binding.tvStatus.getText().toString().equals("休市")) {
                ToastUtil.show(getString(R.string.closed));
                return;
            }

            if (!isQuickTrade) {
                // 如果快捷交易没打开，则跳到主页
                EventBus.getDefault().post(new MainFrag(MainActivity.TAB_TRADE));
                MainActivity.startMainActivity(this);
            } else {
                if (!TextUtils.isEmpty(code)) {
                    tradeDialog.setData(code, 1, mQuotation);
                    tradeDialog.show();
                }
            }
        } else if (vId == R.id.tv_pending) {
            if (!AccountManager.isLogin()) {
                startActivity(LoginActivity.class);
                return;
            }
            if (binding.tvStatus.getText().toString().equals("休市")) {
                ToastUtil.show(getString(R.string.closed));
                return;
            }
            // Unlike long and short, the pending order is not placed here: the code is left in
            // TheApplication.code and a ToPending event asks the main screen to open its pending
            // order view.
            MainActivity.startMainActivity(this);
            TheApplication.code = code;
            EventBus.getDefault().post(new ToPending());
        } else if (vId == R.id.iv_product) {
            if (!TextUtils.isEmpty(code)) {
                // The page address is the fixed prefix followed by the instrument code.
                String url = "http://h5.broker.example/app/trading_rules/" + code;
                H5Activity.startActivity(QuotationDetailActivity.this, getString(R.string.trade_detail), url);
            }
        } else if (vId == R.id.iv_full_screen) {

            if (mQuotation == null) {
                return;
            }

            //全屏显示

            Bundle bundle = new Bundle();
            // The full-screen chart gets the displayed name, the code and the decimal count, so it
            // can format prices the same way as this screen.
            bundle.putString("name", binding.tvName.getText().toString());
            bundle.putString("code", code);
            bundle.putInt("format", format);

            ChartActivity.startActivity(this, bundle);

        }


    }


    // 行情

    /**
     * 获取行情信息
     */
    private void requestQuotation(boolean isResume) {
        // A null or empty code cannot be requested.
        if (TextUtils.isEmpty(code)) {
            return;
        }

        // The trade bar is shown only when MainActivity.showTrade is set and the code is not USDX;
        // the rules icon is hidden for USDX in every case.
        if (!MainActivity.showTrade) {
            binding.llTrade.setVisibility(View.GONE);
        } else {
            if (code.equals("USDX")) {
                binding.llTrade.setVisibility(View.GONE);
            } else {
                binding.llTrade.setVisibility(View.VISIBLE);
            }
        }

        // the rules control shows with its word (the frame around both)
        if (code.equals("USDX")) {
            ((View) binding.ivProduct.getParent()).setVisibility(View.GONE);
        } else {
            ((View) binding.ivProduct.getParent()).setVisibility(View.VISIBLE);
        }

        // bindToLifecycle ties the request to the activity's lifecycle, so the callback is tied to
        // this screen's life. A reply counts as usable only when it is successful and holds
        // exactly one quotation; any other reply shows its message instead.
        viewModel.getQuotation(code).compose(bindToLifecycle()).subscribe(value -> {
            if (value.isSuccess() && value.getValue() != null && value.getValue().size() == 1) {
                mQuotation = value.getValue().get(0);
                // The trade dialog gets each new price so its order uses the latest quote.
                tradeDialog.setCurrentPrice(mQuotation);
                if (isResume) {
                    // Poll refreshes (isResume true) keep the chart; first loads and instrument
                    // switches (false) rebuild it through setViewData(true, ...).
                    setViewData(false, isResume);
                } else {
                    setViewData(true, isResume);
                }
            } else {
                ToastUtil.show(value.getMessage());
            }
            // Closes the progress shown by toPreOrNext; it runs for both success and failure
            // replies.
            progressUtil.closeProgress();
        });
    }

    /**
     * 获取账户信息
     */
    private void getAccount() {
        // A failed reply leaves the previous tradingAccountData in place. A successful one also
        // puts the free margin into the trade dialog, formatted with thousands separators.
        viewModel.getAccount().compose(bindToLifecycle()).subscribe(value -> {
            if (!value.isSuccess()) {
                // 接口调用异常
            } else {
                tradingAccountData = value.getValue();
                tradeDialog.setUseablePromiseMoney(FloatUtils.formatWithComma(tradingAccountData.marginFree));
            }
        });
    }

    /**
     * Checks run in this order: volume, account and funds, then the request. The progress
     * indicator stays up after a success and is closed by getMyHold.
     */
    private void open(String symbol, float price, int cmd, float volume, float stopLoss, float takeProfit, float expire) {
        if (volume <= 0) {
            ToastUtil.show(getString(R.string.num_not_empty));
            return;
        }
        if (tradingAccountData == null)
            return;
        // 余额不足提示充值
        if ((tradingAccountData.balance + tradingAccountData.credit) <= 5) {
            ToastUtil.show(getString(R.string.please_deposit));
            return;
        }
        progressUtil.showProgress();
        viewModel.open(symbol, price, cmd, volume, 0f, 0f, expire)
                .compose(bindToLifecycle()).subscribe(value -> {
            if (value.isSuccess()) {
                tradeDialog.dismiss();
                getAccount();
                // The ticket of the new order is looked up half a second later, and the outcome
                // dialog is built from the held position that matches it.
                binding.tvCloseYesterday.postDelayed(() -> getMyHold(value.getValue().order), 500);
            } else {
                ToastUtil.show(value.getMessage());
                progressUtil.closeProgress();
            }
        });
    }

    /**
     * Fetches the held positions and searches them for the given ticket. If no position matches,
     * only a plain success toast is shown. If one matches, a result dialog lists the open time,
     * name, open price and direction with lots. A failed or empty reply just closes the progress
     * indicator.
     */
    private void getMyHold(long ticket) {
        tradeHistoryViewModel.getMyHold().compose(bindToLifecycle()).subscribe(value -> {
            if (value.isSuccess() && value.getValue() != null && value.getValue().size() != 0) {
                int op = 0;
                String openTime = "";
                String name = "";
                String openPrice = "";
                String volume = "";
                QueryOrder.OrderData orderData = null;
                for (int i = 0; i < value.getValue().size(); i++) {
                    if (ticket != value.getValue().get(i).ticket) {
                        continue;
                    }
                    orderData = value.getValue().get(i);
                    CategoryInfo category = QuotationManager.getCategoryByCode(orderData.symbol);
                    // If the symbol has no category, the dialog still opens, but with empty time,
                    // name, price and volume and with the buy-up direction.
                    if (category != null) {
                        int pointSize = Integer.valueOf(category.decimalCount);
                        openTime = DateUtil.format2yyMMddHHmmss(orderData.openTime);
                        // The stored volume is divided by 100 to give lots; for example, 150 gives
                        // 1.5.
                        volume = FloatUtils.format(Arith.div(orderData.volume, 100.0));
                        // The open price uses the category's decimal count, so it matches the
                        // precision of the price on this screen.
                        openPrice = FloatUtils.format(pointSize, orderData.openPrice);
                        op = orderData.cmd;
                        name = category.name;
                    }
                    break;
                }
                if (orderData == null) {
                    ToastUtil.show(getString(R.string.trade_success));
                    progressUtil.closeProgress();
                    return;
                }
                OpResultDialog opResultDialog = new OpResultDialog(QuotationDetailActivity.this);
                opResultDialog.setType(0);
                // A cmd of 0 reads as buy up; any other cmd reads as buy down.
                opResultDialog.setData(openTime, name, openPrice, op == 0 ?
                        getString(R.string.buy_up) + volume + getString(R.string.analyse_hand) :
                        getString(R.string.buy_down) + volume + getString(R.string.analyse_hand));
                opResultDialog.setOnBtnClickListener(new OpResultDialog.OnBtnClickListener() {
                    @Override
                    public void onHoldClick() {
                        MainActivity.startMainActivity(QuotationDetailActivity.this);
                        // The main screen is started first, and the ToHold event then asks it to
                        // show the held positions.
                        EventBus.getDefault().post(new ToHold());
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
            progressUtil.closeProgress();
        });
    }

    /**
     * 设置界面数据
     *
     * @param initKline 是否初始化K线
     */
    private void setViewData(boolean initKline, boolean isResume) {
        // initKline is true only for a first load or a new instrument. It then copies the code,
        // name and decimal count into mBundle, sets the chart's left scale, and restores the saved
        // tab, which builds the chart. isResume controls only whether the quote time is rewritten.
        if (mQuotation == null) {
            return;
        }
        if (initKline) {
            if (mQuotation != null) {
                code = mQuotation.code;
                last = mQuotation.last;
                title = mQuotation.name + "(" + mQuotation.code + ")";
                if (QuotationManager.getCategoryByCode(code) != null) {
                    // The category is looked up twice here; when it is missing, format keeps its
                    // current value.
                    format = Integer.parseInt(QuotationManager.getCategoryByCode(code).decimalCount);
                }
                mBundle.putString("code", code);
                mBundle.putString("name", title);
                mBundle.putInt("format", format);
            }
            HqUtils.leftScale = format;
            performClick();
        }


        if (SelfSpUtil.getSelf().contains(code)) {
            binding.ivCollect.setImageResource(R.drawable.collected);
        } else {
            binding.ivCollect.setImageResource(R.drawable.collect);
        }

        // Any exception in this block, such as a missing category or an unparsable price, skips
        // every step after it, so the remaining labels keep their earlier text.
        try {
            CategoryInfo item = QuotationManager.getCategoryByCode(code);
            int pointSize = Integer.parseInt(item.decimalCount);

            String quoteTime;
            quoteTime = mQuotation.quoteTime;
            float lastClose = Float.parseFloat(mQuotation.lastclose);
            float lastPrice = Float.parseFloat(mQuotation.last);

            // Worked example: a last price of 1.2050 against a previous close of 1.2000 gives a
            // change of 0.0050 and a ratio of about 0.4167, which is shown as "+0.42%". A "+" is
            // added only for a positive change; a negative value carries its own minus sign.
            float changeValue = lastPrice - lastClose;
            float changeRatio = 100.0f * changeValue / lastClose;      // 涨跌幅

            String increase = changeValue > 0 ? "+" + DecimalUtils.format(pointSize, String.valueOf(changeValue)) :
                    DecimalUtils.format(pointSize, String.valueOf(changeValue));
            String increasePercent = changeValue > 0 ? "+" + NumberUtils.format("0.00", changeRatio) + "%" :
                    NumberUtils.format("0.00", changeRatio) + "%";

            // A status of "open" in any letter case, or "1", means trading; any other value greys
            // out all three trade buttons and writes the closed text that the click handlers
            // check.
            if ("open".equalsIgnoreCase(mQuotation.status)
                    || "1".equals(mQuotation.status)) {
                binding.tvStatus.setText(getString(R.string.trading));
                binding.tvLong.setBackgroundResource(R.drawable.shape_common_red_solid_corner3);
                binding.tvShort.setBackgroundResource(R.drawable.shape_common_green_solid_corner3);
                binding.tvPending.setBackgroundResource(R.drawable.shape_guadan);
                binding.tvPending.setTextColor(ContextCompat.getColor(this, R.color.f9));
            } else {
                binding.tvStatus.setText(getString(R.string.closed1));
                binding.tvLong.setBackgroundResource(R.drawable.shape_common_disable);
                binding.tvShort.setBackgroundResource(R.drawable.shape_common_disable);
                binding.tvPending.setBackgroundResource(R.drawable.shape_common_disable);
                binding.tvPending.setTextColor(ContextCompat.getColor(this, R.color.white));
            }

            // Pushed ticks call this with both flags false, so the shown time changes only on
            // loads and polls.
            if ((initKline || isResume) && !TextUtils.isEmpty(quoteTime)) {
                binding.tvTime.setText(DateUtil.getTimeByTimestamp2(quoteTime) + "");
            }

            binding.tvName.setText(mQuotation.name);
            binding.tvCode.setText(mQuotation.code);

            binding.tvPrice.setText(DecimalUtils.format(pointSize, mQuotation.last));

            binding.tvIncreasePercent.setText(increasePercent);
            binding.tvIncrease.setText(increase);
            binding.tvOpenToday.setText(DecimalUtils.format(pointSize, mQuotation.open));

            binding.tvCloseYesterday.setText(DecimalUtils.format(pointSize, mQuotation.lastclose));
            binding.tvHighest.setText(DecimalUtils.format(pointSize, mQuotation.high));
            binding.tvLowest.setText(DecimalUtils.format(pointSize, mQuotation.low));

            // A zero change sets no colour, so the price keeps the colour of its last non-zero
            // change.
            if (changeValue > 0) {
                binding.tvIncreasePercent.setTextColor(getResources().getColor(RedGreenColorUtils.RED));
                binding.tvIncrease.setTextColor(getResources().getColor(RedGreenColorUtils.RED));
                binding.tvPrice.setTextColor(getResources().getColor(RedGreenColorUtils.RED));
            } else if (changeValue < 0) {
                binding.tvIncreasePercent.setTextColor(getResources().getColor(RedGreenColorUtils.GREEN));
                binding.tvIncrease.setTextColor(getResources().getColor(RedGreenColorUtils.GREEN));
                binding.tvPrice.setTextColor(getResources().getColor(RedGreenColorUtils.GREEN));
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 切换前或后的品种
     *
     * @param pre true：前一个 false：后一个
     */
    private void toPreOrNext(boolean pre) {

        // Moves through the full category list with wrap-around. For example, with 10 items, next
        // from index 9 goes to 0 and previous from 0 goes to 9. If the current code is not in the
        // list, indexOf gives -1, so next lands on the first item and previous on the last.
        List<CategoryInfo> list = QuotationManager.getTotalCategoryList();

        if (list == null || list.size() == 0) {
            return;
        }

        CategoryInfo categoryInfo = QuotationManager.getCategoryByCode(code);
        int index = list.indexOf(categoryInfo);

        if (pre) {
            index--;
        } else {
            index++;
        }
        if (index < 0) {
            index = list.size() - 1;
        }
        if (index == list.size()) {
            index = 0;
        }

        CategoryInfo item = list.get(index);
        if (item != null) {
            code = item.code;
            progressUtil.showProgress();
            // false makes the response rebuild the chart for the new instrument; requestQuotation
            // closes the progress shown here.
            requestQuotation(false);
        }

    }

    /**
     * Receives pushed ticks on the main thread. Ticks for other codes, or ticks that arrive before
     * the first quotation, are ignored. A matching tick is merged into mQuotation and then sent to
     * the labels, the trade dialog and the chart.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecv(Quotation.QuotationData quoteData) {
        if (mQuotation == null) {
            return;
        }

        // 不同code的行情数据
        if (!quoteData.code.equals(mQuotation.code)) {
            return;
        }

        QuotationManager.changeQuotationByMars(mQuotation, quoteData);
        // Both flags false: the figures refresh, but the chart and the time label are left
        // unchanged.
        setViewData(false, false);

        // 行情数据返回传递给交易dialog
        tradeDialog.setCurrentPrice(mQuotation);

        if (this.mBaseChartView != null) {
            this.mBaseChartView.updateLastData(mQuotation);
        }
    }

    /**
     * An empty code opens nothing, because the screen needs a code to request its quotation.
     */
    public static void startActivity(Context context, String code) {
        if (TextUtils.isEmpty(code)) {
            return;
        }
        Intent intent = new Intent(context, QuotationDetailActivity.class);
        intent.putExtra("code", code);
        context.startActivity(intent);
    }

    // 推送用跳转页面
    public static void startActivityForPush(Context context, String code) {
        if (TextUtils.isEmpty(code)) {
            return;
        }
        Intent intent = new Intent(context, QuotationDetailActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets the screen start from a context that is not an activity,
        // such as a push receiver.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("code", code);
        context.startActivity(intent);
    }
}
