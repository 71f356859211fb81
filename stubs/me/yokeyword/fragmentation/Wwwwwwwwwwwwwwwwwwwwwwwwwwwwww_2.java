// Stand-in for Fragmentation(X) (me.yokeyword.fragmentation), which no registry serves:
// ISupportFragment under its obfuscated name (the type some fragments' newInstance() return and
// the fragment starters take); it adds nothing to ISupportFragment.
package me.yokeyword.fragmentation;

public interface Wwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 extends ISupportFragment {
}
