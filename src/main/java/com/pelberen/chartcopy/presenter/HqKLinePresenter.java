/*
 * Loads bars for one code and period, caches each list in TheApplication.hqMap under "code-period"
 * and posts it through a Handler to the view's updateLine. begin holds the time of the list's
 * first element; refreshData asks for bars from that time and merges them into the front of the
 * same cached list. getLine and refreshData both read kLinesTime, so setKLinesTime comes first.
 */
package com.pelberen.chartcopy.presenter;

import android.os.Handler;
import android.os.Message;

import com.pelberen.app.TheApplication;
import com.pelberen.app.view.chart.ChartViewModel;
import com.pelberen.chartcopy.HqKLineInfo;
import com.pelberen.chartcopy.contract.HqKLinesContract;

import java.util.Collections;
import java.util.List;

public class HqKLinePresenter implements HqKLinesContract.Presenter {
    private HqKLinesContract.View view;
    private List<HqKLineInfo> infos;
    private String code, kLinesTime = null;
    private ChartViewModel chartViewModel;
    private List<HqKLineInfo> baseList;
    private long begin;
    /**
     * Delivers the list on the Looper of the thread that built the presenter, whatever thread the
     * subscription callback runs on.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (view != null) view.updateLine((List<HqKLineInfo>) msg.obj);
        }
    };
    private String key;

    public HqKLinePresenter(String code, HqKLinesContract.View view) {
        this.code = code;
        this.view = view;
        chartViewModel = new ChartViewModel();
    }

    @Override
    public void setKLinesTime(String time) {
        if (time != null) {
            kLinesTime = time;
            // Clearing old bars lets getLine(false) get past its early-return check and load the
            // new period.
            if (infos != null) {
                infos.clear();
            }
            getLine(false);
        }
    }

    public void setKLinesTimeForRefresh(String time) {
        refreshData();
    }

    @Override
    public void start() {
    }

    @Override
    public void onDestroy() {
    }
    //count：请求的数量
    @Override
    public void getLine(boolean isforce) {
        // Skips the request when bars are already held, unless isforce is set.
        if (infos != null && infos.size() > 0 && !isforce) {
            return;
        }
        // Bar count per period; for example "30" asks for "336", and any value not listed keeps
        // the default "200".
        String count = "200";
        switch (kLinesTime) {
            case "1":
                count = "400";
                break;
            case "5":
                count = "288";
                break;
            case "15":
                count = "200";
                break;
            case "30":
                count = "336";
                break;
            case "60":
                count = "200";
                break;
            case "240":
                count = "200";
                break;
            case "1440":
                count = "400";
                break;
            case "week":
                count = "400";
                break;
        }
        key = code + "-" + kLinesTime;
        // A cache hit posts the stored list with no network call; that list is the same object
        // refreshData edits, so later hits see the merged bars.
        if (TheApplication.hqMap.get(key) != null) {
            baseList = TheApplication.hqMap.get(key);
            begin = baseList.get(0).time;
            Message msg = new Message();
            msg.obj = baseList;
            handler.sendMessage(msg);
            return;
        }
        chartViewModel.getKline(code, count, kLinesTime, "").subscribe(result -> {
            if (result.isSuccess()) {
                if (result.getValue() != null && !result.getValue().isEmpty()) {
                    baseList = result.getValue();
                    begin = baseList.get(0).time;
                    Message msg = new Message();
                    msg.obj = baseList;
                    handler.sendMessage(msg);
                    TheApplication.hqMap.put(key, baseList);
                    return;
                }
                if (result.getValue() != null) {
                    // An empty list is not cached; updateLine shows the no-data text.
                    Message msg = new Message();
                    msg.obj = result.getValue();
                    handler.sendMessage(msg);
                    return;
                }
            }
            if (view == null) return;
            view.networkError();
        });
    }


    private void refreshData() {
        // begin stays 0 until a load has produced a non-empty list, so nothing is refreshed before
        // then.
        if (begin==0){
            return;
        }
        chartViewModel.getKline(code, "", kLinesTime, begin + "").subscribe(result -> {
            if (result.isSuccess() && baseList != null) {
                if (result.getValue() != null && result.getValue().size() != 0) {
                    List<HqKLineInfo> list = result.getValue();
                    Collections.reverse(list);
                    // Index 0 is the bar at time begin and is replaced by the new bars. Example: a
                    // response [A, B] is reversed to [B, A], the list becomes [B, A, old index 1,
                    // ...] and begin becomes B's time.
                    baseList.remove(0);
                    baseList.addAll(0, list);
                    begin = list.get(0).time;
                    Message msg = new Message();
                    msg.obj = baseList;
                    handler.sendMessage(msg);
                    TheApplication.hqMap.put(key, baseList);
                }
            }
        });
    }
}
