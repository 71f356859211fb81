// Stand-in for Fragmentation(X) (me.yokeyword.fragmentation), which no registry serves:
// the animator with no animation.
package me.yokeyword.fragmentation.anim;

public class DefaultNoAnimator extends FragmentAnimator {
}
