package com.talvavan.lingjidashi.base.lib.utils;

import io.reactivex.Kkkkkkkkkk.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww;
import io.reactivex.Kkkkkkkkkkkkkkkk.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww;

/**
 * Fixes the two schedulers passed to SchedulerTransformer, so subclasses need no scheduler
 * arguments.
 */
public class RxObserver<T> extends SchedulerTransformer<T> {

    public RxObserver() {
        super(Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(), Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww());
    }
}
