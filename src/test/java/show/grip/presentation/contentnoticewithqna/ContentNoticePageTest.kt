package show.grip.presentation.contentnoticewithqna

import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.ui.binding.ThreeRowBinding
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import show.grip.domain.model.ContentViewingType
import show.grip.presentation.contentnoticewithqna.notice.TorvaDexFragment
import testing.AppRun

/**
 * The content notice page (the notice tab of the notice-and-Q&A dialog), started with the content it reads:
 * it shows the notices of the VOD the app fetched from the loopback stand-in, a row per notice type it has.
 */
@RunWith(RobolectricTestRunner::class)
class ContentNoticePageTest {

    @Test
    fun theNoticePageShowsTheContentsNotices() {
        standIn.routes["GET /vod/V1"] = { _ ->
            """{"vodId":"V1","title":"A VOD","noticeList":[{"noticeType":"LIVE_INTRODUCTION","content":"Hello from the seller"},""" +
                """{"noticeType":"DELIVERY","content":"Ships in two days"}]}"""
        }
        val activity = AppRun.launch()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>() as dagger.hilt.internal.GeneratedComponentManager<*>
        (app.generatedComponent() as AppComponent).vodRepositoryProvider.get().fetchSearchHistory("V1").blockingAwait()

        val page = TorvaDexFragment().apply {
            arguments = bundleOf("contentId" to "V1", "contentViewingType" to ContentViewingType.VOD)
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        val binding = DataBindingUtil.getBinding<ThreeRowBinding>(page.requireView())!!
        // Each row has its own stream: wait until every one of them has reached the views.
        assertTrue(AppRun.idleUntil {
            AppRun.texts(page.requireView()).containsAll(listOf("Hello from the seller", "Ships in two days")) &&
                binding.firstRow.visibility == View.VISIBLE && binding.secondRow.visibility == View.GONE
        })
        assertEquals("Hello from the seller", binding.firstLabel.text.toString())
        assertEquals(View.VISIBLE, binding.firstRow.visibility)
        // No benefit notice: its row is hidden.
        assertEquals(View.GONE, binding.secondRow.visibility)
        assertTrue("GET /vod/V1" in standIn.requests)
    }

    companion object {
        lateinit var standIn: AppRun.StandIn

        @BeforeClass @JvmStatic fun start() { standIn = AppRun.startServer() }

        @AfterClass @JvmStatic fun stop() { standIn.stop() }
    }
}
