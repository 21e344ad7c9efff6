/*
 * Gathers a time range and a money-flow type from two radio groups and reports both once the sure
 * button is tapped, then closes. Dates come from FlowTimeFilterPop.start and type names from
 * FlowTypeFilterPop.TYPES.
 */
package com.pelberen.app.trade.pop;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.pelberen.app.R;

import java.util.Calendar;

/**
 * Drop-down of the transfer history filter: a range (last month, three months or year, up to
 * today) and a type, reported together by the sure button.
 */
public class FlowFilterPop extends PopupWindow {

    private OnSureClick onSureClick;

    public FlowFilterPop(Activity activity) {
        super(LayoutInflater.from(activity).inflate(R.layout.pop_flow_filter, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A non-null background together with outside touchable lets a touch outside the pop-up
        // dismiss it.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        RadioGroup time = getContentView().findViewById(R.id.rg_time);
        RadioGroup type = getContentView().findViewById(R.id.rg_type);
        getContentView().findViewById(R.id.tv_flow_sure).setOnClickListener(v -> {
            // Any time choice other than one or three months, including nothing checked, counts as
            // twelve months back.
            int months = time.getCheckedRadioButtonId() == R.id.rb_month ? -1
                    : time.getCheckedRadioButtonId() == R.id.rb_three_months ? -3 : -12;
            int checked = type.getCheckedRadioButtonId();
            // Likewise, anything other than deposit or withdraw maps to index 2 of TYPES.
            String chosen = FlowTypeFilterPop.TYPES[checked == R.id.rb_deposit ? 0 : checked == R.id.rb_withdraw ? 1 : 2];
            if (onSureClick != null) {
                // The start is today moved back that many months; the end is today, produced by a
                // zero shift.
                onSureClick.onSure(FlowTimeFilterPop.start(Calendar.MONTH, months),
                        FlowTimeFilterPop.start(Calendar.DAY_OF_MONTH, 0), chosen);
            }
            dismiss();
        });
    }

    public void setOnSureClick(OnSureClick onSureClick) {
        this.onSureClick = onSureClick;
    }

    public interface OnSureClick {
        void onSure(String startTime, String endTime, String type);
    }
}
