/*
 * Takes NoticeRepository from the generated component, pushes notice times into its cache subjects
 * and watches the badge streams. The first test checks the five-day window and that NoticeUseCase
 * clears the badge. The second checks that NoticeReader stores the store tab view time and that
 * only newer store notices raise the badge again. Both compare the collapsed badge history at the
 * end.
 */
package app.feed3

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.usecase.MainTabBadgeUseCase
import app.usecase.NoticeReader
import app.usecase.NoticeUseCase
import io.reactivex.rxjava3.subscribers.TestSubscriber
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import show.grip.App
import show.grip.domain.model.MainTabType
import testing.fake

/** The root's notice badges (`noticeRepositoryProvider`): cached notice times against the last view times in the notice prefs. */
@RunWith(RobolectricTestRunner::class)
class NoticeRepositoryTest {

    private val repository =
        (ApplicationProvider.getApplicationContext<App>().generatedComponent() as AppComponent).noticeRepositoryProvider.get() as NoticeRepository

    /**
     * One reference time per test instance, shared by every pushed notice time and the expected
     * stored view time.
     */
    private val now = System.currentTimeMillis()

    /** Waits (running the main looper, where the prefs report their changes) until the badge last shows [expected]. */
    private fun TestSubscriber<Boolean>.awaitLast(expected: Boolean) {
        // A five-second ceiling, so a badge that never reaches the value fails at the assertion
        // instead of hanging.
        val deadline = System.currentTimeMillis() + 5_000
        while (values().lastOrNull() != expected && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(expected, values().lastOrNull())
    }

    @Test
    fun noticeBadgeShowsOnlyAnUnseenNoticeFromTheLastFiveDays() {
        // Six days old, outside the window, so the badge starts false.
        repository.noticeCacheDao.counter.onNext(now - TimeUnit.DAYS.toMillis(6))
        val badge = repository.observeProfileVisible().test()
        badge.awaitLast(false)

        // One hour old and not yet seen, so the badge turns true.
        repository.noticeCacheDao.counter.onNext(now - TimeUnit.HOURS.toMillis(1))
        badge.awaitLast(true)
        NoticeUseCase(repository).execute(Unit).test().assertComplete()
        badge.awaitLast(false)

        // Repeats are collapsed because the stream may emit the same value more than once.
        assertEquals(listOf(false, true, false), badge.values().distinctConsecutive())
    }

    @Test
    fun storeBadgeShowsAStoreNoticeNewerThanTheLastStoreTabView() {
        val badge = MainTabBadgeUseCase(repository, fake(), fake()).execute(MainTabType.STORE).test()
        badge.awaitLast(false)

        // No store tab view is stored yet, so a notice one second before now shows.
        repository.shoppingTabNoticeCacheDao.elapsed.onNext(now - 1_000)
        badge.awaitLast(true)
        // Stores now as the last store tab view, which hides the notice at now - 1000.
        NoticeReader(repository).execute(now).test()
        badge.awaitLast(false)
        // One second after the stored view, so the badge shows again.
        repository.shoppingTabNoticeCacheDao.elapsed.onNext(now + 1_000)
        badge.awaitLast(true)

        assertEquals(listOf(false, true, false, true), badge.values().distinctConsecutive())
        assertEquals(now, repository.noticePrefs.latestStoreTabViewAt.get())
    }

    /**
     * Keeps the first value and each value that differs from the one before it, e.g. [false,
     * false, true, true, false] becomes [false, true, false].
     */
    private fun List<Boolean>.distinctConsecutive() = filterIndexed { i, v -> i == 0 || this[i - 1] != v }
}
