/*
 * Checks how SearchContentViewModel loads pages of the "cat" content search. One SubscriptionApi
 * proxy backs both content use cases. Each observeSubscriptionState call asserts the query,
 * records its second argument as the from-the-first-page flag and returns whatever Single answer
 * holds, which the test swaps part way through. A MarketingLogger proxy records each
 * logContentSearch query. The recorded calls show an opening load from the start, a list-end load
 * of the next page, a swipe reload from the start, and a list-end call that is skipped while that
 * reload's Single has not finished.
 */
package show.grip.presentation.search.result.content

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData
import androidx.test.core.app.ApplicationProvider
import app.analytics.MarketingLogger
import app.autoplay.AutoPlayOnData
import app.debug.UrlProvider
import app.data.SubscriptionApi
import app.main.navigation.ContentActionViewModel
import app.usecase.ContentListUseCase
import app.usecase.ContentReportUseCase
import app.usecase.ContentSearchUseCase
import app.usecase.LoginStatusUseCase
import app.usecase.ShareUseCase2
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.SingleSubject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import share.ShareRepository
import testing.fake
import testing.quietFake

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchContentViewModelTest {

    @Test
    fun swipeReloadsFromTheStartAndTheListEndLoadsTheNextPageOnlyWhenNoLoadRuns() {
        val reloads = mutableListOf<Boolean>() // the "from the first page" flag of each page load
        // Read at call time, so reassigning it changes only the loads that start later.
        var answer: Single<List<String>> = Single.just(listOf("c1"))
        val searchLogs = mutableListOf<String>()
        val contents = quietFake<SubscriptionApi>(
            "observeSubscriptionState" to { args -> assertEquals("cat", args[0]); reloads += args[1] as Boolean; answer },
        )
        val application = ApplicationProvider.getApplicationContext<Application>()
        val owner = object : LifecycleOwner {
            // createUnsafe skips the main-thread checks on lifecycle changes; the lifecycle stays
            // in its initial state.
            override val lifecycle = LifecycleRegistry.createUnsafe(this)
        }
        val vm = SearchContentViewModel(
            application,
            ContentListUseCase(contents, fake<MarketingLogger>("logContentSearch" to { args -> searchLogs += args[0] as String })),
            ContentSearchUseCase(contents),
            AutoPlayOnData(),
            fake(),
            fake(),
            ContentActionViewModel(application, LoginStatusUseCase(fake()), ContentReportUseCase(fake()), ShareUseCase2(ShareRepository(UrlProvider(), fake())), fake(), fake()),
            fake(),
            fake(),
            LifecycleHandle(owner, MutableLiveData()),
            "cat",
        )
        shadowOf(Looper.getMainLooper()).idle() // the opening load ends on the main thread
        assertEquals(listOf(true), reloads) // the first page on opening, logged as a search
        assertEquals(listOf("cat"), searchLogs)

        vm.reloadAction() // scrolled to the end
        // The list-end load continues from the current page, so its flag is false.
        assertEquals(listOf(true, false), reloads)

        answer = SingleSubject.create() // the swipe's load stays running
        // dismissAction is the swipe reload; it subscribes to the SingleSubject, which never
        // emits.
        vm.dismissAction()
        assertEquals(listOf(true, false, true), reloads)
        vm.reloadAction() // skipped while the refresh runs
        assertEquals(listOf(true, false, true), reloads)
        assertEquals(listOf("cat"), searchLogs) // only the opening load is logged as a search
    }
}
