package com.dordevik.digitalcard.bean;

import lombok.Data;

/**
 * 卡包信息: stored as JSON under Constants.CARD_INFO.
 */
@Data
public class CardInfoBean {

    /**
     * 卡包id
     */
    private String cardId;

    /**
     * 当前使用的DID
     */
    private DidBean currentDID;

    @Data
    public static class DidBean {

        private String did;
    }
}
