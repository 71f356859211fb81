/*
 * Turns a callback-based permission request into an RxJava Observable that emits one
 * PermissionResult for each grant or denial callback. The request starts only when the Observable
 * is subscribed, and each subscription starts a new request. A granted result carries only
 * granted=true, while a denied result also carries the denied permission list. The Fragment
 * overload forwards to the activity overload with the fragment's host activity.
 */
package com.talvavan.lingjidashi.base.lib.utils.lunar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

import oms.mmc.permissionsutil.PermissionHandlers;
import oms.mmc.permissionsutil.PermissionRationales;
import oms.mmc.permissionsutil.PermissionRequest;

public class PermissionRequester {
    public Observable<PermissionResult> requestPermissions(final FragmentActivity activity, final String[] permissions, final PermissionRationales.PermissionRationale[] rationales) {
        return Observable.create(new ObservableOnSubscribe<PermissionResult>() {
            @Override
            public void subscribe(final ObservableEmitter<PermissionResult> emitter) throws Exception {
                PermissionRequest.requestPermissions(
                        activity,
                        new PermissionHandlers.BasePermissionHandler(activity, rationales) {
                            @Override
                            public void onGranted() {
                                // The permissions list stays null on this path, so callers must
                                // check isGranted before reading getPermissions.
                                PermissionResult permissionResult = new PermissionResult();
                                permissionResult.granted = true;
                                emitter.onNext(permissionResult);
                            }

                            @Override
                            public void onDenied(List<String> permissions) {
                                PermissionResult permissionResult = new PermissionResult();
                                permissionResult.setGranted(false);
                                permissionResult.permissions = permissions;
                                emitter.onNext(permissionResult);
                            }
                        },
                        permissions
                );
            }
        });
    }

    public Observable<PermissionResult> requestPermissions(final Fragment fragment, final String[] permissions, final PermissionRationales.PermissionRationale[] rationales) {
        // getActivity() returns null when the fragment is not attached, and that null is passed on
        // unchecked to the request made at subscribe time.
        return requestPermissions(fragment.getActivity(), permissions, rationales);
    }

    public static class PermissionResult {
        /**
         * Nothing in this class sets message, so it stays false unless a caller uses setMessage.
         */
        private boolean message;
        private boolean granted;
        private List<String> permissions;

        public void setMessage(boolean message) {
            this.message = message;
        }

        public void setGranted(boolean granted) {
            this.granted = granted;
        }

        public boolean isMessage() {
            return message;
        }

        public boolean isGranted() {
            return granted;
        }

        public List<String> getPermissions() {
            return permissions;
        }
    }
}
