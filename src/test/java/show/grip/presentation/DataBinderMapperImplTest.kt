/*
 * Inflates layouts through DataBindingUtil under Robolectric and checks that each layout id yields
 * its generated binding class with its views set. The first test checks one layout, its
 * registration on the root and its fields. The second checks layouts whose child views inflate
 * further layouts of their own, so those nested inflations must also go through the binding
 * lookup.
 */
package show.grip.presentation

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import app.ui.binding.MediaViewBinding
import app.ui.binding.PanelBinding
import app.ui.binding.RouletteCountBinding
import app.ui.binding.ZoomBinding
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import show.grip.R

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DataBinderMapperImplTest {

    @Test
    fun dataBindingUtilInflatesAPresentationLayoutIntoItsBindingWithItsViews() {
        // Wraps the application context in the app theme so theme attributes the layout uses
        // resolve while it inflates.
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_Grip)

        val binding = DataBindingUtil.inflate<PanelBinding>(
            LayoutInflater.from(context), R.layout.auction_start_dialog_view, null, false
        )

        assertNotNull(binding)
        // getBinding on the root returns this same object only if inflation registered the binding
        // on its root view.
        assertSame(binding, DataBindingUtil.getBinding(binding.root))
        listOf(
            binding.inputField, binding.iconButton, binding.searchField, binding.contentLayout,
            binding.titleText, binding.primaryButton, binding.secondaryButton, binding.roundedLayout
        ).forEach { assertNotNull(it) }
    }

    @Test
    fun boundLayoutsHoldingViewsThatInflateTheirOwnLayoutsInflateThroughTheMapper() {
        val inflater = LayoutInflater.from(ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_Grip))

        // CountButton's own count_button_view sits inside the bound roulette layout
        val roulette = DataBindingUtil.inflate<RouletteCountBinding>(inflater, R.layout.live_roulette_coupon_view, null, false)
        // A binding on the count button's first child shows that its nested layout was also
        // inflated through data binding.
        assertNotNull(DataBindingUtil.getBinding(roulette.countButton.getChildAt(0)))
        // the included content player holds media3's PlayerView, which inflates exo_player_view
        val live = DataBindingUtil.inflate<MediaViewBinding>(inflater, R.layout.live_view, null, false)
        // The live and non-live layouts reach the player through different included bindings,
        // bindingContext and header, so both are checked.
        assertNotNull(live.bindingContext.videoPlayer)
        val nonLive = DataBindingUtil.inflate<ZoomBinding>(inflater, R.layout.non_live_view, null, false)
        assertNotNull(nonLive.header.videoPlayer)
    }
}
