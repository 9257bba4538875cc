/*
 * Settings screen that opens the password-change screen and clears the app cache. The clear-cache
 * button runs CacheDataManager.clearAllCache on an RxJava IO thread and switches back to the main
 * thread to show a success toast once true is emitted. initData reads the total cache size once
 * and shows it as text.
 */
package com.dordevik.digitalcard.ui.setting;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.dordevik.common.base.BaseActivity;
import com.dordevik.common.util.CacheDataManager;
import com.dordevik.digitalcard.R;
import com.dordevik.digitalcard.databinding.ActivitySettingBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class SettingActivity extends BaseActivity<ActivitySettingBinding> {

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
        mBinding.title.centerTitle.setText(R.string.setting);
        mBinding.privacyManager.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {

            }
        });
        mBinding.fixPassword.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // startActivity(Class) comes from the base class; FixPasswordActivity closes
                // itself after a successful change.
                startActivity(FixPasswordActivity.class);
            }
        });
        mBinding.clearCache.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Because of subscribeOn, this body runs on Schedulers.io, which keeps the
                // clearing work off the UI thread.
                Observable.create(new ObservableOnSubscribe<Boolean>() {
                            @Override
                            public void subscribe(@io.reactivex.rxjava3.annotations.NonNull ObservableEmitter<Boolean> emitter) throws Throwable {
                                CacheDataManager.clearAllCache(SettingActivity.this);
                                emitter.onNext(true);
                            }
                        }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Throwable {
                                ToastUtils.showLong("缓存清理成功");
                            }
                        });
            }
        });


    }

    @Override
    public void initData() {
        // A failure while measuring the cache is only logged, and the size label keeps whatever
        // text it had.
        try {
            mBinding.size.setText(CacheDataManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
