/*
 * Runs runtime permission requests from a fragment and reports the outcome to a
 * PermissionCallback. request wraps a check-then-ask Runnable into a PermissionTask, which
 * addRequest files in pendingRequests under the task's hashCode and runs when the lifecycle
 * registry delivers onAttach. If every permission is already granted, the task removes itself and
 * reports success; otherwise it calls requestPermissions, and onRequestPermissionsResult later
 * resolves and removes every pending task. Detaching drops all pending tasks and observers, so
 * their callbacks never fire.
 */
package oms.mmc.permissionsutil.delegate;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.collection.SparseArrayCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.permissionsutil.model.PermissionTask;
import oms.mmc.permissionsutil.PermissionCallbacks.PermissionCallback;
import oms.mmc.permissionsutil.lifecycle.BaseDelegateFragment;
import oms.mmc.permissionsutil.lifecycle.Listener;

/**
 * 权限请求控制
 */
public class PermissionDelegateFragment extends BaseDelegateFragment {
    /**
     * One request code serves every request from this fragment; results carrying any other code
     * are ignored.
     */
    private static final int REQUEST_CODE = 290;
    /**
     * Tasks waiting to run or waiting for a result, keyed by PermissionTask.hashCode().
     */
    private SparseArrayCompat<PermissionTask> pendingRequests = new SparseArrayCompat<>();

    public static PermissionDelegateFragment newInstance() {
        return new PermissionDelegateFragment();
    }

    private void clearPendingRequests() {
        if (pendingRequests != null && pendingRequests.size() > 0) {
            pendingRequests.clear();
        }
    }

    private void removeRequest(PermissionTask task) {
        pendingRequests.remove(task.hashCode());
    }

    private void addRequest(final PermissionTask task) {
        pendingRequests.put(task.hashCode(), task);
        getLifecycleListener()
                .addObserver(new Listener() {
                    @Override
                    public void onAttach() {
                        super.onAttach();
                        // The task is fetched again by hash when the event arrives, and the
                        // observer then unregisters itself so later onAttach events do not run it
                        // again.
                        pendingRequests.get(task.hashCode()).getTask().run();
                        getLifecycleListener().removeObserver(this);
                    }
                });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        clearPendingRequests();
        getLifecycleListener().clearObservers();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array, which Android delivers when the request interaction is
        // interrupted, also ends here and leaves the tasks pending.
        if (requestCode != REQUEST_CODE
                || grantResults.length <= 0
                || pendingRequests == null
                || pendingRequests.size() <= 0) {
            return;
        }
        // Every pending task gets the same outcome from this one result, whatever permissions it
        // asked for; for example, permissions [CAMERA, RECORD_AUDIO] with results [GRANTED,
        // DENIED] send onDenied([RECORD_AUDIO]) to each task.
        for (int i = 0; i < pendingRequests.size(); i++) {
            PermissionTask task = pendingRequests.valueAt(i);
            PermissionCallback callback = task.getCallback();
            List<String> deniedPermissions = new ArrayList<>();
            for (int grantResultIndex = 0; grantResultIndex < grantResults.length; grantResultIndex++) {
                int grantResult = grantResults[grantResultIndex];
                String permission = permissions[grantResultIndex];
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    deniedPermissions.add(permission);
                }
            }

            if (deniedPermissions.isEmpty()) {
                callback.onGranted();
            } else {
                callback.onDenied(deniedPermissions);
            }
            // Removing while iterating forward shifts later entries down, so the index steps back
            // to visit the entry that moved into this slot.
            removeRequest(task);
            i--;
        }
    }

    public void request(final Context context, final PermissionCallback callback, final String[] permissions) {
        // When PermissionChecker.hasPermission returns false, the callback gets onGranted at once
        // and no task is queued.
        if (!oms.mmc.permissionsutil.PermissionChecker.hasPermission(context)) {
            callback.onGranted();
            return;
        }
        addRequest(
                PermissionTask.builder()
                        .setCallback(callback)
                        .setTask(new Runnable() {
                            @Override
                            public void run() {
                                // Only the permissions not yet granted are collected, so
                                // requestPermissions receives just those.
                                List<String> deniedPermissions = new ArrayList<>();
                                for (String item : permissions) {
                                    int grantResult = ContextCompat.checkSelfPermission(context, item);
                                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                                        deniedPermissions.add(item);
                                    }
                                }
                                if (deniedPermissions.size() > 0) {
                                    requestPermissions(deniedPermissions.toArray(new String[0]), REQUEST_CODE);
                                } else {
                                    // No result will arrive to remove this task, so it removes its
                                    // own entry, matched by identity of this Runnable, walking
                                    // backwards so removeAt skips no entries.
                                    for (int i = pendingRequests.size() - 1; i >= 0; i--) {
                                        if (pendingRequests.valueAt(i).getTask() == this) {
                                            pendingRequests.removeAt(i);
                                        }
                                    }
                                    if (callback != null) {
                                        callback.onGranted();
                                    }
                                }
                            }
                        })
                        .build()
        );
    }

}
