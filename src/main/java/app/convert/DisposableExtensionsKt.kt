/*
 * Helpers for RxJava disposables. They add a disposable to an rxjava3 container or an io.reactivex
 * CompositeDisposable, dispose and then run an action, or run an action only when the disposable
 * is already disposed.
 */
package app.convert

import io.reactivex.rxjava3.disposables.DisposableContainer
import io.reactivex.rxjava3.disposables.Disposable

fun Disposable.addToDisposables(disposables: DisposableContainer) {
    disposables.add(this)
}

fun io.reactivex.disposables.Disposable.addToDisposables(disposables: io.reactivex.disposables.CompositeDisposable) {
    disposables.add(this)
}

fun Disposable.disposeAndRun(runnable: () -> Unit) {
    dispose()
    runnable.invoke()
}

fun Disposable.runIfDisposed(runnable: () -> Unit) {
    if (isDisposed) runnable()
}
