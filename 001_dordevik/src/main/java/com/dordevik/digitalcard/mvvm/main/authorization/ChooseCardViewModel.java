/*
 * Fetches the member cards tied to a DID from the card back end and publishes them to the UI.
 * getDidCredentialList posts the request as JSON on an io thread and parses the reply as a list.
 * It delivers the list on the main thread into memberCards, or an error message into the inherited
 * errorData. The subscription is tied to the caller's lifecycle and dropped when that lifecycle is
 * destroyed.
 */
package com.dordevik.digitalcard.mvvm.main.authorization;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.GsonUtils;
import com.dordevik.common.mvvm.BaseViewModel;
import com.dordevik.common.mvvm.ErrorData;
import com.dordevik.common.net.Api;
import com.dordevik.digitalcard.Constants;
import com.dordevik.digitalcard.bean.MemberCardBean;
import com.dordevik.digitalcard.bean.request.DidCredentialRequestBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ChooseCardViewModel extends BaseViewModel {

    /**
     * Holds the latest list; observers see only successful results, because failures go to
     * errorData instead.
     */
    private final MutableLiveData<List<MemberCardBean>> memberCards = new MutableLiveData<>();

    public LiveData<List<MemberCardBean>> memberCards() {
        return memberCards;
    }

    /**
     * Asks the card back end for the member cards of the request's DID while owner lives; a failure
     * reaches errorData.
     */
    public void getDidCredentialList(LifecycleOwner owner, DidCredentialRequestBean request) {
        // The callable runs on Schedulers.io() because execute() blocks, and results switch to the
        // main thread because LiveData.setValue must be called there. Each call starts its own
        // request and its own subscription.
        Disposable disposable = Observable.fromCallable(() -> {
                    // Constants.BASE_URL is read when the callable runs, so a base URL changed
                    // before the call is the one used.
                    Request httpRequest = new Request.Builder()
                            .url(Constants.BASE_URL + "/card/credential/list")
                            .post(RequestBody.create(GsonUtils.toJson(request), MediaType.get("application/json; charset=utf-8")))
                            .build();
                    // try-with-resources closes the response, and with it the connection, on both
                    // the returning and the throwing path.
                    try (Response response = Api.getClient().newCall(httpRequest).execute()) {
                        // A non-2xx reply becomes an IOException, so a 404 reaches errorData with
                        // the message "HTTP 404"; network failures carry OkHttp's own message
                        // instead.
                        if (!response.isSuccessful()) {
                            throw new IOException("HTTP " + response.code());
                        }
                        List<MemberCardBean> cards = GsonUtils.fromJson(response.body().string(),
                                GsonUtils.getListType(MemberCardBean.class));
                        return cards;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(memberCards::setValue, e -> errorData.setValue(new ErrorData(e.getMessage())));
        // Disposing on ON_DESTROY stops a late reply from writing into the LiveData after the
        // owner is gone.
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                disposable.dispose();
            }
        });
    }
}
