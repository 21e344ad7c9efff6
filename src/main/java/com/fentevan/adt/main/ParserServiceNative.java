/*
 * An Android Service that gives binding clients a ParserServiceStub. It also forwards its own
 * ParserService methods to that same stub, so local and remote callers share one handler map and
 * one queue. The stub is created in onCreate, which the system runs before onBind; the forwarding
 * methods depend on it existing.
 */
package com.fentevan.adt.main;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.fentevan.adt.ParserHandler;
import com.fentevan.adt.ParserService;

//处理消息推送服务类
public class ParserServiceNative extends Service implements ParserService {
	
	private ParserServiceStub stub;	


    @Override
    public void onCreate() {
        super.onCreate();
        stub = new ParserServiceStub(this);
    }

	
    @Override
	public IBinder onBind(Intent intent) {
		// Every binding client gets the same stub instance, so all clients share its
		// registrations.
		return stub;
	}

    @Override
    public void onRecv(int cmd, byte[] req) throws RemoteException {
        stub.onRecv(cmd, req);
    }

    @Override
    public void onDisconnected() throws RemoteException {
        stub.onDisconnected();
    }

    @Override
    public void registerParserHandler(int cmd, ParserHandler handler) throws RemoteException {
        stub.registerParserHandler(cmd, handler);
    }

    @Override
    public void unregisterParserHandler(int cmd, ParserHandler handler) throws RemoteException {
        stub.unregisterParserHandler(cmd, handler);
    }

    @Override
    public IBinder asBinder() {
        // The service reports the stub as its binder, matching what onBind returns.
        return stub;
    }
}
