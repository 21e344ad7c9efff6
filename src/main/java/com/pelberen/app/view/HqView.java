/*
 * Shows one instrument's quote as a card with its name, code, buy and sell prices, high, low and
 * spread, colouring buy and sell by the day's direction. setHQ stores the quote and fills every
 * view from it. It looks up the instrument's decimal places and price offsets through
 * QuotationManager by the quote's code. After that, a tap opens the detail screen for the stored
 * code and logs an analytics event. setNubStyle is a separate static helper that enlarges the
 * fractional part of a formatted price.
 */
package com.pelberen.app.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelberen.app.R;
import com.pelberen.app.TheApplication;
import com.pelberen.app.quotation.activity.QuotationDetailActivity;
import com.pelberen.entity.CategoryInfo;
import com.pelberen.entity.QuotationInfo;
import com.pelberen.manager.QuotationManager;
import com.pelberen.util.DecimalUtils;
import com.pelberen.util.MobclickAgentUtil;
import com.pelberen.util.NumberUtils;
import com.pelberen.util.RedGreenColorUtils;

import java.util.HashMap;

public class HqView extends LinearLayout {

    /**
     * Last quote passed to setHQ. It stays null until then, so taps before the first update are
     * ignored.
     */
    private QuotationInfo mQuotationInfo;

    private TextView tv_spread;
    private TextView tv_price_down;
    private TextView tv_price_up;
    private TextView tv_price_high;
    private TextView tv_price_low;
    private TextView tv_name;
    private TextView tv_code;

    public HqView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_hq, this, true);

        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_code = (TextView) findViewById(R.id.tv_code);
        tv_spread = (TextView) findViewById(R.id.tv_spread);
        tv_price_down = (TextView) findViewById(R.id.tv_price_down);
        tv_price_up = (TextView) findViewById(R.id.tv_price_up);
        tv_price_low = (TextView) findViewById(R.id.tv_price_low);
        tv_price_high = (TextView) findViewById(R.id.tv_price_high);

        setOnClickListener(view -> {
            if (mQuotationInfo != null) {
                QuotationDetailActivity.startActivity(context, mQuotationInfo.code);
                HashMap<String, String> map = new HashMap<>();
                map.put("code",mQuotationInfo.code);
                map.put("name",mQuotationInfo.name);
                MobclickAgentUtil.onEvent(getContext(), "10002",map);
            }
        });
    }


    /**
     * Null input is ignored. Any exception, such as a number that fails to parse or a code with no
     * category, ends the update where it occurs. Views set before that point keep their new
     * values, and later ones keep the old.
     */
    public void setHQ(QuotationInfo quotationInfo) {
        if (quotationInfo == null) {
            return;
        }
        try {
            mQuotationInfo = quotationInfo;

            CategoryInfo ci = QuotationManager.getCategoryByCode(mQuotationInfo.code);
            int decimalCount = Integer.parseInt(ci.decimalCount);
            float now_buy = Float.parseFloat(mQuotationInfo.last);
            float floatclose = Float.parseFloat(mQuotationInfo.lastclose);
            float change = now_buy - floatclose;
            // Percent move against the previous close. For example, a last of 105 and a close of
            // 100 give a change of 5 and a rate of 5.0, shown as "+5.00%".
            float changeRate = change * 100 / floatclose;
            String changeStr = new String();
            if (change > 0)
                changeStr = "+" + DecimalUtils.format(decimalCount, String.valueOf(change));
            else
                changeStr = DecimalUtils.format(decimalCount, String.valueOf(change));
            String changeRstr = new String();
            if (change > 0)
                changeRstr = "+" + NumberUtils.format("0.00", changeRate);
            else
                changeRstr = NumberUtils.format("0.00", changeRate);
            // Negative rates already carry a minus sign from formatting, so only positive ones get
            // an explicit plus.
            changeRstr = changeRstr + "%";

            String buy = mQuotationInfo.buy;
            String sell = mQuotationInfo.sell;
            // If a user is logged in and their account level matches one of the three names, that
            // level's offsets from the category are subtracted from buy and sell. Otherwise the
            // raw quotes are shown.
            if (TheApplication.user != null) {
                if (TheApplication.user.getAccountLevel().equals("迷你账户")) {
                    buy = String.valueOf(Float.parseFloat(mQuotationInfo.buy) - ci.mininBuy);
                    sell = String.valueOf(Float.parseFloat(mQuotationInfo.sell) - ci.mininSell);
                } else if (TheApplication.user.getAccountLevel().equals("标准账户")) {
                    buy = String.valueOf(Float.parseFloat(mQuotationInfo.buy) - ci.normalBuy);
                    sell = String.valueOf(Float.parseFloat(mQuotationInfo.sell) - ci.normalSell);
                } else if (TheApplication.user.getAccountLevel().equals("高端账户")) {
                    buy = String.valueOf(Float.parseFloat(mQuotationInfo.buy) - ci.seniorBuy);
                    sell = String.valueOf(Float.parseFloat(mQuotationInfo.sell) - ci.seniorSell);
                }
            }
            //价差
            String spread = DecimalUtils.sub(decimalCount, sell, buy);
            // Scales the sell-minus-buy gap by 10 to the power of decimalCount minus 1. For
            // example, with 5 decimals, sell 1.10020 and buy 1.10000 give 0.0002 × 10^4 = 2, shown
            // as 2.0 after one-decimal formatting.
            spread = "" + Math.pow(10, Integer.parseInt(ci.decimalCount) - 1) * Double.parseDouble(spread);
            spread = DecimalUtils.format(1, spread);
            tv_spread.setText(getContext().getString(R.string.spread) + spread);

            tv_name.setText(mQuotationInfo.name);
            tv_code.setText(mQuotationInfo.code);
            tv_price_down.setText(DecimalUtils.format(decimalCount, buy));
            tv_price_up.setText(DecimalUtils.format(decimalCount, sell));
            tv_price_high.setText(getContext().getString(R.string.quo_detail_high) + DecimalUtils.format(decimalCount, mQuotationInfo.high));
            tv_price_low.setText(getContext().getString(R.string.quo_detail_low) + DecimalUtils.format(decimalCount, mQuotationInfo.low));

            // A zero change leaves the colours from the previous update.
            if (change > 0) {
                tv_price_down.setTextColor(getContext().getResources().getColor(RedGreenColorUtils.RED));
                tv_price_up.setTextColor(getContext().getResources().getColor(RedGreenColorUtils.RED));
            } else if (change < 0) {
                tv_price_down.setTextColor(getContext().getResources().getColor(RedGreenColorUtils.GREEN));
                tv_price_up.setTextColor(getContext().getResources().getColor(RedGreenColorUtils.GREEN));
            }
        } catch (Exception e) {

        }
    }

    /**
     * Formats the price, then enlarges its last decimalCount + 1 characters by 1.2. For example,
     * "1.23456" with 5 decimals gets ".23456" enlarged. The formatted text must be at least that
     * long.
     */
    public static SpannableString setNubStyle(String value, int decimalCount) {
        String s = DecimalUtils.format(decimalCount, value);
        SpannableString styledText = new SpannableString(s);
        styledText.setSpan(new RelativeSizeSpan(1.2f), s.length() - decimalCount - 1, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return styledText;
    }
}
