/*
 * Holds shared keys and settings: server base URLs, MMKV storage keys, event names, path strings
 * and error codes.
 */
package com.dordevik.digitalcard;

public class Constants {

    /**
     * Both URLs are non-final, so other code can reassign them at runtime.
     */
    public static String BASE_URL = "http://192.168.1.8:9206";
    public static String BASE_UPLOAD_URL = "http://192.168.125.205:9300";
    public static final String CARD_INFO = "CARD_INFO";
    public static final String CARD_PRIVATE_INFO = "CARD_PRIVATE_INFO";
    /**
     * The trailing underscore suggests this is a prefix that callers extend with an identifier to
     * form a key.
     */
    public static final String CREDENTIAL_INFO = "CREDENTIAL_INFO_";
    public static final String KV_CARD_ID = "KV_CARD_ID";
    public static final String DEMO_CARD_INFO = "DEMO_CARD_INFO";
    public static final String DEMO_ENCR_INFO = "DEMO_ENCR_INFO";
    public static final String CARD_PATH_MO = "m/0/0/0";
    public static final String CARD_PATH_M1 = "m/0/1/0";

    public static final String MAIN_MEMBER_LIST = "MAIN_MEMBER_LIST";

    public static final String MAIN_REFERSH_EVENT = "MAIN_REFERSH_EVENT";

    /**
     * Error codes run from 0 to 3.
     */
    public static final int ERROR_GET_WRODS = 0x0000;
    public static final int ERROR_IMPORT_CARD = 0x0001;
    public static final int ERROR_CREATE_CARD = 0X0002;
    public static final int ERROR_LOGIN = 0X0003;
}
