/*
 * Shows a fixed list of eight working-status choices and saves the one the user taps. Each option
 * carries a WorkingStatusEnum code as its item data. The current value is read from the
 * working-status LiveData of a UserInformationViewModel scoped to the host activity. A tap sends
 * an update request that sets only the working status. On success the LiveData gets the new code
 * and the fragment pops; otherwise a toast is shown. viewModel stays null until initParams runs,
 * so getSelectedData and submission depend on initParams having been called first.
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
import com.lanvovo.dashi.service.base.WorkingStatusEnum;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.view.TopBar;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * ARouter registers the fragment under this path so it can be opened by path.
 */
@Route(path = "/login/user/information/working_status")
public class UserWorkingStatusModifyFragment extends BaseSingleOptionFragment {
    /**
     * The fully qualified class name, passed as the second argument to updateUserInfo.
     */
    private static final String TAG = UserWorkingStatusModifyFragment.class.getName();
    /**
     * Obtained from the host activity's ViewModelProvider, so it is the same instance that any
     * other code using that activity gets.
     */
    private UserInformationViewModel viewModel;

    @Override
    public List<SingleSelectOptionModel> getOptionList() {
        Resources resources = getContext().getResources();
        // Options are built unselected, and list order is display order; the item data of each is
        // its enum code.
        List<SingleSelectOptionModel> optionModelList = new ArrayList<>();
        optionModelList.add(new SingleSelectOptionModel(resources.getString(R.string.base_user_not_select),
                false, WorkingStatusEnum.NO_SELECT.getCode()));
        optionModelList.add(new SingleSelectOptionModel(resources.getString(R.string.base_working_status_wait_job),
                false, WorkingStatusEnum.WAIT_JOB.getCode()));
        optionModelList.add(new SingleSelectOptionModel(resources.getString(R.string.base_working_status_student),
                false, WorkingStatusEnum.STUDENT.getCode()));
        optionModelList.add(new SingleSelectOptionModel(resources.getString(R.string.base_working_status_white_collar),
                false, WorkingStatusEnum.WHITE_COLLAR.getCode()));
        optionModelList.add(new SingleSelectOptionModel(resources.getString(R.string.base_working_status_civil_servant),
                false, WorkingStatusEnum.CIVIL_SERVANT.getCode()));
        optionModelList.add(new SingleSelectOptionModel(resources.getString(R.string.base_working_status_personal_business),
                false, WorkingStatusEnum.PERSONAL_BUSINESS.getCode()));
        optionModelList.add(new SingleSelectOptionModel(resources.getString(R.string.base_working_status_company_executives),
                false, WorkingStatusEnum.COMPANY_EXECUTIVES.getCode()));
        optionModelList.add(new SingleSelectOptionModel(resources.getString(R.string.base_working_status_retired),
                false, WorkingStatusEnum.RETIRED.getCode()));
        return optionModelList;
    }

    @Override
    public Object getSelectedData() {
        // This is the LiveData's current value, which is null if nothing has set it yet.
        return viewModel.getWorkingStatusLiveData().getValue();
    }

    @Override
    public void onOptionSelected(final SingleSelectOptionModel model) {
        // Selecting an option submits it at once, without a confirm step.
        submitWorkingStatus(model);
    }

    @Override
    public void initTopBar(TopBar topBar) {
        topBar.setTitle(R.string.login_user_edit_information_working_status);
        // The subscription is bound to this fragment's lifecycle, so a click on the left view pops
        // the fragment only while it is alive.
        RxClickUtils.clicks(topBar.getLeftView(), getHostActivity()).as(LifecycleTransformers.bindToLifecycle(this))
                .subscribe(new Consumer<Activity>() {
                    @Override
                    public void accept(Activity activity) throws Exception {
                        pop();
                    }
                });
    }

    @Override
    public void initParams() {
        viewModel = ViewModelProviders.of(getHostActivity()).get(UserInformationViewModel.class);
    }

    private void submitWorkingStatus(final SingleSelectOptionModel model) {
        // The cast unboxes itemData, so itemData must hold an Integer; any other type throws
        // ClassCastException.
        final int workingStatus = (int) model.getItemData();
        // Only the working-status argument is non-null here, and the response is delivered only
        // while this fragment's lifecycle binding allows.
        viewModel.updateUserInfo(getContext(), TAG, null, null, null, null, workingStatus, null)
                .compose(ProviderFactory.<HttpModel>create()).as(LifecycleTransformers.<HttpModel>bindToLifecycle(this))
                .subscribe(new Consumer<HttpModel>() {
                    @Override
                    public void accept(HttpModel httpModel) throws Exception {
                        // A null response is treated as a failure and shows the generic failure
                        // message.
                        if (httpModel == null) {
                            ToastUtils2.showLongToast(getContext(), R.string.login_user_edit_information_modify_fail);
                        } else {
                            if (httpModel.success()) {
                                // The shared LiveData is updated only after the server reports
                                // success, so observers never see an unsaved value.
                                viewModel.getWorkingStatusLiveData().setValue(workingStatus);
                                pop();
                            } else {
                                // When the server sends no message, the generic failure string is
                                // used instead.
                                if (httpModel.isMsgNull()) {
                                    ToastUtils2.showLongToast(getContext(), R.string.login_user_edit_information_modify_fail);
                                } else {
                                    ToastUtils2.showLongToast(getContext(), httpModel.getMsg());
                                }
                            }
                        }
                    }
                });
    }
}
