package com.pelberen.entity;

import java.util.List;

/**
 * One page of the message centre's list: the messages of the page and how many there are in all.
 */
public class SysMsg {
    private int total;
    private List<Msg> list;

    public int getTotal() {
        return total;
    }

    public List<Msg> getList() {
        return list;
    }
}
