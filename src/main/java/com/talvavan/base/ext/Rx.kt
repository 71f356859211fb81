package com.talvavan.base.ext

import androidx.lifecycle.LifecycleOwner
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ObservableSubscribeProxy
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

// 请求在 io 线程执行、结果回到主线程；订阅随 owner 的生命周期结束而解除。

fun <T> Observable<T>.ioToMain(): Observable<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun <T> Observable<T>.ioMain(): Observable<T> = ioToMain()

fun <T> Observable<T>.rxIo(): Observable<T> = ioToMain()

fun <T> Observable<T>.applySchedulers(): Observable<T> = ioToMain()

@JvmName("ioToMainOf")
fun <T> ioToMain(observable: Observable<T>): Observable<T> = observable.ioToMain()

fun <T> Observable<T>.bindLifecycle(owner: LifecycleOwner): ObservableSubscribeProxy<T> =
    `as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner)))

fun <T> Observable<T>.bindToLifecycle(owner: LifecycleOwner): ObservableSubscribeProxy<T> = bindLifecycle(owner)

// Without an owner: the thread switch only; withToast(owner) then ties the subscription to the owner.
fun <T> Observable<T>.bindLifecycle(): Observable<T> = ioToMain()

// A failed request shows its message as a toast and ends the stream quietly; the subscription
// ends with the owner's lifecycle.
fun <T> Observable<T>.withToast(owner: LifecycleOwner): ObservableSubscribeProxy<T> =
    onErrorResumeNext { e: Throwable -> showToast(e.message); Observable.empty<T>() }.bindLifecycle(owner)
