package com.welretro.remote.netty;

/**
 * Stand-in for the maker's client settings: only the connect timeout the stand-in client uses.
 */
public class NettyClientConfig {

    private int connectTimeoutMillis = 3000;

    public int getConnectTimeoutMillis() {
        return connectTimeoutMillis;
    }
}
