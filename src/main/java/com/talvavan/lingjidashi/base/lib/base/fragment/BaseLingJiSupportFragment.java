/*
 * Gives page fragments the Fragmentation library's stack navigation by holding one
 * SupportFragmentDelegate and forwarding both the ISupportFragment contract and the Android
 * lifecycle to it. Most lifecycle overrides call super first and the delegate second, but
 * onDestroy and onDestroyView run the delegate before super. On top of that it offers empty hooks
 * for subclasses: onActivityCreated2 and onStart2 fire in that order at the end of
 * onActivityCreated, onLazyLoad follows the delegate's lazy init, and onVisible and onInvisible
 * fire from onResume and onPause. The navigation helpers such as startFragment, pop and the popTo
 * variants all go through that same delegate.
 */
package com.talvavan.lingjidashi.base.lib.base.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.talvavan.lingjidashi.base.lib.lifecycle.LingJiDelegateFragment;

import me.yokeyword.fragmentation.ExtraTransaction;
import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragmentDelegate;
import me.yokeyword.fragmentation.SupportHelper;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class BaseLingJiSupportFragment extends LingJiDelegateFragment implements ISupportFragment {
    /**
     * Created once with this fragment as its host and never reassigned; every forwarding method
     * here uses it, and getSupportDelegate hands it to the library.
     */
    final SupportFragmentDelegate delegate = new SupportFragmentDelegate(this);
    /**
     * Set in onAttach from the delegate, so it stays null until the fragment is attached.
     */
    protected FragmentActivity activity;
    protected void popChild() {
        delegate.popChild();
    }

    public void setFragmentResult(int resultCode, int requestCode, ISupportFragment... data) {
        delegate.loadMultipleRootFragment(resultCode, requestCode, data);
    }

    /** The result this page hands back to the page that started it for a result (Fragmentation's form). */
    public void setFragmentResult(int resultCode, android.os.Bundle bundle) {
        delegate.setFragmentResult(resultCode, bundle);
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        delegate.loadRootFragment(containerId, toFragment);
    }

    /**
     * The two flags are passed in order as the third and fourth arguments of the delegate's
     * four-argument loadRootFragment for the container with containerId.
     */
    public void loadFragment(int containerId, ISupportFragment toFragment, boolean replace, boolean addToBack) {
        delegate.loadRootFragment(containerId, toFragment, replace, addToBack);
    }


    public void pop() {
        delegate.pop();
    }


    public void popAll() {
        delegate.popAll();
    }


    /**
     * With includeTargetFragment true the target itself is popped as well; with false popping
     * stops just above it.
     */
    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        delegate.popTo(targetFragmentClass, includeTargetFragment);
    }


    public void popToAfter(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable) {
        delegate.popTo(targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable);
    }


    public void popToAfterDelayed(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable, int delayedTime) {
        delegate.popTo(targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable, delayedTime);
    }

    @Override
    public void putNewBundle(Bundle newBundle) {
        delegate.putNewBundle(newBundle);
    }

    /**
     * Final, so subclasses cannot replace it; the result is exactly what the delegate returns.
     */
    @Override
    public final boolean onBackPressedSupport() {
        return delegate.onBackPressedSupport();
    }

    @Override
    public FragmentAnimator getFragmentAnimator() {
        return delegate.getFragmentAnimator();
    }

    @Override
    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        delegate.setFragmentAnimator(fragmentAnimator);
    }

    @Override
    public ExtraTransaction extraTransaction() {
        return delegate.extraTransaction();
    }


    public void popChildTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        delegate.popToChild(targetFragmentClass, includeTargetFragment);
    }


    public void popChildToAfter(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable) {
        delegate.popToChild(targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable);
    }


    public void popChildToAfterDelayed(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable, int delayedTime) {
        delegate.popToChild(targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable, delayedTime);
    }

    /**
     * The delegate's handling runs first and the onLazyLoad hook only afterwards, so subclass
     * loading runs after the delegate has processed the lazy init.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        delegate.onLazyInitView(savedInstanceState);
        onLazyLoad();
    }


    public void startWithPop(ISupportFragment toFragment, boolean withPop) {
        delegate.startWithPop(toFragment, withPop);
    }


    public void startFragment(ISupportFragment toFragment) {
        delegate.start(toFragment);
    }

    /** Opens the page; the result it sets comes back in onFragmentResult with the request code. */
    public void startForResult(ISupportFragment toFragment, int requestCode) {
        delegate.startForResult(toFragment, requestCode);
    }


    /**
     * Shows toFragment and hides fromFragment through the delegate's two-fragment
     * showHideFragment.
     */
    public void called(ISupportFragment toFragment, ISupportFragment fromFragment) {
        delegate.showHideFragment(toFragment, fromFragment);
    }

    @Override
    public void onNewBundle(Bundle newBundle) {
        delegate.onNewBundle(newBundle);
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        delegate.onEnterAnimationEnd(savedInstanceState);
    }

    /**
     * Although marked deprecated, it still forwards the action to the delegate.
     */
    @Override
    @Deprecated
    public void enqueueAction(Runnable action) {
        delegate.enqueueAction(action);
    }

    protected void initFragmentBackground(View view) {
        delegate.setBackground(view);
    }

    /**
     * 替换Fragment
     *
     * @param toFragment      目标Fragment
     */
    public void replaceFragment(ISupportFragment toFragment) {
        delegate.replaceFragment(toFragment);
    }

    /**
     * show一个Fragment,hide另一个Fragment
     */
    public void showHideFragment(ISupportFragment showFragment, int viewId) {
        delegate.showHideFragment(showFragment,viewId);
    }

    @Override
    public void onSupportVisible() {
        delegate.onSupportVisible();
    }

    /**
     * show一个Fragment
     */
    public void showFragment(ISupportFragment showFragment,int viewId) {
        delegate.showFragment(showFragment,viewId);
    }

    /**
     * hide一个Fragment
     */
    public void hideFragment(ISupportFragment hideFragment) {
        delegate.hideFragment(hideFragment);
    }

    @Override
    public void onSupportInvisible() {
        delegate.onSupportInvisible();
    }



    public void startWithPopTo(ISupportFragment toFragment, Class<?> targetFragmentClass, boolean includeTargetFragment) {
        delegate.startWithPopTo(toFragment, targetFragmentClass, includeTargetFragment);
    }



    @Override
    public SupportFragmentDelegate getSupportDelegate() {
        return delegate;
    }

    /**
     * Hands the runnable to the delegate's post.
     */
    @Override
    public void Wwwwwwwwwwwwwwwwwwwwwwwww(Runnable runnable) {
        delegate.post(runnable);
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return delegate.onCreateFragmentAnimator();
    }

    @Override
    public boolean isSupportVisible() {
        return delegate.isSupportVisible();
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        delegate.onFragmentResult(requestCode, resultCode, data);
    }

    /**
     * Order matters: super and the delegate finish first, then onActivityCreated2 and onStart2 run
     * back to back with the same saved state. A null savedInstanceState means a first creation
     * rather than a restore.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        delegate.onActivityCreated(savedInstanceState);
        onActivityCreated2(savedInstanceState);
        onStart2(savedInstanceState);
    }

    /**
     * 视图创建完成后的初始化（onActivityCreated 之后调用）
     */
    public void onActivityCreated2(@Nullable Bundle savedInstanceState) {
    }

    /**
     * 紧接 onActivityCreated2 之后调用
     */
    public void onStart2(@Nullable Bundle savedInstanceState) {
    }

    /**
     * 页面对用户可见（恢复且未隐藏）
     */
    public void onVisible() {
    }

    /**
     * 页面对用户不可见
     */
    public void onInvisible() {
    }

    /**
     * The activity is read from the delegate only after delegate.onAttach has run, so it reflects
     * the activity the delegate just received.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        delegate.onAttach(activity);
        this.activity = delegate.getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        delegate.onCreate(savedInstanceState);
    }

    /**
     * Super is not called; the animation comes only from the delegate.
     */
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        return delegate.onCreateAnimation(transit, enter, nextAnim);
    }

    /**
     * The delegate is torn down before super.onDestroy, the reverse of the creation-side order.
     */
    @Override
    public void onDestroy() {
        delegate.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        delegate.onDestroyView();
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        delegate.onHiddenChanged(hidden);
    }

    /**
     * onInvisible fires only for a page that is neither hidden nor flagged invisible through
     * setUserVisibleHint; an off-screen pager page with hint false, or a hidden fragment, gets no
     * call. onResume applies the same test before onVisible.
     */
    @Override
    public void onPause() {
        super.onPause();
        delegate.onPause();
        if (!isHidden() && getUserVisibleHint()) {
            onInvisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        delegate.onResume();
        if (!isHidden() && getUserVisibleHint()) {
            onVisible();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        delegate.onSaveInstanceState(outState);
    }

    /**
     * Super stores the hint first, so getUserVisibleHint in onResume and onPause reads this value;
     * the delegate then receives the same flag.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        delegate.setUserVisibleHint(isVisibleToUser);
    }



    /**
     * Searches the child FragmentManager, so it finds fragments nested inside this one;
     * findFragment below searches the manager this fragment itself belongs to.
     */
    public <T extends ISupportFragment> T findChildFragment(Class<T> fragmentClass) {
        return SupportHelper.findFragment(getChildFragmentManager(), fragmentClass);
    }


    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return SupportHelper.findFragment(getFragmentManager(), fragmentClass);
    }




    /**
     * Returns what SupportHelper.getPreFragment gives for this fragment, the one before it in its
     * manager's stack, or null if there is none.
     */
    public ISupportFragment getSupportFragment() {
        return SupportHelper.getPreFragment(this);
    }


    /**
     * Takes the top fragment from the child manager; getTopFragment does the same in this
     * fragment's own manager.
     */
    public ISupportFragment getTopChildFragment() {
        return SupportHelper.getTopFragment(getChildFragmentManager());
    }


    public ISupportFragment getTopFragment() {
        return SupportHelper.getTopFragment(getFragmentManager());
    }

    /**
     * 懒加载：页面第一次对用户可见时（onLazyInitView）
     */
    public void onLazyLoad() {
    }
}
