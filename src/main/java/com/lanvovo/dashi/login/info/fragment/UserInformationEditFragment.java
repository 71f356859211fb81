/*
 * Shows the user's editable profile rows and keeps them in step with a view model scoped to the
 * host activity. onBindView wires the back button, opens one edit page per row through
 * LoginNavigator, and observes the nickname, sex and avatar LiveData. onLoadData then asks the
 * view model to load the user by the stored token. The rows change only through those observers,
 * so whatever the view model publishes, from this load or from an edit page, redraws them.
 */
package com.lanvovo.dashi.login.info.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.lanvovo.dashi.login.LoginNavigator;
import com.lanvovo.dashi.login.R;
import com.lanvovo.dashi.login.info.UserInformationViewModel;
import com.lanvovo.dashi.service.base.SexEnum;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiStackFragment;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.view.TopBar;

import mmc.image.ImageLoader2;

/**
 * 编辑资料: the user's avatar, nickname, sex, marital and working status, each row opening its
 * own edit page. The pages share this activity's {@link UserInformationViewModel}, so a saved
 * change shows here when the page closes.
 */
public class UserInformationEditFragment extends BaseLingJiStackFragment {

    private UserInformationViewModel viewModel;

    public static UserInformationEditFragment newInstance() {
        return new UserInformationEditFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_user_information_edit;
    }

    @Override
    public void onBindView(View view) {
        // The activity scope is what lets the edit pages, opened in the same activity, reach this
        // instance, so their saved values land in the observers below.
        viewModel = ViewModelProviders.of(getHostActivity()).get(UserInformationViewModel.class);
        TopBar topBar = view.findViewById(R.id.top_bar);
        topBar.setTitle(R.string.login_edit_info);
        topBar.getBackView().setOnClickListener(v -> finishActivity());

        ImageView avatar = view.findViewById(R.id.login_info_avatar);
        TextView nickname = view.findViewById(R.id.login_info_nickname);
        TextView sex = view.findViewById(R.id.login_info_sex);
        // The cast assumes the host is a BaseLingJiActivity; any other host throws
        // ClassCastException when the view is bound.
        BaseLingJiActivity activity = (BaseLingJiActivity) getHostActivity();
        view.findViewById(R.id.login_info_avatar_layout).setOnClickListener(v -> LoginNavigator.openAvatarPage(activity));
        view.findViewById(R.id.login_info_nickname_layout).setOnClickListener(v -> LoginNavigator.openNicknamePage(activity));
        view.findViewById(R.id.login_info_sex_layout).setOnClickListener(v -> LoginNavigator.openSexPage(activity));
        view.findViewById(R.id.login_info_marital_status_layout).setOnClickListener(v -> LoginNavigator.openMaritalStatusPage(activity));
        view.findViewById(R.id.login_info_working_status_layout).setOnClickListener(v -> LoginNavigator.openWorkingStatusPage(activity));

        viewModel.getNicknameLiveData().observe(getLifecycleOwner(), nickname::setText);
        // A null code clears the text. Any non-null code other than the female code reads as male,
        // so an unknown code such as 3 still shows the male string.
        viewModel.getSexLiveData().observe(getLifecycleOwner(), code -> sex.setText(code == null ? ""
                : getString(SexEnum.FEMALE.getCode() == code ? R.string.login_sex_female : R.string.login_sex_male)));
        // Each new url reloads the avatar view, with the round default avatar drawable handed to
        // the loader.
        viewModel.getAvatarLiveData().observe(getLifecycleOwner(),
                url -> ImageLoader2.getInstance().loadImage(getHostActivity(), url, avatar, R.drawable.base_avatar_round));
    }

    @Override
    public void onLoadData() {
        // Both callbacks are empty: the rows change only through the LiveData observed in
        // onBindView, and a failed load leaves them as they were. The request is bound to the
        // fragment's lifecycle owner.
        viewModel.loadUser(LoginStore.getToken())
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(user -> {
                }, e -> {
                });
    }
}
