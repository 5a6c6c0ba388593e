// Stand-in for BaseRecyclerViewAdapterHelper 2.x's MultiTypeDelegate (com.chad.library), which no
// registry serves: maps each item to a view type and each view type to its layout.
package com.chad.library.adapter.base.util;

import android.util.SparseIntArray;

public abstract class MultiTypeDelegate<T> {
    private final SparseIntArray layouts = new SparseIntArray();

    protected abstract int getItemType(T t);

    public final int getItemViewType(T t) {
        return getItemType(t);
    }

    public MultiTypeDelegate<T> registerItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
        return this;
    }

    /**
     * A view type never registered gives 0 here; the library gives -404 (TYPE_NOT_FOUND).
     */
    public int getLayoutId(int viewType) {
        return layouts.get(viewType);
    }
}
