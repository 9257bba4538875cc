/*
 * Fluent builder for one VerifiableCredential created in the constructor; each step sets a single
 * field on it and returns the builder for chaining, so steps can run in any order and a skipped
 * step leaves its field unset.
 */
package com.welretro.sdk.build;

import cn.hutool.core.util.IdUtil;

import com.welretro.sdk.enums.CredentialEnums;
import com.welretro.sdk.protocol.CredentialSubject;
import com.welretro.sdk.protocol.Proof;
import com.welretro.sdk.protocol.VerifiableCredential;

/**
 * 建造凭证的建造者
 */
public class CredentialBuilder implements CredentialBuild {

    private VerifiableCredential verifiableCredential;

    public CredentialBuilder() {
        this.verifiableCredential = new VerifiableCredential();
    }

    @Override
    public CredentialBuild buildId() {
        // Hutool snowflake id as a string, so each call assigns a new id.
        verifiableCredential.setId(IdUtil.getSnowflakeNextIdStr());
        return this;
    }

    @Override
    public CredentialBuild buildType(String code) {
        // The code is looked up in CredentialEnums, e.g. "0" gives [VerifiableCredential,
        // UnionCredential]; an unknown code sets the type to null.
        verifiableCredential.setType(CredentialEnums.getValueByKey(code));
        return this;
    }

    @Override
    public CredentialBuild buildIssuer(String issuer) {
        verifiableCredential.setIssuer(issuer);
        return this;
    }

    @Override
    public CredentialBuild buildIssuanceDate(String issuanceDate) {
        verifiableCredential.setIssuanceDate(issuanceDate);
        return this;
    }

    @Override
    public CredentialBuild buildExpirationDate(String expirationDate) {
        verifiableCredential.setExpirationDate(expirationDate);
        return this;
    }

    @Override
    public CredentialBuild buildCredentialSubject(CredentialSubject credentialSubject) {
        verifiableCredential.setCredentialSubject(credentialSubject);
        return this;
    }

    @Override
    public CredentialBuild buildProof(Proof proof) {
        verifiableCredential.setProof(proof);
        return this;
    }

    @Override
    public VerifiableCredential build() {
        // Returns the live instance, not a copy, so later steps on this builder still change a
        // credential already handed out.
        return this.verifiableCredential;
    }
}
