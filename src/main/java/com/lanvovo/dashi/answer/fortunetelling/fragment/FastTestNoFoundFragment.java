/*
 * Provides a feedback screen where the user types a fast-test type they could not find and submits
 * it. The top bar's back button closes the host activity, and taps on the commit button go through
 * an Rx click stream bound to this fragment's lifecycle. Empty text is stopped with a prompt
 * toast. Other text is sent through a FastTestViewModel scoped to the host activity. Success shows
 * a toast and finishes the host activity, and failure shows an error toast.
 */
package com.lanvovo.dashi.answer.fortunetelling.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProviders;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.fortunetelling.FastTestViewModel;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.view.TopBar;

import io.reactivex.functions.Consumer;

import oms.mmc.util.AppHelper;

/**
 * desc:快测新增类型提交界面fragment
 *
 */
public class FastTestNoFoundFragment extends BaseLingJiFragment {

    /**
     * Passed as the first argument of every submitEvaluate call from this screen.
     */
    private static final String TAG = FastTestNoFoundFragment.class.getName();

    /**
     * Assigned at the end of onBindView, so submitFeedback relies on binding having finished
     * before the first commit click is handled.
     */
    private FastTestViewModel viewModel;
    private EditText contentEdit;

    @Override
    public int getLayoutId() {
        return R.layout.answer_ask_fast_test_no_found_commit;
    }

    @Override
    public void onBindView(View view) {
        TopBar mAskCardTopBar = findView(R.id.top_bar);
        mAskCardTopBar.setTitle(getString(R.string.answer_ask_mine_fast_test));
        // Back goes through closeActivity, which checks for a missing host activity before
        // finishing it.
        mAskCardTopBar.getBackView().setOnClickListener(this::closeActivity);
        contentEdit = findView(R.id.et_content);

        // Binding to the lifecycle ends the click subscription with the fragment, so a late click
        // cannot submit through a torn-down view.
        RxClickUtils.click(findView(R.id.tv_commit))
                .compose(LifecycleTransformers.bindLifecycle(this))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        submitFeedback();
                    }
                });

        // Scoping by the host activity rather than this fragment means every fragment of that
        // activity gets the same FastTestViewModel instance.
        viewModel = ViewModelProviders.of(getHostActivity()).get(FastTestViewModel.class);
    }

    private void submitFeedback() {
        String content = contentEdit.getText().toString();
        // TextUtils.isEmpty only rejects an empty string, so text made only of spaces still passes
        // and is submitted.
        if (TextUtils.isEmpty(content)) {
            ToastUtils2.showLongToast(getContext(), getString(R.string.answer_ask_write));
            return;
        }
        // ProviderFactory.create is applied first, and then lifecycle binding, so the request
        // stops delivering results once the fragment's lifecycle ends.
        viewModel.submitEvaluate(TAG, content)
                .compose(ProviderFactory.create())
                .compose(LifecycleTransformers.bindLifecycle(this))
                .subscribe(new Consumer<HttpModel>() {
                    @Override
                    public void accept(HttpModel model) throws Exception {
                        ToastUtils2.showLongToast(getContext(), R.string.answer_ask_commit_success);
                        // The reply arrives asynchronously, so the activity may already be
                        // finishing or destroyed, and finish is only called while it is still
                        // alive.
                        if (!AppHelper.isActivityGone(getHostActivity())) {
                            getHostActivity().finish();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the screen stays open with the typed text kept, so the user
                        // can press commit again.
                        ToastUtils2.showLongToast(getContext(), R.string.base_request_error_tip_msg);
                    }
                });
    }

    /**
     * getHostActivity can be null once the fragment is detached, and the check avoids a
     * NullPointerException.
     */
    private void closeActivity(View view) {
        if (null != getHostActivity()) {
            getHostActivity().finish();
        }
    }

    /**
     * Left empty because the screen has nothing to load and only sends data when the user commits.
     */
    @Override
    public void onLoadData() {

    }

    public static FastTestNoFoundFragment newInstance() {
        return new FastTestNoFoundFragment();
    }
}
