package com.galrelio.app.com;

/**
 * Envelope of every shop reply: status 200 means the data is there.
 */
public class GoodResult<T> {
    private int status;
    private T data;

    public int getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }
}
