/*
 * Loads one page of reports for the ext_data value passed in the fragment arguments and shows them
 * in the base recycler list. loadReports sends the ext_data and the base class's current page to
 * AnswerApi, bound to the fragment lifecycle. Success and failure both go to the base list
 * handler, with failure passing null. Rows are drawn by ReportListAdapter, with a divider between
 * them.
 */
package com.lanvovo.dashi.answer.reportlist;

import android.os.Bundle;
import android.view.View;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.AnswerApi;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.view.DividerItemDecoration;

/**
 * <p>
 *
 * @desc : 报告列表
 */
public class ReportListFragment extends BaseRvFragment {

    /**
     * Fixed tag sent with every report request from this fragment.
     */
    private final String requestTag = "ReportListFragment";
    private String extData;

    public ReportListFragment() {
    }

    private void loadReports() {
        // The response stream runs through the shared provider transform and is tied to the
        // lifecycle owner, so both callbacks are bound to that lifecycle.
        AnswerApi.getReportList(getContext(), requestTag, extData, currentPage)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(this::onReportsLoaded, this::onReportsError);
    }

    public static ReportListFragment newInstance(Bundle args) {
        ReportListFragment fragment = new ReportListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void onReportsLoaded(HttpModel response) throws Exception {
        handleListResponse(response);
    }

    private void onReportsError(Throwable error) throws Exception {
        // The error itself is dropped; the base list handler gets null, the same as a missing
        // response.
        handleListResponse(null);
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        final Bundle bundle = getArguments();
        if (null != bundle) {
            // Stays null when the arguments lack this key, and is then sent as null with the
            // request.
            extData = bundle.getString("ext_data");
        }
    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1,
                1, R.color.base_line_color));
    }

    @Override
    protected void loadData() {
        loadReports();
    }

    @Override
    protected void bindAdapter(RAdapter adapter) {
        adapter.register(ReportModel.class, new ReportListAdapter(getActivity()));
    }
}
