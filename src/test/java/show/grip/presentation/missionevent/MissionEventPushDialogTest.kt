/*
 * Shows the mission push dialog over a launched app, with a MissionEvent payload in its arguments.
 * It then checks the title, the body with its html tags gone, the button label, and that a click
 * on the button takes the dialog out of the fragment tree. The companion starts the AppRun server
 * once before the class and stops it after every test, so the server is already up when launch
 * builds the activity.
 */
package show.grip.presentation.missionevent

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import co.dalleno.notification.domain.model.payload.NotificationPayloadDomain
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import show.grip.R
import testing.AppRun

/**
 * The mission push banner, started with a mission push in its arguments: it shows the push's title, its html body as
 * text and the default button label, and a tap on the button closes it.
 */
@RunWith(RobolectricTestRunner::class)
class MissionEventPushDialogTest {

    /**
     * Walks the fragment tree depth first, each fragment followed by its children, so a dialog
     * held by a child manager is found too; a manager with no fragments gives an empty list.
     */
    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    @Test
    fun showsTheMissionPushAndClosesOnItsButton() {
        val activity = AppRun.launch()
        MissionEventPushDialogFragment().apply {
            arguments = Bundle().apply {
                // The body carries a bold tag, so the message check further down shows that the
                // tags are stripped and only the text is kept.
                putParcelable("missionEventPayload", NotificationPayloadDomain.MissionEvent("Stamp 2 of 3", "<b>Come back</b> tomorrow", null, emptyMap(), null))
            }
        }.show(activity.supportFragmentManager, null)

        // show only commits the transaction, so idleUntil runs the app until the dialog is
        // resumed; assertTrue fails the test if that never happens.
        assertTrue(AppRun.idleUntil { fragments(activity.supportFragmentManager).any { it is MissionEventPushDialogFragment && it.isResumed } })
        // single fails if no dialog or more than one dialog is in the tree.
        val view = fragments(activity.supportFragmentManager).single { it is MissionEventPushDialogFragment }.requireView()
        assertEquals("Stamp 2 of 3", view.findViewById<android.widget.TextView>(R.id.title).text.toString())
        assertEquals("Come back tomorrow", view.findViewById<android.widget.TextView>(R.id.message).text.toString())
        val button = view.findViewById<android.widget.Button>(R.id.button)
        assertEquals("OK", button.text.toString())

        button.performClick()
        // Dismissal is asynchronous as well, so the test waits again until no dialog is left
        // anywhere in the tree.
        assertTrue(AppRun.idleUntil { fragments(activity.supportFragmentManager).none { it is MissionEventPushDialogFragment } })
    }

    companion object {
        lateinit var standIn: AppRun.StandIn

        @BeforeClass @JvmStatic fun start() { standIn = AppRun.startServer() }

        @AfterClass @JvmStatic fun stop() { standIn.stop() }
    }
}
