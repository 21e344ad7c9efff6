package com.pelberen.entity;

import java.util.List;

/**
 * A page of cash movements (deposits, withdrawals, …) of the trading account.
 */
public class FinanceInfoNew {
    public List<Flow> list;

    /**
     * One cash movement.
     */
    public static class Flow {
        public String type;
        public String amount;
        public String time;
        public String status;
    }
}
