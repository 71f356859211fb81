// Stand-in for Fragmentation(X)'s FragmentationMagician (in the androidx.fragment.app package),
// which no registry serves: reads a FragmentManager's fragments.
package androidx.fragment.app;

import java.util.List;

public class FragmentationMagician {
    public static List<Fragment> getActiveFragments(FragmentManager fragmentManager) {
        return fragmentManager.getFragments();
    }
}
