/*
 * Lombok bean for a DID document service; the all-args constructor takes id, type and
 * serviceEndpoint in field order.
 */
package com.welretro.sdk.protocol;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * DID文档服务实体
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class Service {

    private String id;

    private String type;

    private String serviceEndpoint;
}
