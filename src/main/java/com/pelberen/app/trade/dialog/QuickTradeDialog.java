/*
 * Presents a bottom sheet for placing an order on one product. setData records the code and side,
 * hands the code to VolumeView, prices the buy button through setCurrentPrice and reads the
 * product's slippage. The buy button passes code, price, side, chosen volume, zero stop-profit and
 * stop-loss, and slippage to OnTradeListener without dismissing; tv_cancel only dismisses. cmd
 * must be set before setCurrentPrice runs, because it decides whether the sell or buy quote is
 * used.
 */
package com.pelberen.app.trade.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelberen.app.R;
import com.pelberen.app.TheApplication;
import com.pelberen.app.base.BaseDialog;
import com.pelberen.app.view.VolumeView;
import com.pelberen.entity.CategoryInfo;
import com.pelberen.entity.QuotationInfo;
import com.pelberen.manager.QuotationManager;
import com.pelberen.util.DecimalUtils;

/**
 * Desc 快速交易弹窗
 */
public class QuickTradeDialog extends BaseDialog implements View.OnClickListener {

    VolumeView volumeView;
    TextView tvBuy;
    TextView tv_cancel;

    private OnTradeListener onTradeListener;
    private int cmd; // 0买涨 1买跌
    private String code; // 产品代码
    private float price; // 产品报价
    /**
     * Default until setData reads the category; setData resets it to 2 first, so one product's
     * slippage does not carry over to the next.
     */
    private double slippage = 2D; // 滑点

    public void setOnTradeListener(OnTradeListener onTradeListener) {
        this.onTradeListener = onTradeListener;
    }

    public QuickTradeDialog(Context context) {
        super(context, R.layout.dialog_quick_trade);
        setWindowParam(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM, R.style.style_dialog_anim);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        volumeView = findViewById(R.id.volume_view);
        tvBuy = findViewById(R.id.tv_buy);
        tv_cancel = findViewById(R.id.tv_cancel);

        tvBuy.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_buy:
                if (onTradeListener != null) {
                    // The two zeros fill stopProfit and stopLose. price is whatever
                    // setCurrentPrice last stored, so it stays 0 if no category was ever found.
                    onTradeListener.open(code, price, cmd, (float) volumeView.getVolume(), 0, 0, (float) slippage);
                }
                break;
        }
    }

    public void setData(String code, int cmd, QuotationInfo currentQuotation) {
        this.cmd = cmd;
        this.code = code;

        volumeView.setCode(code);
        // Runs after cmd is stored because setCurrentPrice picks the quote side from cmd.
        setCurrentPrice(currentQuotation);

        // Any exception, such as an unknown code or unparsable text, is swallowed and slippage
        // stays at the default of 2.
        slippage = 2D;
        try {
            if (!TextUtils.isEmpty(QuotationManager.getCategoryByCode(code).slippage)) {
                slippage = Double.parseDouble(QuotationManager.getCategoryByCode(code).slippage);
            }
        } catch (Exception e) {
        }
    }

    public void setCurrentPrice(QuotationInfo quotation) {
        CategoryInfo categoryByCode = QuotationManager.getCategoryByCode(quotation.code);
        /**
         * 找不到品种，出现该情况的时候应该是缓存出现了问题
         */
        if (categoryByCode == null) {
            return;
        }
        // decimalCount is text; parseInt throws NumberFormatException on non-integer text, and it
        // is not caught here.
        int decimalCount = Integer.parseInt(categoryByCode.decimalCount);

        if (quotation != null) {
            // cmd 0 takes the sell quote and any other cmd the buy quote, then subtracts the
            // category offset for the user's account level; e.g. sell "1.2350" minus an offset of
            // 0.0005 gives about 1.2345 as a float. With no user, or a level matching none of the
            // three strings, the raw quote is used.
            if (cmd == 0) {
                price = Float.parseFloat(quotation.sell);
                if (TheApplication.user != null) {
                    // Each of the three account-level strings selects its own offset field:
                    // mininSell, normalSell or seniorSell, with the matching Buy fields in the
                    // other branch.
                    if (TheApplication.user.getAccountLevel().equals("迷你账户")) {

                        price = Float.parseFloat(quotation.sell) - categoryByCode.mininSell;

                    } else if (TheApplication.user.getAccountLevel().equals("标准账户")) {

                        price = Float.parseFloat(quotation.sell) - categoryByCode.normalSell;

                    } else if (TheApplication.user.getAccountLevel().equals("高端账户")) {

                        price = Float.parseFloat(quotation.sell) - categoryByCode.seniorSell;
                    }
                }
                // price goes through String.valueOf(float) before DecimalUtils rounds it to
                // decimalCount places, so float error after the subtraction is rounded away on
                // screen.
                tvBuy.setText(mContext.getString(R.string.buy_up) + "    " + DecimalUtils.format(decimalCount, String.valueOf(price)));
                tvBuy.setBackgroundResource(R.drawable.shape_common_red_solid_corner3);
            } else {
                price = Float.parseFloat(quotation.buy);
                if (TheApplication.user != null) {
                    if (TheApplication.user.getAccountLevel().equals("迷你账户")) {

                        price = Float.parseFloat(quotation.buy) - categoryByCode.mininBuy;

                    } else if (TheApplication.user.getAccountLevel().equals("标准账户")) {

                        price = Float.parseFloat(quotation.buy) - categoryByCode.normalBuy;

                    } else if (TheApplication.user.getAccountLevel().equals("高端账户")) {

                        price = Float.parseFloat(quotation.buy) - categoryByCode.seniorBuy;
                    }
                }
                tvBuy.setText(mContext.getString(R.string.buy_down) + "    " + DecimalUtils.format(decimalCount, String.valueOf(price)));
                tvBuy.setBackgroundResource(R.drawable.shape_common_green_solid_corner3);
            }

        }
    }

    /**
     * 设置可用保证金
     *
     * @param useablePromiseMoney
     */
    public void setUseablePromiseMoney(String useablePromiseMoney) {
        // Passed to VolumeView unparsed.
        volumeView.setUseablePromiseMoney(useablePromiseMoney);
    }

    public interface OnTradeListener {
        /**
         * From this dialog, stopProfit and stopLose always arrive as 0, and slip is the slippage
         * narrowed to float.
         */
        void open(String symbol, float openPrice, int cmd, float volume, float stopProfit, float stopLose, float slip);
    }

}
