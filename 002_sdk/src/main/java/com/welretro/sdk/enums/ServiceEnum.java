/*
 * Maps a service code to the type name written into a DID document's service. There is one
 * constant: code "0" for DIDResolveService.
 */
package com.welretro.sdk.enums;

/**
 * DID文档服务类型枚举
 */
public enum ServiceEnum {

    DID_RESOLVE_TYPE("0", "DIDResolveService", "DID解析服务");

    private String code;

    private String value;

    private String msg;

    ServiceEnum(String code, String value, String msg) {
        this.code = code;
        this.value = value;
        this.msg = msg;
    }

    /**
     * 根据键获取值
     */
    public static String getValueByKey(String key) {
        // Scans linearly. A null or unknown key returns null: getValueByKey("0") gives
        // DIDResolveService and "1" gives null.
        for (ServiceEnum serviceEnum : ServiceEnum.values()) {
            if (serviceEnum.getCode().equals(key)) return serviceEnum.getValue();
        }
        return null;
    }

    public String getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }
}
