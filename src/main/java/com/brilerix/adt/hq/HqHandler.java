/*
 * Buffers pushed byte messages and forwards them one at a time to an HqService bound through
 * Android service binding. process is the producer, and the ParserThread started by the
 * constructor is the only consumer. While no service is connected, each pass starts and binds
 * HqService and then sleeps one second. onServiceConnected and onServiceDisconnected set and clear
 * the shared volatile service field that the consumer reads.
 */
package com.brilerix.adt.hq;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.DeadObjectException;
import android.os.IBinder;

import com.fentevan.adt.wrapper.handler.PushMessageHandler;
import com.tencent.mars.xlog.Log;

import java.util.concurrent.LinkedBlockingQueue;

public class HqHandler implements PushMessageHandler, ServiceConnection {

    private static final String TAG = "HqHandler";
    private static volatile HqHandler instance;

    // 本地缓存
    private LinkedBlockingQueue<byte[]> queue = new LinkedBlockingQueue<>();

    // 当前远程adt服务
    private volatile AdtHqService service;

    // 已取出但尚未送达的消息, 仅由解析线程访问
    private byte[] pending;


    private Context mContext;

    // 单例
    private HqHandler(Context context) {
        mContext = context;
        new ParserThread().start();
    }

    /**
     * Double-checked locking on the volatile instance means only the first caller's Context is
     * kept and only one consumer thread is started.
     */
    public static HqHandler getInstance(Context context) {
        if (instance == null) {
            synchronized (HqHandler.class) {
                if (instance == null) {
                    instance = new HqHandler(context);
                }
            }
        }

        return instance;
    }

    @Override
    public void process(int cmdId, byte[] bytes) {
        // offer on the unbounded queue does not block; only the bytes are queued, and the cmdId is
        // not kept.
        queue.offer(bytes);
        count++;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        try {
            service = AdtHqService.Stub.asInterface(binder);
            Log.d(TAG, "AdtHq 连接成功");
        } catch (Exception e) {
            service = null;
            Log.d(TAG, "AdtHq 连接失败");
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        try {
            service.onDisconnected();
        } catch (Exception e) {

        }
        // Cleared after the notify attempt, so the next parser pass sees null and rebinds.
        service = null;
        Log.d(TAG, "AdtHq 远程服断开");
    }

    private void parserData() {

        if (service == null) {
            bindService();
            return;
        }

        try {
            byte[] data = pending != null ? pending : queue.take();
            if (data == null) {
                return;
            }
            pending = data;
            // Reads the volatile field into a local, so the null check and the call use the same
            // reference even if a disconnect clears service in between.
            AdtHqService current = service;
            if (current == null) {
                return;
            }

            // Every message goes out as command 10001 whatever id it arrived with. A dead service
            // keeps the taken message for the next pass; any other exception drops it.
            current.onRecv(10001, data);
            pending = null;
        } catch (DeadObjectException e) {
            e.printStackTrace();
        } catch (Exception e) {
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
            Intent service = new Intent(mContext, HqService.class);

            mContext.startService(service);

            if (!mContext.bindService(service, this, Context.BIND_AUTO_CREATE)) {
                Log.e(TAG, "绑定adt服务失败");
            }
        }

        try {
            // Each pass without a service waits a second, which gives onServiceConnected time to
            // run before the next bind attempt.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }

}
