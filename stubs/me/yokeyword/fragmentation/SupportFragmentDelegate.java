// Stand-in for Fragmentation(X) (me.yokeyword.fragmentation), which no registry serves:
// the fragment's helper. It does the fragment
// transactions (start, pop, load root/child fragments, show/hide) on the fragment's own and child
// FragmentManagers, tracks when the fragment is visible to the user (resumed, not hidden, parent
// visible) and tells it onLazyInitView/onSupportVisible/onSupportInvisible, and hands a result set
// with setFragmentResult to the fragment that started it for a result.
package me.yokeyword.fragmentation;

import android.app.Activity;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportFragmentDelegate {
    private static final String KEY_HIDDEN = "fragmentation_state_save_status";
    private static final String KEY_REQUEST_CODE = "fragmentation_arg_request_code";
    private static final String KEY_STARTER_TAG = "fragmentation_arg_starter_tag";

    private final ISupportFragment mSupport;
    private final Fragment mFragment;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private FragmentActivity mActivity;
    private FragmentAnimator mFragmentAnimator;
    private Bundle mSavedInstanceState;
    private Bundle mNewBundle;
    private boolean mIsSupportVisible;
    private boolean mFirstVisible = true;
    private int mResultCode = Activity.RESULT_CANCELED;
    private Bundle mResultData;

    public SupportFragmentDelegate(ISupportFragment support) {
        if (!(support instanceof Fragment)) {
            throw new RuntimeException("Must extends Fragment");
        }
        mSupport = support;
        mFragment = (Fragment) support;
    }

    // ---- transactions ------------------------------------------------------------------------

    private static String tagOf(Object fragment) {
        return fragment.getClass().getName();
    }

    private int containerId() {
        if (mFragment.getId() != 0) {
            return mFragment.getId();
        }
        View view = mFragment.getView();
        return view != null && view.getParent() instanceof View ? ((View) view.getParent()).getId() : 0;
    }

    /** start: adds the fragment over this one in the same container, on the back stack */
    public void start(ISupportFragment toFragment) {
        Fragment to = (Fragment) toFragment;
        mFragment.getParentFragmentManager().beginTransaction()
                .add(containerId(), to, tagOf(to))
                .hide(mFragment)
                .addToBackStack(tagOf(to))
                .commitAllowingStateLoss();
    }

    /** startForResult: start; the result the started fragment sets comes back in onFragmentResult */
    public void startForResult(ISupportFragment toFragment, int requestCode) {
        Fragment to = (Fragment) toFragment;
        Bundle args = to.getArguments() != null ? to.getArguments() : new Bundle();
        args.putInt(KEY_REQUEST_CODE, requestCode);
        args.putString(KEY_STARTER_TAG, mFragment.getTag());
        to.setArguments(args);
        start(toFragment);
    }

    /** startWithPop: start, removing this fragment first when withPop */
    public void startWithPop(ISupportFragment toFragment, boolean withPop) {
        if (withPop) {
            mFragment.getParentFragmentManager().popBackStackImmediate();
        }
        start(toFragment);
    }

    /** startWithPopTo: pops to the target class, then starts */
    public void startWithPopTo(ISupportFragment toFragment, Class<?> targetFragmentClass, boolean includeTargetFragment) {
        popTo(mFragment.getParentFragmentManager(), targetFragmentClass, includeTargetFragment, null, 0);
        start(toFragment);
    }

    /** replaceFragment: puts the fragment in this one's place */
    public void replaceFragment(ISupportFragment toFragment) {
        Fragment to = (Fragment) toFragment;
        mFragment.getParentFragmentManager().beginTransaction()
                .replace(containerId(), to, tagOf(to))
                .commitAllowingStateLoss();
    }

    /** loadRootFragment: the first child fragment, in the container of this fragment's view */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        Fragment to = (Fragment) toFragment;
        mFragment.getChildFragmentManager().beginTransaction()
                .add(containerId, to, tagOf(to))
                .commitAllowingStateLoss();
    }

    /** loads a child fragment, replacing what the container holds or adding to it, maybe on the back stack */
    public void loadRootFragment(int containerId, ISupportFragment toFragment, boolean replace, boolean addToBack) {
        Fragment to = (Fragment) toFragment;
        FragmentTransaction transaction = mFragment.getChildFragmentManager().beginTransaction();
        if (replace) {
            transaction.replace(containerId, to, tagOf(to));
        } else {
            transaction.add(containerId, to, tagOf(to));
        }
        if (addToBack) {
            transaction.addToBackStack(tagOf(to));
        }
        transaction.commitAllowingStateLoss();
    }

    /** loadMultipleRootFragment: adds the child fragments to the container and shows the one at showPosition */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        FragmentTransaction transaction = mFragment.getChildFragmentManager().beginTransaction();
        for (int i = 0; i < toFragments.length; i++) {
            Fragment to = (Fragment) toFragments[i];
            transaction.add(containerId, to, tagOf(to) + i);
            if (i != showPosition) {
                transaction.hide(to);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    /** showHideFragment: shows one child fragment and hides another */
    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        FragmentTransaction transaction = mFragment.getChildFragmentManager().beginTransaction()
                .show((Fragment) showFragment);
        if (hideFragment != null && hideFragment != showFragment) {
            transaction.hide((Fragment) hideFragment);
        }
        transaction.commitAllowingStateLoss();
    }

    /** shows the child fragment in the container (adding it the first time) and hides the others there */
    public void showHideFragment(ISupportFragment showFragment, int viewId) {
        Fragment show = (Fragment) showFragment;
        FragmentManager manager = mFragment.getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (Fragment other : manager.getFragments()) {
            if (other != show && other.getId() == viewId) {
                transaction.hide(other);
            }
        }
        if (show.isAdded()) {
            transaction.show(show);
        } else {
            transaction.add(viewId, show, tagOf(show));
        }
        transaction.commitAllowingStateLoss();
    }

    /** shows the child fragment in the container, adding it the first time */
    public void showFragment(ISupportFragment showFragment, int viewId) {
        Fragment show = (Fragment) showFragment;
        FragmentTransaction transaction = mFragment.getChildFragmentManager().beginTransaction();
        if (show.isAdded()) {
            transaction.show(show);
        } else {
            transaction.add(viewId, show, tagOf(show));
        }
        transaction.commitAllowingStateLoss();
    }

    /** hides the child fragment */
    public void hideFragment(ISupportFragment hideFragment) {
        mFragment.getChildFragmentManager().beginTransaction()
                .hide((Fragment) hideFragment)
                .commitAllowingStateLoss();
    }

    public void pop() {
        mFragment.getParentFragmentManager().popBackStack();
    }

    /** pops every entry of this fragment's back stack */
    public void popAll() {
        FragmentManager manager = mFragment.getParentFragmentManager();
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack(manager.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    public void popChild() {
        mFragment.getChildFragmentManager().popBackStack();
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        popTo(mFragment.getParentFragmentManager(), targetFragmentClass, includeTargetFragment, null, 0);
    }

    /** popTo, then runs the action */
    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable) {
        popTo(mFragment.getParentFragmentManager(), targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable, 0);
    }

    /** popTo, then runs the action after the delay */
    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable, int delayedTime) {
        popTo(mFragment.getParentFragmentManager(), targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable, delayedTime);
    }

    public void popToChild(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        popTo(mFragment.getChildFragmentManager(), targetFragmentClass, includeTargetFragment, null, 0);
    }

    /** popToChild, then runs the action */
    public void popToChild(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable) {
        popTo(mFragment.getChildFragmentManager(), targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable, 0);
    }

    /** popToChild, then runs the action after the delay */
    public void popToChild(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable, int delayedTime) {
        popTo(mFragment.getChildFragmentManager(), targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable, delayedTime);
    }

    private void popTo(FragmentManager manager, Class<?> target, boolean include, Runnable after, int delayed) {
        String name = target.getName();
        int count = manager.getBackStackEntryCount();
        boolean onStack = false;
        for (int i = 0; i < count; i++) {
            if (name.equals(manager.getBackStackEntryAt(i).getName())) {
                onStack = true;
                break;
            }
        }
        if (onStack) {
            manager.popBackStackImmediate(name, include ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
        } else if (count > 0 && manager.findFragmentByTag(name) != null) {
            // the target is the root fragment: everything above it goes
            manager.popBackStackImmediate(manager.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        if (after != null) {
            mHandler.postDelayed(after, Math.max(delayed, 0));
        }
    }

    public ExtraTransaction extraTransaction() {
        return new ExtraTransaction();
    }

    // ---- actions, animators, results, bundles --------------------------------------------------

    public void post(Runnable runnable) {
        mHandler.post(runnable);
    }

    public void enqueueAction(Runnable runnable) {
        mHandler.post(runnable);
    }

    /** getFragmentAnimator: the one set, else the fragment's onCreateFragmentAnimator() */
    public FragmentAnimator getFragmentAnimator() {
        if (mFragmentAnimator == null) {
            mFragmentAnimator = mSupport.onCreateFragmentAnimator();
        }
        return mFragmentAnimator;
    }

    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        mFragmentAnimator = fragmentAnimator;
    }

    /** onCreateFragmentAnimator: the default, no custom animation */
    public FragmentAnimator onCreateFragmentAnimator() {
        return new FragmentAnimator();
    }

    /** onCreateAnimation: no custom animation (the transaction's own is used) */
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        return null;
    }

    /** setFragmentResult: kept for the fragment that started this one for a result */
    public void setFragmentResult(int resultCode, Bundle bundle) {
        mResultCode = resultCode;
        mResultData = bundle;
    }

    /** onFragmentResult: nothing more to do here */
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    public void putNewBundle(Bundle newBundle) {
        mNewBundle = newBundle;
    }

    /** onNewBundle: nothing more to do here */
    public void onNewBundle(Bundle args) {
    }

    /** onBackPressedSupport: the fragment does not handle the back press */
    public boolean onBackPressedSupport() {
        return false;
    }

    /** gives the fragment's view the window background when it has none */
    public void setBackground(View view) {
        if (view == null || view.getBackground() != null || mFragment.getContext() == null) {
            return;
        }
        TypedArray array = mFragment.getContext().getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
        int background = array.getResourceId(0, 0);
        array.recycle();
        if (background != 0) {
            view.setBackgroundResource(background);
        }
    }

    // ---- visibility ------------------------------------------------------------------------------

    public boolean isSupportVisible() {
        return mIsSupportVisible;
    }

    /** onLazyInitView: nothing more to do here */
    public void onLazyInitView(Bundle savedInstanceState) {
    }

    /** onSupportVisible: nothing more to do here */
    public void onSupportVisible() {
    }

    /** onSupportInvisible: nothing more to do here */
    public void onSupportInvisible() {
    }

    /** onEnterAnimationEnd: nothing more to do here */
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
    }

    private boolean parentVisible() {
        Fragment parent = mFragment.getParentFragment();
        return !(parent instanceof ISupportFragment) || ((ISupportFragment) parent).isSupportVisible();
    }

    @SuppressWarnings("deprecation")
    private boolean shownToUser() {
        return mFragment.isResumed() && !mFragment.isHidden() && mFragment.getUserVisibleHint() && parentVisible();
    }

    @SuppressWarnings("deprecation")
    void dispatchSupportVisible(boolean visible) {
        if (visible == mIsSupportVisible || (visible && !parentVisible())) {
            return;
        }
        mIsSupportVisible = visible;
        if (visible) {
            if (mFirstVisible) {
                mFirstVisible = false;
                mSupport.onLazyInitView(mSavedInstanceState);
            }
            mSupport.onSupportVisible();
        } else {
            mSupport.onSupportInvisible();
        }
        if (mFragment.isAdded()) {
            List<Fragment> children = mFragment.getChildFragmentManager().getFragments();
            for (Fragment child : children) {
                if (child instanceof ISupportFragment && child.isResumed() && !child.isHidden() && child.getUserVisibleHint()) {
                    ((ISupportFragment) child).getSupportDelegate().dispatchSupportVisible(visible);
                }
            }
        }
    }

    // ---- lifecycle -----------------------------------------------------------------------------

    public void onAttach(Activity activity) {
        if (activity instanceof FragmentActivity) {
            mActivity = (FragmentActivity) activity;
        }
    }

    /** the activity the fragment is attached to */
    public FragmentActivity getActivity() {
        return mActivity;
    }

    /** onCreate: a fragment saved hidden comes back hidden */
    public void onCreate(Bundle savedInstanceState) {
        mSavedInstanceState = savedInstanceState;
        if (savedInstanceState != null && savedInstanceState.getBoolean(KEY_HIDDEN) && mFragment.isAdded()) {
            mFragment.getParentFragmentManager().beginTransaction().hide(mFragment).commitAllowingStateLoss();
        }
    }

    /** onActivityCreated: the enter "animation" ends at once */
    public void onActivityCreated(Bundle savedInstanceState) {
        mHandler.post(() -> {
            if (mFragment.isAdded()) {
                mSupport.onEnterAnimationEnd(savedInstanceState);
            }
        });
    }

    public void onResume() {
        if (shownToUser()) {
            dispatchSupportVisible(true);
        }
    }

    public void onPause() {
        dispatchSupportVisible(false);
    }

    public void onHiddenChanged(boolean hidden) {
        if (mFragment.isResumed()) {
            dispatchSupportVisible(!hidden && shownToUser());
        }
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (mFragment.isResumed()) {
            dispatchSupportVisible(isVisibleToUser && shownToUser());
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(KEY_HIDDEN, mFragment.isHidden());
    }

    /** onDestroyView: the next view gets onLazyInitView again */
    public void onDestroyView() {
        mFirstVisible = true;
        mIsSupportVisible = false;
    }

    /** onDestroy: a fragment started for a result hands its result to its starter */
    public void onDestroy() {
        Bundle args = mFragment.getArguments();
        if (args == null || !args.containsKey(KEY_REQUEST_CODE) || !mFragment.isRemoving()) {
            return;
        }
        int requestCode = args.getInt(KEY_REQUEST_CODE);
        args.remove(KEY_REQUEST_CODE);
        Fragment starter = mFragment.getParentFragmentManager().findFragmentByTag(args.getString(KEY_STARTER_TAG));
        if (starter instanceof ISupportFragment) {
            ((ISupportFragment) starter).onFragmentResult(requestCode, mResultCode, mResultData);
        }
    }
}
