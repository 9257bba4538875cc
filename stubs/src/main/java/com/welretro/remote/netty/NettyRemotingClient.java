/*
 * Splits the address at its last colon into host and port, connects with the config's timeout, and
 * reads with the call's timeout capped at Integer.MAX_VALUE.
 */
package com.welretro.remote.netty;

import com.welretro.remote.RemotingClient;
import com.welretro.remote.proto.RemotingCommand;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Stand-in for the maker's Netty client: one plain TCP connection per synchronous call, over the
 * JDK's sockets. A failed connection or exchange throws IllegalStateException.
 */
public class NettyRemotingClient implements RemotingClient {

    private final NettyClientConfig config;

    private boolean started;

    public NettyRemotingClient(NettyClientConfig config) {
        this.config = config;
    }

    @Override
    public void start() {
        started = true;
    }

    @Override
    public void shutdown() {
        started = false;
    }

    @Override
    public RemotingCommand invokeSync(String addr, RemotingCommand request, long timeoutMillis)
            throws InterruptedException {
        if (!started) {
            throw new IllegalStateException("client not started");
        }
        int colon = addr.lastIndexOf(':');
        InetSocketAddress address = new InetSocketAddress(addr.substring(0, colon),
                Integer.parseInt(addr.substring(colon + 1)));
        try (Socket socket = new Socket()) {
            socket.connect(address, config.getConnectTimeoutMillis());
            socket.setSoTimeout((int) Math.min(timeoutMillis, Integer.MAX_VALUE));
            request.writeTo(new DataOutputStream(socket.getOutputStream()));
            return RemotingCommand.readFrom(new DataInputStream(socket.getInputStream()));
        } catch (IOException e) {
            throw new IllegalStateException("remoting call to " + addr + " failed", e);
        }
    }
}
