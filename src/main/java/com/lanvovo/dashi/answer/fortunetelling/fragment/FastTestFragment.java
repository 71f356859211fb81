/*
 * Builds the quick test page as one recycler list from the responses that
 * FastTestViewModel.loadFastTestData returns together. bindAdapter reads the test id from the
 * arguments and registers one view binder per row class. loadData then requests the first page,
 * and onFastTestData sorts the successful responses by the class of their data. The list is
 * rebuilt in a fixed order: explanation, birth profiles if present, evaluation count, evaluations,
 * then the ask-for-a-test link. Without the detail response the page shows its error state
 * instead.
 */
package com.lanvovo.dashi.answer.fortunetelling.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.fortunetelling.FastTestViewModel;
import com.lanvovo.dashi.answer.fortunetelling.item.CommentFeedbackLabelViewBinder;
import com.lanvovo.dashi.answer.fortunetelling.item.FastTestEvaluateViewBinder;
import com.lanvovo.dashi.answer.fortunetelling.item.FastTestExplainViewBinder;
import com.lanvovo.dashi.answer.fortunetelling.item.FastTestNotFoundTestViewBinder;
import com.lanvovo.dashi.answer.fortunetelling.item.FastTestUserBaziInfoViewBinder;
import com.lanvovo.dashi.answer.fortunetelling.model.FastTestDetailHolder;
import com.lanvovo.dashi.answer.fortunetelling.model.FastTestDetailModel;
import com.lanvovo.dashi.answer.fortunetelling.model.FastTestEvaluateModel;
import com.lanvovo.dashi.answer.fortunetelling.model.IntValueHolder;
import com.lanvovo.dashi.answer.fortunetelling.model.StringValueHolder;
import com.lanvovo.dashi.service.login.UserBaziInfoListModel;
import com.lanvovo.dashi.service.login.UserBaziInfoModel;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;

import java.io.Serializable;
import java.util.List;

/**
 * 星测测缘页面: the quick test's explanation, the user's saved birth profiles, the count and list
 * of evaluations, and a link to ask for a test that is not offered. The three requests come from
 * FastTestViewModel.loadFastTestData, in the order they answer; rows are placed by their type.
 */
public class FastTestFragment extends BaseRvFragment {
    private static final String TAG = FastTestFragment.class.getName();
    private static final String EXTRA_FAST_TEST_ID = "extra_fast_test_id";

    private FastTestViewModel viewModel;
    private int fastTestId;

    public static FastTestFragment newInstance(int fastTestId) {
        Bundle args = new Bundle();
        args.putInt(EXTRA_FAST_TEST_ID, fastTestId);
        FastTestFragment fragment = new FastTestFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void bindAdapter(@NonNull RAdapter adapter) {
        // With no arguments bundle, or no id key in it, the id is 0, and 0 is then sent as the
        // test id.
        fastTestId = getArguments() == null ? 0 : getArguments().getInt(EXTRA_FAST_TEST_ID);
        // The ViewModel is scoped to the host activity, so every fragment of that activity shares
        // one instance.
        viewModel = ViewModelProviders.of(getHostActivity()).get(FastTestViewModel.class);
        // Each row class gets one binder, so onFastTestData may only add rows of these classes;
        // the evaluation list's elements are added as they come and must be FastTestEvaluateModel.
        adapter.register(FastTestDetailHolder.class, new FastTestExplainViewBinder());
        adapter.register(UserBaziInfoListModel.class, new FastTestUserBaziInfoViewBinder(getHostActivity(), this,
                new FastTestUserBaziInfoViewBinder.BaziInfoListener() {
                    @Override
                    public void onModelSelected(UserBaziInfoModel model) {
                    }

                    @Override
                    public void onPositionSelected(int position) {
                        // the last profile was deleted: its row goes
                        if (position >= 0 && position < items.size()) {
                            // Removing from items and then notifying that one position keeps the
                            // adapter's rows in step with the list.
                            items.remove(position);
                            adapter.notifyItemRemoved(position);
                        }
                    }
                }));
        adapter.register(IntValueHolder.class, new CommentFeedbackLabelViewBinder());
        adapter.register(FastTestEvaluateModel.class, new FastTestEvaluateViewBinder(getHostActivity()));
        adapter.register(StringValueHolder.class, new FastTestNotFoundTestViewBinder(this));
    }

    @Override
    protected void loadData() {
        // The last argument, 1, asks for the first page. Any error shows the error state, and the
        // subscription is bound to the fragment's lifecycle owner.
        viewModel.loadFastTestData(this, TAG, fastTestId, 1)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(this::onFastTestData, e -> statusView.showError());
    }

    private void onFastTestData(List<HttpModel<? extends Serializable>> models) {
        FastTestDetailHolder detail = null;
        UserBaziInfoListModel bazi = null;
        HttpListModel<?> evaluates = null;
        for (HttpModel<? extends Serializable> model : models) {
            // A null or failed response is skipped rather than failing the whole page; only a
            // missing detail is fatal.
            if (model == null || !model.success()) {
                continue;
            }
            Object data = model.getData();
            // Responses are told apart by the class of their data, not by their position, so their
            // order does not matter; if two carry the same class, the later one wins.
            if (data instanceof FastTestDetailModel) {
                detail = new FastTestDetailHolder((FastTestDetailModel) data);
            } else if (data instanceof UserBaziInfoListModel) {
                bazi = (UserBaziInfoListModel) data;
            } else if (data instanceof HttpListModel) {
                // Any HttpListModel at all is taken as the evaluation list.
                evaluates = (HttpListModel<?>) data;
            }
        }
        // The error state is shown before items is cleared, so the rows from the previous load
        // stay in the list.
        if (detail == null) {
            statusView.showError();
            return;
        }
        // Clearing here makes a refresh replace all rows instead of appending to them.
        items.clear();
        items.add(detail);
        if (bazi != null) {
            items.add(bazi);
        }
        List<?> list = evaluates == null ? null : evaluates.getList();
        // The server's total is preferred over the page size: with a total of 37 and 10
        // evaluations loaded, the label shows 37. With no pager it shows 10, and with no list it
        // shows 0.
        int count = evaluates != null && evaluates.getPager() != null ? evaluates.getPager().getTotalCount()
                : list == null ? 0 : list.size();
        items.add(new IntValueHolder(count));
        if (list != null) {
            items.addAll(list);
        }
        // The ask-for-a-test row always closes the list, even when there are no evaluations.
        items.add(new StringValueHolder(getString(R.string.answer_ask_mine_fast_test)));
        // Every row may have changed, so the whole adapter is notified; then the refresh spinner
        // stops and the content replaces any loading or error state.
        adapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
        statusView.showContent();
    }
}
