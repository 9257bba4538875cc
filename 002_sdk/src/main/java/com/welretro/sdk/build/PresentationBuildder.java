/*
 * Fluent builder for a VerifiablePresentation; each step sets one field on the instance created in
 * the constructor and returns the builder, and build() returns that same instance.
 */
package com.welretro.sdk.build;

import com.welretro.sdk.enums.CredentialEnums;
import com.welretro.sdk.protocol.Proof;
import com.welretro.sdk.protocol.VerifiableCredential;
import com.welretro.sdk.protocol.VerifiablePresentation;

/**
 * 建造展示的建造者
 */
public class PresentationBuildder implements PresentationBuild {

    private VerifiablePresentation verifiablePresentation;

    public PresentationBuildder() {
        this.verifiablePresentation = new VerifiablePresentation();
    }

    @Override
    public PresentationBuild buildType(String code) {
        // Maps the code through CredentialEnums, e.g. "3" gives [VerifiablePresentation]; an
        // unknown code leaves the type null.
        verifiablePresentation.setType(CredentialEnums.getValueByKey(code));
        return this;
    }

    @Override
    public PresentationBuild buildVerifiableCredential(VerifiableCredential verifiableCredential) {
        verifiablePresentation.setVerifiableCredential(verifiableCredential);
        return this;
    }

    @Override
    public PresentationBuild buildProof(Proof proof) {
        verifiablePresentation.setProof(proof);
        return this;
    }

    @Override
    public VerifiablePresentation build() {
        return this.verifiablePresentation;
    }
}
