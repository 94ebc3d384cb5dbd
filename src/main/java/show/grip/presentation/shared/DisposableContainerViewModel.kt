/*
 * Forwards the three DisposableContainer calls to the base view model's disposables and returns
 * whatever that collection returns.
 */
package show.grip.presentation.shared

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.disposables.DisposableContainer
import android.app.Application
import app.viewmodel2.BaseViewModel

/**
 * Exposes the base view model's disposables as a [DisposableContainer].
 */
class DisposableContainerViewModel(application: Application) :
    BaseViewModel(application), DisposableContainer {
    override fun add(d: Disposable): Boolean {
        return disposables.add(d)
    }

    /**
     * Under the DisposableContainer contract, remove also disposes the item, while delete below
     * only detaches it.
     */
    override fun remove(d: Disposable): Boolean {
        return disposables.remove(d)
    }

    override fun delete(d: Disposable): Boolean {
        return disposables.delete(d)
    }
}
