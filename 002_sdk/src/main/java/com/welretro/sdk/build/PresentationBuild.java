package com.welretro.sdk.build;

import com.welretro.sdk.protocol.Proof;
import com.welretro.sdk.protocol.VerifiableCredential;
import com.welretro.sdk.protocol.VerifiablePresentation;

/**
 * 展示建造者接口
 */
public interface PresentationBuild {

    /**
     * 构建类型
     */
    PresentationBuild buildType(String type);

    /**
     * 构建可验证凭证
     */
    PresentationBuild buildVerifiableCredential(VerifiableCredential verifiableCredential);

    /**
     * 构建展示证明
     */
    PresentationBuild buildProof(Proof proof);

    /**
     * 建造可验证展示
     */
    VerifiablePresentation build();

}
