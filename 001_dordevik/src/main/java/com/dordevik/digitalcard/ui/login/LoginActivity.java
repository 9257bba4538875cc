/*
 * Unlocks the card with a password the user types, then forwards to a screen chosen by the
 * launching intent. The click handler turns the trimmed password into an SM4 key, decrypts the
 * private card info stored in MMKV and parses it as JSON. Any failure in those steps is reported
 * as a wrong password. Only a successful decrypt reaches toNext, which reads the LOGIN_ACTION
 * extra and closes this screen.
 */
package com.dordevik.digitalcard.ui.login;

import android.text.TextUtils;

import cn.hutool.crypto.SmUtil;
import cn.hutool.crypto.symmetric.SymmetricCrypto;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dordevik.common.base.BaseActivity;
import com.dordevik.common.util.MMKVUtil;
import com.dordevik.digitalcard.Constants;
import com.dordevik.digitalcard.bean.CardPrivacyInformationBean;
import com.dordevik.digitalcard.databinding.ActivityLoginBinding;
import com.dordevik.digitalcard.ui.main.CardMainActivity;
import com.dordevik.digitalcard.ui.main.authorization.AuthorizationActivity;
import com.dordevik.digitalcard.util.EncryptUtil;

import java.nio.charset.StandardCharsets;

public class LoginActivity extends BaseActivity<ActivityLoginBinding> {
    public static final int LOGIN_TO_MAIN = 1;
    public static final int LOGIN_TO_CHOOSE = 2;

    /**
     * Intent extra key read by toNext; its value selects LOGIN_TO_MAIN or LOGIN_TO_CHOOSE.
     */
    public static final String LOGIN_ACTION = "loginAction";

    @Override
    public void init() {
        mBinding.loginBtn.setOnClickListener(v -> {
            String pwd = mBinding.pwdEt.getText().toString();
            if (TextUtils.isEmpty(pwd)) {
                ToastUtils.showShort("请输入密码！");
                return;
            }

            // The password is verified by decrypting the stored private card info with it
            SymmetricCrypto sm4 = SmUtil.sm4(EncryptUtil.bySHA1(pwd.trim()));
            String enInfo = MMKVUtil.get().getString(Constants.CARD_PRIVATE_INFO, "");
            CardPrivacyInformationBean bean;
            try {
                // The stored string is turned back into raw bytes with ISO-8859-1, which maps each
                // char to exactly one byte; any exception from the decrypt or the JSON parse lands
                // in the catch below.
                String infoStr = new String(sm4.decrypt(enInfo.getBytes(StandardCharsets.ISO_8859_1)), StandardCharsets.UTF_8);
                bean = GsonUtils.fromJson(infoStr, CardPrivacyInformationBean.class);
            } catch (Exception e) {
                ToastUtils.showShort("密码错误请重试！");
                return;
            }

            toNext();
        });
    }

    @Override
    public void initData() {

    }

    private void toNext(){
        // The default 0 matches neither action, so a missing extra just closes this screen without
        // starting another.
        int action = getIntent().getIntExtra(LOGIN_ACTION, 0);
        if(action == LOGIN_TO_MAIN){
            startActivity(CardMainActivity.class);
        }else if(action == LOGIN_TO_CHOOSE){
            startActivity(AuthorizationActivity.class);
        }

        finish();
    }



}
