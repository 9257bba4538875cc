package com.dordevik.digitalcard.util;

import cn.hutool.crypto.digest.DigestUtil;

import java.util.Arrays;

public class EncryptUtil {

    /**
     * The first 16 bytes of the text's SHA-1: an SM4 key.
     */
    public static byte[] bySHA1(String text) {
        return Arrays.copyOf(DigestUtil.sha1(text), 16);
    }
}
