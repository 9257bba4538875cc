package com.dordevik.common.base;

import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * What the base activity and the base fragment share: the two set-up steps, the click listener
 * their screens use and the binding of their first type argument.
 */
public interface IBaseView {

    /**
     * 初始化视图
     */
    void init();

    /**
     * 初始化数据
     */
    void initData();

    /**
     * Inflates the ViewBinding named by the first type argument of the owner's base class.
     */
    @SuppressWarnings("unchecked")
    static <VB extends ViewBinding> VB inflateBinding(Class<?> owner, LayoutInflater inflater, ViewGroup parent) {
        Type type = owner.getGenericSuperclass();
        while (!(type instanceof ParameterizedType)) {
            owner = owner.getSuperclass();
            type = owner.getGenericSuperclass();
        }
        Class<?> bindingClass = (Class<?>) ((ParameterizedType) type).getActualTypeArguments()[0];
        try {
            return (VB) bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, parent, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot inflate " + bindingClass, e);
        }
    }

    /**
     * Ignores a click that comes within MIN_CLICK_INTERVAL of the last one it passed on.
     */
    abstract class OnSingleClickListener implements View.OnClickListener {

        private static final long MIN_CLICK_INTERVAL = 500;

        private long lastClickTime = -MIN_CLICK_INTERVAL;

        @Override
        public final void onClick(View view) {
            long now = SystemClock.elapsedRealtime();
            if (now - lastClickTime < MIN_CLICK_INTERVAL) {
                return;
            }
            lastClickTime = now;
            onSingleClick(view);
        }

        public abstract void onSingleClick(View view);
    }
}
