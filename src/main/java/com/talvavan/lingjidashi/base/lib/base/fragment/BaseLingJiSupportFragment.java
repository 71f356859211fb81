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
import me.yokeyword.fragmentation.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2;
import me.yokeyword.fragmentation.SupportFragmentDelegate;
import me.yokeyword.fragmentation.SupportHelper;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * Every ISupportFragment operation and lifecycle callback is forwarded to one delegate bound to
 * this fragment. Subclasses that override a lifecycle method must call super, or the delegate
 * misses that event.
 */
public class BaseLingJiSupportFragment extends LingJiDelegateFragment implements ISupportFragment, me.yokeyword.fragmentation.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 {
    /**
     * Created together with the fragment, so it already exists before any lifecycle callback
     * reaches it.
     */
    final SupportFragmentDelegate delegate = new SupportFragmentDelegate(this);
    protected FragmentActivity activity;
    protected void popChild() {
        delegate.Wwwwwwwwww();
    }

    public void setFragmentResult(int resultCode, int requestCode, ISupportFragment... data) {
        delegate.Wwwwwwww(resultCode, requestCode, data);
    }

    /** The result this page hands back to the page that started it for a result (Fragmentation's form). */
    public void setFragmentResult(int resultCode, android.os.Bundle bundle) {
        delegate.Illllllllllllllllllllll(resultCode, bundle);
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        delegate.Wwwwwww(containerId, toFragment);
    }

    public void loadFragment(int containerId, ISupportFragment toFragment, boolean replace, boolean addToBack) {
        delegate.Wwwwww(containerId, toFragment, replace, addToBack);
    }


    public void pop() {
        delegate.Kkkkkkkkkk();
    }


    public void popAll() {
        delegate.Kkkkkkkkk();
    }


    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        delegate.Kkkkkkk(targetFragmentClass, includeTargetFragment);
    }


    public void popToAfter(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable) {
        delegate.Kkkkkk(targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable);
    }


    public void popToAfterDelayed(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable, int delayedTime) {
        delegate.Kkkkk(targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable, delayedTime);
    }

    @Override
    public void Illl(Bundle newBundle) {
        delegate.Kkkkkkkkkkkkkkkk(newBundle);
    }

    @Override
    public final boolean Kkkk() {
        return delegate.Wwwwwwwww();
    }

    @Override
    public FragmentAnimator Kkkkkkkkkkkkkkkk() {
        return delegate.Wwwwwwwwwwwwwwww();
    }

    @Override
    public void Kkkkkkkkkkkkkkkkkkkkk(FragmentAnimator fragmentAnimator) {
        delegate.Illlllllllllllllllllllll(fragmentAnimator);
    }

    @Override
    public ExtraTransaction Kkkkkkkkkkkkkkkkkkkkkk() {
        return delegate.Wwwwwwwwwwwwwwwwwwwwwwww();
    }


    public void popChildTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        delegate.Kkkk(targetFragmentClass, includeTargetFragment);
    }


    public void popChildToAfter(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable) {
        delegate.Kkk(targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable);
    }


    public void popChildToAfterDelayed(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable, int delayedTime) {
        delegate.Kk(targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable, delayedTime);
    }

    @Override
    public void Lllllllll(@Nullable Bundle savedInstanceState) {
        delegate.Kkkkkkkkkkkkkkkkk(savedInstanceState);
        onLazyLoad();
    }


    public void startWithPop(ISupportFragment toFragment, boolean withPop) {
        delegate.Illlllllllllllllllllllllll(toFragment, withPop);
    }


    public void startFragment(ISupportFragment toFragment) {
        delegate.Illllllllllllllllllll(toFragment);
    }

    /** Opens the page; the result it sets comes back in onFragmentResult with the request code. */
    public void startForResult(ISupportFragment toFragment, int requestCode) {
        delegate.startForResult(toFragment, requestCode);
    }


    public void called(ISupportFragment toFragment, ISupportFragment fromFragment) {
        delegate.Illlllllllllllllllll(toFragment, fromFragment);
    }

    @Override
    public void OO000(Bundle newBundle) {
        delegate.Kkkkkkkkkkkkkkkkkkkk(newBundle);
    }

    @Override
    public void OO0000000(Bundle savedInstanceState) {
        delegate.Illlllllllllllllllllllllllll(savedInstanceState);
    }

    @Override
    @Deprecated
    public void OO000000000(Runnable action) {
        delegate.Wwwwwwwwwwwwwwwwwwwwwwwww(action);
    }

    protected void initFragmentBackground(View view) {
        delegate.Illllllllllllllllll(view);
    }

    /**
     * 替换Fragment
     *
     * @param toFragment      目标Fragment
     */
    public void replaceFragment(ISupportFragment toFragment) {
        delegate.Illlllllllllllllll(toFragment);
    }

    /**
     * show一个Fragment,hide另一个Fragment
     */
    public void showHideFragment(ISupportFragment showFragment, int viewId) {
        delegate.Illllllllllllllll(showFragment,viewId);
    }

    @Override
    public void Ssss() {
        delegate.Kkkkkkkkkkkk();
    }

    /**
     * show一个Fragment
     */
    public void showFragment(ISupportFragment showFragment,int viewId) {
        delegate.Illlllllllll(showFragment,viewId);
    }

    /**
     * hide一个Fragment
     */
    public void hideFragment(ISupportFragment hideFragment) {
        delegate.Illllllllll(hideFragment);
    }

    @Override
    public void Uuuuuuu() {
        delegate.Kkkkkkkkkkk();
    }



    public void startWithPopTo(ISupportFragment toFragment, Class<?> targetFragmentClass, boolean includeTargetFragment) {
        delegate.Illlllllll(toFragment, targetFragmentClass, includeTargetFragment);
    }



    @Override
    public SupportFragmentDelegate Wwwwwwwwwwwwwwww() {
        return delegate;
    }

    @Override
    public void Wwwwwwwwwwwwwwwwwwwwwwwww(Runnable runnable) {
        delegate.Illllllllllllllllllllllllllll(runnable);
    }

    @Override
    public FragmentAnimator Wwwwwwwwwwwwwwwwwwwwwwwwwwww() {
        return delegate.Kkkkkkkkkkkkkkkkkkkkkkk();
    }

    @Override
    public boolean Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww() {
        return delegate.Kkkkkkkkkkkkkkkkkkkkkkkkkk();
    }

    @Override
    public void h(int requestCode, Bundle data) {
        delegate.Illllllllllllllllllllll(requestCode, data);
    }

    @Override
    public void m(int requestCode, int resultCode, Bundle data) {
        delegate.Kkkkkkkkkkkkkkkkkkk(requestCode, resultCode, data);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The framework step runs first and the delegate follows, so the delegate sees a completed
        // parent callback.
        super.onActivityCreated(savedInstanceState);
        delegate.Wwww(savedInstanceState);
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

    public FragmentAnimator onCreateFragmentAnimator() {
        return null;
    }

    @Override
    public void onAttach(Activity activity) {
        // The delegate must see the attach before the activity field is read from it. Swapping
        // these two lines would assign a value the delegate has not yet set.
        super.onAttach(activity);
        delegate.Www(activity);
        this.activity = delegate.Wwwwwwwwwwwwwwwwwwwwww();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Framework creation happens before the delegate processes the saved state.
        super.onCreate(savedInstanceState);
        delegate.Kkkkkkkkkkkkkkkkkkkkkkkkk(savedInstanceState);
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // The animation is chosen entirely by the delegate; the framework default is never
        // consulted.
        return delegate.Kkkkkkkkkkkkkkkkkkkkkkkk(transit, enter, nextAnim);
    }

    @Override
    public void onDestroy() {
        // The delegate is torn down before the framework destroy. This reverses the order used on
        // the way up.
        delegate.Kkkkkkkkkkkkkkkkkkkkkk();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // The delegate clears its view-related work before the framework destroys the view.
        delegate.Kkkkkkkkkkkkkkkkkkkkk();
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs after the framework has updated the hidden flag, so the delegate reads the new
        // state.
        delegate.Kkkkkkkkkkkkkkkkkk(hidden);
    }

    @Override
    public void onPause() {
        // Pause and resume both run super first and the delegate second.
        super.onPause();
        delegate.Kkkkkkkkkkkkkkk();
        if (!isHidden() && getUserVisibleHint()) {
            onInvisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        delegate.Kkkkkkkkkkkkkk();
        if (!isHidden() && getUserVisibleHint()) {
            onVisible();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The framework writes its state first; the delegate then adds its own entries to the same
        // bundle.
        super.onSaveInstanceState(outState);
        delegate.Kkkkkkkkkkkkk(outState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The delegate is told after the framework records the new visibility hint.
        super.setUserVisibleHint(isVisibleToUser);
        delegate.Illlllllllllllllllllll(isVisibleToUser);
    }



    public <T extends ISupportFragment> T findChildFragment(Class<T> fragmentClass) {
        // Searches this fragment's child manager. findFragment below searches the manager this
        // fragment itself belongs to.
        return SupportHelper.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(getChildFragmentManager(), fragmentClass);
    }


    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return SupportHelper.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(getFragmentManager(), fragmentClass);
    }




    public ISupportFragment getSupportFragment() {
        return SupportHelper.Wwwwwwwwwwwwwwwwwwwwwwwwww(this);
    }


    public ISupportFragment getTopChildFragment() {
        // Top of the child stack. getTopFragment gives the top of this fragment's own stack.
        return SupportHelper.Wwwwwwwwwwwwwwwwwwwwwwwww(getChildFragmentManager());
    }


    public ISupportFragment getTopFragment() {
        return SupportHelper.Wwwwwwwwwwwwwwwwwwwwwwwww(getFragmentManager());
    }

    /**
     * 懒加载：页面第一次对用户可见时（onLazyInitView）
     */
    public void onLazyLoad() {
    }
}
