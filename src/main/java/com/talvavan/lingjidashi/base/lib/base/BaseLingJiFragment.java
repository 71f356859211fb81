/*
 * Base fragment for the app's screens. onCreate injects navigation arguments and calls onPrepare;
 * onCreateView is final and either inflates getLayoutId or, when isBindingEnabled is true, takes
 * the view from onCreateContentView. onBindView and onLoadData then run in onActivityCreated2 when
 * isImmediateBind is true, otherwise in onViewCreated. Around this sit child-fragment transaction
 * helpers, toast shortcuts, view lookups that tolerate a missing root view, and static login
 * checks that read the user id from LoginStore.
 */
package com.talvavan.lingjidashi.base.lib.base;

import android.content.Context;
import com.talvavan.lingjidashi.base.lib.utils.KeyboardUtils;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseLingJiSupportFragment;
import com.talvavan.lingjidashi.base.lib.base.fragment.FragmentViewCallback;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.utils.questionId;
import com.talvavan.lingjidashi.base.lib.view.StatusView;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public abstract class BaseLingJiFragment extends BaseLingJiSupportFragment implements FragmentViewCallback{
    
    /**
     * 添加子Fragment
     *
     * @param fragment    要添加的fragment
     * @param tag         Fragment的tag
     * @param isShow      设置后那个显示
     */
    public void addChildFragment(int containerId, Fragment fragment, String tag, boolean isShow) {
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // The tag is what findChildFragment looks up. A freshly added fragment is already visible,
        // so isShow false does not hide it; it only leaves out the show step.
        transaction.add(containerId, fragment, tag);
        if (isShow) {
            transaction.show(fragment);
        }
        // commit() throws once the host's state has been saved; loadMultipleRootFragment uses
        // commitAllowingStateLoss.
        transaction.commit();
    }

    public void showChildFragment(Fragment fragment) {
        getChildFragmentManager().beginTransaction().show(fragment).commit();
    }

    public void hideChildFragment(Fragment fragment) {
        getChildFragmentManager().beginTransaction().hide(fragment).commit();
    }

    public void replaceChildFragment(int container,Fragment fragment, String tag){
        getChildFragmentManager().beginTransaction().replace(container,fragment,tag).commit();
    }

    public Fragment findChildFragment(String tag) {
        return getChildFragmentManager().findFragmentByTag(tag);
    }

    protected void finishActivity(){
        // When detached, getActivity is null and nothing happens; isFinishing keeps finish from
        // being asked twice.
        if(getActivity() != null && !getActivity().isFinishing()){
            getActivity().finish();
        }
    }

    public void showToast(String msg) {
        ToastUtils2.showToast(getActivity(),msg);
    }

    public void showToastRes(int res) {
        ToastUtils2.showToast(getActivity(),res);
    }

    public int getColorRes(int color) {
        // getResources needs the fragment attached; getColorInt reads the same value through
        // ContextCompat.
        return getResources().getColor(color);
    }

    protected void showNetError() {
        ToastUtils2.showToast(getActivity(), R.string.base_net_error);
    }

    protected void setTextById(int id) {
        // The view comes from findView2, so it is null before the root view exists.
        questionId.setText(getActivity(), findView2(id));
    }

    /**
     * 根视图尚未创建时返回null
     *
     * @param viewId   R.id.viewId
     */
    public <T extends View> T findView(int viewId) {
        return findView2(viewId);
    }

    @Override
    public <T extends View> T findView2(int viewId) {
        // getView is null before onCreateView has returned a view and after the view is destroyed,
        // so callers must null-check the result.
        if(getView() == null){
            return null;
        }
        return getView().findViewById(viewId);
    }

    public int getDimensionSize(int id){
        return getResources().getDimensionPixelSize(id);
    }

    public void updateStatusView(StatusView mStatusView){
        if(mStatusView != null){
            // A null status view is ignored; a logged-out user sees the login-error message, a
            // logged-in one sees the content.
            if(!isLogin()){
                mStatusView.showError(getString(R.string.base_tip_login_error));
            }else{
                mStatusView.showContent();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NavigationHelper.inject(this);
        onPrepare();
    }

    public static boolean isLogin() {
        // Logged in means LoginStore holds a non-empty user cloud id; a null or empty id counts as
        // logged out.
        return !TextUtils.isEmpty(LoginStore.getUserCloudId());
    }

    public static boolean checkLoginAndRedirect() {
        // Returns true when it sent the user to the login route, so callers stop on true; a
        // logged-in user gets false and no navigation.
        if (!isLogin()) {
            NavigationHelper.navigate("/login/login");
            return true;
        }
        return false;
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With binding enabled neither getLayoutId nor container is used; the default
        // onCreateContentView returns null, so a fragment that turns binding on must override it
        // or it has no view.
        if (isBindingEnabled()) {
            return onCreateContentView(inflater);
        }
        return inflater.inflate(getLayoutId(), container, false);
    }

    /**
     * 由子类创建内容视图（isBindingEnabled 为 true 时代替 getLayoutId 的布局）
     */
    protected View onCreateContentView(LayoutInflater inflater) {
        return null;
    }

    protected boolean isBindingEnabled() {
        return false;
    }

    public int getLayoutResId() {
        return 0;
    }

    @Override
    public void onActivityCreated2(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated2(savedInstanceState);
        // This test and the one in onViewCreated take opposite values of isImmediateBind, so for a
        // fixed value binding and loading happen in just one of the two callbacks.
        if(isImmediateBind()){
            onBindView(getView());
            onLoadData();
        }

    }

    /**
     * 子类是否立即需要调用onBindView、onLoadData
     * @return boolean
     */
     protected boolean isImmediateBind(){
        return true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(!isImmediateBind()){
            onBindView(getView());
            onLoadData();
        }
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        // Fragment transitions use the fragmentation library's horizontal animator.
        return new DefaultHorizontalAnimator();
    }

    /**
     * 准备参数
     */
    @Override
    public void onPrepare(){

    }

    public void onInitData(Bundle bundle) {
    }

    public Context getHostContext() {
        return getContext();
    }

    public FragmentActivity getAttachedActivity() {
        return getHostActivity();
    }

    /** Hides the soft keyboard of this screen's view. */
    public void hideKeyboard() {
        KeyboardUtils.hideKeyboard(getView());
    }

    public LifecycleOwner getLifecycleOwner() {
        return this;
    }

    public BaseLingJiFragment getSelf3(){
        return this;
    }

    /** A colour resource's value. */
    public int getColorInt(int colorRes) {
        // requireContext throws when the fragment is not attached.
        return androidx.core.content.ContextCompat.getColor(requireContext(), colorRes);
    }

    /** Whether the page draws under the status bar (pages that do say so). */
    public boolean isImmersive() {
        return false;
    }

    /**
     * The screen was opened again with new arguments (a new intent of its activity). Does nothing
     * by default.
     */
    public void onNewArguments(Bundle args) {
    }

    /** The host activity as a lifecycle owner (receivers and streams that live as long as the screen). */
    public LifecycleOwner getActivityLifecycleOwner() {
        return getHostActivity();
    }

    /** Whether one of the app's screens is showing (the ucenter pages ask before refreshing). */
    public static boolean isVisibleState() {
        // True whenever ActivityStack has a top activity, whether or not this fragment is shown.
        return com.talvavan.lingjidashi.base.lib.activity.ActivityStack.getInstance().getTopActivity() != null;
    }

    public static boolean isPageVisible() {
        return isVisibleState();
    }

    /** Adds all fragments to the container and shows the one at showPosition, the others hidden. */
    public void loadMultipleRootFragment(int containerId, int showPosition, Fragment... fragments) {
        androidx.fragment.app.FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Each fragment is tagged with its class name, so two of the same class share a tag and
        // findChildFragment finds only one. Example: three fragments with showPosition 1 leave the
        // first and third hidden and the second shown; a showPosition outside 0 to length-1 leaves
        // all hidden.
        for (int i = 0; i < fragments.length; i++) {
            Fragment fragment = fragments[i];
            transaction.add(containerId, fragment, fragment.getClass().getName());
            if (i != showPosition) {
                transaction.hide(fragment);
            }
        }
        // commitAllowingStateLoss lets this run after state is saved, at the cost that the setup
        // may be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    /** A tab page counts a visit (pages override it to send their page event). */
    public void trackPageUv() {
    }

    /** The "praise" tab of a page was chosen (pages with such a tab override it). */
    public void onPraiseClick() {
    }
}
