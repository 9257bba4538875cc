/*
 * Serialises a VC to JSON through DidUtils and verifies a VC by sending only its id to
 * ChainServer.verifyVc. The result therefore depends on what the remote side holds for that id,
 * not on the fields of the local object.
 */
package com.welretro.sdk.server;

import com.alibaba.fastjson.JSONObject;
import com.welretro.sdk.CredentialService;
import com.welretro.sdk.protocol.VerifiableCredential;
import com.welretro.sdk.utils.DidUtils;

/**
 * 可验证证书服务实现
 * @Description 该类提供了一个可验证证书服务的接口，以实现VC vc的生成、验签
 */
public class CredentialServer implements CredentialService {

    /**
     * 生成vc证书数据
     * @param verifiableCredential
     * @return
     */
    @Override
    public String generateCredential(VerifiableCredential verifiableCredential) {
        return DidUtils.generateCredential(verifiableCredential);
    }

    /**
     * 验证vc证书数据
     * @param verifiableCredential
     * @return
     */
    @Override
    public boolean validationCredential(VerifiableCredential verifiableCredential) {
        JSONObject data = new JSONObject();
        data.put("id", verifiableCredential.getId());
        // Each call builds a new ChainServer and with it a new RemotingSdkClient; all fields other
        // than id are dropped from the request.
        return new ChainServer().verifyVc(data);
    }
}
