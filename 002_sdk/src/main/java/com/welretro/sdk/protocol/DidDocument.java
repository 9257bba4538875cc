/*
 * Lombok bean for a DID document: its id, authentication keys and a single service.
 */
package com.welretro.sdk.protocol;

import lombok.Data;

import java.util.List;

/**
 * DID文档实体
 */
@Data
public class DidDocument {

    private String id;

    private List<Authentication> authentication;

    private Service service;
}
