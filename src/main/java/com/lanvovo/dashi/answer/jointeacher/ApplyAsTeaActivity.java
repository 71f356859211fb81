/*
 * Runs the teacher application screen: on load it shows a spinner, fetches a JoinModel and places
 * a fragment in the container according to the result. A successful response whose
 * needGoAnswerQuestion is true gets the question fragment keyed by the apply id; otherwise a web
 * fragment for the apply URL is requested from the home service. A failed response shows a
 * blocking message dialog, and a thrown error shows the status view's error state, whose retry
 * runs loadData again. Leaving through the back key, the top-bar arrow or the error dialog all
 * passes through the exit confirmation.
 */
package com.lanvovo.dashi.answer.jointeacher;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.answer.AnswerApi;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.jointeacher.model.JoinModel;
import com.lanvovo.dashi.service.home.HomeService;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.view.StatusView;
import com.talvavan.lingjidashi.base.lib.view.TopBar;
import com.talvavan.lingjidashi.base.lib.view.dialog.ConfirmDialog;
import com.talvavan.lingjidashi.base.lib.view.dialog.ConfirmSingleDialog;

/**
 * Registered under this route path, so other modules open the screen by its path instead of its
 * class.
 */
@Route(path = "/answer/apply_teacher_ansques")
public class ApplyAsTeaActivity extends BaseLingJiActivity {

    /**
     * Sent along with the request in loadData as its tag.
     */
    private static final String pageTag = "ApplyAsTeaActivity";
    private TopBar topBar;
    private StatusView statusView;
    private FrameLayout container;


    @Override
    public int getLayoutId() {
        return R.layout.base_status_container_with_topbar;
    }

    @Override
    public void onLoadData() {
        loadData();
    }

    /**
     * Does not call super, so the back key only opens the confirmation, and finishing happens only
     * from its confirm button.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    public void onBindView(View view) {
        topBar = findViewById(R.id.top_bar);
        topBar.getLeftView().setOnClickListener(this::onBackClick);
        container = findViewById(R.id.base_container);
        statusView = findViewById(R.id.base_state);
        statusView.setOnRetryClickListener(this::onRetryClick);
    }

    private void showExitDialog() {
        ConfirmDialog dialog = new ConfirmDialog(this, this.getLifecycleOwner());
        dialog.setTitleText(getString(R.string.answer_apply_exit_tip));
        // The empty listener leaves the user on the page.
        dialog.setCancelListener(() -> {

        });
        // Confirming is the only path in this activity that calls finish.
        dialog.setConfirmListener((ConfirmDialog.OnConfirmListener) this::exitPage);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private void exitPage() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    private void onBackClick(View view) {
        showExitDialog();
    }

    private void onRetryClick(View view) {
        loadData();
    }

    private void showErrorDialog(String msg) {
        // Clears the loading state from loadData before the dialog appears.
        statusView.showContent();
        ConfirmSingleDialog dialog = new ConfirmSingleDialog(getActivity(), this);
        dialog.setTitleText(msg);
        // Not cancelable, so the user has to press its text, which goes to the exit confirmation
        // rather than closing the screen directly.
        dialog.setCancelable(false);
        dialog.setOnTextClickListener(new ConfirmSingleDialog.OnTextClickListener() {
            @Override
            public void onTextClick() {
                ApplyAsTeaActivity.this.onBackPressed();
            }
        });
        dialog.show();
    }

    private void showJoinResult(JoinModel model) {
        statusView.showContent();
        if (model.needGoAnswerQuestion()) {
            topBar.setTitle(R.string.answer_tea_apply_title);
            // Clears the container before adding the question fragment; the web branch below does
            // not clear it.
            container.removeAllViews();
            replaceFragment(R.id.base_container, ApplyAsTeaFragment.newInstance(model.getApply().getId()), ApplyAsTeaFragment.class.getName());
        } else {
            topBar.setTitle(R.string.answer_tea_apply_title2);
            // The web page comes from the home module's service, looked up by path. If that
            // service is absent, no fragment is added and only the loading state is cleared.
            HomeService service = (HomeService) NavigationHelper.getService("/homes/main");
            if (service != null) {
                Fragment fragment = service.getWebFragment(model.getApplyUrl());
                replaceFragment(R.id.base_container, fragment, fragment.getClass().getName());
            } else {
                statusView.showContent();
            }
        }
    }

    private void loadData() {
        // Every load, the retry included, starts from the loading state.
        statusView.showLoading();
        AnswerApi.getJoinModel(getActivity(), pageTag)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindToLifecycle(this))
                .subscribe(httpModel -> {
                    // A response with success() false shows the server's message. Thrown errors
                    // skip this and reach the second lambda, which shows the retryable error
                    // state.
                    if (httpModel.success()) {
                        showJoinResult(httpModel.getData());
                    } else {
                        showErrorDialog(httpModel.getMsg());
                    }
                }, throwable -> statusView.showError());
    }
}
