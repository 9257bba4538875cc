package com.dordevik.digitalcard.mvvm.main;

import androidx.lifecycle.MutableLiveData;

import com.dordevik.common.mvvm.BaseViewModel;
import com.dordevik.digitalcard.bean.MemberCardBean;

/**
 * 身份授权: the step shown and the member card chosen for the host.
 */
public class AuthorizationViewModel extends BaseViewModel {

    public final MutableLiveData<Integer> step = new MutableLiveData<>();

    public MemberCardBean memberCard;
}
