/*
 * Tests two use cases that turn data sources into Rx streams. Each is given a proxy that answers
 * one method by name and throws for any other. The banner case turns a finite Flow into a stream
 * that completes. The schedule case passes a BehaviorSubject's items through as they arrive.
 */
package app.usecase

import app.data.ReportStore
import app.data.SessionApi
import io.reactivex.rxjava3.subjects.BehaviorSubject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import show.grip.domain.model.BandBanner
import co.dalleno.common.type.BannerType
import show.grip.domain.model.ScheduleDayEntry
import java.lang.reflect.Proxy
import java.util.Optional

class BannerAndScheduleUseCasesTest {

    /**
     * answer receives only the method name; the call's arguments are ignored.
     */
    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answer(method.name)
        } as T

    @Test
    fun bannerFlowWrapsEachBandBannerOfTheQueueInAnOptionalAndNoBannerAsEmpty() {
        val banner = BandBanner("b1", null, "title", BannerType.values().first(), "#000", "#fff", "#111", "img", 3)
        val store = fake<ReportStore> { name ->
            if (name == "observeReportQueue") flowOf(banner, null) else throw UnsupportedOperationException(name)
        }
        // await waits for the Flow-backed stream to finish. The null item arrives as
        // Optional.empty, and the stream completes once the Flow ends.
        BannerFlowUseCase(store).execute(Unit).test().await().assertValues(Optional.of(banner), Optional.empty()).assertComplete()
    }

    @Test
    fun scheduleDaysFollowTheSessionStore() {
        val days = BehaviorSubject.createDefault(listOf(ScheduleDayEntry(1, "Mon", false, "2026-12-14")))
        val sessions = fake<SessionApi> { name ->
            if (name == "sessionStore") days else throw UnsupportedOperationException(name)
        }
        // Subscribing after createDefault delivers the current list at once, then the empty list
        // pushed next.
        val observer = ScheduleUseCase(sessions).execute(Unit).test()
        days.onNext(emptyList())
        observer.assertValues(listOf(ScheduleDayEntry(1, "Mon", false, "2026-12-14")), emptyList())
    }
}
