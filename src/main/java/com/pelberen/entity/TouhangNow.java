package com.pelberen.entity;

import java.util.List;

/**
 * The investment banks' open positions at time ("yyyy-MM-dd HH:mm"); the items have no close yet.
 */
public class TouhangNow {
    private String time;
    private List<TouhangHistory> list;

    public String getTime() {
        return time;
    }

    public List<TouhangHistory> getList() {
        return list;
    }
}
