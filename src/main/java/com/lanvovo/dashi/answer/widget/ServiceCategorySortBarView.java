/*
 * Shows a one-row, four-column sort bar backed by a RecyclerView grid and reports the chosen sort
 * field and order to a callback. Each constructor inflates the layout, creates the adapter and its
 * tap listener, and then fills the list with four SortModel entries that all start in DESC order.
 * When SortViewBinder reports a tap, the listener finds the previously selected entry and marks
 * the tapped one selected. It flips the tapped entry's order if the same two-way entry was tapped
 * again, notifies the callback, deselects the other entries, resets them to DESC and redraws the
 * whole list.
 */
package com.lanvovo.dashi.answer.widget;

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

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.category.item.SortViewBinder;
import com.lanvovo.dashi.answer.category.model.SortModel;
import com.lanvovo.dashi.service.answer.enums.SortEnum;
import com.lanvovo.dashi.service.base.OrderEnum;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;

import me.drakeet.multitype.Items;

public class ServiceCategorySortBarView extends FrameLayout {
    private RecyclerView recyclerView;
    private RAdapter adapter;
    private Items items;
    /**
     * Optional listener; while it is null, taps still update the bar but nothing is reported.
     */
    private SelectChangeCallback selectCallback;

    /**
     * 排序位置改变的回调
     */
    public interface SelectChangeCallback{
        /**
         * 排序方式改变
         */
        void onSortChanged(SortEnum sortEnum, OrderEnum orderEnum);
    }

    public void setOnSelectChangeCallback(SelectChangeCallback callback){
        this.selectCallback = callback;
    }

    public ServiceCategorySortBarView(@NonNull Context context) {
        super(context);
        // Every constructor runs the same initView sequence, so the bar works whether it is
        // created in code or inflated from XML.
        initView();
    }

    public ServiceCategorySortBarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ServiceCategorySortBarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initSortData() {
        Resources resources = getContext().getResources();
        items.add(new SortModel(SortEnum.SYNTHESIZE, OrderEnum.DESC,
                resources.getString(R.string.answer_sort_type_synthesize), true, false));
        items.add(new SortModel(SortEnum.ACTIVE, OrderEnum.DESC,
                resources.getString(R.string.answer_active_txt), false, true));
        items.add(new SortModel(SortEnum.PRICE, OrderEnum.DESC,
                resources.getString(R.string.answer_sort_type_goods_price), false, true));
        items.add(new SortModel(SortEnum.FILTER, OrderEnum.DESC,
                resources.getString(R.string.answer_filter_txt), false, true));
        adapter.notifyDataSetChanged();
    }

    private void initView() {
        // The layout must be inflated first, because bindViews looks up the RecyclerView inside
        // it.
        LayoutInflater.from(getContext()).inflate(R.layout.answer_ask_sort_bar_view, this, true);
        bindViews(this);
        setupRecyclerView();
        // initSortData must come last: it adds to items and notifies adapter, and both are created
        // in setupRecyclerView.
        initSortData();
    }

    private void bindViews(View view) {
        recyclerView = view.findViewById(R.id.sort_choose_view);
    }

    private void setupRecyclerView() {
        // Four spans match the four entries added in initSortData, so they all fit on a single
        // row.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        recyclerView.setLayoutManager(layoutManager);
        items = new Items();
        adapter = new RAdapter(items);
        SortViewBinder.OnSortSelectListener sortSelectListener = new SortViewBinder.OnSortSelectListener() {
            @Override
            public void onSortSelected(int position, boolean isSame) {
                // The last index is treated as the confirm button; with the four default entries
                // it is 3, the FILTER entry.
                int sureBtnPosition = items.size() - 1;
                // Defaults to 0 when no other entry is selected. If several are selected, the
                // highest index below the last wins.
                int preSelectPosition = 0;
                for (int i = 0; i < items.size(); i++) {
                    Object object = items.get(i);
                    if (object instanceof SortModel) {
                        SortModel item = (SortModel) object;
                        if (item.isSelect() && i != sureBtnPosition) {
                            preSelectPosition = i;
                        }
                    }
                }
                for (int i = 0; i < items.size(); i++) {
                    Object object = items.get(i);
                    if (object instanceof SortModel) {
                        SortModel item = (SortModel) object;
                        if (i == position) {
                            item.setSelect(true);
                            OrderEnum orderEnum = item.getOrderEnum();
                            // 前后两次点击的是同一个可切换升降序的按钮，则切换升降序
                            if(preSelectPosition == i && item.isTwowaySelect()) {
                                if (OrderEnum.ASC == orderEnum) {
                                    item.setOrderEnum(OrderEnum.DESC);
                                } else if (OrderEnum.DESC == orderEnum) {
                                    item.setOrderEnum(OrderEnum.ASC);
                                }
                            }
                            // 回调选择改变监听器
                            if(selectCallback != null){
                                // Fires on every tap, including repeat taps on the same entry,
                                // always with the entry's order after any flip.
                                selectCallback.onSortChanged(item.getSortEnum(), item.getOrderEnum());
                            }
                        } else {
                            // 跳过点击的是确定按钮的情况
                            if(position == sureBtnPosition || i == sureBtnPosition){
                                continue;
                            }
                            // 上一次的选择项和这一次的选择项不一样，则将其他项取消选择，使之不高亮
                            item.setSelect(false);
                            // 如果可以进行排序，则将其恢复为降序
                            if (item.isTwowaySelect()) {
                                // Resetting to DESC means a later selection of this entry starts
                                // from descending again.
                                item.setOrderEnum(OrderEnum.DESC);
                            }
                        }
                    }
                }
                // A full refresh redraws every cell, so the changed highlights and order arrows
                // all show at once.
                adapter.notifyDataSetChanged();
            }
        };
        // SortModel entries are drawn by SortViewBinder, which passes each tapped position to the
        // listener above.
        adapter.register(SortModel.class, new SortViewBinder(sortSelectListener));
        recyclerView.setAdapter(adapter);
    }
}
