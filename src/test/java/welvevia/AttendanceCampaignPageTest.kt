package welvevia

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.zenvitec.booster.R
import com.zenvitec.booster.external.WelveVia
import org.junit.AfterClass
import app.di.AppComponent
import co.dalleno.common.type.Gender
import co.dalleno.common.type.UserType
import co.dalleno.user.data.local.source.model.MyUserEntity
import kotlinx.coroutines.runBlocking
import show.grip.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import testing.LoopbackApp

/**
 * A signed-in member's reward campaign link (`gripshow://welveVia?campaignId=…`), answered by the reward SDK's server
 * (the loopback stand-in) as an attendance page, opens the campaign page with its calendar: the description, the
 * month and the month's days laid out, each day's number inside its cell; the page stays open until a second page
 * of the same campaign opens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AttendanceCampaignPageTest {

    private fun texts(view: View): List<TextView> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theAttendanceCampaignLinkShowsItsCalendar() {
        LoopbackApp.answers["GET /sdk/app-key/campaigns/7"] = """{"id":"7","page":{"page_type":"attendance_a_01","page_id":"p7",
            "page_detail":{"toolbar_text":"Daily check-in","first_title":"Check in","second_title":"every day","guide_message":"g",
            "button_text":"Check in","button_url":"/campaigns/7/attend","button_enable":true,"status_message":"s","today":"2024-02-10",
            "calendar_description":["Attended","2 days"],"attended_date":["2024-02-01","2024-02-02"],"highlighted_date":[],"notice":["n"]}}}"""
        val (controller, started) = openCampaign("7")
        val page = controller.get()
        assertEquals("CampaignActivity", page.javaClass.simpleName)

        val calendar = { page.findViewById<View>(R.id.calendarView) }
        assertTrue(LoopbackApp.idleUntil { calendar()?.let { it.isShown && it.width > 0 && it.height > 0 } == true })
        fun shown(text: String) = texts(calendar()).any { it.text.toString() == text && it.width > 0 && it.height > 0 }
        assertTrue(LoopbackApp.idleUntil { shown("Attended") && shown("2 days") })
        // The month's page is laid out with its days.
        val months = { page.findViewById<RecyclerView>(R.id.calendarRecyclerView) }
        assertTrue(LoopbackApp.idleUntil { months().childCount > 0 && months().getChildAt(0).width > 0 && months().getChildAt(0).height > 0 })
        assertTrue(LoopbackApp.idleUntil { shown("Sun") && shown("10") && shown("29") })
        // Seven columns: the weekdays' row over the weeks.
        val sunday = texts(calendar()).first { it.text.toString() == "Sun" }
        val saturday = texts(calendar()).first { it.text.toString() == "Sat" }
        assertEquals(IntArray(2).also { sunday.getLocationInWindow(it) }[1], IntArray(2).also { saturday.getLocationInWindow(it) }[1])
        assertTrue(LoopbackApp.requests.any { it.startsWith("GET /sdk/app-key/campaigns/7") })
        // The page stays open, each day's number drawn inside its cell's square.
        assertFalse(page.isFinishing)
        val day = texts(calendar()).first { it.text.toString() == "10" }
        val square = generateSequence(day.parent as View?) { it.parent as? View }.first { it is CardView }
        val dayAt = IntArray(2).also { day.getLocationInWindow(it) }
        val squareAt = IntArray(2).also { square.getLocationInWindow(it) }
        assertTrue(square.width > 0 && dayAt[0] >= squareAt[0] && dayAt[1] >= squareAt[1])
        assertTrue(dayAt[0] + day.width <= squareAt[0] + square.width && dayAt[1] + day.height <= squareAt[1] + square.height)

        // A second page of the same campaign closes the first.
        @Suppress("UNCHECKED_CAST")
        val second = Robolectric.buildActivity(page.javaClass as Class<Activity>, started).setup().get()
        assertTrue(LoopbackApp.idleUntil { page.isFinishing })
        assertFalse(second.isFinishing)
    }

    @Test
    fun aResultCampaignPageShownAgainOnResumeStaysOpen() {
        LoopbackApp.answers["GET /sdk/app-key/campaigns/8"] = """{"id":"8","page":{"page_type":"result_a_01","page_id":"p8",
            "page_detail":{"toolbar_text":"Result","body":"You won a coupon","label":"Event","name":"Coupon"}}}"""
        val controller = openCampaign("8").first
        val page = controller.get()
        val bodies = { texts(page.window.decorView).count { it.text.toString() == "You won a coupon" } }
        assertTrue(LoopbackApp.idleUntil { bodies() == 1 })

        // Coming back to the page reloads the campaign and shows the same result once, on the open page.
        controller.pause().resume()
        assertTrue(LoopbackApp.idleUntil { LoopbackApp.requests.count { it.startsWith("GET /sdk/app-key/campaigns/8") } == 2 && bodies() == 1 })
        assertFalse(page.isFinishing)
    }

    /**
     * Signs a member in (the SDK's pages are for members; it reaches the SDK through the stored user's stream) and
     * opens the campaign's link; returns the started page, set up, with the intent that started it.
     */
    private fun openCampaign(campaignId: String): Pair<ActivityController<Activity>, Intent> {
        LoopbackApp.answers["GET /sdk/app-key/config"] = """{"sdk_enable":true,"color":{"main":"#FF5A3C","sub1":"#FFE0D9","sub2":"#FFF3F0"},
            "auto_swipe_interval":3000,"plugins":{"naverpay":{"is_enabled":false}},"entries":[]}"""
        val app = LoopbackApp.launch()
        val root = ApplicationProvider.getApplicationContext<App>().generatedComponent() as AppComponent
        runBlocking {
            root.myUserManagerProvider.get().saveMyUser(
                MyUserEntity("member-1", null, "Member", UserType.CONSUMER, null, true, 1990, Gender.FEMALE, false, null),
            )
        }
        assertTrue(LoopbackApp.idleUntil { WelveVia.user?.userId == "member-1" })

        LoopbackApp.open(app, "gripshow://welveVia?campaignId=$campaignId")
        val started = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
            ?: shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(started.component!!.className) as Class<Activity>, started).setup() to started
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun setUp() {
            LoopbackApp.start()
            System.setProperty("zenvitec.server.booster_api", System.getProperty("grip.server.grip")!!.trimEnd('/'))
            System.setProperty(WelveViaInitiator.APP_KEY_PROPERTY, "app-key")
        }

        @AfterClass
        @JvmStatic
        fun tearDown() {
            WelveVia.setUser(null)
            WelveVia.destroy()
            System.clearProperty(WelveViaInitiator.APP_KEY_PROPERTY)
            System.clearProperty("zenvitec.server.booster_api")
            LoopbackApp.stop()
        }
    }
}
