/*
 * Checks the create menu's live-saving switch in the seller app. The shorts maker flag is turned
 * on in remote config, and the create tab opens the bottom menu. A tap on the switch must be
 * stored under liveSavingEnable in the "live" preferences and still show on after the menu is
 * closed and reopened. The @After step restores the default config so the flag does not carry into
 * other tests.
 */
package co.dalleno.live.menu.ui

import android.content.Context
import androidx.appcompat.widget.SwitchCompat
import app.config.FeatureKey
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import show.grip.R
import show.grip.SellerStart
import show.grip.SellerStart.find
import show.grip.domain.model.MainTabType
import show.grip.presentation.MainActivity
import show.grip.presentation.shared.view.BindingModelListTabView

@RunWith(RobolectricTestRunner::class)
class CreateMenuLiveSavingTest {

    private fun openMenu(activity: MainActivity): SwitchCompat {
        // Searches every fragment for the one whose view holds the main tab list.
        val tabs = SellerStart.fragments(activity.supportFragmentManager).firstNotNullOf { it.view?.findViewById<BindingModelListTabView>(R.id.main_tab_list) }
        tabs.tabViewAt(MainTabType.GALNOTO.ordinal)!!.performClick()
        // The switch appears only once the dialog is attached and laid out, so the test waits for
        // it to be shown.
        assertTrue(SellerStart.waitFor { activity.find<CalnoFenBottomDialogFragment>()?.view?.findViewById<SwitchCompat>(R.id.toggle_switch)?.isShown == true })
        return activity.find<CalnoFenBottomDialogFragment>()!!.requireView().findViewById(R.id.toggle_switch)
    }

    /** Create tab → its menu: the live-saving switch turns the live setting on, and the menu opened again shows it on. */
    @After
    fun defaultConfig() {
        // Resets the defaults to FeatureKey.VALUES alone, undoing the shorts maker override.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(FeatureKey.VALUES)
    }

    @Test
    fun theLiveSavingSwitchIsKeptInTheLiveSettings() {
        val activity = SellerStart.launch().get()
        // The live-saving row shows where the remote config turns the shorts maker on.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(FeatureKey.VALUES + (FeatureKey.SHORTS_MAKER.key to true))
        val switch = openMenu(activity)
        // Waiting for a nonzero width ensures the switch is laid out before it is clicked; it must
        // start unchecked.
        assertTrue(SellerStart.waitFor { !switch.isChecked && switch.width > 0 })

        switch.performClick()
        val liveSettings = activity.getSharedPreferences("live", Context.MODE_PRIVATE)
        // Waits for both the switch state and the stored flag, which reads false while the key is
        // absent.
        assertTrue(SellerStart.waitFor { switch.isChecked && liveSettings.getBoolean("liveSavingEnable", false) })
        // Back closes the dialog. The next wait confirms the fragment is gone, so the reopened
        // menu builds a new switch that must read the stored value.
        activity.find<CalnoFenBottomDialogFragment>()!!.requireDialog().onBackPressed()
        assertTrue(SellerStart.waitFor { activity.find<CalnoFenBottomDialogFragment>() == null })

        val reopened = openMenu(activity)
        assertTrue(SellerStart.waitFor { reopened.isChecked && reopened.isShown })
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
