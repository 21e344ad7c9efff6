/*
 * Maps each cash-flow record to one row: convert picks the label, sign and colour from the type,
 * and status turns the status code into text.
 */
package com.pelberen.app.mine.adapter;

import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelberen.app.R;
import com.pelberen.entity.FinanceInfoNew;

/**
 * Rows of the money-flow list, one per cash movement: type, time, signed amount (withdrawals
 * take, everything else adds) and status.
 */
public class MoneyFlowAdapter extends BaseQuickAdapter<FinanceInfoNew.Flow, BaseViewHolder> {

    public MoneyFlowAdapter() {
        super(R.layout.item_money_flow, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, FinanceInfoNew.Flow item) {
        // Only Withdraw counts as outgoing and gets a minus sign in green. Deposit and any other
        // type get a plus in red, and any type besides those two is labelled as reward.
        boolean out = "Withdraw".equals(item.type);
        helper.setText(R.id.tv_flow_type, mContext.getString(out ? R.string.withdraw
                        : "Deposit".equals(item.type) ? R.string.deposit : R.string.money_flow_reward))
                .setText(R.id.tv_flow_time, item.time)
                .setText(R.id.tv_flow_amount, (out ? "-" : "+") + item.amount)
                .setTextColor(R.id.tv_flow_amount, ContextCompat.getColor(mContext, out ? R.color.common_green : R.color.common_red))
                .setText(R.id.tv_flow_status, status(item.status));
    }

    private String status(String status) {
        // Codes 1, 2 and 3 map to the done, pending and cancelled strings; any other value is
        // shown unchanged.
        if ("1".equals(status)) {
            return mContext.getString(R.string.flow_status_done);
        } else if ("2".equals(status)) {
            return mContext.getString(R.string.flow_status_pending);
        } else if ("3".equals(status)) {
            return mContext.getString(R.string.flow_status_cancelled);
        }
        return status;
    }
}
