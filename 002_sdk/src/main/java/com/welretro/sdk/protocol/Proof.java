/*
 * Lombok bean for a credential's signature proof: type, creation time, creator and value.
 */
package com.welretro.sdk.protocol;

import lombok.Data;

/**
 * 验证证明实体
 */
@Data
public class Proof {

    private String type;

    private String created;

    private String creator;

    private String signatureValue;
}
