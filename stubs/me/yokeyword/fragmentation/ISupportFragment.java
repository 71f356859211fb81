// Stand-in for Fragmentation(X) (me.yokeyword.fragmentation), which no registry serves:
// what a fragment driven by a SupportFragmentDelegate offers (obfuscated names as the callers
// override them; the plain names that callers use are defaults over them).
package me.yokeyword.fragmentation;

import android.os.Bundle;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public interface ISupportFragment {
    /** getSupportDelegate */
    SupportFragmentDelegate Wwwwwwwwwwwwwwww();

    /** extraTransaction */
    ExtraTransaction Kkkkkkkkkkkkkkkkkkkkkk();

    /** enqueueAction */
    @Deprecated
    void OO000000000(Runnable action);

    /** post */
    void Wwwwwwwwwwwwwwwwwwwwwwwww(Runnable runnable);

    /** onEnterAnimationEnd */
    void OO0000000(Bundle savedInstanceState);

    /** onLazyInitView: the first time the fragment becomes visible */
    void Lllllllll(Bundle savedInstanceState);

    /** onSupportVisible */
    void Ssss();

    /** onSupportInvisible */
    void Uuuuuuu();

    /** isSupportVisible */
    boolean Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww();

    /** getFragmentAnimator */
    FragmentAnimator Kkkkkkkkkkkkkkkk();

    /** setFragmentAnimator */
    void Kkkkkkkkkkkkkkkkkkkkk(FragmentAnimator fragmentAnimator);

    /** onCreateFragmentAnimator */
    FragmentAnimator Wwwwwwwwwwwwwwwwwwwwwwwwwwww();

    /** setFragmentResult */
    void h(int resultCode, Bundle bundle);

    /** onFragmentResult */
    void m(int requestCode, int resultCode, Bundle data);

    /** onNewBundle */
    void OO000(Bundle args);

    /** putNewBundle */
    void Illl(Bundle newBundle);

    /** onBackPressedSupport: true when the fragment handled the back press */
    boolean Kkkk();

    default boolean isSupportVisible() {
        return Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww();
    }

    default void onSupportVisible() {
        Ssss();
    }

    default void onSupportInvisible() {
        Uuuuuuu();
    }

    default void onLazyInitView(Bundle savedInstanceState) {
        Lllllllll(savedInstanceState);
    }

    default FragmentAnimator onCreateFragmentAnimator() {
        return Wwwwwwwwwwwwwwwwwwwwwwwwwwww();
    }

    default void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        m(requestCode, resultCode, data);
    }
}
