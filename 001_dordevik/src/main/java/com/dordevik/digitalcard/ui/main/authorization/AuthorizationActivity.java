/*
 * Hosts a three-page authorization flow in a ViewPager2 driven by the shared
 * AuthorizationViewModel. Swiping is turned off, so pages change when a value is posted to the
 * view model's step, which registerViewModel observes and applies without animation. Fragments
 * obtain the same view model through the activity scope, so ChooseCardFragment can store the
 * chosen card and post the next step. initData starts the flow on the choose-account page.
 */
package com.dordevik.digitalcard.ui.main.authorization;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.dordevik.common.base.BaseFragmentStateAdapter;
import com.dordevik.common.base.BaseMVVMActivity;
import com.dordevik.common.mvvm.ErrorData;
import com.dordevik.digitalcard.R;
import com.dordevik.digitalcard.databinding.ActivityAuthorizationBinding;
import com.dordevik.digitalcard.mvvm.main.AuthorizationViewModel;

import java.util.ArrayList;
import java.util.HashMap;

public class AuthorizationActivity extends BaseMVVMActivity<ActivityAuthorizationBinding, AuthorizationViewModel> {
    /**
     * Step values double as page indexes: 1 is ChooseCardFragment, 2 is FinishFragment, and 0 is
     * VerifyCodeFragment.
     */
    public static final int STEP_TWO_CHOOSE_ACCOUNT = 1;
    public static final int STEP_THREE_FINISH = 2;

    private AuthorizationFragmentStateAdapter adapter;

    @Override
    protected AuthorizationViewModel getViewModel() {
        // Scoped to this activity, so each call returns the same instance that the fragments fetch
        // through a ViewModelProvider on the activity.
        return new ViewModelProvider(this).get(AuthorizationViewModel.class);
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
        mBinding.title.centerTitle.setText("身份授权");

        adapter = new AuthorizationFragmentStateAdapter(this, new ArrayList<Integer>() {{
            add(0);
            add(1);
            add(2);
        }});
        mBinding.viewpager.setAdapter(adapter);
        mBinding.viewpager.setUserInputEnabled(false);
    }

    @Override
    public void initData() {
        // postValue hands the value to the main thread, where the step observer moves the pager to
        // page 1.
        getViewModel().step.postValue(STEP_TWO_CHOOSE_ACCOUNT);
    }

    @Override
    protected void registerViewModel() {
        mViewModel.step.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer step) {
                mBinding.viewpager.setCurrentItem(step,false);
            }
        });
    }

    @Override
    protected void requestError(ErrorData error) {

    }

    public static class AuthorizationFragmentStateAdapter extends BaseFragmentStateAdapter {
        /**
         * Caches created fragments keyed by the data value, so a page requested again returns the
         * same instance.
         */
        private HashMap<Integer, Fragment> fragments = new HashMap<>();

        public AuthorizationFragmentStateAdapter(@NonNull FragmentActivity fragmentActivity, ArrayList<Integer> data) {
            super(fragmentActivity, data);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            Integer value = data.get(position);
            Fragment fragment = fragments.get(value);
            if (fragment != null) {
                return fragment;
            }
            // The fragment type is picked by position while the cache is keyed by data value; with
            // the data 0, 1, 2 both agree.
            switch (position) {
                case 0:
                    fragment = new VerifyCodeFragment();
                    break;
                case STEP_TWO_CHOOSE_ACCOUNT:
                    fragment = new ChooseCardFragment();
                    break;
                case STEP_THREE_FINISH:
                    fragment = new FinishFragment();
                    break;
            }
            fragments.put(value, fragment);
            return fragment;
        }
    }
}
