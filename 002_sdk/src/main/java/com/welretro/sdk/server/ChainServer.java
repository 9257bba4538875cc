/*
 * Sends DID and VC JSON payloads through one RemotingSdkClient for upload, resolution and
 * verification. Each method passes its JSON argument to the matching client call and turns the
 * response body into a String using the platform default charset. verifyVc also reads that body as
 * a boolean.
 */
package com.welretro.sdk.server;

import com.alibaba.fastjson.JSONObject;
import com.welretro.remote.proto.RemotingCommand;
import com.welretro.sdk.ChainService;
import com.welretro.sdk.client.RemotingSdkClient;

public class ChainServer implements ChainService {

    /**
     * Created in the constructor and shared by all four calls on this instance.
     */
    private RemotingSdkClient remotingSdkClient;


    public ChainServer() {
        if (remotingSdkClient == null) {
            remotingSdkClient = new RemotingSdkClient();
        }
    }

    /**
     * 上传DID 到区块链
     *
     * @param data
     * @return
     */
    @Override
    public String didChain(JSONObject data) {
        RemotingCommand response = remotingSdkClient.didChain(data);
        // The reply body is returned as text exactly as received; no status or error code on the
        // response is checked here.
        return new String(response.getBody());
    }

    /**
     * 上传VC 到区块链
     *
     * @param vc
     * @return
     */
    @Override
    public String vcChain(JSONObject vc) {
        RemotingCommand response = remotingSdkClient.vcChain(vc);
        return new String(response.getBody());
    }


    /**
     * DID 解析
     *
     * @param did
     * @return
     */
    @Override
    public String resolvingDid(JSONObject did) {
        RemotingCommand response = remotingSdkClient.resolving(did);
        return new String(response.getBody());
    }

    /**
     * VC 验签
     *
     * @param vc
     * @return
     */
    @Override
    public boolean verifyVc(JSONObject vc) {
        RemotingCommand response = remotingSdkClient.verify(vc);
        String answer = new String(response.getBody());
        System.out.println("sdk-解析" + answer);
        // parseBoolean gives true only for "true" in any letter case, so an empty body, "1" or an
        // error message all count as not verified.
        return Boolean.parseBoolean(answer);
    }
}
