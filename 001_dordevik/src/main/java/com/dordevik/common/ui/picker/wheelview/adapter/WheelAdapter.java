package com.dordevik.common.ui.picker.wheelview.adapter;

/**
 * Wheel adapter interface
 */
public interface WheelAdapter<T> {

    /**
     * Gets items count
     *
     * @return the count of wheel items
     */
    int getItemsCount();

    /**
     * Gets desired item
     *
     * @param index the item index
     * @return the item desired
     */
    T getItem(int index);

    /**
     * Maps an item back to its position, the reverse lookup of getItem.
     */
    int indexOf(T o);
}
