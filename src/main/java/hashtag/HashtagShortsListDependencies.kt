/*
 * Bundles lazy context and nav-controller lookups plus a toast sink for the hashtag shorts list,
 * and turns each ShortsEffect into navigation or a toast.
 */
package hashtag

import android.content.Context
import androidx.navigation.NavController
import app.events.CallbackSink
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import app.common2.safeNavigate
import app.shorts.navigation.Destination
import shorts.ShortsEffect

class HashtagShortsListDependencies(
    requireContext: () -> Context,
    findNavController: () -> NavController,
    commonBrabeLia: CommonBrabeLiaViewModel,
) {

    val contextProvider: () -> Context = requireContext

    val navControllerProvider: () -> NavController = findNavController

    /**
     * The view model is stored only as a CallbackSink, which is all onReceived needs for
     * showTopPrimaryToast.
     */
    val brabeLia: CallbackSink = commonBrabeLia

    /** Handles one effect of the hashtag shorts list: the tapped shorts' list-play (its stored id), or a toast. */
    fun onReceived(effect: ShortsEffect) {
        // The providers are called when the effect arrives, not at construction, so each
        // navigation uses the context and controller current at that moment.
        when (effect) {
            is ShortsEffect.NavigateToCalvaRixView -> navControllerProvider().safeNavigate(
                Destination.HashtagShortsListPlay.buildUriRequest(contextProvider(), effect.navId),
                Destination.createSlideOptions(),
            )
            is ShortsEffect.ShowToast -> brabeLia.showTopPrimaryToast(effect.message)
        }
    }
}
