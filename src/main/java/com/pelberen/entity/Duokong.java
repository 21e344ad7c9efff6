package com.pelberen.entity;

/**
 * The long/short ratio of the market.
 */
public class Duokong {
    private DuoKongBean data;

    public DuoKongBean getData() {
        return data;
    }

    public static class DuoKongBean {
        /**
         * Share of long positions in %.
         */
        private double average;

        public double getAverage() {
            return average;
        }
    }
}
