package com.welretro.sdk.build;

import com.welretro.sdk.protocol.CredentialSubject;
import com.welretro.sdk.protocol.Proof;
import com.welretro.sdk.protocol.VerifiableCredential;

/**
 * 凭证建造者接口
 */
public interface CredentialBuild {

    /**
     * 构建id
     */
    CredentialBuild buildId();

    /**
     * 构建类型
     */
    CredentialBuild buildType(String type);

    /**
     * 构建签发人
     */
    CredentialBuild buildIssuer(String issuer);

    /**
     * 构建生效时间
     */
    CredentialBuild buildIssuanceDate(String issuanceDate);

    /**
     * 构建失效时间
     */
    CredentialBuild buildExpirationDate(String expirationDate);

    /**
     * 构建凭证主题
     */
    CredentialBuild buildCredentialSubject(CredentialSubject credentialSubject);

    /**
     * 构建凭证证明
     */
    CredentialBuild buildProof(Proof proof);

    /**
     * 建造凭证
     */
    VerifiableCredential build();

}
