package com.shouzhong.idcard;

import android.content.Context;

/**
 * Stand-in for the ID card recognition library, which can't be had here: the wallet only loads
 * its dictionary at start, and nothing in it reads an ID card.
 */
public class IdCardUtils {

    public static void initDict(Context context) {
    }
}
