/*
 * Shows the user's visit history as a refreshable list under a top bar. onBindView colours the
 * state container, sets the title and back button, and turns off load-more. loadData fetches page
 * 1 through MeApi and hands the response to onHistoryLoaded, or to onHistoryError if the request
 * fails. Rows are drawn by VisitViewBinder, which bindAdapter registers for VisitHistoryModel.
 * items, adapter, statusView and refreshLayout come from BaseRvFragment and are shared by these
 * steps.
 */
package com.lanvovo.dashi.me.visithistory;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.lanvovo.dashi.me.R;
import com.lanvovo.dashi.me.core.MeApi;
import com.lanvovo.dashi.me.main.item.VisitViewBinder;
import com.lanvovo.dashi.me.main.model.VisitHistoryModel;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.view.TopBar;

import java.util.List;

/**
 * 访问记录 {@link BaseRvFragment}
 */
public class VisitHistoryFragment extends BaseRvFragment {

    /**
     * Only a successful response changes the view; a failed one leaves the current state as is.
     * Items replace what is already listed, so a reload shows each entry once.
     */
    private void onHistoryLoaded(HttpModel<List<VisitHistoryModel>> httpModel) throws Exception {
        if (HttpModel.dataSuccess(httpModel)) {
            if (httpModel.getData() == null || httpModel.getData().size() <= 0) {
                statusView.showEmpty();
            } else {
                statusView.showContent();
                items.clear();
                items.addAll(httpModel.getData());
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Any request error shows the empty state rather than an error view.
     */
    private void onHistoryError(Throwable throwable) throws Exception {
        statusView.showEmpty();
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_refresh_layout_with_top_bar;
    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        View stateContainer = findView2(R.id.base_state_container);
        stateContainer.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.base_text_color_primary));

        TopBar topBar = findView2(R.id.top_bar);
        topBar.setTitle(R.string.me_my_my_history);
        topBar.getBackView().setOnClickListener(this::onBackClick);
        // Only page 1 is ever requested, so paging further would have nothing to load.
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void loadData() {
        MeApi.getVisitHistory(getHostActivity(), "TAG", 1)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(this::onHistoryLoaded, this::onHistoryError);
    }

    @Override
    protected void bindAdapter(RAdapter adapter) {
        // The binder gets the host cast to BaseLingJiActivity, so this fragment must sit in such
        // an activity or the cast throws.
        adapter.register(VisitHistoryModel.class, new VisitViewBinder((BaseLingJiActivity) getHostActivity()));
    }

    private void onBackClick(View view) {
        // Back closes the whole host activity, not just this fragment.
        getHostActivity().finish();
    }
}
