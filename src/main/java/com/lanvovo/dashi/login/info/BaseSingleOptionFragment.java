/*
 * Builds a screen that lists single-choice options, supplied by a subclass, in a RecyclerView with
 * spacer rows between them. onBindView has to run before onLoadData, because initList creates the
 * items list and adapter that onLoadData then fills. Once the list is filled, the option matching
 * the subclass's selected data is marked as selected. After that, clicks move the selection by
 * adapter position and pass the chosen model to onOptionSelected.
 */
package com.lanvovo.dashi.login.info;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.login.R;
import com.lanvovo.dashi.login.info.item.SingleSelectOptionViewBinder;
import com.lanvovo.dashi.login.info.model.SingleSelectOptionModel;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiStackFragment;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.empty.SmallSpace;
import com.talvavan.lingjidashi.base.lib.list.empty.SmallSpaceViewBinder;
import com.talvavan.lingjidashi.base.lib.list.empty.Space;
import com.talvavan.lingjidashi.base.lib.list.empty.SpaceViewBinder;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.view.StatusView;
import com.talvavan.lingjidashi.base.lib.view.TopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.Observable;

import java.util.List;

import me.drakeet.multitype.Items;

public abstract class BaseSingleOptionFragment extends BaseLingJiStackFragment {
    private StatusView statusView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private RAdapter adapter;
    private Items items;
    /**
     * Adapter position of the last clicked option. It starts at 0, which is the leading Space row,
     * so it matches no option until the first click.
     */
    private int selectedIndex;

    @Override
    public int getLayoutId() {
        return R.layout.base_refresh_layout_with_top_bar;
    }

    @Override
    public void onLoadData() {
        // Returns early while the fragment has no context, leaving the list empty.
        if (getContext() == null) {
            return;
        }
        // With two options A and B, items becomes [Space, A, SmallSpace, B, SmallSpace], so
        // options sit at the odd positions 1 and 3.
        items.add(new Space());
        for (SingleSelectOptionModel model : getOptionList()) {
            items.add(model);
            items.add(new SmallSpace());
        }
        adapter.notifyDataSetChanged();
        bindSelectedState();
    }

    // Marks the option whose item data is the currently selected data as selected.
    private void bindSelectedState() {
        final Object selectedData = getSelectedData();
        Observable.fromIterable(items)
                .filter(new Predicate<Object>() {
                    @Override
                    public boolean test(Object o) throws Exception {
                        return o instanceof SingleSelectOptionModel;
                    }
                })
                .ofType(SingleSelectOptionModel.class)
                .map(new Function<SingleSelectOptionModel, SingleSelectOptionModel>() {
                    @Override
                    public SingleSelectOptionModel apply(SingleSelectOptionModel model) throws Exception {
                        // Compares by reference, not equals, so getSelectedData must return the
                        // very object held as some option's item data. If nothing matches, every
                        // option ends up unselected.
                        if (model.getItemData() == selectedData) {
                            model.setSelect(true);
                        } else {
                            model.setSelect(false);
                        }
                        return model;
                    }
                })
                .all(new Predicate<SingleSelectOptionModel>() {
                    @Override
                    public boolean test(SingleSelectOptionModel model) throws Exception {
                        return model != null;
                    }
                })
                .as(RxUtil.bindLifecycle(this))
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean integer) throws Exception {

                        if (integer) {
                            adapter.notifyDataSetChanged();
                            statusView.showContent();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The error state's retry button reruns this method through the listener
                        // set in initList.
                        statusView.showError();
                    }
                });
    }

    @Override
    public void onBindView(View view) {
        // Order matters here: findViews must set the views before initList uses them, and initList
        // creates items and adapter for onLoadData.
        initParams();
        findViews(view);
        initList();
    }

    @Override
    protected void onBindStack(Bundle savedInstanceState, View rootView) {
        super.onBindStack(savedInstanceState, rootView);
        // Passes the layout's TopBar to the subclass only after the base stack setup has run.
        initTopBar(rootView.findViewById(R.id.top_bar));
    }

    private void initList() {
        statusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                statusView.showLoading();
                // Retry only redoes the selection marking; it does not rebuild items.
                bindSelectedState();
            }
        });
        // Both gestures are off, so the list changes only through onLoadData and clicks.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        items = new Items();
        adapter = new RAdapter(items);
        adapter.register(SingleSelectOptionModel.class, new SingleSelectOptionViewBinder(this, new SingleSelectOptionViewBinder.OnSelectListener() {
            @Override
            public void onSelect(int option) {
                // Clicking the position already recorded does nothing, so onOptionSelected fires
                // only when the position changes.
                if (option == selectedIndex) {
                    return;
                }
                selectedIndex = option;
                // Only the item at the clicked position stays selected.
                int i = 0;
                while (i < items.size()) {
                    Object obj = items.get(i);
                    if (obj instanceof SingleSelectOptionModel) {
                        SingleSelectOptionModel model = (SingleSelectOptionModel) obj;
                        // option is an adapter position that counts spacer rows, so it is compared
                        // with i rather than with an option count. In the example above, clicking
                        // B gives 3.
                        if (i == option) {
                            model.setSelect(true);
                            onOptionSelected(model);
                        } else {
                            model.setSelect(false);
                        }
                    }
                    i++;
                }
                adapter.notifyDataSetChanged();
            }
        }));
        adapter.register(Space.class, new SpaceViewBinder());
        adapter.register(SmallSpace.class, new SmallSpaceViewBinder());
        recyclerView.setAdapter(adapter);
    }

    private void findViews(View view) {
        statusView = view.findViewById(R.id.base_state_container);
        refreshLayout = view.findViewById(R.id.base_refresh_layout);
        recyclerView = view.findViewById(R.id.base_refresh_list);
    }

    /**
     * Runs first in onBindView, before any view is found.
     */
    public abstract void initParams();

    public abstract void initTopBar(TopBar topBar);

    /**
     * Each returned model becomes one selectable row, followed by a SmallSpace.
     */
    public abstract List<SingleSelectOptionModel> getOptionList();

    /**
     * Must be identical, by reference, to one option's item data for that option to start
     * selected.
     */
    public abstract Object getSelectedData();

    /**
     * Called with the newly selected model after its flag is set and before the adapter refreshes.
     */
    public abstract void onOptionSelected(SingleSelectOptionModel model);
}
