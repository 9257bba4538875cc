package com.dordevik.common.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toolbar;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

/**
 * 基础Activity: inflates the binding of VB, then runs init() and initData().
 */
public abstract class BaseActivity<VB extends ViewBinding> extends FragmentActivity implements IBaseView {

    protected VB mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = IBaseView.inflateBinding(getClass(), getLayoutInflater(), null);
        setContentView(mBinding.getRoot());
        init();
        initData();
    }

    /**
     * Declared here as well: FragmentActivity has a private init(), which a call through this class
     * would otherwise resolve to.
     */
    @Override
    public abstract void init();

    @Override
    public abstract void initData();

    /**
     * Colours the status bar, its placeholder view and the toolbar; a back icon finishes the
     * screen; a menu, when menuRes is not 0, reports to menuListener.
     */
    public void initToolBar(int colorRes, boolean showBack, int backIconRes, int menuRes, View statusView,
                            Toolbar toolbar, Toolbar.OnMenuItemClickListener menuListener) {
        int color = ContextCompat.getColor(this, colorRes);
        getWindow().setStatusBarColor(color);
        statusView.setBackgroundColor(color);
        toolbar.setBackgroundColor(color);
        if (showBack) {
            toolbar.setNavigationIcon(backIconRes);
            toolbar.setNavigationOnClickListener(v -> finish());
        }
        if (menuRes != 0) {
            toolbar.inflateMenu(menuRes);
            toolbar.setOnMenuItemClickListener(menuListener);
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }
}
