/*
 * Shows the app's customer service screen in a host activity and clicks its chat row. It then
 * starts LoungeActivity with the intent that click produced and checks the lounge's texts and
 * content descriptions. AppRun supplies the host activity, a server started once for the whole
 * class, and idleUntil, whose boolean result each wait is asserted on. The views and textViews
 * helpers flatten the view tree for those checks.
 */
package io.channel.plugin.android.feature.lounge

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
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
import io.channel.plugin.android.feature.lounge.screens.home.view.IntegratedMessengersCardView
import show.grip.presentation.customerservice.CustomerServiceNavDestFragment
import testing.AppRun

@RunWith(RobolectricTestRunner::class)
class LoungeTextsTest {

    /** The customer service's chat row opens the chat's lounge, whose texts are plain words, not text keys. */
    @Test
    fun theLoungeShowsPlainTexts() {
        val root = openLounge().window.decorView
        assertTrue(AppRun.idleUntil { AppRun.texts(root).containsAll(listOf("Usually replies in a few minutes", "Language")) })
        // Text keys are the strings starting with ch., and none may remain anywhere in the tree.
        assertTrue(AppRun.idleUntil { AppRun.texts(root).none { it.startsWith("ch.") } })
        // isShown and a non-zero size require the text to be laid out on screen, not merely
        // present in a hidden view.
        assertTrue(AppRun.idleUntil { textViews(root).any { it.text.toString() == "Usually replies in a few minutes" && it.isShown && it.width > 0 && it.height > 0 } })
    }

    /** The lounge's close button is read aloud as a word, and its more-messengers button (shown with many) reads one. */
    @Test
    fun theLoungesCloseButtonAndMoreMessengersReadPlainWords() {
        val root = openLounge().window.decorView
        // Close must be a visible, laid-out Button whose content description is the word itself.
        assertTrue(AppRun.idleUntil { views(root).any { it is Button && it.isShown && it.width > 0 && it.contentDescription == "Close" } })
        // Unlike the wait above, this is checked once, on the tree as it stands now.
        assertTrue(views(root).none { it.contentDescription?.startsWith("ch.") == true })
        // single fails if the card is missing or appears twice. Its only TextView must read More
        // messengers.
        val card = views(root).filterIsInstance<IntegratedMessengersCardView>().single()
        assertEquals(listOf("More messengers"), textViews(card).map { it.text.toString() })
    }

    /** Opens the lounge as the customer service screen's 1:1 chat row does (placed as its own test places it). */
    private fun openLounge(): LoungeActivity {
        val activity = AppRun.launch()
        val screen = CustomerServiceNavDestFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        // Clears earlier started activities, so the next one read below is the one this click
        // starts.
        shadowOf(activity).clearNextStartedActivities()
        screen.requireBinding().seventhItem.performClick()
        var messengerIntent: Intent? = null
        // Waits until a started activity appears and keeps its intent for the checks below.
        assertTrue(AppRun.idleUntil { shadowOf(activity).nextStartedActivity?.also { messengerIntent = it } != null })
        assertEquals(LoungeActivity::class.java.name, messengerIntent!!.component!!.className)
        // setup drives the new activity through create, start and resume with that intent.
        return Robolectric.buildActivity(LoungeActivity::class.java, messengerIntent).setup().get()
    }

    /**
     * Lists the view and all its descendants depth first, each parent before its children.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /**
     * Unlike views, this keeps only TextViews. Buttons are TextViews, so their labels count too.
     */
    private fun textViews(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    companion object {
        /**
         * Set in startServer before any test and stopped in stopServer after all of them.
         */
        private lateinit var standIn: AppRun.StandIn

        @BeforeClass
        @JvmStatic
        fun startServer() { standIn = AppRun.startServer() }

        @AfterClass
        @JvmStatic
        fun stopServer() = standIn.stop()
    }
}
