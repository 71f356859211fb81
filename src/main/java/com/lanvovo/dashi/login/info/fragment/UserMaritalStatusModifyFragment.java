/*
 * Lets the user pick one marital status from a fixed list of four options and saves the choice to
 * the server. getOptionList builds the choices from MaritalStatusEnum codes, and getSelectedData
 * reads the current value from the UserInformationViewModel shared with the host activity.
 * onOptionSelected hands the chosen option to modifyMaritalStatus. The new code is written into
 * the view model's marital status LiveData, and the page popped, only after the server reports
 * success, so a failed request leaves the stored value unchanged. initParams must have set
 * viewModel before the selected value is read or an update is sent.
 */
package com.lanvovo.dashi.login.info.fragment;

import android.app.Activity;
import android.content.res.Resources;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.login.R;
import com.lanvovo.dashi.login.info.BaseSingleOptionFragment;
import com.lanvovo.dashi.login.info.UserInformationViewModel;
import com.lanvovo.dashi.login.info.model.SingleSelectOptionModel;
import com.lanvovo.dashi.service.base.MaritalStatusEnum;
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
 * 用户婚恋情况
 * </p>
 */
@Route(path = "/login/user/information/marital_status")
public class UserMaritalStatusModifyFragment extends BaseSingleOptionFragment {
    /**
     * Passed as the second argument of updateUserInfo with every request sent from this page.
     */
    private static final String className  = UserMaritalStatusModifyFragment.class.getName();
    /**
     * Obtained from the host activity's ViewModelProvider in initParams, so it is the same
     * instance the nickname and sex pages get when they share that activity.
     */
    private UserInformationViewModel viewModel;

    private void modifyMaritalStatus(final SingleSelectOptionModel model) {
        // The cast unboxes the item data that getOptionList filled with a MaritalStatusEnum code;
        // an option whose data is not an Integer would throw here.
        final int statusCode = (int) model.getItemData();
        // Only the last argument carries a value; the five other update slots are passed as null.
        viewModel.updateUserInfo(getContext(), className, null,
                null, null, null, null, statusCode)
                .compose(RxSchedulers.create())
                .as(RxLifecycleUtils.<HttpModel>bindLifecycle(UserMaritalStatusModifyFragment.this))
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
                            // this page is opened again from the same activity.
                            viewModel.getMaritalStatusLiveData()
                                    .setValue(statusCode);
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
        final Resources resources = getContext().getResources();
        ArrayList<SingleSelectOptionModel> list = new ArrayList<>();
        list.add(new SingleSelectOptionModel(resources.getString(R.string
                .base_marital_status_married), false,
                MaritalStatusEnum.MARRIED.getCode()));
        list.add(new SingleSelectOptionModel(resources.getString(R.string
                .base_marital_status_bachelordom), false,
                MaritalStatusEnum.BACHELORDOM.getCode()));
        list.add(new SingleSelectOptionModel(resources.getString(R.string
                .base_marital_status_in_love), false,
                MaritalStatusEnum.IN_LOVE.getCode()));
        // The not-selected entry is the only option built with true as its second argument.
        list.add(new SingleSelectOptionModel(resources.getString(R.string
                .base_user_not_select), true,
                MaritalStatusEnum.NO_SELECT.getCode()));
        return list;
    }

    @Override
    public Object getSelectedData() {
        // Returns null if the view model has never received a marital status.
        return viewModel.getMaritalStatusLiveData().getValue();
    }

    @Override
    public void onOptionSelected(SingleSelectOptionModel model) {
        modifyMaritalStatus(model);
    }

    @Override
    public void initTopBar(TopBar topBar) {
        topBar.setTitle(R.string
                .login_user_edit_information_marital_status);
        RxClickUtils.clicks(topBar.getBackButton(),
                getHostActivity())
                .as(RxLifecycleUtils.<Activity>bindLifecycle
                        (UserMaritalStatusModifyFragment.this))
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
