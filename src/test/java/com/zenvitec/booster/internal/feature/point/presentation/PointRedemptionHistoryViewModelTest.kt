/*
 * Checks that PointRedemptionHistoryViewModel does not ask for the same history page twice while a
 * request for it is still pending. The repository records every page number it is asked for. It
 * answers page 0 at once with twenty items and never answers any later page, so a page-1 request
 * stays in flight for the rest of the test. Trampoline schedulers, set before each test and reset
 * after, make the page-0 answer arrive synchronously.
 */
package com.zenvitec.booster.internal.feature.point.presentation

import com.zenvitec.booster.internal.feature.config.domain.model.WelveViaConfig
import com.zenvitec.booster.internal.feature.config.domain.repository.WelveViaConfigRepository
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBrandColorTheme
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchWelveViaConfig
import com.zenvitec.booster.internal.feature.point.domain.FetchPointRedemptionHistories
import com.zenvitec.booster.internal.feature.point.domain.FetchPointUnit
import com.zenvitec.booster.internal.feature.point.domain.Point
import com.zenvitec.booster.internal.feature.point.domain.PointRedemptionHistory
import com.zenvitec.booster.internal.feature.point.domain.PointRepository
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PointRedemptionHistoryViewModelTest {

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun scrollingToTheTriggerWhileAPageLoadsDoesNotRequestItAgain() {
        val requestedPages = mutableListOf<Int>()
        // Twenty items with ids 0 to 19, Date(0) and amount 100. The size matters: item 15 of a
        // 20-item page has to count as close enough to the end to trigger the next page.
        val firstPage = List(20) { PointRedemptionHistory(it, "title", "description", Date(0), 100) }
        val repository = object : PointRepository {
            // fetchPoint never emits, so no point value arrives during the test.
            override fun fetchPoint(userId: String) = Single.never<Point>()
            override fun fetchPointRedemptionHistories(userId: String, page: Int): Single<List<PointRedemptionHistory>> {
                requestedPages += page
                return if (page == 0) Single.just(firstPage) else Single.never()
            }
            override fun fetchPointUnit(userId: String) = Single.just("P")
        }
        // The config repository always answers with WelveViaConfig.getDefault(), so the brand
        // colour use case has something to emit.
        val config = FetchWelveViaConfig(object : WelveViaConfigRepository {
            override fun fetchWelveViaConfig() = Single.just(WelveViaConfig.getDefault())
        })
        val viewModel = PointRedemptionHistoryViewModel(
            FetchPointRedemptionHistories(repository), FetchPointUnit(repository), FetchBrandColorTheme(config), "user-1",
        )

        // Both calls report the same last visible item. Because page 1 never answers, the second
        // call finds it still loading.
        viewModel.handleLastVisibleItem(15)
        viewModel.handleLastVisibleItem(15)

        // Page 0 and page 1 must each be asked for exactly once. A second 1 would mean the pending
        // load did not block the repeated trigger.
        assertEquals(listOf(0, 1), requestedPages)
    }
}
