// Stand-in for the zhy flowlayout library, which no package registry here serves; same names, simpler behavior.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

/**
 * Makes one tag view per item of a list. The list is kept, not copied: after changing it, call
 * notifyDataChanged so the TagFlowLayout showing this adapter rebuilds its tags.
 */
public abstract class TagAdapter<T> {

    private final List<T> data;
    private OnDataChangedListener listener;

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public int getCount() {
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void notifyDataChanged() {
        if (listener != null) {
            listener.onChanged();
        }
    }

    // Set by the TagFlowLayout this adapter is given to.
    void setOnDataChangedListener(OnDataChangedListener listener) {
        this.listener = listener;
    }

    interface OnDataChangedListener {
        void onChanged();
    }
}
