package app.feed3

import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.usecase.GetProfile
import app.usecase.ProfileFetcher
import app.usecase.ProfileLoader
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import show.grip.App
import show.grip.domain.model.InquiryNewMarkCount

/** The root's `InquiryRepository` (`clockProvider`), as the app's use cases reach it. */
@RunWith(RobolectricTestRunner::class)
class InquiryRepositoryTest {

    private val repository =
        (ApplicationProvider.getApplicationContext<App>().generatedComponent() as AppComponent).clockProvider.get()

    @Test
    fun newMarkCountIsResetAndProfileServiceMembersFailAsErrors() {
        val counts = ProfileLoader(repository).execute(Unit).test()
        (repository as ProfileRepositoryImpl).inquiryCountCacheDao.mark.accept(InquiryNewMarkCount(2, 1))

        ProfileFetcher(repository).execute(Unit).test().assertComplete()

        counts.assertValues(InquiryNewMarkCount(0, 0), InquiryNewMarkCount(2, 1), InquiryNewMarkCount(0, 0))
        GetProfile(repository).execute(Unit).test().assertError(UnsupportedOperationException::class.java)
    }
}
