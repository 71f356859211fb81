/*
 * Screen routed at "/answer/report_teacher" that hosts ReportFragment in base_container and hands
 * it the teacher uid from the intent extra "extra_teacher_uid". onPrepare builds the
 * activity-scoped UserViewModel and reads the uid. onLoadData attaches the fragment. onBindView
 * sets up the top bar: the back view finishes the activity, and the added right image opens
 * customer service through HomeService, passing the locally stored current user.
 */
package com.lanvovo.dashi.answer.report;

import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.login.persistence.UserViewModel;
import com.lanvovo.dashi.service.login.persistence.UserViewModelFactory;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.router.ApiContracts;
import com.talvavan.lingjidashi.base.lib.view.TopBar;

@Route(path = "/answer/report_teacher")
public class ReportActivity extends BaseLingJiActivity {
    private UserViewModel userViewModel;
    private String teacherUid;
    private HomeService homeService;
    private TopBar topBar;

    @Override
    public void onPrepare() {
        super.onPrepare();
        // The view model is scoped to this activity through the factory; the right-image click
        // uses it later to look up the stored user.
        userViewModel = ViewModelProviders.of(getActivity(), UserViewModelFactory.newInstance())
                .get(UserViewModel.class);
        // This value is null when the extra is absent, and it is passed unchanged into the
        // fragment's arguments.
        teacherUid  = getIntent().getStringExtra("extra_teacher_uid");
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_status_container_with_topbar;
    }

    @Override
    public void onLoadData() {
        // A fragment is added only when none is found, so a ReportFragment the fragment manager
        // already holds (e.g. after the activity is recreated) is not stacked a second time.
        if (findFragment(ReportFragment.class) == null) {
            loadRoot(R.id.base_container, ReportFragment.newInstance(teacherUid));
        }
    }

    @Override
    public void onBindView(View view) {
        // The service is looked up by path and can be null, which the click handler checks before
        // use.
        homeService = (HomeService) ApiContracts.getService("/homes/main");
        topBar = view.findViewById(R.id.top_bar);
        topBar.setTitle(R.string.answer_chat_feed_back_center);
        topBar.getBackView().setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                getActivity().finish();
            }
        });

        topBar.addRightImage(R.drawable.answer_report_kefu, R.id.topbar_item_right_more)
                .setOnClickListener(new LoginGuardClickListener() {
                    @Override
                    public void doClick(View v) {
                        // When the service lookup gave null, the tap does nothing.
                        if (homeService != null) {
                            String uid = LoginStore.getUid();
                            // The current uid from LoginStore selects which stored user is handed
                            // to the customer-service route.
                            User currentUser = userViewModel.getLocalUser(uid);
                            homeService.routerKefu(getActivity(), currentUser);
                        }
                    }
                });

    }
}
