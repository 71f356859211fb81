/*
 * Shows a four-column grid of sort options and reports the chosen sort and direction to a
 * listener. Each constructor runs initViews, which inflates the layout, finds the RecyclerView,
 * creates the item list and adapter, and then fills in four SortItem entries. SortViewBinder
 * forwards taps to the anonymous listener in setupRecycler. That listener rewrites the selected
 * flag and order of every item, tells the registered OnSortChangeListener, and redraws the grid.
 */
package com.lanvovo.dashi.call.sort;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.call.R;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;

import me.drakeet.multitype.Items;

public class SortBarView extends FrameLayout {
    public SortBarView(@NonNull Context context) {
        super(context);
        initViews();
    }

    /**
     * Until this is set, taps still update the grid but nothing is reported.
     */
    public void setOnSelectChangeCallback(OnSortChangeListener selectCallback) {
        this.selectCallback = selectCallback;
    }

    public interface OnSortChangeListener {
        void onSortChanged(SortEnum sortEnum, OrderEnum orderEnum);
    }

    private OnSortChangeListener selectCallback;

    public SortBarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public SortBarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private RecyclerView recyclerView;
    private RAdapter adapter;
    private Items items;

    /**
     * Adds items in grid order, so index 0 is SYNTHESIZE and index 3 is ANSWERS; only SYNTHESIZE
     * starts selected, and only it cannot flip its direction.
     */
    private void initSortItems() {
        Resources resources = getContext().getResources();
        items.add(new SortItem(SortEnum.SYNTHESIZE, OrderEnum.DESC, resources.getString(R.string.call_sort_type_synthesize), true, false));
        items.add(new SortItem(SortEnum.STAR, OrderEnum.DESC, resources.getString(R.string.call_sort_type_good_evaluate), false, true));
        items.add(new SortItem(SortEnum.PRICE, OrderEnum.ASC, resources.getString(R.string.call_sort_type_goods_price), false, true));
        items.add(new SortItem(SortEnum.ANSWERS, OrderEnum.DESC, resources.getString(R.string.call_sort_type_answer_count), false, true));
        adapter.notifyDataSetChanged();
    }

    /**
     * The order matters: setupRecycler creates items and adapter, and initSortItems needs both, so
     * swapping them would dereference null fields.
     */
    private void initViews() {
        LayoutInflater.from(getContext())
                .inflate(R.layout.call_sort_bar_view, this, true);
        bindViews(this);
        setupRecycler();
        initSortItems();
    }

    private void bindViews(View rootView) {
        recyclerView = rootView.findViewById(R.id.sort_choose_view);
    }

    private void setupRecycler() {
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        items = new Items();
        adapter = new RAdapter(items);
        SortViewBinder.OnItemSelectListener listener = new SortViewBinder.OnItemSelectListener() {
            @Override
            public void onItemSelect(int position, boolean selected) {
                // Finds the currently selected index, keeping the last match; if no item is
                // selected it falls back to 0.
                int selectedPosition = 0;
                for (int i = 0; i < items.size(); i++) {
                    Object object = items.get(i);
                    if (object instanceof SortItem) {
                        SortItem sortItem = ((SortItem) object);
                        if (sortItem.isSelected()) {
                            selectedPosition = i;
                        }
                    }
                }
                for (int i = 0; i < items.size(); i++) {
                    Object object = items.get(i);
                    if (object instanceof SortItem) {
                        SortItem sortItem = ((SortItem) object);
                        // Only the tapped item ends up selected, so exactly one item is
                        // highlighted after every tap.
                        if (i == position) {
                            sortItem.setSelected(true);
                            OrderEnum orderEnum = sortItem.getOrder();
                            // Tapping the already selected item flips its order
                            if (selectedPosition == i && sortItem.isToggleable()) {
                                if (OrderEnum.ASC == orderEnum) {
                                    sortItem.setOrder(OrderEnum.DESC);
                                } else if (OrderEnum.DESC == orderEnum) {
                                    sortItem.setOrder(OrderEnum.ASC);
                                }
                            }
                            // Fires on every tap, including a repeat tap on the non-toggleable
                            // SYNTHESIZE, which reports the same (SYNTHESIZE, DESC) again.
                            if (selectCallback != null) {
                                selectCallback.onSortChanged(sortItem.getSortEnum(), sortItem.getOrder());
                            }
                        } else {
                            sortItem.setSelected(false);
                            // Deselected toggleable items go back to DESC, so PRICE shows DESC
                            // after another item has been chosen, not its initial ASC.
                            if (sortItem.isToggleable()) {
                                sortItem.setOrder(OrderEnum.DESC);
                            }
                        }
                    }
                }
                // Every item may have changed, so the whole grid is rebound instead of single
                // positions.
                adapter.notifyDataSetChanged();
            }
        };
        adapter.register(SortItem.class, new SortViewBinder(listener));
        recyclerView.setAdapter(adapter);
    }
}
