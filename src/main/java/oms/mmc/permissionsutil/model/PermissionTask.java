/*
 * Pairs a Runnable with a permission callback. Instances come only from the nested Builder, whose
 * build copies both fields into a fresh task.
 */
package oms.mmc.permissionsutil.model;

import oms.mmc.permissionsutil.PermissionCallbacks;

public class PermissionTask {
    private Runnable mTask;
    private PermissionCallbacks.PermissionCallback mCallback;

    /**
     * Copies both fields from the builder, nulls included; because the method is public, it can
     * also overwrite an existing task.
     */
    public PermissionTask applyBuilder(Builder builder) {
        mCallback = builder.mCallback;
        mTask = builder.mTask;
        return this;
    }

    public Runnable getTask() {
        return mTask;
    }

    public PermissionCallbacks.PermissionCallback getCallback() {
        return mCallback;
    }

    private PermissionTask() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private Runnable mTask;
        private PermissionCallbacks.PermissionCallback mCallback;

        public Builder setTask(Runnable task) {
            mTask = task;
            return this;
        }

        public Builder setCallback(PermissionCallbacks.PermissionCallback callback) {
            mCallback = callback;
            return this;
        }

        /**
         * Each call makes a new task, so the builder can be reused, and later changes to it do not
         * affect tasks already built.
         */
        public PermissionTask build() {
            return new PermissionTask().applyBuilder(this);
        }
    }
}
