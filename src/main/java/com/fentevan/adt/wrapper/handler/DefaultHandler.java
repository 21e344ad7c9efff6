/*
 * Forwards pushed messages, with their command ids, to a ParserService bound from
 * ParserServiceNative. It keeps a static map from command id to ParserHandler, so handlers can be
 * added while no service is connected. process queues a DataInfo, and a single ParserThread
 * consumes the queue, binding and sleeping one second while no service exists. onServiceConnected
 * stores the service and registers every mapped handler again through bindHandler, and
 * onServiceDisconnected clears it. A taken message stays in pending until onRecv succeeds.
 */
package com.fentevan.adt.wrapper.handler;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.RemoteException;

import com.fentevan.adt.DataInfo;
import com.fentevan.adt.ParserHandler;
import com.fentevan.adt.ParserService;
import com.fentevan.adt.main.IParserHandler;
import com.fentevan.adt.main.ParserServiceNative;
import com.tencent.mars.xlog.Log;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

public class DefaultHandler implements PushMessageHandler, ServiceConnection {

    private static final String TAG = "DefaultHandler";
    private static volatile DefaultHandler instance;

    // 本地缓存
    private LinkedBlockingQueue<DataInfo> queue = new LinkedBlockingQueue<>();

    // 当前远程adt服务
    private volatile ParserService service;

    // 已取出但尚未送达的消息, 仅由解析线程访问
    private DataInfo pending;

    // 所有处理类, 重连时全部重新注册
    private static ConcurrentHashMap<Integer, ParserHandler> pushMessageHandlerHashMap = new ConcurrentHashMap<>();
    private Context mContext;

    // 添加处理push消息类
    public static void addPushMessage(int cmdId, IParserHandler pushMessageHandler) {

        // 远程adt服务已连接, 则直接注册
        if (instance != null && instance.service != null) {
            try {
                // The handler is kept in the map either way, so a reconnect registers it again.
                instance.service.registerParserHandler(cmdId, pushMessageHandler);
                // The map holds ParserHandler, so a handler of any other IParserHandler type makes
                // this cast throw; the catch then falls through to the same cast outside the try.
                pushMessageHandlerHashMap.put(cmdId, (ParserHandler) pushMessageHandler);
                return;
            } catch (Exception e) {
            }
        }

        // 远程adt服务未启动或注册失败, 则先加到本地队列
        pushMessageHandlerHashMap.put(cmdId, (ParserHandler) pushMessageHandler);
    }

    // 删除处理push消息类
    public static void removeHandler(int cmdId, IParserHandler pushMessageHandler) {

        // Removal keys on cmdId alone and happens before the remote unregister, so a later
        // reconnect no longer registers that id, whatever handler was mapped.
        pushMessageHandlerHashMap.remove(cmdId);
        // 远程adt服务已连接, 则直接解绑
        if (instance != null && instance.service != null) {
            try {
                instance.service.unregisterParserHandler(cmdId, pushMessageHandler);
                return;
            } catch (Exception e) {
            }
        }
    }

    private void bindHandler() {

        // Each id is registered on its own, and a failed call is swallowed without stopping the
        // rest; the ConcurrentHashMap key set tolerates concurrent adds and removes.
        for (Integer cmdId : pushMessageHandlerHashMap.keySet()) {
            try {
                service.registerParserHandler(cmdId, pushMessageHandlerHashMap.get(cmdId));
            } catch (Exception e) {
            }
        }
    }

    // 单例
    private DefaultHandler(Context context) {
        mContext = context;
        new ParserThread().start();
    }

    /**
     * Same double-checked singleton as HqHandler: only the first Context is kept, and only one
     * consumer thread starts.
     */
    public static DefaultHandler getInstance(Context context) {
        if (instance == null) {
            synchronized (DefaultHandler.class) {
                if (instance == null) {
                    instance = new DefaultHandler(context);
                }
            }
        }

        return instance;
    }

    @Override
    public void process(int cmdId, byte[] bytes) {
        // The cmdId travels with the bytes here and is what onRecv later sends.
        queue.offer(new DataInfo(cmdId, bytes));
        count++;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        try {
            service = ParserService.Stub.asInterface(binder);
            Log.d(TAG, "AdtHq 连接成功");
        } catch (Exception e) {
            service = null;
            Log.d(TAG, "AdtHq 连接失败");
        }
        // Registration runs only after a successful connection, so handlers added while
        // disconnected reach the new service.
        if (service != null) {
            bindHandler();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        try {
            service.onDisconnected();
        } catch (Exception e) {

        }
        service = null;
        Log.d(TAG, "AdtHq 远程服断开");
    }

    private void parserData() {

        // Local copy of the volatile service for the null check; it is read again after the
        // blocking take below.
        ParserService current = service;
        if (current == null) {
            bindService();
            return;
        }

        try {
            // Blocks until a message arrives; a message taken here is kept and sent again if the
            // service is gone; another RemoteException drops it.
            DataInfo data = pending != null ? pending : queue.take();
            if (data == null) {
                return;
            }
            pending = data;
            // Refreshed because take may have blocked across a disconnect.
            current = service;
            if (current == null) {
                return;
            }

            current.onRecv(data.cmdId, data.bytes);
            pending = null;
        } catch (InterruptedException e) {

        } catch (DeadObjectException e) {
            e.printStackTrace();
        } catch (RemoteException e) {
            pending = null;
            e.printStackTrace();
        }

    }

    private class ParserThread extends Thread {

        @Override
        public void run() {
            super.run();
            while (true) {
                parserData();
            }
        }
    }

    int count = 0;

    private void bindService() {

        if (service == null) {
            Log.d(TAG, "尝试绑定adt远程服务, 包名: %s, 服务class: %s");
            Intent service = new Intent(mContext, ParserServiceNative.class);

            mContext.startService(service);

            if (!mContext.bindService(service, this, Context.BIND_AUTO_CREATE)) {
                Log.e(TAG, "绑定adt服务失败");
            }
        }

        // Limits bind attempts to about one per second until onServiceConnected fires.
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }

}
