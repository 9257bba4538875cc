/*
 * Lombok bean for a verifiable credential: its identity, types, issuer, validity dates, subject
 * and signature proof.
 */
package com.welretro.sdk.protocol;

import lombok.Data;

import java.util.List;

/**
 * VC凭证建造实体
 */
@Data
public class VerifiableCredential {

    private String id;

    private List<String> type;

    private String issuer;

    private String issuanceDate;

    private String expirationDate;

    private CredentialSubject credentialSubject;

    private Proof proof;
}
