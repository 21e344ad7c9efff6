package com.pelberen.app.quotation.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelberen.app.R;
import com.pelberen.app.quotation.activity.QuotationDetailActivity;
import com.pelberen.entity.CategoryInfo;
import com.pelberen.entity.QuotationInfo;
import com.pelberen.manager.QuotationManager;
import com.pelberen.util.DecimalUtils;
import com.pelberen.util.RedGreenColorUtils;

/**
 * Quote rows: name and code, bid (buy) and ask (sell) with the symbol's decimals, coloured by the
 * change of the last price from the last close. A tap opens the symbol's detail screen.
 */
public class QuotationAdapter extends BaseQuickAdapter<QuotationInfo, BaseViewHolder> {

    public QuotationAdapter() {
        super(R.layout.item_quotation, null);
        setOnItemClickListener((adapter, view, position) -> {
            QuotationInfo item = getItem(position);
            if (item != null) {
                QuotationDetailActivity.startActivity(view.getContext(), item.code);
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, QuotationInfo item) {
        helper.setText(R.id.tv_name, item.name).setText(R.id.tv_code, item.code);
        helper.setText(R.id.tv_buy, price(item.code, item.buy)).setText(R.id.tv_sell, price(item.code, item.sell));
        colour(helper.getView(R.id.tv_buy), item);
        colour(helper.getView(R.id.tv_sell), item);
    }

    /**
     * The price with the symbol's decimal count; as sent while the symbol's category is unknown.
     */
    static String price(String code, String value) {
        CategoryInfo category = QuotationManager.getCategoryByCode(code);
        if (category == null || value == null) {
            return value;
        }
        return DecimalUtils.format(Integer.parseInt(category.decimalCount), value);
    }

    /**
     * Rise colour above the last close, fall colour below it, plain when unchanged or unknown.
     */
    static void colour(TextView view, QuotationInfo item) {
        int colour = R.color.f3;
        try {
            float change = Float.parseFloat(item.last) - Float.parseFloat(item.lastclose);
            if (change > 0) {
                colour = RedGreenColorUtils.RED;
            } else if (change < 0) {
                colour = RedGreenColorUtils.GREEN;
            }
        } catch (RuntimeException ignored) {
            // no last price or last close yet
        }
        view.setTextColor(view.getResources().getColor(colour));
    }
}
