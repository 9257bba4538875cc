/*
 * Maps a string code to the type list stored on a credential or presentation: codes 0 to 2 give
 * VerifiableCredential plus one specific credential type, and code 3 gives VerifiablePresentation
 * alone. Both builders call getValueByKey with a caller-supplied code.
 */
package com.welretro.sdk.enums;

import java.util.Arrays;
import java.util.List;

/**
 * 凭证类型枚举
 */
public enum CredentialEnums {

    VC_UNION_TYPE("0", Arrays.asList("VerifiableCredential", "UnionCredential"), "VC凭证-工会"),
    VC_SERVICE_TYPE("1", Arrays.asList("VerifiableCredential", "SERVICECredential"), "VC凭证-服务商"),
    VC_MEMBERS_TYPE("2", Arrays.asList("VerifiableCredential", "MEMBERSCredential"), "VC凭证-工会会员"),
    VP_TYPE("3", Arrays.asList("VerifiablePresentation"), "VP凭证");

    private String code;

    private List<String> value;

    private String msg;

    CredentialEnums(String code, List<String> value, String msg) {
        this.code = code;
        this.value = value;
        this.msg = msg;
    }

    /**
     * 根据键获取值
     */
    public static List getValueByKey(String key) {
        CredentialEnums[] encryptionEnums = CredentialEnums.values();
        for (CredentialEnums encryptionEnum : encryptionEnums) {
            // Linear search in declaration order; equals is called on the constant's code, so a
            // null key does not throw but, like an unmatched key, falls through to null.
            if (encryptionEnum.getCode().equals(key)) return encryptionEnum.getValue();
        }
        return null;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<String> getValue() {
        return value;
    }

    public void setValue(List<String> value) {
        this.value = value;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
