package com.dordevik.common.base;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.dordevik.common.mvvm.BaseViewModel;
import com.dordevik.common.mvvm.ErrorData;

/**
 * 基础MVVM Activity: the view model is ready, observed and its errors reach requestError before
 * init() runs.
 */
public abstract class BaseMVVMActivity<VB extends ViewBinding, VM extends BaseViewModel> extends BaseActivity<VB> {

    protected VM mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mViewModel = getViewModel();
        mViewModel.errorData.observe(this, this::requestError);
        registerViewModel();
        super.onCreate(savedInstanceState);
    }

    protected abstract VM getViewModel();

    protected abstract void registerViewModel();

    protected abstract void requestError(ErrorData error);
}
