/*
 * Serialises a verifiable presentation through DidUtils and validates it by delegating to
 * CredentialServer for the embedded credential. The validation result depends only on that
 * credential's id as checked remotely.
 */
package com.welretro.sdk.server;

import com.welretro.sdk.PresentationService;
import com.welretro.sdk.protocol.VerifiablePresentation;
import com.welretro.sdk.utils.DidUtils;

/**
 * 可验证证明服务实现
 *
 * @Description 该类提供了一个可验证证明服务的接口，以实现VP的生成、验签
 */
public class PresentationServer implements PresentationService {

    /**
     * 生成凭证信息
     *
     * @param verifiablePresentation
     * @return
     */
    @Override
    public String generatePresentation(VerifiablePresentation verifiablePresentation) {
        return DidUtils.generatePresentation(verifiablePresentation);
    }

    @Override
    public boolean validationPresentation(VerifiablePresentation verifiablePresentation) {
        // Only the embedded VC is passed on, and a null credential would make getId fail inside
        // validationCredential.
        return new CredentialServer().validationCredential(verifiablePresentation.getVerifiableCredential());
    }
}
