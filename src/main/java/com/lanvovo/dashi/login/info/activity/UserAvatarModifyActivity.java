/*
 * Hosts the avatar-change fragment in a plain container layout and shares one
 * UserInformationViewModel with it. The view model is scoped to this activity, and the fragment
 * asks for it through its host activity, so both use the same instance. A user-info request is
 * fired when the view is bound, and the intent extras are passed on as the fragment's arguments.
 */
package com.lanvovo.dashi.login.info.activity;

import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.login.R;
import com.lanvovo.dashi.login.info.UserInformationViewModel;
import com.lanvovo.dashi.login.info.fragment.UserAvatarModifyFragment;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.http.rx.HttpObserver;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;

@Route(path = "/login/user/information/avatar_activity")
public class UserAvatarModifyActivity extends BaseLingJiActivity {

    UserInformationViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    @Override
    public void onBindView(View view) {
        // Scoping the view model to the activity lets UserAvatarModifyFragment receive the same
        // instance and see the data this activity requests.
        viewModel = ViewModelProviders.of(this).get(UserInformationViewModel.class);
        fetchUserInfo();

        UserAvatarModifyFragment fragment = findFragment(UserAvatarModifyFragment.class);
        if (fragment == null) {
            UserAvatarModifyFragment modifyFragment = UserAvatarModifyFragment.newInstance();
            // The intent extras carry the popup flags (KEY_POPUP_EDIT and the KEY_POPUP_EDIT_FROM_
            // variants) that the fragment reads in onPrepare.
            modifyFragment.setArguments(getIntent().getExtras());
            loadRoot(R.id.base_container,modifyFragment);
        }
    }

    @Override
    public void onLoadData() {
    }


    private void fetchUserInfo() {
        // The subscription is bound to this activity's lifecycle, and the activity class name is
        // passed as the request tag.
        viewModel.requestUserInfo(this.getClass().getName())
                 .as(LifecycleTransformers.bindLifecycle(this))
                 .subscribe(new HttpObserver<>());
    }
}
