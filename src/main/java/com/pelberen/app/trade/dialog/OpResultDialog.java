/*
 * Shows the result of one of three operations in one non-cancelable dialog, picked by setType as
 * 0, 1 or any other value. setType relabels the four title rows and, for some modes, the buttons,
 * then requests an ad for that mode. The caller fills values through setData, or through
 * setDataForPing, which also sets the profit line. Clicks on hold, continue and close go to
 * OnBtnClickListener, and tapping the ad opens its link in H5Activity once a banner has loaded.
 */
package com.pelberen.app.trade.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelberen.app.R;
import com.pelberen.app.TheApplication;
import com.pelberen.app.base.BaseDialog;
import com.pelberen.app.base.H5Activity;
import com.pelberen.app.home.fragment.HomeViewModel;
import com.pelberen.entity.Banner;
import com.pelberen.util.GlideUtil;

/**
 * Desc 开仓结果页面 挂单结果 平仓结果 dialog
 */
public class OpResultDialog extends BaseDialog implements View.OnClickListener {

    TextView tvType;
    TextView tvProfit;
    TextView tvTitle1;
    TextView tvTitle1Result;
    TextView tvTitle2;
    TextView tvTitle2Result;
    TextView tvTitle3;
    TextView tvTitle3Result;
    TextView tvTitle4;
    TextView tvTitle4Result;
    TextView tvHold;
    TextView tvContinue;
    ImageView ivAd;
    ImageView ivClose;

    private OnBtnClickListener onBtnClickListener;
    /**
     * Read by requestAd to choose the ad code, so setType stores it before calling requestAd; any
     * value other than 0 or 1 acts as the third mode.
     */
    private int type; // 0 开仓结果 ，1 挂单结果，2 平仓结果
    private HomeViewModel homeViewModel;
    private Banner mBanner;

    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
    }

    public OpResultDialog(Context context) {
        super(context, R.layout.dialog_op_result);
        setWindowParam(0.8f, -2, Gravity.CENTER, 0);
        // Back press cannot close the dialog, and no branch of onClick calls dismiss, so closing
        // is left to the owner.
        setCancelable(false);
    }

    /**
     * 设置开仓，挂单，平仓类型
     *
     * @param type
     */
    public void setType(int type) {
        // Uses views from initView and homeViewModel from initData, so calling it before both have
        // run throws NullPointerException.
        this.type = type;
        if (type == 0) {
            tvType.setText("开仓成功");
            tvTitle1.setText("开仓时间");
            tvTitle2.setText("交易产品");
            tvTitle3.setText("开仓价");
            tvTitle4.setText("交易手数");
        } else if (type == 1) {
            tvType.setText("挂单成功");
            tvTitle1.setText("挂单时间");
            tvTitle2.setText("交易产品");
            tvTitle3.setText("挂单价");
            tvTitle4.setText("挂单手数");
            tvHold.setText("查看挂单");
            tvContinue.setText("继续挂单");
        } else {
            tvType.setText("平仓成功");
            tvType.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tvProfit.setVisibility(View.VISIBLE);
            tvTitle1.setText("平仓时间");
            tvTitle2.setText("交易产品");
            tvTitle3.setText("平仓价");
            tvTitle4.setText("交易手数");
        }
        requestAd();
    }

    /**
     * 设置结果数据
     *
     * @param value1
     * @param value2
     * @param value3
     * @param value4
     */
    public void setData(String value1, String value2, String value3, String value4) {
        tvTitle1Result.setText(value1);
        tvTitle2Result.setText(value2);
        tvTitle3Result.setText(value3);
        tvTitle4Result.setText(value4);
    }

    /**
     * 设置平仓数据
     *
     * @param value1
     * @param value2
     * @param value3
     * @param value4
     * @param profit
     */
    public void setDataForPing(String value1, String value2, String value3, String value4, String profit) {
        tvTitle1Result.setText(value1);
        tvTitle2Result.setText(value2);
        tvTitle3Result.setText(value3);
        tvTitle4Result.setText(value4);
        tvProfit.setText(profit);
    }

    @Override
    public void initData() {
        // requestAd subscribes through this instance, so initData must have run before setType.
        homeViewModel = new HomeViewModel();
    }

    @Override
    public void initView() {
        tvType = findViewById(R.id.tv_type);
        tvProfit = findViewById(R.id.tv_profit);
        tvTitle1 = findViewById(R.id.tv_title1);
        tvTitle1Result = findViewById(R.id.tv_title1_result);
        tvTitle2 = findViewById(R.id.tv_title2);
        tvTitle2Result = findViewById(R.id.tv_title2_result);
        tvTitle3 = findViewById(R.id.tv_title3);
        tvTitle3Result = findViewById(R.id.tv_title3_result);
        tvTitle4 = findViewById(R.id.tv_title4);
        tvTitle4Result = findViewById(R.id.tv_title4_result);
        tvHold = findViewById(R.id.tv_hold);
        tvContinue = findViewById(R.id.tv_continue);
        ivAd = findViewById(R.id.iv_ad);
        ivClose = findViewById(R.id.iv_close);

        tvHold.setOnClickListener(this);
        tvContinue.setOnClickListener(this);
        ivAd.setOnClickListener(this);
        ivClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_hold:
                if (onBtnClickListener != null) {
                    onBtnClickListener.onHoldClick();
                }
                break;
            case R.id.tv_continue:
                if (onBtnClickListener != null) {
                    onBtnClickListener.onContinueClick();
                }
                break;
            case R.id.iv_ad:
                // mBanner stays null until the ad request returns a non-empty list, so taps before
                // then do nothing.
                if (mBanner != null) {
                    H5Activity.startActivity(getContext(), mBanner.getName(), mBanner.getClickurl());
                }
                break;
            case R.id.iv_close:
                if (onBtnClickListener != null) {
                    onBtnClickListener.onCloseClick();
                }
                break;

        }
    }

    private void requestAd() {
        String adCode;
        // Each mode maps to its own ad code, branching on 0, 1 and anything else, just as setType
        // does.
        if (type == 0) {
            adCode = "15";
        } else if (type == 1) {
            adCode = "17";
        } else {
            adCode = "16";
        }
        homeViewModel.getOpResultAd(adCode)
                .subscribe(result -> {
                    if (result.isSuccess() && result.getValue() != null) {
                        if (result.getValue().size() > 0) {
                            ivAd.setVisibility(View.VISIBLE);
                            mBanner = result.getValue().get(0);
                            GlideUtil.load(TheApplication.instance, ivAd, mBanner.getImgurl(), 0);
                        }
                    }
                });
    }

    /**
     * Each callback is invoked only when a listener is set, and the dialog stays open after any of
     * them.
     */
    public interface OnBtnClickListener {
        void onHoldClick();

        void onContinueClick();

        void onCloseClick();
    }
}
