/*
 * Flow layout filled from a TagAdapter. Setting an adapter or a data change clears the selection
 * and rebuilds every tag view, restoring selections from the adapter's preset positions and
 * default-selected items. Taps toggle selection under maxSelectCount (-1 unlimited, 0 none, 1
 * replace, n capped). Views' selected state and the adapter's onSelected/onUnSelected are kept in
 * step, the select listener gets each accepted change, and the click listener hears every tap.
 */
package com.talvavan.lingjidashi.base.lib.view.flow;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * 注明：由 {@link TagAdapter} 提供标签的流式布局，支持点击与选中（maxSelectCount：-1 不限，0 不可选）
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {
    private TagAdapter<?> adapter;
    private int maxSelectCount = -1;
    /**
     * Adapter positions of the selected tags; changed only by a rebuild or a toggle.
     */
    private final Set<Integer> selectedPositions = new HashSet<>();
    /**
     * Maps position to view so single-select mode can unselect the previous tag; positions whose
     * view was null are absent.
     */
    private final SparseArray<View> tagViews = new SparseArray<>();
    private OnTagClickListener onTagClickListener;
    private OnSelectListener onSelectListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        // Registers this layout for onChanged; the adapter must not be null.
        adapter.setOnDataChangedListener(this);
        selectedPositions.clear();
        changeAdapter();
    }

    public TagAdapter getAdapter() {
        return adapter;
    }

    public void setMaxSelectCount(int count) {
        this.maxSelectCount = count;
    }

    /**
     * Returns a copy, so callers cannot change the layout's selection through it.
     */
    public Set<Integer> getSelectedList() {
        return new HashSet<>(selectedPositions);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    @Override
    public void onChanged() {
        // Selections made by taps are dropped; only the adapter's presets and defaults survive the
        // rebuild.
        selectedPositions.clear();
        changeAdapter();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void changeAdapter() {
        removeAllViews();
        tagViews.clear();
        TagAdapter tagAdapter = adapter;
        // Preset and default selections are applied without checking maxSelectCount.
        Set<Integer> preset = tagAdapter.getSelectedPositions();
        for (int i = 0; i < tagAdapter.getCount(); i++) {
            Object item = tagAdapter.getItem(i);
            View tagView = tagAdapter.getView(this, i, item);
            // A null view skips the position, but later tags keep their adapter indexes.
            if (tagView == null) {
                continue;
            }
            addView(tagView);
            tagViews.put(i, tagView);
            if (preset.contains(i) || tagAdapter.isDefaultSelected(i, item)) {
                selectedPositions.add(i);
                tagView.setSelected(true);
                tagAdapter.onSelected(i, tagView);
            }
            final int position = i;
            tagView.setOnClickListener(v -> onTagClicked(v, position));
        }
    }

    private void onTagClicked(View tagView, int position) {
        // With 0, selection never changes but the click listener is still called; its boolean
        // result is ignored.
        if (maxSelectCount != 0) {
            toggleSelection(tagView, position);
        }
        if (onTagClickListener != null) {
            onTagClickListener.onTagClick(tagView, position, this);
        }
    }

    private void toggleSelection(View tagView, int position) {
        if (selectedPositions.contains(position)) {
            selectedPositions.remove(position);
            tagView.setSelected(false);
            adapter.onUnSelected(position, tagView);
        } else {
            // Single mode swaps: with {2} selected, tapping 5 unselects 2 and selects 5. With two
            // presets selected this branch does not match, and the cap below applies.
            if (maxSelectCount == 1 && selectedPositions.size() == 1) {
                int previous = selectedPositions.iterator().next();
                selectedPositions.clear();
                View previousView = tagViews.get(previous);
                if (previousView != null) {
                    previousView.setSelected(false);
                    adapter.onUnSelected(previous, previousView);
                }
            } else if (maxSelectCount > 0 && selectedPositions.size() >= maxSelectCount) {
                // Capped mode refuses a tap once full and returns before the select listener; e.g.
                // max 3 with {0,2,5} ignores a tap on 7.
                return;
            }
            selectedPositions.add(position);
            tagView.setSelected(true);
            adapter.onSelected(position, tagView);
        }
        if (onSelectListener != null) {
            // The listener gets a copy after each accepted toggle.
            onSelectListener.onSelected(new HashSet<>(selectedPositions));
        }
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }
}
