package com.fentevan.adt;

/**
 * One pushed message: its command id and body, as queued by DefaultHandler and ParserServiceStub.
 */
public class DataInfo {
    public int cmdId;
    public byte[] bytes;

    public DataInfo(int cmdId, byte[] bytes) {
        this.cmdId = cmdId;
        this.bytes = bytes;
    }
}
