// Stand-in for com.zhy.view.flowlayout.TagAdapter (flow layout library, not served).
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Makes the tag views of a TagFlowLayout from a list of items. */
public abstract class TagAdapter<T> {
    private List<T> data = new ArrayList<>();
    private Runnable onDataChanged;

    public TagAdapter() {
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public int getCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public void setData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : new ArrayList<>(data);
        notifyDataChanged();
    }

    /** Makes the layout build its tag views again. */
    public void notifyDataChanged() {
        if (onDataChanged != null) {
            onDataChanged.run();
        }
    }

    void setOnDataChanged(Runnable listener) {
        onDataChanged = listener;
    }
}
