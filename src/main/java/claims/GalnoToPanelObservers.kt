package claims

import livecastui.GalnoToPanelObserver

// Observers of the live cast screen's panels (see GalnoToPanelObserver).
internal typealias PrepareClaim = GalnoToPanelObserver

/** The live's information: its title is shown over the camera. */
internal class SetLiveCastInfo(val fragment: show.grip.presentation.galnoto.GalnoToNavDestFragment, val case: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (value is app.model7.GalnoTo) fragment.requireBinding().titleText.text = value.title
    }
}
