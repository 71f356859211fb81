/*
 * Ties app broadcast receivers to one lifecycle owner. register records each receiver after
 * BroadcastUtils registers it. When the owner is destroyed, every recorded receiver is
 * unregistered and the list is emptied.
 */
package com.talvavan.lingjidashi.base.lib.utils;

import android.content.BroadcastReceiver;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers app broadcast receivers for a lifecycle owner and unregisters every one of them when
 * the owner is destroyed.
 */
public class BroadcastRegistry {
    /**
     * Receivers registered through this instance, kept until the owner's onDestroy.
     */
    private final List<BroadcastReceiver> receivers = new ArrayList<>();

    public BroadcastRegistry(LifecycleOwner owner) {
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner source) {
                // Unregisters in registration order; clearing the list afterwards leaves nothing
                // behind for a second destroy callback.
                for (BroadcastReceiver receiver : receivers) {
                    BroadcastUtils.unregister(receiver);
                }
                receivers.clear();
            }
        });
    }

    public void register(BroadcastReceiver receiver, String... actions) {
        // The receiver is registered for all the given actions before it is recorded for later
        // removal.
        BroadcastUtils.registerReceiver2(receiver, actions);
        receivers.add(receiver);
    }

    public void registerReceiver(BroadcastReceiver receiver, String... actions) {
        register(receiver, actions);
    }
}
