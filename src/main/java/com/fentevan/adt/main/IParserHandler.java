/*
 * Base class for a callback that receives command payloads through the ParserHandler binder
 * interface and passes them to a subclass's onRecv(byte[]). Construction registers the object with
 * DefaultHandler under its command id, and removeHandler undoes that. With isThread set, payloads
 * are queued and handled in order on a private thread. Otherwise they run on the calling thread.
 */
package com.fentevan.adt.main;

import android.content.Context;
import android.os.RemoteException;

import com.fentevan.adt.ParserHandler;
import com.fentevan.adt.wrapper.handler.DefaultHandler;

import java.util.concurrent.LinkedBlockingQueue;

public abstract class IParserHandler extends ParserHandler.Stub {
    private final boolean isThread;
    private int cmdId;
    private LinkedBlockingQueue<byte[]> queue;
    private Thread thread;
    private Context mContext;

    public IParserHandler(Context context, int cmdId, boolean isThread) {
        this.cmdId = cmdId;
        this.mContext = context;
        this.isThread = isThread;
        this.queue = new LinkedBlockingQueue<>();
        if (isThread) {
            // Runs until removeHandler interrupts it.
            thread = new ParserThread();
            thread.start();
        }
        // Registration happens inside this constructor, so subclass constructor code has not yet
        // run when the handler becomes reachable.
        DefaultHandler.addPushMessage(cmdId, this);
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    public final void onRecv(int cmd, byte[] req) throws RemoteException {
        if (isThread) {
            // The queue is unbounded, so offer never blocks the caller.
            queue.offer(req);
        } else {
            onRecv(req);
        }
    }

    public abstract void onRecv(byte[] req);

    /**
     * Handles one payload per call. take blocks until one arrives, and the loop in ParserThread
     * calls this again.
     */
    private void parserData() {
        byte[] values;
        try {
            values = queue.take();
            if (values == null) {
                return;
            }
            onRecv(values);
        } catch (InterruptedException e) {
            // The interrupt from removeHandler stays set, so the loop ends.
            Thread.currentThread().interrupt();
            return;
        }

    }

    public void removeHandler() {
        // Unregisters before stopping the thread. Payloads still queued when the interrupt lands
        // are not delivered.
        DefaultHandler.removeHandler(cmdId, this);
        if (thread != null) {
            thread.interrupt();
        }
    }

    private class ParserThread extends Thread {
        @Override
        public void run() {
            super.run();
            while (!isInterrupted()) {
                parserData();
            }
        }
    }
}
