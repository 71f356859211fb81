/*
 * Edits the user's nickname in a text field and saves it through the UserInformationViewModel
 * shared with the host activity. onBindView looks up the view model and views and wires the clear
 * button and text watcher. onLoadData then fills the field from the nickname LiveData and keeps it
 * in step with later changes. The top bar's save button trims and checks the input's length before
 * calling updateUserInfo. On success the nickname is written back to the view model and the page
 * pops. In visitor mode the field cannot take focus, the clear button stays hidden and no save
 * button is added.
 */
package com.lanvovo.dashi.login.info.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.login.R;
import com.lanvovo.dashi.login.info.UserInformationViewModel;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiStackFragment;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulers;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils;
import com.talvavan.lingjidashi.base.lib.view.TopBar;

import io.reactivex.functions.Predicate;
import io.reactivex.functions.Function;
import io.reactivex.functions.Consumer;
import io.reactivex.ObservableSource;
import io.reactivex.Observable;

/**
 * <p>
 * 用户昵称修改页面
 * </p>
 */
@Route(path = "/login/user/information/nickname")
public class UserNicknameModifyFragment extends BaseLingJiStackFragment {
    private static final String className = UserNicknameModifyFragment.class
            .getName();
    /**
     * Set in findViews; every later use depends on onBindView having run first.
     */
    private EditText editText;
    private ImageView clearButton;
    /**
     * Shared with other pages of the same host activity, so a saved nickname is visible to them
     * through getNicknameLiveData.
     */
    private UserInformationViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.login_user_nickname_modify;
    }

    @Override
    public void onLoadData() {
        // Each change to the stored nickname rewrites the field, with null shown as an empty
        // string.
        viewModel.getNicknameLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String
                                          s) {
                final String nickname = s == null ? "" : s;
                setEditText(nickname);
            }
        });
        // Also fills the field at once from the value the LiveData holds now.
        fillCurrentNickname();
    }

    @Override
    public void onBindView(final View rootView) {
        // The order matters: bindInputListeners uses editText and clearButton, so findViews must
        // run before it, and viewModel must exist before onLoadData.
        initViewModel();
        findViews(rootView);
        bindInputListeners();
        if (LoginStore.isVisitorMode()) {
            // Turning off both focus modes keeps the keyboard from opening, so a visitor can read
            // the nickname but not type.
            editText.setFocusable(false);
            editText.setFocusableInTouchMode(false);
        }
    }

    private void findViews(final View rootView) {
        this.editText = (EditText) rootView.findViewById(R.id.edit);
        this.clearButton = (ImageView) rootView.findViewById(R.id.clear);
    }

    /**
     * 绑定输入框的回调
     */
    private void bindInputListeners() {
        // Clicks reach the subscriber only while editText is set; the subscriber clears the field,
        // which in turn fires the text watcher below.
        RxClickUtils.clicks(clearButton).filter(new Predicate<Object>() {
            @Override
            public boolean test(Object o) throws Exception {
                return editText != null;
            }
        }).as(RxLifecycleUtils.<Object>bindLifecycle(this)).subscribe
                (new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        setEditText("");
                    }
                });
        //监听editText的改变，从而修改自定义清除按钮的显示
        RxTextView.textChanges(editText).as(RxLifecycleUtils.<CharSequence>bindLifecycle(UserNicknameModifyFragment.this)).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                // In visitor mode the clear button stays hidden whatever the text is.
                if (LoginStore.isVisitorMode()) {
                    clearButton.setVisibility(View.INVISIBLE);
                    return;
                }
                // For example, "" hides the button and "a" shows it; INVISIBLE keeps its place in
                // the layout.
                if (TextUtils.isEmpty(charSequence)) {
                    clearButton.setVisibility(View.INVISIBLE);
                } else {
                    clearButton.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 获取编辑框文本
     *
     * @return 编辑框文本
     */
    private String getInputText() {
        // Trimmed, so "  ab " becomes "ab", with length 2.
        return editText.getText().toString().trim();
    }

    /**
     * 用当前保存的用户昵称来填充
     */
    private void fillCurrentNickname() {
        String nickname = viewModel.getNicknameLiveData().getValue();
        if (null == nickname) {
            nickname = "";
        }
        setEditText(nickname);
    }

    /**
     * 填充文本到输入框
     *
     * @param text 文本
     */
    private void setEditText(String text) {
        editText.setText(text);
        // Puts the cursor after the last character; text must not be null, which is why callers
        // turn null into "".
        editText.setSelection(text.length());
    }

    private void initViewModel() {
        viewModel = ViewModelProviders.of(getHostActivity())
                .get(UserInformationViewModel.class);
    }

    /**
     * 更新ViewModel中保存的昵称
     *
     * @param nickname 昵称
     */
    private void updateViewModelNickname(String nickname) {
        // Called only from the save chain after a successful response.
        viewModel.getNicknameLiveData()
                .setValue(nickname);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Hides the soft keyboard opened by editText when the page leaves the foreground.
        com.lxj.xpopup.util.KeyboardUtils.hideSoftInput(editText);
    }

    @Override
    protected void onBindStack(Bundle savedInstanceState, View rootView) {
        super.onBindStack(savedInstanceState, rootView);
        // The title and back button are set up before the visitor check, so a visitor can still
        // leave the page.
        TopBar tb = (TopBar) rootView.findViewById(R.id.top_bar);
        tb.setTitle(R.string.login_user_edit_information_nickname);
        RxClickUtils.clicks(tb.getBackButton(),
                getHostActivity())
                .as(RxLifecycleUtils.<Activity>bindLifecycle
                        (UserNicknameModifyFragment.this))
                .subscribe(new Consumer<Activity>() {
                    @Override
                    public void accept(Activity activity) throws Exception {
                        pop();
                    }
                });

        // Visitors return here, and no save button is created.
        if (LoginStore.isVisitorMode()) {
            return;
        }
        Button saveButton = tb.addRightButton(R.string
                        .login_user_edit_information_save,
                R.id.login_topbar_right_save);
        saveButton.setTextColor(getContext().getResources().getColor(R.color
                .base_txt_color_normal));
        RxClickUtils.clicks(saveButton, getHostActivity())
                .filter(new Predicate<Activity>() {
                    @Override
                    public boolean test(Activity activity) throws Exception {
                        // Validation runs on the trimmed text, and a false result drops the click
                        // so no request is sent.
                        final String nickname = getInputText();
                        final boolean isEmptyNickname = TextUtils.isEmpty
                                (nickname);
                        if (isEmptyNickname) {
                            ToastUtils.showLongToast(getContext(), R.string
                                    .login_user_edit_information_modify_nickname_tip);
                        }
                        boolean shorterThenMinLength = false;
                        boolean beyondMaxLength = false;
                        final int inputLength = nickname.length();
                        // Lengths count Java chars: "a" (1) is too short, "abcdef" (6) passes and
                        // "abcdefg" (7) is too long. An empty name shows both the empty tip and
                        // the too-short tip, since 0 is less than 2.
                        if (inputLength < 2) {
                            shorterThenMinLength = true;
                            ToastUtils.showLongToast(getContext(), R.string
                                    .login_user_edit_information_modify_nickname_length_less_tip);
                        } else if (inputLength > 6) {
                            beyondMaxLength = true;
                            ToastUtils.showLongToast(getContext(), R.string
                                    .login_user_edit_information_modify_nickname_length_beyond_tip);
                        }
                        // True only when the name is not empty and its length is between 2 and 6
                        // inclusive.
                        return !isEmptyNickname && !shorterThenMinLength &&
                                !beyondMaxLength;
                    }
                }).flatMap(new Function<Activity, ObservableSource<HttpModel>>() {
            @Override
            public ObservableSource<HttpModel> apply(Activity activity)
                    throws Exception {
                popChild();
                // Read again here rather than reused from the filter, so the text sent is what the
                // field holds when the request starts.
                final String inputNickname = getInputText();
                // The nickname goes in the fourth argument. doOnNext updates the view model before
                // the subscriber sees a successful response. On error, doOnError shows the failure
                // toast and onErrorResumeNext swaps the error for an empty stream, so the click
                // stream survives and a later tap can try again.
                return viewModel.updateUserInfo(getContext(), className,
                        null, inputNickname, null, null, null, null)
                        .compose(RxSchedulers.create())
                        .doOnNext(new Consumer<HttpModel>() {
                            @Override
                            public void accept(HttpModel model) throws Exception {
                                if (model != null && model.success()) {
                                    updateViewModelNickname(inputNickname);
                                }
                            }
                        })
                        .doOnError(new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                ToastUtils.showLongToast(getContext(), R.string
                                        .login_user_edit_information_modify_fail);
                            }
                        })
                        .onErrorResumeNext(Observable.<HttpModel>empty());
            }
        }).as(RxLifecycleUtils.<HttpModel>bindLifecycle(UserNicknameModifyFragment.this))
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
                            // The view model already holds the nickname that was sent.
                            ToastUtils.showLongToast(getContext(), R.string
                                    .login_user_edit_information_modify_success);
                            pop();
                        } else if (model.isMsgNull()) {
                            ToastUtils.showLongToast(getContext(), R.string
                                    .login_user_edit_information_modify_fail);
                        } else {
                            ToastUtils.showLongToast(getContext(), model
                                    .getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors from the request itself are already turned into an empty stream,
                        // so this handler sees only errors raised elsewhere in the chain, such as
                        // in the filter.
                        ToastUtils.showLongToast(getContext(),
                                R.string
                                        .login_user_edit_information_modify_fail);
                        final String exceptionMsg = "修改失败: " + throwable
                                .getMessage();
                    }
                });
    }
}
