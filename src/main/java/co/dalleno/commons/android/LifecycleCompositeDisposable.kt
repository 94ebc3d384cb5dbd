/*
 * Holds an RxJava CompositeDisposable that is created on demand, then disposed and dropped when an
 * observed lifecycle reaches ON_DESTROY. The secondary constructor watches a LiveData of lifecycle
 * owners and attaches the one shared observer to each owner it emits, so the group is cleared at
 * the end of each of those lifecycles. Because add() builds a new composite once the old one is
 * missing or disposed, the same instance keeps working across lifecycles.
 */
package co.dalleno.commons.android

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.disposables.DisposableContainer as DisposableGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

class LifecycleCompositeDisposable() : Disposable, DisposableGroup {
    var compositeDisposable: CompositeDisposable? = null

    val lifecycleEventObserver = object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_DESTROY -> {
                    // A composite that is already disposed is left in the field here; add()
                    // replaces it anyway.
                    compositeDisposable?.takeIf { !it.isDisposed }?.let {
                        compositeDisposable?.dispose()
                        compositeDisposable = null
                    }
                    // The observer detaches itself from the lifecycle that is ending, and the next
                    // owner the LiveData emits attaches it again.
                    source.lifecycle.removeObserver(this)
                }
                else -> Unit
            }
        }
    }

    constructor(
        lifecycleOwner: LifecycleOwner,
        viewLifecycleOwnerLiveData: LiveData<LifecycleOwner>
    ) : this() {
        viewLifecycleOwnerLiveData.observe(lifecycleOwner) { newLifecycleOwner ->
            newLifecycleOwner.lifecycle.addObserver(lifecycleEventObserver)
        }
    }

    /**
     * Having no composite counts as disposed, so a new instance reports true before its first add.
     */
    override fun isDisposed(): Boolean =
        compositeDisposable?.isDisposed ?: true

    // A fresh composite is created when the previous one has been disposed
    override fun add(disposable: Disposable): Boolean =
        with(compositeDisposable) {
            if (this == null || this.isDisposed) {
                compositeDisposable = CompositeDisposable()
            }
            compositeDisposable?.add(disposable) ?: false
        }

    override fun dispose() {
        compositeDisposable?.dispose()
    }

    override fun remove(disposable: Disposable): Boolean =
        compositeDisposable?.remove(disposable) ?: false

    override fun delete(disposable: Disposable): Boolean =
        compositeDisposable?.delete(disposable) ?: false
}
