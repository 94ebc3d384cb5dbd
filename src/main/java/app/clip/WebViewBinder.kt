/*
 * Applies one of two updates chosen by kind: kind 0 stores a Boolean in state, and any other kind
 * loads the web destination held in state into the given view.
 */
package app.clip

import androidx.compose.runtime.MutableState
import show.grip.domain.model.WebDestination
import show.grip.presentation.shared.view.WebDestinationWebView

class WebViewBinder(
    val state: MutableState<Any?>,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(view: Any?) {
        when (kind) {
            0 -> {
                state.value = view as Boolean
            }
            else -> {
                val webView = view as WebDestinationWebView
                val destination = state.value as WebDestination?
                if (destination != null) {
                    webView.loadDestination(destination)
                }
            }
        }
    }
}
