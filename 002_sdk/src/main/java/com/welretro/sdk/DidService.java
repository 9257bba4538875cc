package com.welretro.sdk;

import com.welretro.sdk.protocol.DidDocument;

/**
 * DID 服务
 */
public interface DidService {

    /**
     * 生成did
     */
    String generateDid();

    /**
     * 生成didDocument
     */
    String generateDidDocument(DidDocument didDocument);

}
