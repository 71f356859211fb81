// Stand-in for Fragmentation(X) (me.yokeyword.fragmentation), which no registry serves:
// finds fragments in a FragmentManager.
package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class SupportHelper {

    /** findFragment: the fragment of the class, looked up by its tag (the class name) first */
    @SuppressWarnings("unchecked")
    public static <T extends ISupportFragment> T findFragment(FragmentManager fragmentManager, Class<T> fragmentClass) {
        if (fragmentManager == null) {
            return null;
        }
        Fragment byTag = fragmentManager.findFragmentByTag(fragmentClass.getName());
        if (fragmentClass.isInstance(byTag)) {
            return (T) byTag;
        }
        List<Fragment> fragments = fragmentManager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragmentClass.isInstance(fragments.get(i))) {
                return (T) fragments.get(i);
            }
        }
        return null;
    }

    /** getTopFragment: the last added ISupportFragment */
    public static ISupportFragment getTopFragment(FragmentManager fragmentManager) {
        if (fragmentManager == null) {
            return null;
        }
        List<Fragment> fragments = fragmentManager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i) instanceof ISupportFragment) {
                return (ISupportFragment) fragments.get(i);
            }
        }
        return null;
    }

    /** getPreFragment: the ISupportFragment added before this one in its FragmentManager */
    public static ISupportFragment getPreFragment(Fragment fragment) {
        FragmentManager fragmentManager = fragment.getParentFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        int index = fragments.indexOf(fragment);
        for (int i = index - 1; i >= 0; i--) {
            if (fragments.get(i) instanceof ISupportFragment) {
                return (ISupportFragment) fragments.get(i);
            }
        }
        return null;
    }
}
