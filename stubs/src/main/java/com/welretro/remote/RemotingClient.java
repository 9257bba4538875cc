package com.welretro.remote;

import com.welretro.remote.proto.RemotingCommand;

/**
 * Stand-in for the maker's remoting client, which no registry serves: only the members the SDK
 * calls.
 */
public interface RemotingClient {

    void start();

    void shutdown();

    RemotingCommand invokeSync(String addr, RemotingCommand request, long timeoutMillis)
            throws InterruptedException;
}
