/*
 * Turns a LunarDatePickerDialog's date picks into an RxJava stream of DateSetEvent. Subscribing
 * installs a DateSetDisposable as the dialog's listener, so each pick dismisses the dialog unless
 * it is locked, and is then emitted with onNext. The base class also gives each subscriber an
 * initial event built from the picker's current date. Disposing drops the observer and clears the
 * dialog's listener.
 */
package com.talvavan.lingjidashi.base.lib.utils.dialog;

import com.jakewharton.rxbinding2.internal.Preconditions;

import io.reactivex.Observer;

import oms.mmc.widget.LunarDateTimeView;

public class LunarDatePickerObservable extends com.jakewharton.rxbinding2.InitialValueObservable<DateSetEvent> {

    private LunarDatePickerDialog dialog;

    public LunarDatePickerObservable(LunarDatePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    protected void subscribeListener(Observer<? super DateSetEvent> observer) {
        // Off the main thread the subscription is refused, and nothing is attached to the dialog.
        if (!Preconditions.checkMainThread(observer)) {
            return;
        }

        DateSetDisposable disposable = new DateSetDisposable();
        disposable.setObserver(observer);
        disposable.setDialog(dialog);
        // Because the disposable is a DateSetListener, applyListener takes its dismissing-wrapper
        // branch; the dialog holds one listener at a time, so a later subscription takes over.
        dialog.setListener(disposable);
        observer.onSubscribe(disposable);

    }

    @Override
    protected DateSetEvent getInitialValue() {
        LunarDateTimeView view = dialog.getPicker();
        // Hour is reported as 0 and the date string as empty, since only type, year, month and day
        // are read from the picker.
        return new DateSetEvent(dialog.getPicker(), view.getType(), view.getYear(), view.getMonthOfYear(), view.getDayOfMonth(), 0, "");
    }

    static final class DateSetDisposable extends io.reactivex.android.MainThreadDisposable implements LunarDateTimeView.DateSetListener {
        private Observer<? super DateSetEvent> observer;
        private LunarDatePickerDialog dialog;

        public void setObserver(Observer<? super DateSetEvent> observer) {
            this.observer = observer;
        }

        public void setDialog(LunarDatePickerDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        protected void onDispose() {
            this.observer = null;
            if (this.dialog != null) {
                // The picker keeps its wrapper (a null listener is skipped), so the observer is
                // dropped above and a later pick reaches no finished observer.
                this.dialog.setListener(null);
            }
        }

        @Override
        public void onDateSet(LunarDateTimeView picker, int type, int year, int monthOfYear, int dayOfMonth, int hour, String date) {
            // Guards against picks that arrive after disposal, since the picker can still hold the
            // wrapper that calls this.
            if (!isDisposed()) {
                observer.onNext(new DateSetEvent(picker, type, year, monthOfYear, dayOfMonth, hour, date));
            }
        }
    }
}
