/*
 * Turns broadcasts carrying a long-link status code into ConnectListener callbacks. Constructing
 * it registers the receiver for one action. Each broadcast stores the status and then notifies
 * every queued listener. A listener added later is told the last stored state at once, so it does
 * not wait for the next broadcast.
 */
package com.fentevan.adt.conn;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.fentevan.adt.wrapper.AdtSdk;

import java.util.concurrent.LinkedBlockingDeque;

public class ConnectReceiver extends BroadcastReceiver {
    /**
     * Iteration in onReceive is weakly consistent, so adding or removing listeners during a
     * broadcast does not throw.
     */
    private LinkedBlockingDeque<ConnectListener> connQueue = new LinkedBlockingDeque<>();
    /**
     * longlinkstatus is 0 before the first broadcast, so a listener added that early gets
     * onFailure.
     */
    private int status, longlinkstatus;

    public ConnectReceiver(Context context, String action) {
        super();
        IntentFilter mIF = new IntentFilter();
        mIF.addAction(action);
        context.registerReceiver(this, mIF);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // 网络变化消息
        status = intent.getExtras().getInt("status");
        // 长连接状态消息
        longlinkstatus = intent.getExtras().getInt("longlinkstatus");
        System.out.println("！！！网络状态" + longlinkstatus);
        System.out.println("监听数量" + connQueue.size() + AdtSdk.getInstance().isForegound());
        if (connQueue.size() > 0) {
            for (ConnectListener listener : connQueue) {
                System.out.println("监听数量：" + listener.getClass().getName());
                notifyListener(listener);
            }
        }
    }

    // 0-2: failure, 3: connecting, 4: connected
    private void notifyListener(ConnectListener listener) {
        if (listener != null) {
            // Codes outside 0 to 4 match no case, and the listener gets no call.
            switch (longlinkstatus) {
                case 3:
                    listener.onConnecting();
                    break;
                case 4:
                    listener.onConnected();
                    break;
                case 0:
                case 1:
                case 2:
                    listener.onFailure();
                    break;
            }
        }
    }

    public void addConnectListener(ConnectListener listener) {
        System.out.println("监听数量：" + connQueue.size());
        // A null listener is not found by contains, and offer then throws NullPointerException.
        if (!connQueue.contains(listener)) {
            connQueue.offer(listener);
        }
        // Runs even when the listener was already queued, so adding it again replays the current
        // state once more.
        notifyListener(listener);
    }

    public void removeConnectListener(ConnectListener listener) {
        System.out.println("监听数量：" + connQueue.size());
        if (connQueue.contains(listener)) {
            connQueue.remove(listener);
        }
    }
}
