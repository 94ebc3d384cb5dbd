/*
 * Checks how `ActionDispatcher` delivers an action to each kind of target. Functions are called
 * and their result returned, Rx subjects get the value or Unit, and shared flows get the value
 * when there is room. A null target does nothing, and an unsupported one throws.
 */
package app.lifecycle3

import io.reactivex.rxjava3.subjects.PublishSubject
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ActionDispatcherTest {

    @Test
    fun functionTargetsAreInvokedAndTheirResultReturned() {
        assertEquals("clicked", ActionDispatcher.dispatch({ "clicked" }))
        // The function is called with 6 and compares it to 6, so it returns true.
        assertEquals(true, ActionDispatcher.dispatchForResult({ id: Any? -> id == 6 }, 6))
        // A one-argument function called without a value gets Unit.
        assertEquals(Unit, ActionDispatcher.trigger({ value: Any? -> value }))
    }

    @Test
    fun rxSubjectReceivesTheValueOrUnit() {
        val subject = PublishSubject.create<Any>()
        val seen = subject.test()
        ActionDispatcher.dispatchValue(subject, 3)
        ActionDispatcher.emit(subject)
        // The value 3 from `dispatchValue` arrives before the Unit from `emit`, which shows order
        // is kept and that Unit stands in when no value is passed.
        seen.assertValues(3, Unit)
    }

    @Test
    fun sharedFlowGetsTheValueWhenItHasRoom() {
        val flow = MutableSharedFlow<Any?>(replay = 1)
        // With a replay of 1 the buffer has room, so the send succeeds at once and returns true.
        assertEquals(true, ActionDispatcher.send(flow, "text"))
        assertEquals(listOf("text"), flow.replayCache)
    }

    @Test
    fun nullTargetDoesNothing() {
        assertNull(ActionDispatcher.dispatch(null))
    }

    @Test(expected = IllegalArgumentException::class)
    fun unknownTargetIsRejected() {
        // A plain `Any()` is neither a function, a subject nor a flow, so the dispatcher rejects
        // it with `IllegalArgumentException`.
        ActionDispatcher.dispatch(Any(), 1)
    }

    @Test
    fun checkIsTrueOnlyForATrueAnswer() {
        assertTrue(ActionDispatcher.check({ true })!!)
        assertFalse(ActionDispatcher.check({ false })!!)
        // A result that is not the Boolean true, such as the string "yes", counts as false.
        assertFalse(ActionDispatcher.check({ "yes" })!!)
    }
}
