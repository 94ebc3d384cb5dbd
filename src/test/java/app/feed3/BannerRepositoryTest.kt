/*
 * Drives the repository's cache DAOs by hand: each `tryEmit` on a DAO's `events` flow plays a new
 * set of cached banners. The assertions then read what the repository chooses to show. One test
 * walks band banners through dismissal, their day terms and a back-dated seen time. The other
 * excludes bottom banners one at a time until none remain.
 */
package app.feed3

import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import co.dalleno.common.type.BannerType
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import show.grip.App
import show.grip.data.cache.entity.BandCymeNixEntity
import show.grip.data.cache.entity.BottomCymeNixEntity
import show.grip.data.database.entities.BandBannerSeenTimeEntity
import show.grip.domain.model.BandBanner
import show.grip.domain.model.BottomBanner

/** The root's banner repository (`bannerRepositoryProvider`): cached banners against the seen times and excluded ids in the app database. */
@RunWith(RobolectricTestRunner::class)
class BannerRepositoryTest {

    /**
     * The cast to `BannerRepositoryImpl2` is needed to reach its DAO fields, which are the test's
     * only inputs.
     */
    private val repository =
        (ApplicationProvider.getApplicationContext<App>().generatedComponent() as AppComponent).bannerRepositoryProvider.get() as BannerRepositoryImpl2

    /**
     * The last argument is the display day term; the colour strings and image name are carried
     * through unchanged into the domain banner.
     */
    private fun band(id: String, displayDayTerm: Int) =
        BandCymeNixEntity(id, null, "title $id", BannerType.IMAGE, "#000000", "#ffffff", "#111111", "$id.png", displayDayTerm)

    @Test
    fun aDismissedTextBannerStaysHiddenForItsTermAndForGoodWithTermZero() = runBlocking {
        // Terms are 0 for a, 3 for b and -1 for c. With nothing dismissed yet, the first banner,
        // a, is the one shown.
        val banners = listOf(band("a", 0), band("b", 3), band("c", -1))
        repository.textCymeNixDao.events.tryEmit(banners)
        assertEquals(BandBanner("a", null, "title a", BannerType.IMAGE, "#000000", "#ffffff", "#111111", "a.png", 0), repository.observeReportQueue().first())

        // Dismissing the banner on show leaves the queue empty until the cache emits again, as the
        // next assertion expects.
        repository.clearPendingReports()
        assertEquals(null, repository.observeReportQueue().first())
        // On re-emission a stays hidden (term 0 means hidden for good), so b comes next. After b
        // is dismissed, c follows because b's 3-day term has not passed.
        repository.textCymeNixDao.events.tryEmit(banners)
        assertEquals("b", repository.observeReportQueue().first()?.bannerId)
        repository.clearPendingReports()
        repository.textCymeNixDao.events.tryEmit(banners)
        assertEquals("c", repository.observeReportQueue().first()?.bannerId)

        // A seen time 4 days back is older than b's 3-day term, so b is eligible again and wins
        // over c.
        repository.bandBannerSeenTimeDao.insertSeenTime(BandBannerSeenTimeEntity("b", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(4)))
        assertEquals("b", repository.observeReportQueue().first()?.bannerId)
    }

    @Test
    fun excludedBottomBannersAreSkippedUntilNoneIsLeft() = runBlocking {
        // Two bottom banners, x before y. With nothing excluded, x is the one reported.
        repository.bottomCymeNixDao.events.tryEmit(listOf(BottomCymeNixEntity("x", "grip://x", "x.png", 3, 1), BottomCymeNixEntity("y", null, "y.png", 4, 2)))
        assertEquals(BottomBanner("x", "grip://x", "x.png", 3, 1), repository.reportSettings().first())

        // Excluding x moves the choice to y, and `reportDraftSettings` stays `true` while any
        // banner is left.
        repository.saveReportDraft("x")
        assertEquals(BottomBanner("y", null, "y.png", 4, 2), repository.reportSettings().first())
        assertEquals(true, repository.reportDraftSettings().first())
        // Once y is also excluded there is nothing to show: `reportSettings` gives null and
        // `reportDraftSettings` gives `false`.
        repository.saveReportDraft("y")
        assertEquals(null, repository.reportSettings().first())
        assertEquals(false, repository.reportDraftSettings().first())
    }
}
