/*
 * Checks that toCompletable starts the animator on subscription and completes when the animation
 * ends. Idling the main looper for one second runs the 100 ms alpha animation to its end, after
 * which the view's alpha is the end value 1.
 */
package app.animation

import android.animation.ObjectAnimator
import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AnimatorExtensionsKtTest {

    @Test
    fun subscribingRunsTheAnimatorAndCompletesAtItsEnd() {
        val view = View(ApplicationProvider.getApplicationContext())
        val animator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).setDuration(100)

        val observer = animator.toCompletable().test()
        // One second of looper time is ten times the duration, enough for the end callback to
        // fire.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)

        observer.assertComplete()
        assertEquals(1f, view.alpha, 0f)
    }
}
