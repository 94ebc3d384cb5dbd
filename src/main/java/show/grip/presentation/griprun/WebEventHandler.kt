package show.grip.presentation.griprun

import com.jakewharton.rxrelay3.PublishRelay
import show.grip.presentation.shared.view.WebDestinationWebView

/** Passes the web view's full-screen changes on as maximize events: true on entering, false on leaving. */
class WebEventHandler : WebDestinationWebView.OnFullScreenViewListener {
    val maximizeEvents: PublishRelay<Boolean> = PublishRelay.create()

    override fun onEnterFullScreen() {
        maximizeEvents.accept(true)
    }

    override fun onExitFullScreen() {
        maximizeEvents.accept(false)
    }
}
