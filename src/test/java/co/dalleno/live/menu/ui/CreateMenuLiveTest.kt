package co.dalleno.live.menu.ui

import android.Manifest
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import permissiondialog.PermissionRequestActivity
import org.robolectric.Shadows.shadowOf
import show.grip.R
import show.grip.SellerStart
import show.grip.SellerStart.find
import show.grip.domain.model.MainTabType
import show.grip.presentation.shared.view.BindingModelListTabView
import show.grip.presentation.streamer.create.view.fragment.GripShowCreateStreamingFragment
import show.grip.presentation.streamer.permission.view.fragment.GripShowStreamerPermissionsFragment

@RunWith(RobolectricTestRunner::class)
class CreateMenuLiveTest {

    /** Create tab → its menu → live → the permission screen, which moves on to the create-live screen once granted; its location row asks for location. */
    @Test
    fun aSellerPassesThePermissionScreenFromTheCreateMenusLiveRow() {
        val controller = SellerStart.launch()
        val activity = controller.get()
        // A seller's launch asks for the seller's punishment.
        assertTrue(SellerStart.waitFor { SellerStart.requests.any { it.startsWith("GET /user/punishment") } })
        val tabs = SellerStart.fragments(activity.supportFragmentManager).firstNotNullOf { it.view?.findViewById<BindingModelListTabView>(R.id.main_tab_list) }
        tabs.tabViewAt(MainTabType.GALNOTO.ordinal)!!.performClick()
        assertTrue(SellerStart.waitFor { activity.find<CalnoFenBottomDialogFragment>()?.view != null })
        val menu = activity.find<CalnoFenBottomDialogFragment>()!!.requireView()
        assertTrue(SellerStart.texts(menu).containsAll(listOf("Live", "Live reservation", "Story")))

        menu.findViewById<View>(R.id.bottom_container).performClick()
        assertTrue(SellerStart.waitFor { activity.find<GripShowStreamerPermissionsFragment>()?.view != null })
        val screen = activity.find<GripShowStreamerPermissionsFragment>()!!
        val navController = (screen.parentFragment as NavHostFragment).navController
        assertTrue(SellerStart.texts(screen.requireView()).containsAll(listOf("Permissions to go live", "Camera", "Microphone")))

        // The system's permission dialog is answered (granted) and closes: the screen resumes and reads the grants again.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        controller.pause().resume()
        assertTrue(SellerStart.waitFor { navController.currentDestination?.id == R.id.gripShowCreateStreamingFragment })
        // The permission screen gave way: back from the create-live screen returns to the main tab.
        assertEquals(R.id.mainTabNavDestFragment, navController.previousBackStackEntry?.destination?.id)

        // The location row asks Android for the location permissions; once they are granted the map opens.
        assertTrue(SellerStart.waitFor { activity.find<GripShowCreateStreamingFragment>()?.view != null })
        activity.find<GripShowCreateStreamingFragment>()!!.requireView().findViewById<View>(R.id.location_button).performClick()
        val asked = generateSequence { shadowOf(activity.application).nextStartedActivity }.first { it.component?.className == PermissionRequestActivity::class.java.name }
        val request = Robolectric.buildActivity(PermissionRequestActivity::class.java, asked).setup().get()
        val permissions = shadowOf(request).lastRequestedPermission.requestedPermissions
        assertTrue(permissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))
        shadowOf(activity.application).grantPermissions(*permissions)
        request.onRequestPermissionsResult(0, permissions, IntArray(permissions.size))
        assertTrue(SellerStart.waitFor { navController.currentDestination?.id == R.id.settingMapNavDestFragment })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = SellerStart.startServer()

        @AfterClass
        @JvmStatic
        fun stopServer() = SellerStart.stopServer()
    }
}
