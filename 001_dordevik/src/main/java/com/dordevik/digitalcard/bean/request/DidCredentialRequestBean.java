/*
 * Request fields for listing the credentials of one type held by a DID.
 */
package com.dordevik.digitalcard.bean.request;

import lombok.Data;

/**
 * 查询DID凭证列表的请求
 */
@Data
public class DidCredentialRequestBean {

    private String cardId;

    private String did;

    private int credentialType;
}
