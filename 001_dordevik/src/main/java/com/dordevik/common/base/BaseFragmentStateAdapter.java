/*
 * Gives a ViewPager2 a page count that follows the data list, while subclasses supply the fragment
 * for each position.
 */
package com.dordevik.common.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

/**
 * A FragmentStateAdapter with one page per entry of data.
 */
public abstract class BaseFragmentStateAdapter extends FragmentStateAdapter {

    protected ArrayList<Integer> data;

    public BaseFragmentStateAdapter(@NonNull FragmentActivity fragmentActivity, ArrayList<Integer> data) {
        super(fragmentActivity);
        this.data = data;
    }

    @Override
    public int getItemCount() {
        // The size is read on each call, so the count reflects the list object passed in at that
        // moment; a null list throws here.
        return data.size();
    }
}
