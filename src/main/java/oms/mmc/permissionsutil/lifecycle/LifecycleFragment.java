/*
 * Forwards its lifecycle callbacks to a LifecycleRegistry so registered observers can react to
 * them; onAttach is forwarded as dispatchCreate. The registry is created in the constructor, or
 * lazily by getLifecycleListener if a null one was injected, and each forwarding callback skips
 * dispatch while it is null.
 */
package oms.mmc.permissionsutil.lifecycle;

import android.annotation.SuppressLint;
import android.app.Activity;

import androidx.fragment.app.Fragment;

public class LifecycleFragment extends Fragment {
    private LifecycleRegistry lifecycleListener;
    public LifecycleRegistry getLifecycleListener() {
        if (lifecycleListener == null){
            lifecycleListener = new LifecycleRegistry();
        }
        return lifecycleListener;
    }

    public LifecycleFragment() {
        this(new LifecycleRegistry());
    }

    /**
     * The system recreates fragments through the public no-argument constructor, so a registry
     * passed here does not survive recreation; the ValidFragment lint check warns about such
     * constructors for that reason.
     */
    @SuppressLint("ValidFragment")
    public LifecycleFragment(LifecycleRegistry lifecycleListener) {
        super();
        this.lifecycleListener = lifecycleListener;
    }

    /**
     * Uses the Activity overload, which androidx Fragment still calls from onAttach(Context) when
     * the fragment is hosted by an activity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (lifecycleListener != null) {
            lifecycleListener.dispatchCreate();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (lifecycleListener != null) {
            lifecycleListener.dispatchDestroy();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (lifecycleListener != null) {
            lifecycleListener.dispatchDetach();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (lifecycleListener != null) {
            lifecycleListener.dispatchPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (lifecycleListener != null) {
            lifecycleListener.dispatchResume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (lifecycleListener != null) {
            lifecycleListener.dispatchStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (lifecycleListener != null) {
            lifecycleListener.dispatchStop();
        }
    }

}
