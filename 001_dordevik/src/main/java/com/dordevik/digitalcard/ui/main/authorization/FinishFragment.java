/*
 * Final step of the authorization flow. Pressing finish passes the member card chosen earlier to
 * the host's result listener, then closes the hosting activity.
 */
package com.dordevik.digitalcard.ui.main.authorization;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.dordevik.common.base.BaseMvvmFragment;
import com.dordevik.common.mvvm.ErrorData;
import com.dordevik.digitalcard.DigitalPocket;
import com.dordevik.digitalcard.databinding.FragmentAuthorizationFinishBinding;
import com.dordevik.digitalcard.mvvm.main.AuthorizationViewModel;

/**
 * The last step: hands the chosen member card to the host's listener and closes the flow.
 */
public class FinishFragment extends BaseMvvmFragment<FragmentAuthorizationFinishBinding, AuthorizationViewModel> {

    @Override
    public void init() {
        mBinding.finish.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // The result listener must already be set, as DigitalPocket.login does, before
                // this click. The card comes from the activity-shared view model.
                DigitalPocket.instance().getResultListener().onComplete(mViewModel.memberCard);
                requireActivity().finish();
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    protected AuthorizationViewModel getViewModel() {
        // Scoping to requireActivity() gives every fragment of the flow the same
        // AuthorizationViewModel, so memberCard set in an earlier step is visible here.
        return new ViewModelProvider(requireActivity()).get(AuthorizationViewModel.class);
    }

    @Override
    protected void registerViewModel() {
    }

    @Override
    protected void requestError(ErrorData error) {
    }
}
