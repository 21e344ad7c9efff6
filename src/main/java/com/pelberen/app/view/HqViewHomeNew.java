/*
 * Quote row like the home version, plus a two-segment bar showing an average percentage and its
 * remainder. setHQ fills name, last price, change and percent from the stored quote, using the
 * decimal places looked up by code. setDuokong is called separately: it sets the two percentage
 * labels and, after a short delay, sizes the two bar segments in proportion to the container
 * width. A tap opens the detail screen for the stored code and logs an analytics event.
 */
package com.pelberen.app.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelberen.app.R;
import com.pelberen.app.quotation.activity.QuotationDetailActivity;
import com.pelberen.entity.CategoryInfo;
import com.pelberen.entity.Duokong;
import com.pelberen.entity.QuotationInfo;
import com.pelberen.manager.QuotationManager;
import com.pelberen.util.DecimalUtils;
import com.pelberen.util.FloatUtils;
import com.pelberen.util.MobclickAgentUtil;
import com.pelberen.util.NumberUtils;
import com.pelberen.util.RedGreenColorUtils;

import java.util.HashMap;

public class HqViewHomeNew extends LinearLayout {

    /**
     * Null until setHQ runs, so earlier taps are ignored.
     */
    private QuotationInfo mQuotationInfo;

    private TextView tv_price;
    private TextView tv_increase;
    private TextView tv_percent;
    private TextView tv_name;
    /**
     * Container whose measured width is divided between the two bar segments.
     */
    private LinearLayout ll_duokong;
    private View view_duo;
    private View view_kong;
    private TextView tv_duo;
    private TextView tv_kong;

    public HqViewHomeNew(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_hq_home_new, this, true);

        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_price = (TextView) findViewById(R.id.tv_price);
        tv_increase = (TextView) findViewById(R.id.tv_increase);
        tv_percent = (TextView) findViewById(R.id.tv_percent);

        ll_duokong = (LinearLayout) findViewById(R.id.ll_duokong);
        view_duo = findViewById(R.id.view_duo);
        view_kong = findViewById(R.id.view_kong);
        tv_duo = (TextView) findViewById(R.id.tv_duo);
        tv_kong = (TextView) findViewById(R.id.tv_kong);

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
     * Null input is ignored. A parse failure or a missing category ends the update at that point
     * and leaves later views unchanged.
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
            // For example, a last of 101.5 against a close of 100 gives a change of 1.5 and a rate
            // of 1.5, shown as "+1.50%". Negative values keep their own minus sign.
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
            changeRstr = changeRstr + "%";

            tv_name.setText(mQuotationInfo.name);
            tv_price.setText(DecimalUtils.format(decimalCount, mQuotationInfo.last));
            tv_percent.setText(changeRstr);
            tv_increase.setText(changeStr);

            // The arrow drawable follows the red-up or green-up choice from getIsRedGreen. The
            // text uses RED for a rise and GREEN for a fall. A zero change leaves the previous
            // look.
            if (change > 0) {
                if (RedGreenColorUtils.getIsRedGreen()) {//红涨绿跌
                    tv_price.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.triangle_up_red,0);
                } else {//绿涨红跌
                    tv_price.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.triangle_up_green,0);
                }
                tv_percent.setTextColor(getContext().getResources().getColor(RedGreenColorUtils.RED));
                tv_increase.setTextColor(getContext().getResources().getColor(RedGreenColorUtils.RED));
                tv_price.setTextColor(getContext().getResources().getColor(RedGreenColorUtils.RED));
            } else if (change < 0) {
                if (RedGreenColorUtils.getIsRedGreen()) {//红涨绿跌
                    tv_price.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.triangle_down_green,0);
                } else {//绿涨红跌
                    tv_price.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.triangle_down_red,0);
                }
                tv_percent.setTextColor(getContext().getResources().getColor(RedGreenColorUtils.GREEN));
                tv_increase.setTextColor(getContext().getResources().getColor(RedGreenColorUtils.GREEN));
                tv_price.setTextColor(getContext().getResources().getColor(RedGreenColorUtils.GREEN));
            }
        } catch (Exception e) {

        }
    }

    /**
     * Null input leaves the bar and labels untouched. The first share is getAverage and the second
     * is 100 minus it, so the average is expected as a percentage from 0 to 100.
     */
    public void setDuokong(Duokong.DuoKongBean duoKongBean) {
        if (duoKongBean != null) {
            final double ratio_duo = duoKongBean.getAverage();
            final double ratio_empty = 100 - ratio_duo;
            tv_duo.setText(FloatUtils.formatWithComma(ratio_duo) + "%");
            tv_kong.setText(FloatUtils.formatWithComma(ratio_empty) + "%");
            // The 300 ms delay gives ll_duokong time to be measured. With a measured width of 0,
            // both segments would get width 0.
            tv_duo.postDelayed(() -> {
                LinearLayout.LayoutParams params = (LayoutParams) view_duo.getLayoutParams();
                // For example, 62.5 percent of a 400 px container gives 250 px here and 150 px for
                // the other segment. The int cast drops any fraction.
                params.width = (int) ((ratio_duo / 100) * ll_duokong.getMeasuredWidth());
                view_duo.requestLayout();

                params = (LayoutParams) view_kong.getLayoutParams();
                params.width = (int) ((ratio_empty / 100) * ll_duokong.getMeasuredWidth());
                view_kong.requestLayout();
            }, 300);
        }
    }
}
