/*
 * Pairs a key-based encryption call returning text with a decryption call returning a boolean.
 */
package com.welretro.sdk;

import com.welretro.sdk.protocol.SecretKey;

public interface EncryptionStrategy {

    /**
     * 申请加密
     */
    String applyForEncryption(SecretKey secretKey);

    /**
     * 申请解密
     */
    boolean applyForDecrypt(SecretKey secretKey);

}
