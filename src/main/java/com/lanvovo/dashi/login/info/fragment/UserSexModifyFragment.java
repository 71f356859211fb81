/*
 * Lets the user choose male or female and saves the choice to the server. getOptionList offers the
 * two SexEnum codes, and getSelectedData reads the current value from the UserInformationViewModel
 * shared with the host activity. onOptionSelected sends the chosen code through modifySex. The sex
 * LiveData is updated, and the page popped, only after the server reports success. initParams must
 * have set viewModel before either method reads it.
 */
package com.lanvovo.dashi.login.info.fragment;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.login.R;
import com.lanvovo.dashi.login.info.BaseSingleOptionFragment;
import com.lanvovo.dashi.login.info.UserInformationViewModel;
import com.lanvovo.dashi.login.info.model.SingleSelectOptionModel;
import com.lanvovo.dashi.service.base.SexEnum;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulers;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils;
import com.talvavan.lingjidashi.base.lib.view.TopBar;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 用户性别
 * </p>
 */
@Route(path = "/login/user/information/sex")
public class UserSexModifyFragment extends BaseSingleOptionFragment {
    private static final String className = UserSexModifyFragment.class.getName
            ();
    /**
     * The same instance the nickname and marital status pages get when they share this host
     * activity.
     */
    private UserInformationViewModel viewModel;

    private void modifySex(final SingleSelectOptionModel model) {
        // The cast unboxes the SexEnum code stored by getOptionList; item data that is not an
        // Integer would throw here.
        final int sexCode = (int) model.getItemData();
        // Only the sixth argument carries a value; the other update slots are passed as null.
        viewModel.updateUserInfo(getContext(),
                className, null, null, null, sexCode, null, null)
                .compose(RxSchedulers.create())
                .as(RxLifecycleUtils.<HttpModel>bindLifecycle(UserSexModifyFragment.this))
                .subscribe(new Consumer<HttpModel>() {
                    @Override
                    public void accept(HttpModel model) throws Exception {
                        // A null response is handled like a failure that has no server message.
                        if (model == null) {
                            ToastUtils.showLongToast(getContext(), R.string
                                    .login_user_edit_information_modify_fail);
                            return;
                        }
                        if (model.success()) {
                            // Written only on success, so getSelectedData returns the new code if
                            // this page is opened again.
                            viewModel.getSexLiveData().setValue(sexCode);
                            pop();
                        } else if (model.isMsgNull()) {
                            ToastUtils.showLongToast(getContext(), R.string
                                    .login_user_edit_information_modify_fail);
                        } else {
                            ToastUtils.showLongToast(getContext(), model
                                    .getMsg());
                        }
                    }
                });
    }

    @Override
    public List<SingleSelectOptionModel> getOptionList() {
        final Context context = getContext();
        ArrayList<SingleSelectOptionModel> list = new ArrayList<>();
        // Both options are built with false as the second argument, and there is no not-selected
        // entry.
        list.add(new SingleSelectOptionModel(context.getResources()
                .getString(R.string.login_sex_male), false, SexEnum.MALE
                .getCode()));
        list.add(new SingleSelectOptionModel(context.getResources()
                .getString(R.string.login_sex_female), false, SexEnum.FEMALE
                .getCode()));
        return list;
    }

    @Override
    public Object getSelectedData() {
        // Returns null if the view model has never received a sex value.
        return viewModel.getSexLiveData().getValue();
    }

    @Override
    public void onOptionSelected(SingleSelectOptionModel model) {
        modifySex(model);
    }

    @Override
    public void initTopBar(TopBar topBar) {
        topBar.setTitle(R.string
                .login_user_edit_information_sex);
        RxClickUtils.clicks(topBar.getBackButton(),
                getHostActivity())
                .as(RxLifecycleUtils.<Activity>bindLifecycle
                        (UserSexModifyFragment.this))
                .subscribe(new Consumer<Activity>() {
                    @Override
                    public void accept(Activity activity) throws Exception {
                        pop();
                    }
                });
    }

    @Override
    public void initParams() {
        viewModel = ViewModelProviders.of(getHostActivity())
                .get(UserInformationViewModel.class);
    }
}
