// Stand-in for Fragmentation(X) (me.yokeyword.fragmentation), which no registry serves:
// a fragment's transition animations (the library's animation resources are not here, so every
// animator runs the transactions without custom animations).
package me.yokeyword.fragmentation.anim;

public class FragmentAnimator {
}
