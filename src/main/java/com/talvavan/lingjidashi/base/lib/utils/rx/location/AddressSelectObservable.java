/*
 * Turns confirm presses on a WheelDataViewDialog into an RxJava stream of WheelItem values.
 * Subscribing builds an AddressListener, registers it as the dialog's listener and hands it to the
 * observer as its Disposable. Each confirm then emits the chosen province, city and county. New
 * subscribers also get a WheelItem with empty strings, and disposing resets the dialog.
 */
package com.talvavan.lingjidashi.base.lib.utils.rx.location;

import com.talvavan.lingjidashi.base.lib.utils.rx.location.model.WheelItem;
import com.jakewharton.rxbinding2.InitialValueObservable;
import com.jakewharton.rxbinding2.internal.Preconditions;

import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

public class AddressSelectObservable extends InitialValueObservable<WheelItem> {

    private WheelDataViewDialog dialog;


    public AddressSelectObservable(WheelDataViewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    protected void subscribeListener(Observer<? super WheelItem> observer) {
        // Off the main thread, RxBinding reports an error to the observer and nothing is
        // registered.
        if (!Preconditions.checkMainThread(observer)) {
            return;
        }

        AddressListener listener = new AddressListener();
        listener.setObserver(observer);
        listener.setParent(dialog);
        // The dialog keeps one listener, so a later subscription replaces this one and the
        // dialog's wrapper for this one stops forwarding.
        dialog.setDataSetListener(listener);
        observer.onSubscribe(listener);

    }


    @Override
    protected WheelItem getInitialValue() {
        return new WheelItem(dialog.getWheelDataView(), "", "", "");
    }

    static final class AddressListener extends MainThreadDisposable implements WheelDataView.OnAddressSelectedListener {

        private Observer<? super WheelItem> observer;
        private WheelDataViewDialog dialog;

        public void setObserver(Observer<? super WheelItem> observer) {
            this.observer = observer;
        }

        public void setParent(WheelDataViewDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        protected void onDispose() {
            if (dialog != null) {
                dialog.reset();
            }
        }

        @Override
        public void onAddressSelected(WheelDataView wheelDataView, String province, String city, String county) {
            observer.onNext(new WheelItem(wheelDataView, province, city, county));
        }

    }
}
