/*
 * Checks SafeOnClickListener's throttling: a second click within 500 ms of the last one does not
 * reach the wrapped lambda, even after that lambda threw. The thrown exception does not escape
 * onClick.
 */
package app.common2

import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SafeOnClickListenerTest {

    @Test
    fun secondClickWithin500MsIsIgnoredEvenAfterAThrowingListener() {
        var calls = 0
        val listener = SafeOnClickListener {
            calls++
            throw IllegalStateException("boom")
        }
        val view = View(ApplicationProvider.getApplicationContext())
        listener.onClick(view)
        listener.onClick(view)
        assertEquals(1, calls)

        // Moving lastClickTime 501 ms back puts the next click just past the window, so it runs.
        listener.lastClickTime = System.currentTimeMillis() - 501
        listener.onClick(view)
        assertEquals(2, calls)
    }
}
