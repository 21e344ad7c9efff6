/*
 * Collects six message lists with one setter per list, so each request's result can be stored on
 * arrival in any order; a list not yet set reads back as null.
 */
package com.pelberen.entity;

import java.util.List;

/**
 * The message centre's lists, one per message type (filled from one request per type).
 */
public class MsgBundle {
    /**
     * Lists are kept by reference: the setter stores the caller's list, so later changes to that
     * list show through the getter.
     */
    private List<Msg> activityList;
    private List<Msg> sysYouhuiList;
    private List<Msg> tradeList;
    private List<Msg> quoList;
    /**
     * Each list keeps whatever order it was given; sorting with Msg's compareTo puts the highest
     * id first.
     */
    private List<Msg> todayList;
    private List<Msg> sysList;

    public List<Msg> getActivityList() {
        return activityList;
    }

    public void setActivityList(List<Msg> activityList) {
        this.activityList = activityList;
    }

    public List<Msg> getSysYouhuiList() {
        return sysYouhuiList;
    }

    public void setSysYouhuiList(List<Msg> sysYouhuiList) {
        this.sysYouhuiList = sysYouhuiList;
    }

    public List<Msg> getTradeList() {
        return tradeList;
    }

    public void setTradeList(List<Msg> tradeList) {
        this.tradeList = tradeList;
    }

    public List<Msg> getQuoList() {
        return quoList;
    }

    public void setQuoList(List<Msg> quoList) {
        this.quoList = quoList;
    }

    public List<Msg> getTodayList() {
        return todayList;
    }

    public void setTodayList(List<Msg> todayList) {
        this.todayList = todayList;
    }

    public List<Msg> getSysList() {
        return sysList;
    }

    public void setSysList(List<Msg> sysList) {
        this.sysList = sysList;
    }
}
