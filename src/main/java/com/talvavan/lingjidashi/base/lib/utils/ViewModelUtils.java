/*
 * Picks the ViewModelProviders.of overload that matches the lifecycle owner's concrete type,
 * FragmentActivity or Fragment, and passes the optional factory along. Any other owner type throws
 * IllegalArgumentException. The one-argument forms forward with a null factory.
 */
package com.talvavan.lingjidashi.base.lib.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

public class ViewModelUtils {
    public static ViewModelProvider setupViewModel(@NonNull LifecycleOwner lifecycleOwner, @Nullable ViewModelProvider.Factory factory) {
        ViewModelProvider viewModelProvider = null;
        // FragmentActivity is checked first. An owner that is neither type leaves the provider
        // null and reaches the throw below.
        if (lifecycleOwner instanceof  FragmentActivity) {
            viewModelProvider = ViewModelProviders.of((FragmentActivity)lifecycleOwner,factory);
        } else if (lifecycleOwner instanceof Fragment) {
            viewModelProvider = ViewModelProviders.of((Fragment) lifecycleOwner,factory) ;
        }
        if (viewModelProvider == null) {
            throw new IllegalArgumentException("setupViewModel lifecycleOwner 必须是FragmentActivity或Fragment");
        }
        return viewModelProvider ;
    }

    public static ViewModelProvider setupViewModel(@NonNull LifecycleOwner lifecycleOwner) {
        // A null factory makes ViewModelProviders fall back to its default factory.
        return setupViewModel(lifecycleOwner,null);
    }

    public static ViewModelProvider of(@NonNull LifecycleOwner lifecycleOwner) {
        return setupViewModel(lifecycleOwner);
    }
}
