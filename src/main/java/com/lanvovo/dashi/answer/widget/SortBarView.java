/*
 * Shows a four-column grid of sort options and turns taps on them into a sort key and direction
 * for a listener. Construction inflates the layout, finds the grid, wires an adapter around a
 * shared item list, then fills that list. The select listener passed to each item binder finds the
 * item that was selected before, updates every item's selection and direction, and reports the
 * tapped item. The owner subscribes through setOnSelectChangeCallback.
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

/**
 * 描述：列表排序选择View
 */
public class SortBarView extends FrameLayout {
    /**
     * 排序回调
     */
    private SortChangeListener changeListener;

    /**
     * Holds the SortModel items shown by the grid; initSortModels fills it, and the select
     * listener changes those same objects in place before redrawing.
     */
    private Items items;
    private RAdapter adapter;

    private RecyclerView recyclerView;

    public SortBarView(@NonNull Context context) {
        super(context);

        initView();
    }

    public SortBarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    public SortBarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    /**
     * 初始化排序选项
     */
    private void initSortModels() {
        // Adds four options whose list indices 0 to 3 are the positions the select listener
        // compares. All start DESC; SYNTHESIZE is built with (true, false) and the other three
        // with (false, true).
        Resources resources = getContext().getResources();
        OrderEnum orderEnum = OrderEnum.DESC;
        items.add(new SortModel(SortEnum.SYNTHESIZE, orderEnum, resources.getString(R.string.answer_sort_type_synthesize), true, false));
        items.add(new SortModel(SortEnum.STAR, orderEnum, resources.getString(R.string.answer_sort_type_good_evaluate), false, true));
        items.add(new SortModel(SortEnum.PRICE, orderEnum, resources.getString(R.string.answer_sort_type_goods_price), false, true));
        items.add(new SortModel(SortEnum.ANSWERS, orderEnum, resources.getString(R.string.answer_sort_type_answer_count), false, true));
        adapter.notifyDataSetChanged();
    }

    private void initView() {
        // The steps must run in this order: the grid can only be found after inflation, and
        // initSortModels needs the items and adapter that initRecyclerView creates.
        LayoutInflater.from(getContext()).inflate(R.layout.answer_ask_sort_bar_view, this, true);
        bindViews(this);
        initRecyclerView();
        initSortModels();
    }

    private void bindViews(View view) {
        recyclerView = view.findViewById(R.id.sort_choose_view);
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        items = new Items();
        adapter = new RAdapter(items);
        SortViewBinder.OnSortSelectListener listener = new SortViewBinder.OnSortSelectListener() {
            @Override
            public void onSortSelected(int position, boolean doAscOrDesc) {
                // Falls back to 0 when no item is selected. If several items are selected, the
                // last one found wins.
                int lastSelectPosition = 0;

                // 获取原来选中的位置
                for (int i = 0; i < items.size(); i++) {
                    Object o = items.get(i);
                    if (o instanceof SortModel) {
                        if (((SortModel) o).isSelect()) {
                            lastSelectPosition = i;
                        }
                    }
                }

                // 设置选中未选中状态
                for (int i = 0; i < items.size(); i++) {
                    Object o = items.get(i);
                    if (o instanceof SortModel) {
                        SortModel sortModel = (SortModel) o;
                        if (i == position) {
                            sortModel.setSelect(true);
                            OrderEnum orderEnum = sortModel.getOrderEnum();
                            // 再次点击已选中的项时切换升降序
                            if (lastSelectPosition == i) {
                                if (sortModel.isTwowaySelect()) {
                                    if (OrderEnum.ASC == orderEnum) {
                                        sortModel.setOrderEnum(OrderEnum.DESC);
                                    } else if (OrderEnum.DESC == orderEnum) {
                                        sortModel.setOrderEnum(OrderEnum.ASC);
                                    }
                                }
                            }

                            // Fires on every tap, including a repeat tap on a one-way item whose
                            // direction did not change. It runs inside the loop, so items after
                            // the tapped one have not yet been deselected.
                            if (changeListener != null) {
                                changeListener.onSortChanged(sortModel.getSortEnum(), sortModel.getOrderEnum());
                            }
                        } else {
                            // Resetting deselected two-way items to DESC means an option picked
                            // again later starts from DESC. For example, leaving PRICE at ASC for
                            // STAR puts PRICE back to DESC.
                            sortModel.setSelect(false);
                            if (sortModel.isTwowaySelect()) {
                                sortModel.setOrderEnum(OrderEnum.DESC);
                            }
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        };
        adapter.register(SortModel.class, new SortViewBinder(listener));
        recyclerView.setAdapter(adapter);
    }

    /**
     * 选择改变监听
     */
    public void setOnSelectChangeCallback(SortChangeListener listener) {
        // Only one listener is kept, and a later call replaces it. The option selected at
        // construction is never reported; the first call comes from the first tap.
        this.changeListener = listener;
    }

    public interface SortChangeListener {
        void onSortChanged(SortEnum sortEnum, OrderEnum orderEnum);
    }
}
