package com.fentevan.adt.wrapper.handler;

/**
 * Receiver for pushed messages keyed by command id.
 */
public interface PushMessageHandler {
    /**
     * 处理推送信息
     *
     * @param cmdId cmd id
     * @param data data
     */
    void process(int cmdId, byte[] data);
}
