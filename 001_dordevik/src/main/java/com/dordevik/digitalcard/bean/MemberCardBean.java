package com.dordevik.digitalcard.bean;

import lombok.Data;

/**
 * 会员卡
 */
@Data
public class MemberCardBean {

    /**
     * 所属工会
     */
    private String union;

    /**
     * 是否选中
     */
    private boolean check;
}
