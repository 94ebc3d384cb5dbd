/*
 * Shows the in-app push banner from a push that has a title, a body and a single button. The first
 * test checks what the banner displays and that a tap on its button closes it. The second holds
 * the banner paused at STARTED while six seconds of main looper time pass, checks that it is still
 * added, then resumes it and expects it to close. Fragments are searched through nested child
 * managers, and every wait runs the main looper through AppRun.idleUntil.
 */
package show.grip.presentation.inapppush

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import app.ui.binding.ItemBinding2
import co.dalleno.notification.domain.model.payload.NotificationPayloadDomain
import co.dalleno.notification.domain.model.payload.extra.NotificationPayloadExtraButtonDomain
import co.dalleno.notification.domain.model.payload.extra.NotificationPayloadExtraDomain
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppRun
import java.time.Duration

/**
 * The in-app push banner, started through its factory with a push: it shows the push's title, body and its one
 * button's text (the second button slot stays hidden), and a tap on that button closes it.
 */
@RunWith(RobolectricTestRunner::class)
class InAppPushDialogTest {

    /**
     * Lists fragments depth first, each parent before its children, so a dialog hosted in a child
     * manager is still found.
     */
    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    @Test
    fun showsThePushAndClosesOnItsButton() {
        val activity = AppRun.launch()
        // The push carries a title, a body and one button labelled Later; with only one button,
        // the second button slot has nothing to show.
        val push = NotificationPayloadDomain.Default(
            "Weekend sale", "Up to 50% off today", null, emptyMap(), null, null,
            NotificationPayloadExtraDomain.Default(listOf(NotificationPayloadExtraButtonDomain("Later", null)), null),
        )
        InAppPushDialogFragment.Factory.newInstance(push).show(activity.supportFragmentManager, null)

        assertTrue(AppRun.idleUntil { fragments(activity.supportFragmentManager).any { it is InAppPushDialogFragment && it.isResumed } })
        val dialog = fragments(activity.supportFragmentManager).single { it is InAppPushDialogFragment } as InAppPushDialogFragment
        // In this binding, statusText shows the push's title, titleText its body, subtitleText the
        // first button's text and dateText the second button slot, as the assertions below expect.
        val binding = dialog.requireBinding() as ItemBinding2
        // The title is polled because a resumed fragment does not guarantee its text is bound yet;
        // once the title shows, the other fields are read directly.
        assertTrue(AppRun.idleUntil { binding.statusText.text.toString() == "Weekend sale" })
        assertEquals("Up to 50% off today", binding.titleText.text.toString())
        assertEquals("Later", binding.subtitleText.text.toString())
        assertEquals(View.VISIBLE, binding.subtitleText.visibility)
        assertEquals(View.GONE, binding.dateText.visibility)

        // Tapping the first button's view should remove the dialog from every fragment manager.
        binding.subtitleText.performClick()
        assertTrue(AppRun.idleUntil { fragments(activity.supportFragmentManager).none { it is InAppPushDialogFragment } })
    }

    @Test
    fun aBannerPausedWhenItsTimeIsUpClosesOnResume() {
        val activity = AppRun.launch()
        val push = NotificationPayloadDomain.Default(
            "Weekend sale", "Up to 50% off today", null, emptyMap(), null, null,
            NotificationPayloadExtraDomain.Default(listOf(NotificationPayloadExtraButtonDomain("Later", null)), null),
        )
        InAppPushDialogFragment.Factory.newInstance(push).show(activity.supportFragmentManager, null)
        assertTrue(AppRun.idleUntil { fragments(activity.supportFragmentManager).any { it is InAppPushDialogFragment && it.isResumed } })
        val dialog = fragments(activity.supportFragmentManager).single { it is InAppPushDialogFragment }

        // commitNow caps the dialog at STARTED at once, pausing it while leaving it added.
        activity.supportFragmentManager.beginTransaction().setMaxLifecycle(dialog, Lifecycle.State.STARTED).commitNow()
        // This advances only the main looper's clock by six seconds, running the work that comes
        // due in that time; the test takes six seconds as enough for the banner's time to be up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        // While paused, the banner does not close even though its time has passed.
        assertTrue(dialog.isAdded)

        // Once the banner is allowed to resume, it closes because its time ran out while it was
        // paused.
        activity.supportFragmentManager.beginTransaction().setMaxLifecycle(dialog, Lifecycle.State.RESUMED).commitNow()
        assertTrue(AppRun.idleUntil { fragments(activity.supportFragmentManager).none { it is InAppPushDialogFragment } })
    }

    companion object {
        lateinit var standIn: AppRun.StandIn

        @BeforeClass @JvmStatic fun start() { standIn = AppRun.startServer() }

        @AfterClass @JvmStatic fun stop() { standIn.stop() }
    }
}
