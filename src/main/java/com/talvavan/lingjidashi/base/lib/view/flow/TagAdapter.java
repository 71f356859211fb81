/*
 * Supplies tag data and views to a FlowLayout, which reads getCount and getItem and builds each
 * tag through getView. Package code registers a listener with setOnDataChangedListener so that
 * notifyDataChanged can signal a rebuild. The deprecated selected-position set also triggers that
 * signal whenever it is replaced. isDefaultSelected returns false unless a subclass overrides it.
 */
package com.talvavan.lingjidashi.base.lib.view.flow;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {
    /**
     * May be null when passed to the list constructor; getCount then reports zero tags.
     */
    private List<T> datas;
    /**
     * 废弃
     */
    @Deprecated
    private HashSet<Integer> selectedPositions = new HashSet<>();
    private OnDataChangedListener onDataChangedListener;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public void onUnSelected(int position, View view) {
        String message = "unSelected " + position;
    }

    public abstract View getView(FlowLayout parent, int position, T codeData);

    /**
     * 废弃
     */
    @Deprecated
    public void setSelectedPositions(int... poses) {
        // Duplicate positions collapse in the set, so passing (1, 1, 3) stores {1, 3}.
        Set<Integer> set = new HashSet<>();
        for (int pos : poses) {
            set.add(pos);
        }
        setSelectedSet(set);
    }

    /**
     * 废弃
     */
    @Deprecated
    public void setSelectedSet(Set<Integer> set) {
        // Clearing first means the new set replaces the old selection rather than merging with it;
        // a null set leaves the selection empty.
        selectedPositions.clear();
        if (set != null) {
            selectedPositions.addAll(set);
        }
        notifyDataChanged();
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        onDataChangedListener = listener;
    }

    public void onSelected(int position, View view) {
        String message = "onSelected " + position;
    }

    public void notifyDataChanged() {
        // Nothing happens until a listener has been registered.
        if (onDataChangedListener != null) {
            onDataChangedListener.onChanged();
        }
    }

    /**
     * 如果你不想重写 getView, 那么可以设置默认的选中选项
     *
     * @param position 下标
     * @param t        标签
     * @return 默认选中返回 true
     */
    public boolean isDefaultSelected(int position, T t) {
        return false;
    }

    /**
     * 废弃
     */
    @Deprecated
    HashSet<Integer> getSelectedPositions() {
        return selectedPositions;
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * 废弃
     */
    @Deprecated
    public TagAdapter(T[] datas) {
        // Wrapping in an ArrayList makes the list resizable, since Arrays.asList alone returns a
        // fixed-size view.
        this.datas = new ArrayList<>(Arrays.asList(datas));
    }

    interface OnDataChangedListener {
        void onChanged();
    }
}
