package omc.tz.sxcmj;

import android.view.ViewGroup;
import android.widget.ViewAnimator;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewAnimator;

/**
 * The host's part of a flipper with no children yet under Robolectric. The home rows start their
 * question flippers when they attach, before any question is in them; on a device the next child of
 * none is none (ViewAnimator.setDisplayedChild wraps to 0), Robolectric's shadow divides by the
 * child count. Here a flip of an empty flipper shows nothing, as on a device.
 */
@Implements(ViewAnimator.class)
public class ShadowEmptyViewFlipper extends ShadowViewAnimator {

    @Implementation
    @Override
    protected void showNext() {
        if (((ViewGroup) realView).getChildCount() > 0) {
            super.showNext();
        }
    }
}
