/*
 * Lombok bean for a credential's subject; content holds free-form key-value claims.
 */
package com.welretro.sdk.protocol;

import lombok.Data;

import java.util.HashMap;

/**
 * 凭证主题实体
 */
@Data
public class CredentialSubject {

    private String id;

    private String type;

    private String remark;

    private HashMap<String, Object> content;
}
