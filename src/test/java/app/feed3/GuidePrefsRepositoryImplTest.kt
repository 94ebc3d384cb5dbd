/*
 * Checks that the game select guide dot flag persists in GuidePrefs storage. It reads true before
 * GetGuideSummary runs and false after, both through the first use case and through one built on
 * new repository and prefs instances.
 */
package app.feed3

import androidx.test.core.app.ApplicationProvider
import app.prefs2.GuidePrefs
import app.usecase.GetGuideSummary
import app.usecase.GuideStateUseCase
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The game select guide dot shows until the game select guide marks it shown, and stays gone after. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GuidePrefsRepositoryImplTest {

    @Test
    fun gameSelectGuideDotShowsUntilMarkedShown() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val needShowDot = GuideStateUseCase(GuidePrefsRepositoryImpl(GuidePrefs(context)))

        needShowDot.execute(Unit).test().assertResult(true)
        // Marks the guide shown. blockingAwait makes the write finish before the next read.
        GetGuideSummary(GuidePrefsRepositoryImpl(GuidePrefs(context))).execute(Unit).blockingAwait()

        needShowDot.execute(Unit).test().assertResult(false)
        // New GuidePrefs over the same context still read false, so the flag is not held by the
        // instances themselves.
        GuideStateUseCase(GuidePrefsRepositoryImpl(GuidePrefs(context))).execute(Unit).test().assertResult(false)
    }
}
