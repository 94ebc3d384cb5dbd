/*
 * Checks how EventUtils pushes events: emit sets a LiveData to null at once on the main thread,
 * postNullValue waits for the main looper, and call sends Unit to a target that is not a LiveData,
 * such as an Rx subject.
 */
package app.common2

import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EventUtilsTest {

    @Test
    fun emitSetsNullAtOnceOnTheMainThreadWhilePostWaitsForTheLooper() {
        val emitted = MutableLiveData<Any?>("old")
        EventUtils.emit(emitted)
        assertNull(emitted.value)

        val posted = MutableLiveData<Any?>("old")
        EventUtils.postNullValue(posted)
        // Before the looper runs, the posted null is not yet applied.
        assertEquals("old", posted.value)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(posted.value)
    }

    @Test
    fun nonLiveDataTargetsGetUnit() {
        val subject = PublishSubject.create<Any>()
        val seen = subject.test()
        EventUtils.call(subject)
        // The subject receives Unit, with no payload.
        seen.assertValue(Unit)
    }
}
