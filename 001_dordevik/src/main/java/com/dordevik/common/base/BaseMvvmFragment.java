/*
 * Base fragment for MVVM screens. onCreateView inflates the binding named by the subclass's first
 * type argument. Then onViewCreated fetches the view model, routes its errorData to requestError,
 * lets the subclass register observers and runs init() and initData(). Both mBinding and
 * mViewModel are set before init() runs, so subclasses may use them there.
 */
package com.dordevik.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.dordevik.common.mvvm.BaseViewModel;
import com.dordevik.common.mvvm.ErrorData;

/**
 * 基础MVVM Fragment: inflates the binding of VB; once the view exists, the view model is observed
 * and its errors reach requestError, then init() and initData() run.
 */
public abstract class BaseMvvmFragment<VB extends ViewBinding, VM extends BaseViewModel> extends Fragment
        implements IBaseView {

    protected VB mBinding;

    protected VM mViewModel;

    /**
     * Set in onAttach, so it stays null until the fragment is attached.
     */
    protected Context context;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = IBaseView.inflateBinding(getClass(), inflater, container);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewModel = getViewModel();
        // Observing with the view's lifecycle owner stops error delivery when the view is
        // destroyed, even though the fragment itself may live on, such as on the back stack.
        mViewModel.errorData.observe(getViewLifecycleOwner(), this::requestError);
        registerViewModel();
        init();
        initData();
    }

    protected abstract VM getViewModel();

    protected abstract void registerViewModel();

    protected abstract void requestError(ErrorData error);
}
