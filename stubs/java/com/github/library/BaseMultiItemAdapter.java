// Stand-in for com.github.library.BaseMultiItemAdapter (RecyclerView adapter library, not served).
package com.github.library;

import android.content.Context;
import android.util.SparseIntArray;

import com.github.library.entity.MultiItemEntity;

import java.util.List;

/** Adapter whose rows take their layout from their itemType; subclasses register the layouts in addItemLayout(). */
public abstract class BaseMultiItemAdapter<T extends MultiItemEntity> extends BaseRecyclerAdapter<T> {
    private SparseIntArray layouts;

    public BaseMultiItemAdapter(Context context, List<T> data) {
        super(context, data, 0);
    }

    protected abstract void addItemLayout();

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return getItem(position).itemType;
    }

    @Override
    protected int getLayoutId(int viewType) {
        if (layouts == null) {
            layouts = new SparseIntArray();
            addItemLayout();
        }
        return layouts.get(viewType);
    }
}
