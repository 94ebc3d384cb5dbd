package livecastui

import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import show.grip.presentation.galnoto.GalnoToNavDestFragment
import show.grip.presentation.galnoto.GalnoToViewModel
import show.grip.presentation.galnoto.UnstableNetworkDialogFragment
import util.hostFragmentManager

/**
 * An observer of one of the live cast screen's panels (islands, events, feed, commerce, claims, web flow
 * dialogs), told apart by its case number. The screen's layout holds none of these panels' views, so the
 * value is taken and nothing is drawn (the live's information and its chat have their own observers).
 */
internal open class GalnoToPanelObserver(val fragment: GalnoToNavDestFragment, val case: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {}
}

internal typealias CloseWebFlowDialog = GalnoToPanelObserver

/** Follows a navigation event of the cast's navigator: the value is the direction to take. */
internal class GalnoToNavigate(val fragment: GalnoToNavDestFragment, val case: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (value is NavDirections) fragment.findNavController().navigate(value)
    }
}

/** Makes the screen's view model through the injected factory, over the activity's shared view models. */
internal class GalnoToViewModelCreator(val fragment: GalnoToNavDestFragment, val case: Int) : (SavedStateHandle) -> GalnoToViewModel {
    override fun invoke(handle: SavedStateHandle): GalnoToViewModel =
        fragment.viewModelFactory.create(handle, fragment.screenshotViewModel, fragment.brabeLiaViewModel)
}

/** Shows the unstable-network dialog when the publishing connection turns unstable. */
internal class NetworkStateAction(val fragment: GalnoToNavDestFragment, val unused: Any?) : suspend (Boolean) -> Unit {
    override suspend fun invoke(unstable: Boolean) {
        if (unstable) UnstableNetworkDialogFragment().show(fragment.hostFragmentManager(), null)
    }
}

/** The unstable-network dialog's answer: the warning has been seen, so the unstable state is cleared. */
internal class OnUnstableNetworkResult(val fragment: GalnoToNavDestFragment, val case: Int) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: android.os.Bundle) {
        fragment.galnoToViewModel.networkUnstable.value = false
    }
}

/** The welcome message the cast sends into its chat; the screen has no chat panel to show it in. */
internal class WelcomeMessageSending(val fragment: GalnoToNavDestFragment, val case: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {}
}
