/*
 * List fragment showing emotion assessments in one of two modes, which are kept in its arguments
 * under "module": default (1) or live (2). onPrepare reads the mode, and loadData passes it to the
 * repository request, then fills the list or the status view from the result. bindAdapter
 * registers the item binder and tells it whether the mode is live. A fragment created without
 * arguments keeps module at 0, which is neither mode.
 */
package com.lanvovo.dashi.answer.assess;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.answer.assess.item.AssessListViewBinder;
import com.lanvovo.dashi.answer.assess.model.AssessListModel;
import com.lanvovo.dashi.answer.assess.model.AssessListRepository;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.HttpErrorUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

public class AssessListFragment extends BaseRvFragment {

    /**
     * Equivalent to createInstance(MODULE_LIVE).
     */
    public static AssessListFragment createLiveInstance() {
        AssessListFragment fragment = new AssessListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_MODULE, MODULE_LIVE);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static AssessListFragment createInstance(int module) {
        AssessListFragment fragment = new AssessListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_MODULE, module);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static final String ARG_MODULE = "module";
    public static final int MODULE_DEFAULT = 1;
    public static final int MODULE_LIVE = 2;

    // 1 默认列表，2直播间列表
    private int module;

    private AssessListRepository dataModel = new AssessListRepository();

    @Override
    public void onPrepare() {
        super.onPrepare();
        // If arguments exist but lack the "module" key, the mode falls back to MODULE_DEFAULT. If
        // there are no arguments, the assignment is skipped.
        if (getArguments() != null) {
            module = getArguments().getInt(ARG_MODULE, MODULE_DEFAULT);
        }
    }

    @Override
    protected void loadData() {
        // Only a response passing HttpErrorUtils.checkSuccess replaces the list data. A failed
        // response shows the empty state, a thrown error goes to updateStatusView, and the
        // subscription is bound to the fragment's lifecycle owner.
        dataModel.loadAssessList(getContext(), module)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(new Consumer<HttpModel<List<AssessListModel>>>() {
                    @Override
                    public void accept(HttpModel<List<AssessListModel>> listHttpModel) throws Exception {
                        if (HttpErrorUtils.checkSuccess(listHttpModel)) {
                            setListData(listHttpModel.getData());
                        } else {
                            statusView.showEmpty();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        updateStatusView(statusView);
                    }
                });
    }

    @Override
    protected void bindAdapter(RAdapter adapter) {
        FragmentActivity activity = getHostActivity();
        // For example, createLiveInstance sets module to 2, so isLive is true and item clicks take
        // the live route.
        boolean isLive = module == MODULE_LIVE;
        adapter.register(AssessListModel.class, new AssessListViewBinder(activity, isLive));
    }
}
