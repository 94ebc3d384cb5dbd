/*
 * Pins down LifecycleCompositeDisposable's lazy composite. It reads as disposed until something is
 * added, and an add after dispose starts a new composite. Its lifecycleEventObserver disposes
 * everything on ON_DESTROY.
 */
package co.dalleno.commons.android

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import io.reactivex.rxjava3.disposables.Disposable
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class LifecycleCompositeDisposableTest {

    @Test
    fun readsDisposedUntilTheFirstAdd() {
        val disposables = LifecycleCompositeDisposable()
        assertTrue(disposables.isDisposed)

        disposables.add(Disposable.empty())
        assertFalse(disposables.isDisposed)
    }

    @Test
    fun addAfterDisposeStartsAFreshComposite() {
        val disposables = LifecycleCompositeDisposable()
        val first = Disposable.empty()
        disposables.add(first)
        disposables.dispose()
        assertTrue(first.isDisposed)
        assertTrue(disposables.isDisposed)

        val second = Disposable.empty()
        // add returns true for the new composite, and the earlier dispose does not reach the
        // second disposable.
        assertTrue(disposables.add(second))
        assertFalse(second.isDisposed)
        assertFalse(disposables.isDisposed)
    }

    @Test
    fun onDestroyDisposesWhatWasAdded() {
        val disposables = LifecycleCompositeDisposable()
        val owner = object : LifecycleOwner {
            // createUnsafe skips the main-thread check, so lifecycle events can be pushed from the
            // plain JUnit thread.
            val registry = LifecycleRegistry.createUnsafe(this)
            override val lifecycle: Lifecycle get() = registry
        }
        owner.registry.addObserver(disposables.lifecycleEventObserver)
        // ON_CREATE first puts the registry at CREATED, so ON_DESTROY moves it down and the
        // observer sees the destroy event.
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        val added = Disposable.empty()
        disposables.add(added)

        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)

        assertTrue(added.isDisposed)
        assertTrue(disposables.isDisposed)
    }
}
