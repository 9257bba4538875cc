/*
 * Changes the password that protects the stored private card info. savePassWord reads and trims
 * three fields, rejects empty input and runs checkNewPassword. It then asks KeyManager to open the
 * info with the old password, and a thrown exception is reported as a wrong old password. Only
 * after that succeeds is the same info saved again under the new password, and the screen closes.
 */
package com.dordevik.digitalcard.ui.setting;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.dordevik.common.base.BaseMVVMActivity;
import com.dordevik.common.mvvm.ErrorData;
import com.dordevik.digitalcard.R;
import com.dordevik.digitalcard.bean.CardPrivacyInformationBean;
import com.dordevik.digitalcard.databinding.ActivityFixPasswordBinding;
import com.dordevik.digitalcard.mvvm.MainViewModel;
import com.dordevik.digitalcard.util.key.KeyManager;

/**
 * 修改密码
 */
public class FixPasswordActivity extends BaseMVVMActivity<ActivityFixPasswordBinding, MainViewModel> {

    @Override
    protected MainViewModel getViewModel() {
        return new ViewModelProvider(this).get(MainViewModel.class);
    }

    @Override
    public void init() {
        initToolBar(
                R.color.color_primary,
                true,
                R.drawable.icon_back,
                0,
                mBinding.title.view,
                mBinding.title.toolbar,
                null);
        mBinding.title.centerTitle.setText(R.string.fix_password);

        mBinding.save.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                savePassWord();
            }
        });

    }

    @Override
    public void initData() {
    }

    @Override
    protected void registerViewModel() {

    }

    @Override
    protected void requestError(ErrorData error) {

    }

    private void savePassWord(){

        // All three inputs are trimmed, so spaces at either end never count toward the length rule
        // or the match.
        String oldPass = mBinding.oldPass.getText().toString().trim();
        String newPass = mBinding.newPass.getText().toString().trim();
        String confirmNewPass = mBinding.confirmPass.getText().toString().trim();

        if(TextUtils.isEmpty(oldPass)
                ||TextUtils.isEmpty(newPass)
                ||TextUtils.isEmpty(confirmNewPass)){
            ToastUtils.showLong("请将密码全部填写！");
            return;
        }
        if(!checkNewPassword(newPass, confirmNewPass)){
            return;
        }
        KeyManager keyManager = KeyManager.getInstance();
        CardPrivacyInformationBean info;
        try {
            // Decrypting with the old password is what proves it correct; nothing is written if
            // this throws.
            info = keyManager.getPrivacyInfo(oldPass);
        } catch (Exception e) {
            ToastUtils.showLong("原密码错误！");
            return;
        }
        keyManager.savePrivacyInfo(info, newPass);
        ToastUtils.showLong("密码修改成功");
        finish();
    }

    /**
     * The rules of a new password, entered twice; a toast tells which one fails.
     */
    public static boolean checkNewPassword(String newPass, String confirmNewPass){
        // Equality is checked before length, so a mismatched pair reports the mismatch even if
        // both entries are too short.
        if(!newPass.equals(confirmNewPass)){
            ToastUtils.showLong("密码不一致！");
            return false;
        }
        // The bounds are inclusive: 8 or 20 characters pass, while 7 or 21 fail.
        if(newPass.length()<8||newPass.length()>20){
            ToastUtils.showLong("密码长度在8到20个字符之间！");
            return false;
        }
        return true;
    }
}
