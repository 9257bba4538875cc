/*
 * Main screen of an existing card. init sets a toolbar without a back button and wires the
 * settings button, and initData shows the current DID of the card held by App.
 */
package com.dordevik.digitalcard.ui.main;

import android.view.View;

import com.dordevik.common.base.BaseActivity;
import com.dordevik.digitalcard.App;
import com.dordevik.digitalcard.R;
import com.dordevik.digitalcard.databinding.ActivityCardMainBinding;
import com.dordevik.digitalcard.ui.setting.SettingActivity;

/**
 * 卡包首页: the card's current DID and the way to settings.
 */
public class CardMainActivity extends BaseActivity<ActivityCardMainBinding> {

    @Override
    public void init() {
        initToolBar(
                R.color.color_primary,
                false,
                0,
                0,
                mBinding.title.view,
                mBinding.title.toolbar,
                null);
        mBinding.title.centerTitle.setText(R.string.card_main);
        mBinding.setting.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                startActivity(SettingActivity.class);
            }
        });
    }

    @Override
    public void initData() {
        // App's card info must be set before this screen starts, as createCard does; a null card
        // here throws.
        mBinding.did.setText(App.get().getCardInfo().getCurrentDID().getDid());
    }
}
