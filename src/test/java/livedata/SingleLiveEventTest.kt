/*
 * Checks SingleLiveEvent's delivery rules with lifecycle owners that are already resumed, so each
 * observer is active as soon as it is added.
 */
package livedata

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SingleLiveEventTest {

    private class Owner : LifecycleOwner {
        /**
         * createUnsafe skips the main-thread checks, so the test can set the state directly.
         * RESUMED makes every observer active at once.
         */
        override val lifecycle = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
    }

    /** Each observer gets a value once; one that comes back later does not get it again; one set unseen waits for the next. */
    @Test
    fun handsEachValueOnceToTheObserversThere() {
        val event = SingleLiveEvent<String>()
        val got = mutableListOf<String>()
        val screen = Owner()
        event.observe(screen) { got += "screen $it" }
        event.observe(Owner()) { got += "host $it" }
        event.value = "a"
        // Both observers present when a is set receive it, in the order they were added.
        assertEquals(listOf("screen a", "host a"), got)

        // Destroying screen removes its observer. The new observer added after a was delivered
        // must get nothing, so the count stays at 2.
        screen.lifecycle.currentState = Lifecycle.State.DESTROYED
        event.observe(Owner()) { got += "back $it" }
        assertEquals(2, got.size)

        val unseen = SingleLiveEvent<String>()
        unseen.value = "b"
        // b was set with no observer. The first observer to arrive receives it and the second
        // receives nothing, so got gains only later b.
        unseen.observe(Owner()) { got += "later $it" }
        unseen.observe(Owner()) { got += "again $it" }
        assertEquals(listOf("screen a", "host a", "later b"), got)
    }
}
