// Stand-in for Fragmentation(X) (me.yokeyword.fragmentation), which no registry serves:
// what a fragment driven by a SupportFragmentDelegate offers.
package me.yokeyword.fragmentation;

import android.os.Bundle;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public interface ISupportFragment {
    SupportFragmentDelegate getSupportDelegate();

    ExtraTransaction extraTransaction();

    @Deprecated
    void enqueueAction(Runnable action);

    /** Fragmentation's post(Runnable); the fragments' own IDelegateFragment.post(Runnable) holds that name */
    void Wwwwwwwwwwwwwwwwwwwwwwwww(Runnable runnable);

    void onEnterAnimationEnd(Bundle savedInstanceState);

    /** the first time the fragment becomes visible */
    void onLazyInitView(Bundle savedInstanceState);

    void onSupportVisible();

    void onSupportInvisible();

    boolean isSupportVisible();

    FragmentAnimator getFragmentAnimator();

    void setFragmentAnimator(FragmentAnimator fragmentAnimator);

    FragmentAnimator onCreateFragmentAnimator();

    void setFragmentResult(int resultCode, Bundle bundle);

    void onFragmentResult(int requestCode, int resultCode, Bundle data);

    void onNewBundle(Bundle args);

    void putNewBundle(Bundle newBundle);

    /** true when the fragment handled the back press */
    boolean onBackPressedSupport();
}
