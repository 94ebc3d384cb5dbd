package callbacks

import livecastui.GalnoToPanelObserver

// Observers of the live cast screen's panels (see GalnoToPanelObserver).
internal typealias SetBlackIsland = GalnoToPanelObserver
internal typealias SetUserTemperature = GalnoToPanelObserver

/** Shows a message the web flow posts as the screen's secondary toast. */
internal class ShowSampleToastMessage(val fragment: show.grip.presentation.galnoto.GalnoToNavDestFragment, val case: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (value != null) fragment.brabeLiaViewModel.showTopSecondaryToast(value.toString())
    }
}
