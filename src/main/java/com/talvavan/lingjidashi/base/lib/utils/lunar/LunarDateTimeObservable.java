/*
 * Turns the dialog's date selections into an RxJava stream through RxBinding's
 * InitialValueObservable. A subscriber first gets an event built from the picker's current state,
 * then one CustomEvent for each selection. Subscribing installs a DateSetObserver as the dialog's
 * listener, and disposing detaches it. Since the dialog holds a single listener, a later
 * subscriber replaces an earlier one.
 */
package com.talvavan.lingjidashi.base.lib.utils.lunar;

import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

import oms.mmc.widget.LunarDateTimeView;

import com.jakewharton.rxbinding2.InitialValueObservable;
import com.jakewharton.rxbinding2.internal.Preconditions;

public class LunarDateTimeObservable extends InitialValueObservable<CustomEvent> {
    private LunarDateDialog dialog;

    public LunarDateTimeObservable(LunarDateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    protected void subscribeListener(Observer<? super CustomEvent> observer) {
        // If the subscription is not on the main thread, nothing is registered.
        if (!Preconditions.checkMainThread(observer)) {
            return;
        }

        DateSetObserver listener = new DateSetObserver();
        listener.setEmitter(observer);
        listener.setDialog(dialog);
        // Being a DateSetListener, the observer takes the dialog's non-hour branch, so the dialog
        // still dismisses itself according to keepOpen.
        dialog.setListener(listener);
        observer.onSubscribe(listener);
    }

    @Override
    protected CustomEvent getInitialValue() {
        LunarDateTimeView dateView = dialog.getDateView();
        // Hour and text are not read from the picker, so the initial event carries 0 and an empty
        // string for them.
        return new CustomEvent(dialog.getDateView(),dateView.getType(),dateView.getYear(),dateView.getMonthOfYear(),dateView.getDayOfMonth(),0,"");
    }


    final static class DateSetObserver extends MainThreadDisposable implements LunarDateTimeView.DateSetListener {
        private Observer<? super CustomEvent> emitter;
        private LunarDateDialog dialog;

        public void setEmitter(Observer<? super CustomEvent> emitter) {
            this.emitter = emitter;
        }

        public void setDialog(LunarDateDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        protected void onDispose() {
            // The dialog keeps its wrapper (a null listener is skipped), so the observer is
            // dropped here and later selections reach no disposed observer.
            emitter = null;
            if (dialog != null) {
                dialog.setListener(null);
            }
        }

        @Override
        public void onDateSet(LunarDateTimeView dateView, int type, int year, int month, int day, int hour, String chinese) {
            // After disposal the emitter is null, so events that arrive then are dropped.
            if(!isDisposed()){
                emitter.onNext(new CustomEvent(dateView,type,year,month,day,hour,chinese));
            }
        }
    }
}
