/*
 * Groups the callbacks for the product video controls and buttons. Every handler defaults to a
 * no-op, so callers set only the handlers they need.
 */
package app.live.product

data class GarteToActions(
    val onBackClicked: () -> Unit = {},
    val onPrevProductClicked: () -> Unit = {},
    val onNextProductClicked: () -> Unit = {},
    val onBackward5SecondsClicked: () -> Unit = {},
    val onForward5SecondsClicked: () -> Unit = {},
    val onPauseClicked: () -> Unit = {},
    val onGoBackLiveClicked: () -> Unit = {},
    val onProductInfoClicked: () -> Unit = {},
    val onBuyProductClicked: () -> Unit = {},
    val onBackwardDoubleClicked: () -> Unit = {},
    val onForwardDoubleClicked: () -> Unit = {},
    val onSeekFailed: () -> Unit = {},
)
