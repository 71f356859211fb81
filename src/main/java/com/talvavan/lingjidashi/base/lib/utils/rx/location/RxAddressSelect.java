/*
 * Static entry point that wraps a WheelDataViewDialog in an AddressSelectObservable; the private
 * constructor throws, so the class is never instantiated.
 */
package com.talvavan.lingjidashi.base.lib.utils.rx.location;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

/**
 * 城市地址选择器
 */
public class RxAddressSelect {
    private RxAddressSelect() {
        throw new AssertionError("No instances.");
    }

    @NonNull
    @CheckResult
    public static AddressSelectObservable wrap(WheelDataViewDialog wheelDataViewDialog) {
        return new AddressSelectObservable(wheelDataViewDialog);
    }

}
