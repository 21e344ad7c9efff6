package com.pelberen.app.trade.pop;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelberen.app.R;

/**
 * Drop-down of the money-flow type filter: deposits, withdrawals or rewards. The current type is
 * highlighted; tapping one reports it and closes.
 */
public class FlowTypeFilterPop extends PopupWindow {

    /** Server names of the types, in the order of the options. */
    static final String[] TYPES = {"Deposit", "Withdraw", "Credit"};
    private static final int[] IDS = {R.id.tv_type_deposit, R.id.tv_type_withdraw, R.id.tv_type_reward};

    private OnSureClick onSureClick;

    public FlowTypeFilterPop(Activity activity) {
        super(LayoutInflater.from(activity).inflate(R.layout.pop_flow_type, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        for (int i = 0; i < IDS.length; i++) {
            String type = TYPES[i];
            getContentView().findViewById(IDS[i]).setOnClickListener(v -> {
                setDefaultType(type);
                if (onSureClick != null) {
                    onSureClick.onSure(type);
                }
                dismiss();
            });
        }
    }

    /** Highlights the option of this type (an unknown type counts as a reward). */
    public void setDefaultType(String type) {
        for (int i = 0; i < IDS.length; i++) {
            boolean chosen = TYPES[i].equals(type) || (i == IDS.length - 1 && !TYPES[0].equals(type) && !TYPES[1].equals(type));
            TextView option = getContentView().findViewById(IDS[i]);
            option.setTextColor(ContextCompat.getColor(option.getContext(), chosen ? R.color.colorPrimary : R.color.f3));
        }
    }

    public void setOnSureClick(OnSureClick onSureClick) {
        this.onSureClick = onSureClick;
    }

    public interface OnSureClick {
        void onSure(String type);
    }
}
