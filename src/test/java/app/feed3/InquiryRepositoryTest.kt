/*
 * Takes the inquiry-count repository from the app's generated component and records every count
 * ProfileLoader emits. Between reads, the cache is set by hand, reset by ProfileFetcher and
 * refreshed by GetProfile. GetProfile's data comes from LoopbackApp, which starts once for the
 * class and replies from its answers map keyed by method and path.
 */
package app.feed3

import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.usecase.GetProfile
import app.usecase.ProfileFetcher
import app.usecase.ProfileLoader
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import show.grip.App
import show.grip.domain.model.InquiryNewMarkCount
import testing.LoopbackApp

/** The root's `InquiryRepository` (`clockProvider`), as the app's use cases reach it, against the loopback grip server. */
@RunWith(RobolectricTestRunner::class)
class InquiryRepositoryTest {

    private val repository =
        (ApplicationProvider.getApplicationContext<App>().generatedComponent() as AppComponent).clockProvider.get()

    @Test
    fun newMarkCountIsResetThenLoadedFromTheServer() {
        // This answer of 3 and 1 becomes InquiryNewMarkCount(3, 1), the last value expected below.
        LoopbackApp.answers["GET /profile/my/new-mark"] = """{"newReceivedInquiryCount":3,"newSentInquiryCount":1}"""
        // Subscribed before any change, so it collects every later count; its first value is (0,
        // 0).
        val counts = ProfileLoader(repository).execute(Unit).test()
        (repository as ProfileRepositoryImpl).inquiryCountCacheDao.mark.accept(InquiryNewMarkCount(2, 1))

        // Completes synchronously, and the expected values show it setting the counts back to (0,
        // 0).
        ProfileFetcher(repository).execute(Unit).test().assertComplete()

        // await() is needed because this call goes to the server and completes asynchronously.
        GetProfile(repository).execute(Unit).test().await().assertComplete()

        counts.assertValues(InquiryNewMarkCount(0, 0), InquiryNewMarkCount(2, 1), InquiryNewMarkCount(0, 0), InquiryNewMarkCount(3, 1))
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = LoopbackApp.start()

        @AfterClass
        @JvmStatic
        fun stopServer() = LoopbackApp.stop()
    }
}
