/*
 * Serializes a JSON object to a string and sends it to the remote service, each public method
 * choosing a request code: 1 for resolving, 2 for didChain, 3 for vcChain, 4 for verify. Every
 * request carries a header with count 1 and title SDK-Client plus a UTF-8 body, and the reply
 * command is returned as is.
 */
package com.welretro.sdk.client;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.welretro.remote.RemotingClient;
import com.welretro.remote.netty.NettyClientConfig;
import com.welretro.remote.netty.NettyRemotingClient;
import com.welretro.remote.netty.RequestHeader;
import com.welretro.remote.proto.RemotingCommand;
import com.welretro.sdk.constant.DidConstant;

import java.nio.charset.StandardCharsets;

/**
 * Every call creates and starts a new Netty client, sends one synchronous request to the
 * configured resolving address, then shuts the client down.
 */
public class RemotingSdkClient {

    /**
     * DID解析
     */
    public RemotingCommand resolving(JSONObject resolving) {
        return client(1, JSON.toJSONString(resolving));
    }

    /**
     * did上链
     */
    public RemotingCommand didChain(JSONObject data) {

        return client(2, JSON.toJSONString(data));
    }

    /**
     * vc上链
     */
    public RemotingCommand vcChain(JSONObject data) {

        return client(3, JSON.toJSONString(data));
    }

    /**
     * 验证vc
     */
    public RemotingCommand verify(JSONObject data) {

        return client(4, JSON.toJSONString(data));
    }

    public RemotingCommand client(int code, String body) {
        // 创建客户端
        RemotingClient client = new NettyRemotingClient(new NettyClientConfig());
        // 启动客户端
        client.start();
        // 封装传输命令
        RequestHeader requestHeader = new RequestHeader();
        requestHeader.setCount(1);
        requestHeader.setMessageTitle("SDK-Client");
        RemotingCommand request = RemotingCommand.createRequestCommand(code, requestHeader);
        // 封装请求body
        request.setBody(body.getBytes(StandardCharsets.UTF_8));
        // 同步调用
        try {
            // Blocks up to 300000 ms, five minutes, for the reply; an unchecked exception
            // propagates to the caller, after shutdown still runs.
            return client.invokeSync(DidConstant.resolvingAddr, request, 300000L);
        } catch (InterruptedException e) {
            e.printStackTrace();
            // Restores the interrupt flag cleared by the exception so callers can still see the
            // interruption.
            Thread.currentThread().interrupt();
        } finally {
            // Runs on every path, so no client outlives the call.
            client.shutdown();
        }
        // Reached only after an interruption, so callers must handle a null result.
        return null;
    }
}
