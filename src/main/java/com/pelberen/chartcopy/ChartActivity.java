/*
 * Full-screen quotation detail screen for one product code passed in the launch bundle. A tab
 * strip picks the chart type. Each switch tears down the current BaseChartView, writes the
 * matching type string into the shared bundle and builds a MinutesView or KLineView in the chart
 * layout. Header values arrive through updateTitleDate, either from the HqDetailPresenter View
 * contract or from EventBus quotation pushes, and each update is also passed to the current chart.
 * EventBus and the connect listener are registered only between onResume and onPause, and the
 * connection state stops or resumes the presenter.
 */
package com.pelberen.chartcopy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import charting.utils.MathManager;

import com.fentevan.adt.conn.ConnectListener;
import com.fentevan.adt.wrapper.AdtSdk;
import com.brilerix.adt.hq.model.nano.Quotation;
import com.pelberen.app.R;
import com.pelberen.chartcopy.contract.HqDetailContract;
import com.pelberen.chartcopy.presenter.HqDetailPresenter;
import com.pelberen.entity.QuotationInfo;
import com.pelberen.util.FloatUtils;
import com.pelberen.util.RedGreenColorUtils;
import com.pelberen.util.StringUtils;
import com.pelberen.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChartActivity extends BaseActivity implements HqDetailContract.View, ConnectListener {

    public static final int REQUEST_CODE = 12;
    private FrameLayout mChartLayout;
    private TabScrollButton mScrollButton;
    public FrameLayout flChartTop;
    private ImageView ivBigDel;
    private Intent intent;
    private TextView tvBigName;
    private TextView tvBigNameType;
    private TextView tvBigP;
    private TextView tvBigChangePer;
    private TextView tvBigChange;

    private TextView tvOpenToday;//今开
    private TextView tvCloseYesterday;//昨收
    private TextView tvHighest;//最高
    private TextView tvLowest;//最低

    private LinearLayout lnTrade;
    private LinearLayout activityMain;

    private TextView tvBtnUp;
    private TextView tvBtnDown;

    /**
     * Launch bundle. The same object is handed to every chart view, and its "type" and
     * "fullScreen" entries are overwritten on each tab switch.
     */
    private Bundle mBundle;

    private HqKlineDb hqKlineDb;

    private int tabIndex;

    private String name;

    private String code;
    private String shortName;
    private int format;
    private int type;
    private QuotationInfo mHqInfo;

    private HqDetailPresenter mPresenter;

    /**
     * Parallel to typeStrs: tab i shows tabStrs[i] and sends typeStrs[i] as the bundle's "type".
     * For example, tab 5 "1H" sends "60" and tab 8 sends "week"; tabs 0 and 1 both send "1".
     */
    private String[] tabStrs = {"分时", "1分", "5分", "15分", "30分", "1H", "4H", "日K", "周K"};
    private String[] typeStrs = {"1", "1", "5", "15", "30", "60", "240", "1440", "week"};

    private BaseChartView mBaseChartView = null;

    /**
     * Reference price in updateTitleDate: the change texts and colors are recomputed only when the
     * new last price differs from it.
     */
    float lastSell = 0.0f;
    float numSell;

    private String isFastTrade = "isFastTrade";
    private boolean isFast = true;
    private int tab = 0;

    /**
     * initView reads tabIndex, name, code and format from requestBundle, which is stored under the
     * "bundle" extra.
     */
    public static void startActivity(Context dest, Bundle requestBundle) {
        dest.startActivity(new Intent(dest, ChartActivity.class).putExtra("bundle", requestBundle));
    }

    @Override
    protected int getContentView() {
        isSetStatusBar = false;
        return R.layout.activity_chart;
    }

    @Override
    protected void initView() {
        hqKlineDb = new HqKlineDb(getContext());
        isFast = SharedPreferencesUtils.getBoolean(getActivity(), isFastTrade, true);
        activityMain = findViewById(R.id.activity_main);
        mChartLayout = findViewById(R.id.chart_layout);
        mScrollButton = findViewById(R.id.segment_button);
        ivBigDel = findViewById(R.id.ivBigDel);
        flChartTop = findViewById(R.id.flChartTop);
        tvBigName = findViewById(R.id.tvBigName);
        tvBigNameType = findViewById(R.id.tvBigNameType);
        tvBigP = findViewById(R.id.tvBigP);
        tvBigChangePer = findViewById(R.id.tvBigChangePer);
        tvBigChange = findViewById(R.id.tvBigChange);
        tvBtnUp = findViewById(R.id.tvBtnUp);
        tvBtnDown = findViewById(R.id.tvBtnDown);
        tvBigChange = findViewById(R.id.tvBigChange);
        lnTrade = findViewById(R.id.lnTrade);


        tvOpenToday = findViewById(R.id.tv_open_today);//今开
        tvCloseYesterday = findViewById(R.id.tv_close_yesterday);//昨收
        tvHighest = findViewById(R.id.tv_highest);//最高
        tvLowest = findViewById(R.id.tv_lowest);//最低

        mScrollButton.maxbuttonCount = 20;
        mScrollButton.setStrokeWidth(5);
        mScrollButton.setStrokeColor(getResources().getColor(R.color.colorPrimary));
        mScrollButton.setTextPressColor(getResources().getColor(R.color.colorPrimary));
        mScrollButton.setContentStr(tabStrs);
        mScrollButton.refresh();

        intent = getIntent();
        // Without the bundle, name and code stay null, and format stays 0.
        mBundle = intent.getBundleExtra("bundle");
        if (mBundle != null) {
            tabIndex = mBundle.getInt("tabIndex");
            name = mBundle.getString("name");
            code = mBundle.getString("code");
            format = mBundle.getInt("format");
        }
        // The red_green preference, true by default, gives the up button the red background and
        // the down button the green one; false swaps them.
        if (SharedPreferencesUtils.getBoolean(this, "red_green", true)) {
            tvBtnDown.setBackgroundDrawable(getResources().getDrawable(R.drawable.bt_bg_shape_corner_green));
            tvBtnUp.setBackgroundDrawable(getResources().getDrawable(R.drawable.bt_bg_shape_corner_red));
        } else {
            tvBtnDown.setBackgroundDrawable(getResources().getDrawable(R.drawable.bt_bg_shape_corner_red));
            tvBtnUp.setBackgroundDrawable(getResources().getDrawable(R.drawable.bt_bg_shape_corner_green));
        }
    }

    @Override
    protected void initData() {
        // Keeps only the text before the first "(", so "Gold(XAU)" becomes "Gold" and a name
        // starting with "(" becomes empty.
        if (!TextUtils.isEmpty(name) && name.length() > 0) {
            name = name.split("\\(")[0];
        }
        tvBigName.setText(name);
        mPresenter = new HqDetailPresenter(this);
        // Until updateTitleDate first runs, mHqInfo is null and onRecv drops every pushed quote.
        mPresenter.getTitleDate(code);
    }

    @Override
    protected void onResume() {
        super.onResume();

        AdtSdk.addConnectListener(this);

        // The isRegistered check keeps a repeated onResume from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        AdtSdk.removeConnectListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) mPresenter.onDestroy();
    }

    /**
     * Returns 1 for any non-empty code other than "llg" in any letter case, and 0 for an empty
     * code or "llg".
     */
    public int getProductIndex(String code) {
        if (!StringUtils.isEmpty(code) && !code.equalsIgnoreCase("llg")) {
            return 1;
        }
        return 0;
    }

    @Override
    protected void initListener() {
        ivBigDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the current tab back to the caller with result code 2, in the same intent
                // that launched this screen.
                intent.putExtra("tabIndex", tabIndex);
                setResult(2, intent);
                finish();
            }
        });

        mScrollButton.setOnCheckedChangeListener(new TabScrollButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(int checkedId, RelativeLayout relativeLayout) {
                // The old view is hidden, detached and deactivated, which cancels its pending
                // timer message before it is replaced.
                if (mBaseChartView != null) {
                    mBaseChartView.destroy();
                    mChartLayout.removeView(mBaseChartView);
                    mBaseChartView.setActive(false);
                }
                tabIndex = checkedId;
                // checkedId must be 0..8, because it indexes typeStrs and selects the chart below.
                // The new view reads this bundle, so these entries are written before it is
                // created.
                if (mBundle != null) {
                    mBundle.putString("type", typeStrs[checkedId]);
                    mBundle.putBoolean("fullScreen", true);
                }
                hqKlineDb.setTabIndex(checkedId);
                hqKlineDb.changeIndex(true);
                // Tabs 0 to 6 are set active, so their timer can post; setActive is not called for
                // tabs 7 and 8. All K-line tabs pass the same trailing 0 and differ only through
                // the bundle's type.
                switch (checkedId) {
                    case 0:
                        mBaseChartView = new MinutesView(ChartActivity.this, flChartTop, mBundle);
                        mBaseChartView.setActive(true);
                        break;
                    case 1://1 5 15 30分钟
                    case 2:
                    case 3:
                    case 4:
                        mBaseChartView = new KLineView(ChartActivity.this, flChartTop, mBundle, 0);
                        mBaseChartView.setActive(true);
                        break;
                    case 5: // 60 240分钟
                    case 6:
                        mBaseChartView = new KLineView(ChartActivity.this, flChartTop, mBundle, 0);
                        mBaseChartView.setActive(true);
                        break;
                    case 7:// 日K 周K
                    case 8:
                        mBaseChartView = new KLineView(ChartActivity.this, flChartTop, mBundle, 0);
                        break;
                }
                mChartLayout.addView(mBaseChartView);
                mBaseChartView.start();
                mBaseChartView.initData();
            }
        });
        // Only the upper bound is clamped, so a stored 12 becomes 8. The listener is set above,
        // before perFormClick selects the starting tab.
        tabIndex = HqKlineDb.getDefaultTabIndex();
        if (tabIndex >= tabStrs.length) {
            tabIndex = tabStrs.length - 1;
        }
        mScrollButton.perFormClick(tabIndex);
    }

    @Override
    public void updateTitleDate(QuotationInfo hqInfo) {
        this.mHqInfo = hqInfo;
        // 最新价
        tvBigP.setText(FloatUtils.format(format, mHqInfo.last));
        if (mHqInfo != null) {
            // The trade area is shown only for codes "llg" or "lls" (any case) whose status is
            // "open" or "1"; every other case hides it.
            if ("llg".equalsIgnoreCase(mHqInfo.code) || "lls".equalsIgnoreCase(mHqInfo.code)) {
                // 判断是否开放 开放则展示交易， 否则隐藏
                if ("open".equalsIgnoreCase(mHqInfo.status) || "1".equals(mHqInfo.status)) {
                    lnTrade.setVisibility(View.VISIBLE);
                } else {
                    lnTrade.setVisibility(View.GONE);
                }
            } else {
                // 其他商品直接隐藏游戏交易区域
                lnTrade.setVisibility(View.GONE);
            }
        }

        // Both strings must parse as floats, or parseFloat throws. Example: lastclose 100 and last
        // 102 give node 2 and p 2.0 percent; a lastclose of 0 makes p infinite or NaN.
        float lastclose = Float.parseFloat(hqInfo.lastclose);
        float last = Float.parseFloat(hqInfo.last);
        float node = last - lastclose;
        float p = ((node + 0) * 100) / lastclose;
        //如果当前价格不相等
        if (last != lastSell) {
            numSell = last - lastSell;
            RedGreenColorUtils.setTextWithRedGreen(tvBigP, node);
            RedGreenColorUtils.setTextWithRedGreen(tvBigChange, node);
            RedGreenColorUtils.setTextWithRedGreen(tvBigChangePer, node);
            // A "+" is added only for a rise; a fall keeps its own minus sign, and zero gets no
            // sign.
            String sNode = (node > 0 ? "+" : "") + MathManager.round(node + "", format) + "";
            String sP = (node > 0 ? "+" : "") + FloatUtils.format(p) + "%";
            tvBigChange.setText(sNode);
            tvBigChangePer.setText(sP);
        }
        // 通知子 图表  更新数据
        if (mBaseChartView != null) {
            // Every update is passed to the current chart tab, including pushed quotes coming from
            // onRecv.
            mBaseChartView.updateLastData(mHqInfo);
        }

        //更新今开、昨收、最高、最低数据
        tvOpenToday.setText(hqInfo.open);
        tvCloseYesterday.setText(hqInfo.lastclose);
        tvHighest.setText(hqInfo.high);
        tvLowest.setText(hqInfo.low);

    }

    @Override
    public void networkError() {
        ToastUtil.show("网速不给力");
    }

    @Override
    public void showToast(String text) {

    }

    @Override
    public void upStopRefresh() {

    }

    /**
     * Runs on the main thread so it can touch the views. Quotes are ignored before the first title
     * data arrives, or when their code differs from the product shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecv(Quotation.QuotationData quotation) {
        if (quotation == null) return;
        if (mHqInfo == null || !mHqInfo.code.equals(quotation.code)) return;
        QuotationInfo mq = new QuotationInfo();
        // The numeric push fields become strings because updateTitleDate parses last and lastclose
        // back with Float.parseFloat.
        mq.buy = String.valueOf(quotation.buy);
        mq.code = quotation.code;
        mq.high = String.valueOf(quotation.high);
        mq.last = String.valueOf(quotation.last);
        mq.lastclose = String.valueOf(quotation.lastclose);
        mq.low = String.valueOf(quotation.low);
        mq.name = quotation.name;
        mq.open = String.valueOf(quotation.open);
        mq.quoteTime = String.valueOf(quotation.quoteTime);
        mq.sell = String.valueOf(quotation.sell);

        //1  营业
        if (quotation.status == 1) {
            mq.status = "open";
        }
        updateTitleDate(mq);
    }

    @Override
    public void onConnecting() {
    }

    @Override
    public void onConnected() {
        // The presenter is stopped while the push connection is up and resumed in onFailure, so it
        // runs only when the connection has failed.
        if (mPresenter != null) mPresenter.onStop();
    }

    @Override
    public void onFailure() {
        if (mPresenter != null) mPresenter.onResume();
    }
}
