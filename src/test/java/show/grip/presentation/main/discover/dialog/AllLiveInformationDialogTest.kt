package show.grip.presentation.main.discover.dialog

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.platform.app.InstrumentationRegistry
import app.ui.binding.DiscoverDialogBinding
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import show.grip.presentation.MainActivity
import show.grip.presentation.main.discover.experiment.DiscoverFragment
import testing.AppRun
import tooltip.DiscoverTooltip

/**
 * A discover section's tip, as the Discover page opens it: the all-live information dialog shows the tip and the
 * customer service's contact details that the app fetched from the loopback stand-in; its call text dials them and
 * its copy text puts the address on the clipboard.
 */
@RunWith(RobolectricTestRunner::class)
class AllLiveInformationDialogTest {

    /** Lets the page's last calls reach the stand-in before the app is torn down (see DiscoverSectionsTest). */
    @After
    fun settle() {
        // Starting at -1 makes the first check always count as a change and start the timer. The
        // wait ends once the request count has stayed the same for 1,000 ms; for example, three
        // requests and nothing new for a second.
        var count = -1
        var since = 0L
        AppRun.idleUntil {
            val now = System.currentTimeMillis()
            if (standIn.requests.size != count) { count = standIn.requests.size; since = now }
            now - since >= 1_000
        }
    }

    /**
     * The walk is depth first: each fragment, then everything under its child manager. This finds
     * dialogs hosted below child fragment managers.
     */
    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    @Test
    fun aTipShowsTheFetchedContactsAndItsCallAndCopyTextsUseThem() {
        // The route is set before launch, so the contact details are in place when the app starts
        // fetching.
        standIn.routes["GET /common/contactus"] = { _ ->
            """{"dayOff":"Sundays","email":"help@grip.example","telephone":"1600-0000","workingTime":"10:00-17:00"}"""
        }
        val activity = AppRun.launch()
        val discover = fragments(activity.supportFragmentManager).single { it is DiscoverFragment } as DiscoverFragment
        discover.discoverViewModel.tooltipText.value = DiscoverTooltip("All lives", "Every <b>live</b> on now")

        // The dialog is looked up only once it has a view, so requireView below does not throw.
        assertTrue(AppRun.idleUntil { fragments(activity.supportFragmentManager).any { it is AllLiveInformationDialogFragment && it.view != null } })
        val dialog = fragments(activity.supportFragmentManager).single { it is AllLiveInformationDialogFragment }
        val rows = listOf("Telephone", "1600-0000", "E-mail", "help@grip.example", "Service hours", "10:00-17:00", "Days off", "Sundays")
        // The body is expected without its <b> tags, so the markup is rendered rather than shown
        // as text.
        assertTrue(AppRun.idleUntil { AppRun.texts(dialog.requireView()).containsAll(listOf("All lives", "Every live on now") + rows) })
        assertTrue("GET /common/contactus" in standIn.requests)

        val header = DataBindingUtil.getBinding<DiscoverDialogBinding>(dialog.requireView())!!.headerView
        header.timeText.performClick()
        // A tap on the time text starts a chooser that wraps the dial intent. If nothing was
        // started, this value is null and the next line throws.
        val chooser = shadowOf(activity).nextStartedActivity
        @Suppress("DEPRECATION")
        val dial = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:1600-0000", dial.data.toString())

        // A tap on the name text copies the e-mail value to the clipboard as the first clip item.
        header.nameText.performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("help@grip.example", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun aTipOpenWhenTheProcessEndsIsShownAgainOnRestore() {
        val activity = AppRun.launch()
        val discover = fragments(activity.supportFragmentManager).single { it is DiscoverFragment } as DiscoverFragment
        discover.discoverViewModel.tooltipText.value = DiscoverTooltip("All lives", "Every <b>live</b> on now")
        assertTrue(AppRun.idleUntil { fragments(activity.supportFragmentManager).any { it is AllLiveInformationDialogFragment && it.view != null } })

        // The system ends the process and starts the activity again from its saved state alone (no view models kept).
        val saved = Bundle().also { InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(activity, it) }
        // The new activity gets only the old intent and the saved bundle. No view models are
        // carried over, so the dialog and its text must be rebuilt from saved state.
        val restored = Robolectric.buildActivity(MainActivity::class.java, activity.intent).setup(saved).get()
        fun dialog() = fragments(restored.supportFragmentManager).singleOrNull { it is AllLiveInformationDialogFragment && it.view != null }
        assertTrue(AppRun.idleUntil { dialog()?.let { AppRun.texts(it.requireView()).containsAll(listOf("All lives", "Every live on now")) } == true })
    }

    companion object {
        /**
         * Set in start before any test runs. The routes and settle both read it.
         */
        lateinit var standIn: AppRun.StandIn

        @BeforeClass @JvmStatic fun start() { standIn = AppRun.startServer() }

        @AfterClass @JvmStatic fun stop() { standIn.stop() }
    }
}
