/*
 * Wraps UserRepository calls for the message screens, with the repository injected by Dagger in
 * the constructor. getMsgBundle fires one request per type and combines the results; the other
 * methods pass a single call straight through.
 */
package com.pelberen.app.mine.activity;

import com.pelberen.dagger.DaggerViewModelComponent;
import com.pelberen.datasource.UserRepository;
import com.pelberen.entity.Msg;
import com.pelberen.entity.MsgBundle;
import com.pelberen.entity.Result;
import com.pelberen.entity.SysMsg;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;

/**
 * The message centre: the messages of each type (one request per type), a page of one row's
 * list, one message, and the server's read mark.
 */
public class MsgViewModel {

    /**
     * These strings are sent as the message type; MsgActivity and MsgListActivity pass them on.
     */
    public static final String TYPE_ACTIVITY = "activity";
    public static final String TYPE_SYS_YOUHUI = "sysYouhui";
    public static final String TYPE_TRADE = "trade";
    public static final String TYPE_QUO = "quo";
    public static final String TYPE_TODAY = "today";
    public static final String TYPE_SYS = "sys";

    @Inject
    UserRepository userRepository;

    public MsgViewModel() {
        // Fills userRepository; every method below dereferences it.
        DaggerViewModelComponent.create().inject(this);
    }

    /** The six lists; a type whose request failed has a null list. */
    public Flowable<MsgBundle> getMsgBundle() {
        // zip waits until each of the six requests has emitted, then builds one bundle. If any of
        // them signals an error, the combined stream errors and no bundle arrives.
        return Flowable.zip(list(TYPE_ACTIVITY), list(TYPE_SYS_YOUHUI), list(TYPE_TRADE), list(TYPE_QUO),
                list(TYPE_TODAY), list(TYPE_SYS), (activity, youhui, trade, quo, today, sys) -> {
                    MsgBundle bundle = new MsgBundle();
                    bundle.setActivityList(activity.getValue());
                    bundle.setSysYouhuiList(youhui.getValue());
                    bundle.setTradeList(trade.getValue());
                    bundle.setQuoList(quo.getValue());
                    bundle.setTodayList(today.getValue());
                    bundle.setSysList(sys.getValue());
                    return bundle;
                });
    }

    private Flowable<Result<List<Msg>>> list(String type) {
        return userRepository.findMessages(type);
    }

    public Flowable<Result<SysMsg>> getMsgList(String type, int page, int pageSize) {
        // Arguments go to the repository in the order page size, page, type.
        return userRepository.findMessages2(pageSize, page, type);
    }

    public Flowable<Result<String>> msgHit(String msgId) {
        return userRepository.msgHit(msgId);
    }

    public Flowable<Result<Msg>> findMessagesDetail(String msgId) {
        return userRepository.findMessagesDetail(msgId);
    }

    public Flowable<Result<Msg>> getMsgById(String id) {
        return userRepository.getMsgById(id);
    }
}
