/*
 * Signs and verifies the SecretKey's JSON string with SM2 via Hutool. The text is hex-encoded
 * before both signing and verifying, so the two calls agree only if they receive the identical
 * JSON string and a matching key pair.
 */
package com.welretro.sdk.server;

import cn.hutool.core.util.HexUtil;
import cn.hutool.crypto.SmUtil;
import cn.hutool.crypto.asymmetric.SM2;

import com.welretro.sdk.EncryptionStrategy;
import com.welretro.sdk.protocol.SecretKey;

/**
 * SM2 加密算法实现
 * @Description 该类提供了一个SM2加密算法的接口，以实现签名、验签
 */
public class Sm2EncryptionStategyImpl implements EncryptionStrategy {


    @Override
    public String applyForEncryption(SecretKey secretKey) {
        // Builds an SM2 instance from the stored key strings; signing needs the private key.
        SM2 sm2 = SmUtil.sm2(secretKey.getPrivateKey(), secretKey.getPublicKey());
        // Returns the signature as a hex string, the form applyForDecrypt expects in signValue.
        return sm2.signHex(HexUtil.encodeHexStr(secretKey.getJsonString()));
    }

    @Override
    public boolean applyForDecrypt(SecretKey secretKey) {
        SM2 sm2 = SmUtil.sm2(secretKey.getPrivateKey(), secretKey.getPublicKey());
        // Verification re-encodes the JSON text the same way and checks it against the hex
        // signature with the public key.
        return sm2.verifyHex(HexUtil.encodeHexStr(secretKey.getJsonString()), secretKey.getSignValue());
    }
}
