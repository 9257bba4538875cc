/*
 * Screen where the first card is created from a password typed twice. The create button calls
 * createCard, which checks the inputs and has KeyManager make and store the card. It then records
 * the card on App, opens the card's main screen and closes itself.
 */
package com.dordevik.digitalcard.ui.card;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.dordevik.common.base.BaseActivity;
import com.dordevik.digitalcard.App;
import com.dordevik.digitalcard.R;
import com.dordevik.digitalcard.databinding.ActivityImportOrCreateBinding;
import com.dordevik.digitalcard.ui.main.CardMainActivity;
import com.dordevik.digitalcard.ui.setting.FixPasswordActivity;
import com.dordevik.digitalcard.util.key.KeyManager;

/**
 * 创建卡包: a password, entered twice, makes a new card.
 */
public class ImportOrCreateActivity extends BaseActivity<ActivityImportOrCreateBinding> {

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
        mBinding.title.centerTitle.setText(R.string.create_card);
        // The single-click guard keeps a quick double tap from creating two cards.
        mBinding.create.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                createCard();
            }
        });
    }

    @Override
    public void initData() {
    }

    private void createCard() {
        // Both inputs are trimmed, so leading and trailing spaces never become part of the
        // password.
        String pwd = mBinding.pwd.getText().toString().trim();
        String confirmPwd = mBinding.confirmPwd.getText().toString().trim();
        if (TextUtils.isEmpty(pwd) || TextUtils.isEmpty(confirmPwd)) {
            ToastUtils.showLong("请将密码全部填写！");
            return;
        }
        // checkNewPassword shows its own toast on a mismatch or a bad length, so returning here is
        // enough.
        if (!FixPasswordActivity.checkNewPassword(pwd, confirmPwd)) {
            return;
        }
        App.get().setCardInfo(KeyManager.getInstance().createCard(pwd));
        startActivity(CardMainActivity.class);
        // Finishing keeps Back from returning to the creation form once the card exists.
        finish();
    }
}
