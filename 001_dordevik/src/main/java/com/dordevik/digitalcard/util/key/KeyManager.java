package com.dordevik.digitalcard.util.key;

import cn.hutool.core.util.IdUtil;
import cn.hutool.crypto.SmUtil;
import cn.hutool.crypto.asymmetric.SM2;

import com.blankj.utilcode.util.GsonUtils;
import com.dordevik.common.util.MMKVUtil;
import com.dordevik.digitalcard.Constants;
import com.dordevik.digitalcard.bean.CardInfoBean;
import com.dordevik.digitalcard.bean.CardPrivacyInformationBean;
import com.dordevik.digitalcard.util.EncryptUtil;
import com.welretro.sdk.server.DidServer;

import java.nio.charset.StandardCharsets;

/**
 * 卡包秘钥管理: makes a card's SM2 keys and DID, and keeps its private info encrypted with the
 * card's password.
 */
public class KeyManager {

    private static final KeyManager INSTANCE = new KeyManager();

    /**
     * The stored private info: SM4 with the password's key, as an ISO-8859-1 string.
     */
    private String encryptedInfo = "";

    public static KeyManager getInstance() {
        return INSTANCE;
    }

    public void init() {
        encryptedInfo = MMKVUtil.get().getString(Constants.CARD_PRIVATE_INFO, "");
    }

    /**
     * Makes and stores a new card whose private info opens with password.
     */
    public CardInfoBean createCard(String password) {
        SM2 sm2 = SmUtil.sm2();
        CardPrivacyInformationBean info = new CardPrivacyInformationBean();
        info.setPrivateKey(sm2.getPrivateKeyBase64());
        info.setPublicKey(sm2.getPublicKeyBase64());
        savePrivacyInfo(info, password);

        CardInfoBean.DidBean did = new CardInfoBean.DidBean();
        did.setDid(new DidServer().generateDid());
        CardInfoBean card = new CardInfoBean();
        card.setCardId(IdUtil.getSnowflakeNextIdStr());
        card.setCurrentDID(did);
        MMKVUtil.get().setString(Constants.CARD_INFO, GsonUtils.toJson(card));
        return card;
    }

    /**
     * Throws when password does not open the stored private info.
     */
    public CardPrivacyInformationBean getPrivacyInfo(String password) {
        byte[] plain = SmUtil.sm4(EncryptUtil.bySHA1(password)).decrypt(encryptedInfo.getBytes(StandardCharsets.ISO_8859_1));
        return GsonUtils.fromJson(new String(plain, StandardCharsets.UTF_8), CardPrivacyInformationBean.class);
    }

    public void savePrivacyInfo(CardPrivacyInformationBean info, String password) {
        byte[] encrypted = SmUtil.sm4(EncryptUtil.bySHA1(password)).encrypt(GsonUtils.toJson(info));
        encryptedInfo = new String(encrypted, StandardCharsets.ISO_8859_1);
        MMKVUtil.get().setString(Constants.CARD_PRIVATE_INFO, encryptedInfo);
    }
}
