package com.dordevik.digitalcard.bean;

import lombok.Data;

/**
 * 卡包私密信息: the card's SM2 key pair (Base64), stored SM4-encrypted under
 * Constants.CARD_PRIVATE_INFO.
 */
@Data
public class CardPrivacyInformationBean {

    private String privateKey;

    private String publicKey;
}
