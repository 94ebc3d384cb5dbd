/*
 * Acts as a function object that branches on index. Index 0 reports whether the right button is
 * CART. Any other index opens the history page at the given tab and returns Unit.
 */
package app.rx.adapter

import show.grip.domain.model.ButtonType
import show.grip.domain.model.MyHistoryPageTabType
import show.grip.presentation.web.fullscreen.WebFlowViewModel

// index selects which of the two callbacks this instance performs
class WebFlowSwitchHandler(
    private val webFlowViewModel: WebFlowViewModel,
    private val index: Int
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        when (index) {
            0 -> {
                // The value is not used; the cast only throws if it is not a Long.
                value as Long
                return webFlowViewModel.rightButtonType == ButtonType.CART
            }
            else -> {
                webFlowViewModel.navigator.openHistoryPage(value as MyHistoryPageTabType)
                return Unit
            }
        }
    }
}
