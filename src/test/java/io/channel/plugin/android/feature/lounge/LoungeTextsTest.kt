package io.channel.plugin.android.feature.lounge

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import show.grip.presentation.customerservice.CustomerServiceNavDestFragment
import testing.AppRun

@RunWith(RobolectricTestRunner::class)
class LoungeTextsTest {

    /** The customer service's chat row opens the chat's lounge, whose texts are plain words, not text keys. */
    @Test
    fun theLoungeShowsPlainTexts() {
        val activity = AppRun.launch()
        // The customer service screen (placed as its own test places it) and its 1:1 chat row.
        val screen = CustomerServiceNavDestFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        shadowOf(activity).clearNextStartedActivities()
        screen.requireBinding().seventhItem.performClick()
        var messengerIntent: Intent? = null
        assertTrue(AppRun.idleUntil { shadowOf(activity).nextStartedActivity?.also { messengerIntent = it } != null })
        assertEquals(LoungeActivity::class.java.name, messengerIntent!!.component!!.className)
        val lounge = Robolectric.buildActivity(LoungeActivity::class.java, messengerIntent).setup().get()
        val root = lounge.window.decorView
        assertTrue(AppRun.idleUntil { AppRun.texts(root).containsAll(listOf("Usually replies in a few minutes", "Language")) })
        assertTrue(AppRun.idleUntil { AppRun.texts(root).none { it.startsWith("ch.") } })
        assertTrue(AppRun.idleUntil { textViews(root).any { it.text.toString() == "Usually replies in a few minutes" && it.isShown && it.width > 0 && it.height > 0 } })
    }

    private fun textViews(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    companion object {
        private lateinit var standIn: AppRun.StandIn

        @BeforeClass
        @JvmStatic
        fun startServer() { standIn = AppRun.startServer() }

        @AfterClass
        @JvmStatic
        fun stopServer() = standIn.stop()
    }
}
