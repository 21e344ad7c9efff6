/*
 * Read-only snapshot of channel switches, a list of id/status pairs with no setters, so it is
 * filled reflectively from the reply.
 */
package com.pelberen.entity;

import java.util.List;

/**
 * The remote channel switches read at launch.
 */
public class ChannelData {
    private List<ChannelsBean> channels;

    public List<ChannelsBean> getChannels() {
        return channels;
    }

    public static class ChannelsBean {
        private String id;
        private int status;

        public String getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }
    }
}
