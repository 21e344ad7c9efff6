/*
 * Callbacks for long-link connection state: connecting, connected, or failed.
 */
package com.fentevan.adt.conn;

public interface ConnectListener {
    public void onConnecting();
    public void onConnected();
    public void onFailure();
}
