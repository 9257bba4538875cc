package com.welretro.sdk;

import com.welretro.sdk.protocol.VerifiablePresentation;

/**
 * VP凭证操作及校验
 */
public interface PresentationService {

    /**
     * 生成可验证展示
     */
    String generatePresentation(VerifiablePresentation verifiablePresentation);

    /**
     * 校验展示
     */
    boolean validationPresentation(VerifiablePresentation verifiablePresentation);

}
