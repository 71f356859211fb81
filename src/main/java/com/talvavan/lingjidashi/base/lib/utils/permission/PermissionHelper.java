/*
 * Wraps a callback-based permission request in an Observable. Nothing is asked when
 * requestPermissions is called; the request starts on subscribe, and each subscriber triggers its
 * own. Every path shown emits exactly one PermissionResult and then completes, with no error path.
 */
package com.talvavan.lingjidashi.base.lib.utils.permission;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

import io.reactivex.Observable;
import oms.mmc.permissionsutil.PermissionRequest;
import oms.mmc.permissionsutil.handler.BasePermissionHandler;
import oms.mmc.permissionsutil.model.PermissionRationale;

/**
 * Asks for permissions as an Observable: each subscription runs one request (with the rationale flow of the maker's
 * permission handler on a denial) and emits one result.
 */
public class PermissionHelper {

    /**
     * The activity both hosts the request and is passed to the handler together with the
     * rationales.
     */
    public Observable<PermissionResult> requestPermissions(final FragmentActivity activity, final String[] permissions,
                                                           final PermissionRationale[] rationales) {
        return Observable.create(emitter -> PermissionRequest.requestPermissions(activity,
                new BasePermissionHandler(activity, rationales) {
                    // On a grant, shouldShowRationale keeps its default false.
                    @Override
                    public void onGranted() {
                        PermissionResult result = new PermissionResult();
                        result.setGranted(true);
                        emitter.onNext(result);
                        emitter.onComplete();
                    }

                    // Reached only after the handler has finished its own rationale handling and
                    // the permissions stay denied.
                    @Override
                    public void onDeniedFinally(List<String> deniedPermissions) {
                        PermissionResult result = new PermissionResult();
                        result.setGranted(false);
                        // An OR over the denied list: for denied CAMERA and STORAGE where only
                        // STORAGE may still be explained, the result is true; an empty list leaves
                        // it false.
                        for (String permission : deniedPermissions) {
                            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                                result.setShouldShowRationale(true);
                            }
                        }
                        emitter.onNext(result);
                        emitter.onComplete();
                    }
                }, permissions));
    }

    /**
     * The outcome of a request: granted, and whether a denied permission may still be explained and asked again.
     */
    public static class Permission {
        /**
         * Both flags start false, which is what a fresh result reports until a callback sets them.
         */
        private boolean granted;
        private boolean shouldShowRationale;

        public boolean isGranted() {
            return granted;
        }

        public void setGranted(boolean granted) {
            this.granted = granted;
        }

        public boolean shouldShowRationale() {
            return shouldShowRationale;
        }

        public void setShouldShowRationale(boolean shouldShowRationale) {
            this.shouldShowRationale = shouldShowRationale;
        }
    }

    /**
     * Adds nothing to Permission; it is the type the Observable emits.
     */
    public static class PermissionResult extends Permission {
    }
}
