package com.fentevan.adt.wrapper;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.brilerix.adt.hq.HqHandler;
import com.fentevan.adt.conn.ConnectListener;
import com.fentevan.adt.conn.ConnectReceiver;
import com.fentevan.adt.main.IParserHandler;
import com.fentevan.adt.wrapper.handler.DefaultHandler;
import com.galvanor.cloud.app.mars.shortlink.model.nano.CmdId;
import com.tencent.mars.xlog.Log;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * The long link to the quote server named by the system property app.quote (host:port). One TCP
 * connection; the server only sends, in frames of
 * <pre>
 *   int32 length   big-endian, the bytes that follow: 4 + body length
 *   int32 cmdId    CmdId, e.g. 10001 CMD_ID_PUSH_HQ
 *   body           for 10001 one serialized Quotation.QuotationData
 * </pre>
 * (our own framing; the stand-in quote server in stubs/server speaks it). Each frame goes to
 * DefaultHandler, which hands it through ParserServiceNative to the handler registered for its id;
 * quotes are registered here and go on to HqHandler, HqService and the EventBus. A lost or refused
 * connection is tried again after RETRY_MS. Every state change is broadcast as ACTION with the int
 * extras status and longlinkstatus (0 no server set, 2 server failed, 3 connecting, 4 connected),
 * which ConnectReceiver turns into ConnectListener calls.
 */
public class AdtSdk implements Application.ActivityLifecycleCallbacks {

    private static final String TAG = "AdtSdk";
    public static final String ACTION = "com.fentevan.adt.LONG_LINK_STATUS";
    private static final int NO_SERVER = 0, SERVER_FAILED = 2, CONNECTING = 3, CONNECTED = 4;
    private static final int RETRY_MS = 2000, TIMEOUT_MS = 30000, MAX_FRAME = 1 << 20;

    private static AdtSdk instance;

    private final Application app;
    private final ConnectReceiver receiver;
    private volatile boolean running = true;
    private volatile Socket socket;
    private Thread thread;
    private int startedActivities;

    /**
     * Starts the link for this application; a later call (a new application or a new app.quote)
     * stops the earlier link first.
     */
    public static synchronized void start(Context context) {
        if (instance != null) {
            instance.stop();
        }
        instance = new AdtSdk((Application) context.getApplicationContext());
    }

    public static AdtSdk getInstance() {
        return instance;
    }

    /** The listener hears the last state at once (failure while not started) and every change. */
    public static void addConnectListener(ConnectListener listener) {
        AdtSdk sdk = instance;
        if (sdk != null) {
            sdk.receiver.addConnectListener(listener);
        } else {
            listener.onFailure();
        }
    }

    public static void removeConnectListener(ConnectListener listener) {
        AdtSdk sdk = instance;
        if (sdk != null) {
            sdk.receiver.removeConnectListener(listener);
        }
    }

    public boolean isForegound() {
        return startedActivities > 0;
    }

    private AdtSdk(final Application app) {
        this.app = app;
        receiver = new ConnectReceiver(app, ACTION);
        app.registerActivityLifecycleCallbacks(this);
        // Nothing else registers a handler for quotes: pass them on to HqHandler.
        new IParserHandler(app, CmdId.CMD_ID_PUSH_HQ, false) {
            @Override
            public void onRecv(byte[] req) {
                HqHandler.getInstance(app).process(CmdId.CMD_ID_PUSH_HQ, req);
            }
        };
        DefaultHandler.getInstance(app);
        HqHandler.getInstance(app);
        final String server = System.getProperty("app.quote");
        if (server == null || server.isEmpty()) {
            broadcast(NO_SERVER);
            return;
        }
        thread = new Thread(() -> run(server), "adt-long-link");
        thread.setDaemon(true);
        thread.start();
    }

    private void run(String server) {
        int colon = server.lastIndexOf(':');
        InetSocketAddress address = new InetSocketAddress(server.substring(0, colon),
                Integer.parseInt(server.substring(colon + 1)));
        while (running) {
            broadcast(CONNECTING);
            try (Socket s = new Socket()) {
                socket = s;
                s.connect(address, TIMEOUT_MS);
                s.setSoTimeout(0);
                broadcast(CONNECTED);
                DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
                while (running) {
                    int length = in.readInt();
                    if (length < 4 || length > MAX_FRAME) {
                        throw new IOException("bad frame length " + length);
                    }
                    int cmdId = in.readInt();
                    byte[] body = new byte[length - 4];
                    in.readFully(body);
                    DefaultHandler.getInstance(app).process(cmdId, body);
                }
            } catch (IOException e) {
                Log.e(TAG, "长连接断开: " + e);
            }
            broadcast(SERVER_FAILED);
            try {
                Thread.sleep(RETRY_MS);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private void stop() {
        running = false;
        if (thread != null) {
            thread.interrupt();
        }
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException ignored) {
        }
        try {
            app.unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            // gone with an earlier application
        }
        app.unregisterActivityLifecycleCallbacks(this);
    }

    private void broadcast(int longLinkStatus) {
        if (!running) {
            return;
        }
        Intent intent = new Intent(ACTION).setPackage(app.getPackageName());
        // status is the network side; here it is the same code.
        intent.putExtra("status", longLinkStatus);
        intent.putExtra("longlinkstatus", longLinkStatus);
        app.sendBroadcast(intent);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
