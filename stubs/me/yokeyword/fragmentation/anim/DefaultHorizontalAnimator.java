// Stand-in for Fragmentation(X) (me.yokeyword.fragmentation), which no registry serves:
// the horizontal slide animator.
package me.yokeyword.fragmentation.anim;

public class DefaultHorizontalAnimator extends FragmentAnimator {
}
