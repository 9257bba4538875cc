/*
 * Fills one DidDocument; the id and authentication list are stored as given, while the service is
 * rebuilt around the configured endpoint.
 */
package com.welretro.sdk.build;

import com.welretro.sdk.constant.DidConstant;
import com.welretro.sdk.protocol.Authentication;
import com.welretro.sdk.protocol.DidDocument;
import com.welretro.sdk.protocol.Service;

import java.util.List;

/**
 * 服务建造者
 */
public class ServiceBuilder implements DocumentBuild{

    private DidDocument didDocument;

    /**
     * Read once from the serviceEndpoint property through DidConstant; every service this builder
     * sets carries this endpoint.
     */
    private String serviceEndpoint = DidConstant.serviceEndpoint;

    public ServiceBuilder() {
        this.didDocument = new DidDocument();
    }

    @Override
    public DocumentBuild buildId(String id) {
        didDocument.setId(id);
        return this;
    }

    @Override
    public DocumentBuild buildAuthentication(List<Authentication> authentication) {
        didDocument.setAuthentication(authentication);
        return this;
    }

    @Override
    public DocumentBuild buildService(Service service) {
        // Only the id and type are copied from the argument, so its own endpoint is dropped; a
        // null argument throws NullPointerException.
        Service defaultService = new Service();
        defaultService.setServiceEndpoint(serviceEndpoint);
        defaultService.setId(service.getId());
        defaultService.setType(service.getType());
        didDocument.setService(defaultService);
        return this;
    }

    @Override
    public DidDocument build() {
        return this.didDocument;
    }
}
