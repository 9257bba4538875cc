package com.welretro.sdk.build;

import com.welretro.sdk.protocol.Authentication;
import com.welretro.sdk.protocol.DidDocument;
import com.welretro.sdk.protocol.Service;

import java.util.List;

/**
 * did文档构建接口
 */
public interface DocumentBuild {

    /**
     * 构建id
     */
    DocumentBuild buildId(String id);

    /**
     * 构建认证
     */
    DocumentBuild buildAuthentication(List<Authentication> authentication);

    /**
     * 构建服务
     */
    DocumentBuild buildService(Service service);

    /**
     * 建造出来
     */
    DidDocument build();

}
