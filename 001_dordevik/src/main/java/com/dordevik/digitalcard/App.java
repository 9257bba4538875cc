/*
 * Sets up the library's process-wide state from a host Context: it stores the application context,
 * initialises MMKV, key management and the Bouncy Castle provider, and starts network and ID-card
 * dictionary setup on an IO thread. It then restores any saved card info from MMKV into the
 * singleton. DigitalPocket reads that card info to decide which screen to open, so init must run
 * before it.
 */
package com.dordevik.digitalcard;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.shouzhong.idcard.IdCardUtils;
import com.tencent.mmkv.MMKV;
import com.dordevik.common.net.Api;
import com.dordevik.common.util.MMKVUtil;
import com.dordevik.digitalcard.bean.CardInfoBean;
import com.dordevik.digitalcard.net.BaseUrlInterceptor;
import com.dordevik.digitalcard.net.NetworkRequiredInfo;
import com.dordevik.digitalcard.util.key.KeyManager;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;

import okhttp3.Interceptor;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class App {

    @SuppressLint("StaticFieldLeak")
    public static Context context;

    private static App myApplication;

    private CardInfoBean cardInfo;

    public void init(Context mContext) {
        // Registering this object as the singleton makes get() return the initialised instance
        // rather than a fresh empty one.
        myApplication = this;
        context = mContext.getApplicationContext();
        // MMKV must be initialised before MMKVUtil.get() below, which fetches the default MMKV
        // instance.
        MMKV.initialize(context);
        KeyManager.getInstance().init();
        setupBouncyCastle();
        initService();
        // With no stored JSON the card info stays null, which DigitalPocket treats as "no card
        // created yet".
        String cardInfo = MMKVUtil.get().getString(Constants.CARD_INFO, "");
        if (!TextUtils.isEmpty(cardInfo)) {
            CardInfoBean cardInfoBean = GsonUtils.fromJson(cardInfo, CardInfoBean.class);
            get().setCardInfo(cardInfoBean);
        }
    }

    public void setupBouncyCastle() {
        final Provider provider = Security.getProvider(BouncyCastleProvider.PROVIDER_NAME);
        // Nothing is done unless a provider under the Bouncy Castle name is already registered.
        if (provider == null) {
            return;
        }

        if (provider.getClass().equals(BouncyCastleProvider.class)) {
            // Already the bundled provider.
            return;
        }
        // Replace the registered BC provider with the one bundled in the app.
        Security.removeProvider(BouncyCastleProvider.PROVIDER_NAME);
        // Position 1 gives the bundled provider the highest preference among registered providers.
        Security.insertProviderAt(new BouncyCastleProvider(), 1);
    }

    private void initService() {
        // The setup work runs on an IO scheduler, so init returns before the network API and
        // dictionary are ready; it emits once and does not complete.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<Boolean> emitter) throws Throwable {
                        // The cast assumes the stored context is an Application, which holds
                        // because init stores getApplicationContext().
                        Api.init(new NetworkRequiredInfo((Application) context),
                                new ArrayList<Interceptor>() {{
                                    add(new BaseUrlInterceptor());
                                }});
                        IdCardUtils.initDict(context);
                        emitter.onNext(true);
                    }
                })
                .subscribeOn(Schedulers.io()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean success) throws Throwable {
                LogUtils.e("app 初始化成功！" + success);
            }
        });
    }


    public static Context getContext() {
        return context;
    }

    /**
     * Called before init, this builds an App whose card info and static context are still null.
     */
    public static App get() {
        if (myApplication == null) {
            myApplication = new App();
        }
        return myApplication;
    }

    public CardInfoBean getCardInfo() {
        return cardInfo;
    }

    public void setCardInfo(CardInfoBean cardInfo) {
        this.cardInfo = cardInfo;
    }


}
