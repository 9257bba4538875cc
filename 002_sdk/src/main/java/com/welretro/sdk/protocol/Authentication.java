/*
 * Lombok-generated bean for one authentication key entry of a DID document.
 */
package com.welretro.sdk.protocol;

import lombok.Data;

/**
 * DID文档认证实体
 */
@Data
public class Authentication {

    private String id;

    private String publicKey;

    private String type;
}
