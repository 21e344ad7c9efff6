package com.pelberen.app.trade.pop;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelberen.app.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Drop-down of the money-flow time filter: today, the last week, month, three months or year.
 * Tapping a range reports its first and last day ("yyyy-MM-dd", the last day is today) and its
 * label, then closes.
 */
public class FlowTimeFilterPop extends PopupWindow {

    private static final int[] IDS = {R.id.tv_today, R.id.tv_week, R.id.tv_month, R.id.tv_three_months, R.id.tv_year};
    /** How far back each range starts: Calendar field and amount. */
    private static final int[][] BACK = {{Calendar.DAY_OF_MONTH, 0}, {Calendar.DAY_OF_MONTH, -6},
            {Calendar.MONTH, -1}, {Calendar.MONTH, -3}, {Calendar.YEAR, -1}};

    private OnSureClick onSureClick;

    public FlowTimeFilterPop(Activity activity) {
        super(LayoutInflater.from(activity).inflate(R.layout.pop_flow_time, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        for (int i = 0; i < IDS.length; i++) {
            int range = i;
            TextView option = getContentView().findViewById(IDS[i]);
            option.setOnClickListener(v -> {
                if (onSureClick != null) {
                    onSureClick.onSure(start(BACK[range][0], BACK[range][1]), start(Calendar.DAY_OF_MONTH, 0),
                            option.getText().toString());
                }
                dismiss();
            });
        }
    }

    /** Today moved by amount of field, as "yyyy-MM-dd". */
    static String start(int field, int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(field, amount);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime());
    }

    public void setOnSureClick(OnSureClick onSureClick) {
        this.onSureClick = onSureClick;
    }

    public interface OnSureClick {
        void onSure(String startTime, String endTime, String timeType);
    }
}
