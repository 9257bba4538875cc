package com.welretro.sdk.protocol;

import lombok.Data;

import java.util.List;

/**
 * VP凭证建造实体
 */
@Data
public class VerifiablePresentation {

    /**
     * 类型
     */
    private List<String> type;

    /**
     * 可验证凭证
     */
    private VerifiableCredential verifiableCredential;

    /**
     * 验证证明
     */
    private Proof proof;
}
