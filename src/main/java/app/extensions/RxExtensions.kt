package app.extensions

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Ties the subscription to the composite, which disposes it.
 */
fun Disposable.disposeWith(compositeDisposable: CompositeDisposable): Disposable {
    compositeDisposable.add(this)
    return this
}
