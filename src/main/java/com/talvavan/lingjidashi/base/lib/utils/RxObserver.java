/*
 * Fixes the SchedulerTransformer schedulers to the RxJava IO scheduler first and the Android
 * main-thread scheduler second.
 */
package com.talvavan.lingjidashi.base.lib.utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxObserver<T> extends SchedulerTransformer<T> {

    public RxObserver() {
        super(Schedulers.io(), AndroidSchedulers.mainThread());
    }
}
