package com.talvavan.lingjidashi.base.lib.scene.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the scenes' repositories: keeps the subscriptions of the requests it starts until
 * {@link #dispose()}.
 */
public class BaseRepository {
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    protected void addDisposable(Disposable disposable) {
        mDisposables.add(disposable);
    }

    protected void addSubscribe(Disposable disposable) {
        addDisposable(disposable);
    }

    /** Ends the running requests; the repository can start new ones afterwards. */
    public void dispose() {
        mDisposables.clear();
    }
}
