/*
 * Separates receipt from delivery. onRecv only queues a DataInfo, and a background thread started
 * in the constructor takes items in arrival order and forwards each one to the handler registered
 * for its command. onDisconnected clears the flag that the loop checks between items.
 */
package com.fentevan.adt.main;

import android.os.RemoteException;

import com.fentevan.adt.DataInfo;
import com.fentevan.adt.ParserHandler;
import com.fentevan.adt.ParserService;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

public class ParserServiceStub extends ParserService.Stub {

    /**
     * Holds one handler per command, so registering a second handler for the same cmd replaces the
     * first.
     */
    private ConcurrentHashMap<Integer, ParserHandler> pushMessageHandlerHashMap = new ConcurrentHashMap<Integer, ParserHandler>();
    private ParserServiceNative mService;
    /**
     * volatile so the delivery thread sees a change that onDisconnected makes on a binder thread.
     */
    private volatile boolean isLoogper = true;
    private LinkedBlockingQueue<DataInfo> queue;

    public ParserServiceStub(ParserServiceNative service) {
        this.queue = new LinkedBlockingQueue<DataInfo>();
        this.mService = service;
        new ParserThread().start();
    }


    @Override
    public void onRecv(int cmd, byte[] req) throws RemoteException {
        queue.offer(new DataInfo(cmd, req));
    }

    @Override
    public void onDisconnected() {
        isLoogper = false;
    }


    @Override
    public void registerParserHandler(int cmd, ParserHandler handler) {
        pushMessageHandlerHashMap.put(cmd, handler);
    }

    @Override
    public void unregisterParserHandler(int cmd, ParserHandler handler) {
        // The two-argument remove drops the entry only while it still maps to a handler equal to
        // the given one.
        pushMessageHandlerHashMap.remove(cmd, handler);
    }

    private void parserData() {
        DataInfo data = null;
        try {
            // On interrupt, data stays null and parserData returns early, so the loop checks its
            // flag again.
            data = queue.take();
        } catch (InterruptedException e) {

        }
        if (data == null) {
            return;
        }
        pushUI(data);
    }

    private void pushUI(DataInfo info) {
        if (pushMessageHandlerHashMap == null || pushMessageHandlerHashMap.size() == 0)
            return;
        // A payload whose command has no handler is dropped and is not kept for a later
        // registration.
        ParserHandler mHandler = pushMessageHandlerHashMap.get(info.cmdId);
        if (mHandler != null) {
            try {
                // Exceptions from the handler, including RemoteException, are swallowed so the
                // delivery loop keeps running.
                mHandler.onRecv(info.cmdId, info.bytes);
            } catch (Exception e) {

            }
        }
    }

    private class ParserThread extends Thread {
        @Override
        public void run() {
            super.run();

            while (isLoogper) {
                parserData();
            }
        }
    }

}
