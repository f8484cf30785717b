/*
 * Ties RxJava 3 subscriptions to a CompositeDisposable and moves Single, Observable, Flowable,
 * Maybe and Completable streams onto threads. addTo does the adding, and addDisposable,
 * addSubscription and the Java-named forms forward to it. applySchedulers subscribes on the IO
 * scheduler and observes on the Android main thread. withSchedulers, subscribeOnIo, asSubscribable
 * and asUiSingle all forward to applySchedulers. observeOnMain changes only the downstream thread.
 */
@file:JvmMultifileClass
@file:JvmName("ViewExtensionsKt")

package app.util

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Adds the subscription to the composite, so it is disposed together with it.
 */
fun Disposable.addTo(compositeDisposable: CompositeDisposable): Disposable {
    // If the composite is already disposed, add disposes this subscription at once instead of
    // keeping it.
    compositeDisposable.add(this)
    // The same disposable is returned, so it can still be disposed alone or kept in a field.
    return this
}

@JvmName("addToOf")
fun addTo(disposable: Disposable, compositeDisposable: CompositeDisposable): Disposable =
    disposable.addTo(compositeDisposable)

fun Disposable.addDisposable(compositeDisposable: CompositeDisposable): Disposable = addTo(compositeDisposable)

@JvmName("addDisposableOf")
fun addDisposable(disposable: Disposable, compositeDisposable: CompositeDisposable): Disposable =
    disposable.addTo(compositeDisposable)

fun Disposable.addSubscription(compositeDisposable: CompositeDisposable): Disposable = addTo(compositeDisposable)

/**
 * Work runs on the IO scheduler; results arrive on the main thread.
 */
fun <T : Any> Single<T>.applySchedulers(): Single<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/**
 * This matches the Single version: upstream work runs on IO and emissions are delivered on the
 * main thread.
 */
fun <T : Any> Observable<T>.applySchedulers(): Observable<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun <T : Any> Flowable<T>.applySchedulers(): Flowable<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun <T : Any> Maybe<T>.applySchedulers(): Maybe<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun Completable.applySchedulers(): Completable =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun <T : Any> Single<T>.withSchedulers(): Single<T> = applySchedulers()

fun <T : Any> Observable<T>.withSchedulers(): Observable<T> = applySchedulers()

/**
 * Despite its name, subscribeOnIo also observes on the main thread, because it is applySchedulers.
 */
fun <T : Any> Single<T>.subscribeOnIo(): Single<T> = applySchedulers()

fun <T : Any> Observable<T>.subscribeOnIo(): Observable<T> = applySchedulers()

fun Completable.subscribeOnIo(): Completable = applySchedulers()

fun <T : Any> Single<T>.asSubscribable(): Single<T> = applySchedulers()

fun <T : Any> Single<T>.asUiSingle(): Single<T> = applySchedulers()

/**
 * Only observeOn is applied here, so the upstream still subscribes wherever the caller or an
 * earlier subscribeOn put it.
 */
fun <T : Any> Single<T>.observeOnMain(): Single<T> = observeOn(AndroidSchedulers.mainThread())

fun <T : Any> Observable<T>.observeOnMain(): Observable<T> = observeOn(AndroidSchedulers.mainThread())

fun <T : Any> Flowable<T>.observeOnMain(): Flowable<T> = observeOn(AndroidSchedulers.mainThread())
