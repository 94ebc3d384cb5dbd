/*
 * Shows DortaDexDialogFragment on the launched main activity with liveId L1 and userId U1. The
 * first test waits for the dialog's child LiveUserProfileFragment to resume, checks its arguments
 * and data-binding view and the dialog title "Profile", then checks that the close button removes
 * the dialog. The second test recreates the activity, finds the restored dialog by its tag and
 * checks that it holds exactly one profile page. idleUntil wraps each check that becomes true only
 * after later main-looper work, such as fragment transactions and bindings.
 */
package show.grip.presentation.dortadex

import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import app.databinding.ShareStatistics
import binding.FragmentLiveUserProfileBindingImpl
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import show.grip.presentation.MainActivity
import show.grip.presentation.dortadex.liveuserprofile.LiveUserProfileFragment
import show.grip.presentation.dortadex.management.view.fragment.DortaDexDialogFragment
import testing.MainScreenStart

/**
 * The live user management dialog, started directly in the running app with the live and user ids it reads (nothing
 * in the build opens it): it holds the user's profile page, whose title it shows, and its close button ends it.
 */
@RunWith(RobolectricTestRunner::class)
class LiveUserManagementDialogTest {

    @Test
    fun theDialogShowsTheProfilePageAndCloses() {
        val activity = MainScreenStart.launch()
        val dialog = DortaDexDialogFragment().apply { arguments = bundleOf("liveId" to "L1", "userId" to "U1") }
        dialog.show(activity.supportFragmentManager, null)

        assertTrue(MainScreenStart.idleUntil { dialog.childFragmentManager.fragments.any { it is LiveUserProfileFragment && it.isResumed } })
        val page = dialog.childFragmentManager.fragments.single { it is LiveUserProfileFragment }
        // Bundle has no value equality, so the argument bundles are compared through their string
        // form.
        assertEquals(bundleOf("liveId" to "L1", "userId" to "U1").toString(), page.requireArguments().toString())
        // A non-null binding shows the page's view was inflated through its generated binding
        // class.
        assertTrue(DataBindingUtil.getBinding<FragmentLiveUserProfileBindingImpl>(page.requireView()) != null)
        // The cast fails if the dialog's binding is of some other generated type.
        val binding = dialog.requireBinding() as ShareStatistics
        assertTrue(MainScreenStart.idleUntil { binding.titleView.text.toString() == "Profile" })

        // Closing is asynchronous, hence the wait for isAdded to turn false.
        binding.closeButton.performClick()
        assertTrue(MainScreenStart.idleUntil { !dialog.isAdded })
    }

    @Test
    fun aRecreatedDialogKeepsOneProfilePage() {
        val activity = MainScreenStart.launch()
        val dialog = DortaDexDialogFragment().apply { arguments = bundleOf("liveId" to "L1", "userId" to "U1") }
        // The "dialog" tag is how the restored instance is found after recreation.
        dialog.show(activity.supportFragmentManager, "dialog")
        assertTrue(MainScreenStart.idleUntil { dialog.childFragmentManager.fragments.any { it is LiveUserProfileFragment && it.isResumed } })

        // Recreation brings up a new MainActivity, and the restored fragments live there, not in
        // activity.
        activity.recreate()

        // The new activity is the single resumed one that is not the old instance. Being a lambda,
        // it is looked up again on every idleUntil pass.
        val recreated = { ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).singleOrNull { it !== activity } as? MainActivity }
        fun restored() = recreated()?.supportFragmentManager?.findFragmentByTag("dialog") as? DortaDexDialogFragment
        assertTrue(MainScreenStart.idleUntil { restored()?.childFragmentManager?.fragments?.any { it is LiveUserProfileFragment && it.isResumed } == true })
        // A count of two would mean the dialog added a page on top of the one restored by the
        // fragment manager.
        assertEquals(1, restored()!!.childFragmentManager.fragments.count { it is LiveUserProfileFragment })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = MainScreenStart.startServer()

        @AfterClass
        @JvmStatic
        fun stopServer() = MainScreenStart.stopServer()
    }
}
