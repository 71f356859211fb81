package com.talvavan.lingjidashi.base.lib.utils.rx.location;

/**
 * The birthplace picker's selections under this name ({@link RxAddressSelect}).
 */
public final class WheelDataViewRx {

    private WheelDataViewRx() {
    }

    public static AddressSelectObservable selections(WheelDataViewDialog dialog) {
        return RxAddressSelect.wrap(dialog);
    }
}
