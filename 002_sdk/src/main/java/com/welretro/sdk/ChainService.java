package com.welretro.sdk;

import com.alibaba.fastjson.JSONObject;

/**
 * 链上操作及校验
 */
public interface ChainService {

    /**
     * DID上链
     */
    String didChain(JSONObject data);

    /**
     * vc上链
     */
    String vcChain(JSONObject data);

    /**
     * 解析DID
     */
    String resolvingDid(JSONObject resolving);

    /**
     * 验证VC
     */
    boolean verifyVc(JSONObject data);

}
