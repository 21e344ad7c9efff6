package com.pelberen.entity;

import java.util.List;

/**
 * Reply of the outside place search used to find bank branches; status 0 = ok.
 */
public class BankBranchResult {
    private int status;
    private List<ResultsBean> results;

    public int getStatus() {
        return status;
    }

    public List<ResultsBean> getResults() {
        return results;
    }

    public static class ResultsBean {
        private String name;
        private String address;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddress() {
            return address;
        }
    }
}
