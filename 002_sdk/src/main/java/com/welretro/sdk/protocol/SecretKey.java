/*
 * Lombok bean that carries the keys, the signed text and the signature between the signing and
 * verification calls.
 */
package com.welretro.sdk.protocol;

import lombok.Data;

/**
 * 秘钥实体：签名与验签所用的秘钥、原文及签名值
 */
@Data
public class SecretKey {

    private String privateKey;

    private String publicKey;

    private String jsonString;

    private String signValue;
}
