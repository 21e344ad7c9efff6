/*
 * Android Service whose onBind hands every client the HqServiceStub created in onCreate, so remote
 * onRecv and onDisconnected calls reach that stub; the service's own interface methods delegate to
 * the same stub.
 */
package com.brilerix.adt.hq;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

public class HqService extends Service implements AdtHqService {

    public static String CHANNEL_ID_STRING = "profit";


    private HqServiceStub stub;

    @Override
    public void onCreate() {
        super.onCreate();
        stub = new HqServiceStub(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return stub;
    }

    @Override
    public void onRecv(int cmdId, byte[] bytes) throws RemoteException {
        stub.onRecv(cmdId, bytes);
    }

    @Override
    public void onDisconnected() throws RemoteException {
        stub.onDisconnected();
    }

    @Override
    public IBinder asBinder() {
        return stub;
    }
}
