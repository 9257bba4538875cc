package com.welretro.sdk.constant;

import com.welretro.sdk.utils.PropertiesUtils;

import java.util.Arrays;
import java.util.List;

/**
 * did常量类
 */
public class DidConstant {

    /**
     * didDocument
     */
    public static final String didDocumentContent = PropertiesUtils.getProperty("didDocumentContent");

    /**
     * 服务地址
     */
    public static final String serviceEndpoint = PropertiesUtils.getProperty("serviceEndpoint");

    /**
     * 可验证凭证
     */
    public static final List<String> CredentialContent = Arrays.asList(PropertiesUtils.getProperty("credentialContent").split(","));

    /**
     * 可验证展示
     */
    public static final List<String> PresentationContent = Arrays.asList(PropertiesUtils.getProperty("presentationContent").split(","));

    /**
     * 解析服务地址
     */
    public static final String resolvingAddr = PropertiesUtils.getProperty("resolvingAddr");

}
