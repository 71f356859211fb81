/*
 * Shows the current avatar and, for users who are not teachers, lets them replace it by picking
 * and cropping a single photo. Gallery picks are uploaded first and the returned image URL is then
 * sent through UserInformationViewModel.updateUserInfo, while camera shots are submitted directly.
 * When a submit succeeds, the avatar is written to LoginStore and to the view model's avatar
 * LiveData, and the observer set up in onLoadData redraws the PhotoView. Boolean flags in the
 * fragment arguments decide two things: whether the picker opens on its own after 500 ms, and
 * whether success ends with a toast or with a dialog that returns the user to a live room or chat.
 */
package com.lanvovo.dashi.login.info.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.login.R;
import com.lanvovo.dashi.login.LoginAnalytics;
import com.lanvovo.dashi.login.info.UserInformationViewModel;
import com.lanvovo.dashi.login.info.activity.UserAvatarModifyActivity;
import com.lanvovo.dashi.service.UploadClient;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiStackFragment;
import com.talvavan.lingjidashi.base.lib.click.ClickListener;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.addimg.Images;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastUtils;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.view.StatusView;
import com.talvavan.lingjidashi.base.lib.view.TopBar;
import com.talvavan.lingjidashi.base.lib.view.dialog.ConfirmSingleDialog;
import com.luck.picture.lib.photoview.PhotoView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import mmc.image.ImageLoader2;

/**
 * 用户头像变更页
 */
@Route(path = "/login/user/information/avatar")
public class UserAvatarModifyFragment extends BaseLingJiStackFragment {

    private static final String TAG = UserAvatarModifyFragment.class.getName();

    /**
     * Argument keys that onPrepare reads as booleans; a key that is absent counts as false.
     */
    public static final String KEY_POPUP_EDIT = "show_popup_edit";//最新弹窗编辑提示
    public static final String KEY_POPUP_EDIT_FROM_LIVE = "show_popup_edit_from_live";//通过直播间编辑
    public static final String KEY_POPUP_EDIT_FROM_ME = "show_popup_edit_from_me";//通过“我”界面编辑
    public static final String KEY_POPUP_EDIT_FROM_CHAT = "show_popup_edit_from_chat";//通过聊天界面编辑

    /**
     * Passed to the picker so that only one photo can be selected.
     */
    private static final int PICK_IMAGE_COUNT = 1;

    private StatusView statusView;
    private SmartRefreshLayout refreshLayout;
    private UploadClient uploadClient;
    private ImageLoader2 imageLoader;
    private PhotoView photoView;
    private UserInformationViewModel viewModel;
    /**
     * Each flag starts false and becomes true only when its argument is present and true;
     * showPopupEdit drives both the auto-open and the choice of success message.
     */
    private boolean showPopupEdit;
    private boolean fromLive;
    private boolean fromMe;
    private boolean fromChat;

    @Override
    public int getLayoutId() {
        return R.layout.login_user_avatar_modify;
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        // When there are no arguments, getArguments returns null, and every flag is left false.
        Bundle bundle = getArguments();
        if (bundle != null && bundle.getBoolean(KEY_POPUP_EDIT)) {
            showPopupEdit = true;
        }
        if (bundle != null && bundle.getBoolean(KEY_POPUP_EDIT_FROM_LIVE)) {
            fromLive = true;
        }
        if (bundle != null && bundle.getBoolean(KEY_POPUP_EDIT_FROM_ME)) {
            fromMe = true;
        }
        if (bundle != null && bundle.getBoolean(KEY_POPUP_EDIT_FROM_CHAT)) {
            fromChat = true;
        }
        // The UploadClient is created here because it is needed later by the edit button, the
        // upload chain and the loading indicator.
        uploadClient = new UploadClient(getSelf3());
        imageLoader = ImageLoader2.getInstance();
    }

    /**
     * Needs viewModel to be assigned by initViewModel in onBindView first; the observer calls
     * loadAvatar, which reads the current LiveData value instead of the value it was handed.
     */
    @Override
    public void onLoadData() {
        // 绑定数据
        viewModel.getAvatarLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                loadAvatar();
            }
        });
    }

    @Override
    public void onBindView(View view) {
        // The view model has to exist before anything reads its avatar LiveData, and the views
        // have to be bound before setupStatusView configures them.
        initViewModel();
        bindViews(view);
        setupStatusView();
    }

    @Override
    protected void onBindStack(@Nullable Bundle savedInstanceState, View contentView) {
        super.onBindStack(savedInstanceState, contentView);
        TopBar topBar = contentView.findViewById(R.id.top_bar);
        topBar.setTitle(R.string.login_user_edit_information_avatar);
        topBar.getLeftView().setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                // When this fragment is the root of UserAvatarModifyActivity, the back action
                // closes the whole activity; inside another host it pops only this fragment.
                if(getHostActivity() instanceof UserAvatarModifyActivity){
                    finishActivity();
                }else {
                    pop();
                }
            }
        });
        //训练师身份不能编辑
        if(LoginStore.getTeacher()){
            // Teachers get no edit button, and because of this early return the auto-click never
            // runs for them either.
            return;
        }

        Button editButton = topBar.addRightButton(R.string.login_user_edit_information_modify, R.id.login_topbar_right_modify);
        editButton.setTextColor(getResources().getColor(R.color.oms_mmc_black));
        editButton.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                // The pick is bound to the fragment's lifecycle; the result goes to
                // handleUploadResult, which handles an empty selection, a camera shot and a
                // gallery pick.
                uploadClient.pickPhotoWithCrop(getHostActivity(), PICK_IMAGE_COUNT)
                            .as(LifecycleTransformers.bindLifecycle(getSelf3()))
                            .subscribe(new Consumer<UploadClient.PhotoPickResult>() {
                                @Override
                                public void accept(UploadClient.PhotoPickResult photoPickResult) throws Exception {
                                    handleUploadResult(photoPickResult);
                                }
                            });
            }
        });
        // This auto-click has an effect only when showPopupEdit is set.
        autoClickButton(editButton);
    }

    private void setupStatusView() {
        statusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry reloads the image from the LiveData value already held; no new request
                // is made.
                statusView.showLoading();
                loadAvatar();
            }
        });
        // Pull-to-refresh and load-more are both turned off, so the refresh layout only wraps the
        // content.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
    }

    private void bindViews(View view) {
        statusView = view.findViewById(R.id.base_state_container);
        refreshLayout = view.findViewById(R.id.base_refresh_layout);
        photoView = view.findViewById(R.id.photo_view);
    }

    /**
     * Handles three cases: a null or empty selection does nothing, a camera shot submits its first
     * local path as is, and a gallery pick uploads the selected paths and submits the first
     * returned image URL.
     */
    private void handleUploadResult(UploadClient.PhotoPickResult result) {
        // 未选择图片
        if (result.getSelectedPaths() == null || result.getSelectedPaths().isEmpty()) {
            return;
        }
        // 拍照
        if (result.isFromCamera()) {
            submitAvatar(result.getSelectedPaths().get(0));
            return;
        }
        // 选择图片
        HashMap<String, Object> param = new HashMap<>();
        // Upload parameter that tags the images as a user avatar.
        param.put("type", "user_avatar");
        // The loading indicator is shown when the upload subscribes and hidden when it terminates
        // or fails; a failure also shows the failure toast.
        uploadClient.uploadImages(getHostActivity(), TAG, result.getSelectedPaths(), param)
                    .doOnSubscribe(this::onUploadNext)
                    .doOnTerminate(this::onUploadComplete)
                    .doOnError(this::onUploadError)
                    .compose(ProviderFactory.create())
                    .as(LifecycleTransformers.bindLifecycle(getSelf3()))
                    .subscribe(new Consumer<List<Images>>() {
                        @Override
                        public void accept(List<Images> images) throws Exception {
                            // An empty upload response ends the flow silently, with no submit and
                            // no toast.
                            if (images == null || images.isEmpty()) {
                                return;
                            }
                            String avatar = images.get(0).getImageUrl();
                            submitAvatar(avatar);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            ToastUtils2.showLongToast(getContext(), R.string.login_user_edit_information_modify_fail);
                        }
                    });
    }

    private void submitAvatar(final String avatar) {
        // Only the avatar argument carries a value, apart from the last one, which is 0 when
        // showPopupEdit is set and null otherwise; all the other fields are sent as null.
        viewModel.updateUserInfo(getHostActivity(), TAG, avatar, null, null, null, null, null, showPopupEdit? 0: null)
                 .doOnSubscribe(this::onSubmitNext)
                 .doOnTerminate(this::onSubmitComplete)
                 .doOnError(this::onSubmitError)
                 .compose(ProviderFactory.create())
                 .as(LifecycleTransformers.bindLifecycle(getSelf3()))
                 .subscribe(new Consumer<HttpModel>() {
                     @Override
                     public void accept(HttpModel model) throws Exception {
                         // A response that is not a success is dropped without any toast, and the
                         // stored avatar stays as it was.
                         if (!BaseClient.isSuccess(model)) {
                             return;
                         }
                         // The avatar is saved to LoginStore before the LiveData is updated, so
                         // the stored value is already current when the observer redraws.
                         LoginStore.setAvatar(avatar);
                         viewModel.getAvatarLiveData().setValue(avatar);
                         // With showPopupEdit set, fromLive takes priority over fromChat; any
                         // other source falls through to the plain success toast.
                         if(showPopupEdit){
                             if(fromLive){
                                 showReturnDialog(R.string.login_return_live_room);
                             }else if(fromChat){
                                 showReturnDialog(R.string.login_return_chat);
                             }else {
                                 ToastUtils2.showLongToast(getContext(), R.string.login_user_edit_information_modify_success);
                             }
                         }else {
                             ToastUtils2.showLongToast(getContext(), R.string.login_user_edit_information_modify_success);
                         }
                     }
                 }, new Consumer<Throwable>() {
                     @Override
                     public void accept(Throwable throwable) throws Exception {
                         ToastUtils2.showLongToast(getContext(), R.string.login_user_edit_information_modify_fail);
                     }
                 });
    }

    /**
     * On subscribe the loading indicator is shown; on completion or error it is cancelled.
     */
    private void onUploadNext(Disposable disposable) throws Exception {
        uploadClient.showLoading();
    }

    private void onUploadComplete() throws Exception {
        uploadClient.cancelLoading();
    }

    private void onUploadError(Throwable throwable) throws Exception {
        uploadClient.cancelLoading();
    }

    private void onSubmitNext(Disposable disposable) throws Exception {
        uploadClient.showLoading();
    }

    private void onSubmitComplete() throws Exception {
        uploadClient.cancelLoading();
    }

    private void onSubmitError(Throwable throwable) throws Exception {
        uploadClient.cancelLoading();
    }

    public static UserAvatarModifyFragment newInstance() {
        return new UserAvatarModifyFragment();
    }

    private void autoClickButton(Button editButton) {


        if(showPopupEdit){
            // The 500 ms delay leaves time for the screen to settle before the picker opens, and
            // binding to the lifecycle drops the click if the fragment goes away first.
            RxClickUtils.timer(500, TimeUnit.MILLISECONDS)
                        .compose(ProviderFactory.create())
                        .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                editButton.performClick();
                            }
                        });

        }


    }

    private void loadAvatar() {
        String avatar = viewModel.getAvatarLiveData().getValue();
        // Loads the current LiveData value, which may be a remote URL or a camera file path, into
        // the PhotoView.
        imageLoader.loadImage(getHostActivity(), avatar, photoView, -1);
        // Called on every reload, so the status view switches to its content state even after a
        // retry.
        statusView.showContent();
    }

    private void initViewModel() {
        // Scoped to the host activity, so when that host is UserAvatarModifyActivity this is the
        // same instance the activity created.
        viewModel = ViewModelProviders.of(getHostActivity()).get(UserInformationViewModel.class);
    }


    private void showReturnDialog(int titleId){
        ConfirmSingleDialog dialog = new ConfirmSingleDialog(getContext(), getLifecycleOwner());
        // The dialog title is always the success text; the titleId argument becomes the label of
        // the confirm button.
        dialog.setTitle(getContext().getString(R.string.login_user_edit_information_modify_success));
        dialog.setConfirmText(getString(titleId));
        dialog.setOnConfirmListener(new ConfirmSingleDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {

                // On confirm, the avatar_change broadcast is sent and the analytics click is
                // recorded before the activity finishes.
                BroadcastUtils.sendBroadcast2(new Intent("avatar_change"));
                LoginAnalytics.trackDefaultAvatarPopReturnClick(getContext());
                finishActivity();
            }
        });
        dialog.show();
    }


}
