package com.welretro.remote.netty;

/**
 * Stand-in for the maker's request header: the two fields the SDK sets. The chain stand-in does
 * not read them.
 */
public class RequestHeader {

    private int count;

    private String messageTitle;

    public void setCount(int count) {
        this.count = count;
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }
}
