/*
 * Receiving end of AdtHqService. onRecv queues the bytes, and a thread started in the constructor
 * takes each one, parses it as Quotation.QuotationData and posts the result on the default
 * EventBus while isPushMars is true. onDisconnected clears isLoogper, which ends the loop after
 * its current pass.
 */
package com.brilerix.adt.hq;

import android.os.RemoteException;

import com.brilerix.adt.hq.model.nano.Quotation;

import java.util.concurrent.LinkedBlockingQueue;

import org.greenrobot.eventbus.EventBus;

public class HqServiceStub extends AdtHqService.Stub {

    public static boolean isPushMars = true;
    private int count = 0;
    private volatile boolean isLoogper = true;

    private LinkedBlockingQueue<byte[]> queue = new LinkedBlockingQueue<>();

    public HqServiceStub(HqService hqService) {
        new ParserThread().start();
    }

    @Override
    public void onRecv(int cmdId, byte[] bytes) throws RemoteException {
        count++;
        queue.offer(bytes);
    }

    @Override
    public void onDisconnected() {
        isLoogper = false;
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

    private void parserData() {

        try {
            // Blocks until a message arrives. A parse failure is printed, that message is dropped,
            // and the loop moves on to the next one.
            byte[] data = queue.take();
            if (data == null) {
                return;
            }

            Quotation.QuotationData result = Quotation.QuotationData.parseFrom(data);
            pushUI(result);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    int send = 0;

    private void pushUI(Quotation.QuotationData result) {
        send++;
        if (isPushMars) {
            EventBus.getDefault().post(result);
        }
    }


}
