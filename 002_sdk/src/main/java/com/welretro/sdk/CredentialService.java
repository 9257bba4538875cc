package com.welretro.sdk;

import com.welretro.sdk.protocol.VerifiableCredential;

/**
 * VC凭证操作及校验
 */
public interface CredentialService {

    /**
     * 生成可验证凭证
     */
    String generateCredential(VerifiableCredential verifiableCredential);

    /**
     * 校验凭证
     */
    boolean validationCredential(VerifiableCredential verifiableCredential);

}
