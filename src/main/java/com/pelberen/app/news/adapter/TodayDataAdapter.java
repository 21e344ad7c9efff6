/*
 * Binds three kinds of calendar rows into one item layout, choosing the text for each row by the
 * item's runtime type; an item of any other type sets nothing, so its views keep whatever the
 * recycled holder last showed. The static helpers clock and stars build the time line from a
 * timestamp and a rating, and value puts a localised placeholder in place of empty figures.
 */
package com.pelberen.app.news.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelberen.app.R;
import com.pelberen.entity.Cjrl;
import com.pelberen.entity.Cjsj;
import com.pelberen.entity.Jq;

/**
 * Rows of a calendar day, one adapter for the three pages: economic data (Cjrl: time and
 * importance, title, previous / expected / published), financial events (Cjsj) and holidays (Jq:
 * country, market and holiday, trading arrangement).
 */
public class TodayDataAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    /**
     * Starts with no rows; TodayDataFragment fills it later through replaceData.
     */
    public TodayDataAdapter() {
        super(R.layout.item_calendar, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        if (item instanceof Cjrl) {
            Cjrl cjrl = (Cjrl) item;
            helper.setText(R.id.tv_time, clock(cjrl.getPublictime()) + "  " + stars(cjrl.getStar()));
            helper.setText(R.id.tv_title, cjrl.getTitle());
            // A null or empty figure shows the calendar_no_value string, so all three slots of
            // calendar_values are always filled.
            helper.setText(R.id.tv_detail, mContext.getString(R.string.calendar_values, value(cjrl.getPrevious()),
                    value(cjrl.getConsensus()), value(cjrl.getActual())));
        } else if (item instanceof Cjsj) {
            Cjsj cjsj = (Cjsj) item;
            helper.setText(R.id.tv_time, clock(cjsj.getPublictime()) + "  " + cjsj.getCountry() + "  " + stars(cjsj.getStar()));
            helper.setText(R.id.tv_title, cjsj.getTitle());
            // Cleared on purpose because holders are recycled; without it a Cjrl row's figures
            // could stay visible in an event row.
            helper.setText(R.id.tv_detail, "");
        } else if (item instanceof Jq) {
            Jq jq = (Jq) item;
            helper.setText(R.id.tv_time, jq.getCountry());
            helper.setText(R.id.tv_title, jq.getMarket() + "  " + jq.getTitle());
            helper.setText(R.id.tv_detail, jq.getNote());
        }
    }

    /** "yyyy-MM-dd HH:mm" to "HH:mm". */
    private static String clock(String time) {
        // Positions 11 to 15 hold HH:mm in that layout; null or anything shorter than 16
        // characters gives an empty string instead of throwing.
        return time != null && time.length() >= 16 ? time.substring(11, 16) : "";
    }

    private static String stars(float star) {
        StringBuilder s = new StringBuilder();
        // Math.round rounds half up, so 2.5 gives three stars and 2.4 two; zero or a negative
        // rating gives none.
        for (int i = 0; i < Math.round(star); i++) {
            s.append('★');
        }
        return s.toString();
    }

    private String value(String value) {
        return TextUtils.isEmpty(value) ? mContext.getString(R.string.calendar_no_value) : value;
    }
}
