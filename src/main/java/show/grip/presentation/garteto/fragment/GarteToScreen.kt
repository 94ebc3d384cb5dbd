/*
 * Builds the product time machine screen for a fragment. The fragment's source holder supplies the
 * view model that the buttons act on, and the fragment's own view model feeds the screen's
 * content. Each click either calls that view model directly or logs a product video view with an
 * area ("bottom" or "body") and an action name.
 */
package show.grip.presentation.garteto.fragment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.live.product.GarteToActions
import timemachine.actions.GoToLiveClickHandler
import timemachine.actions.StoreClickHandler

/**
 * The fragment's content: the product time machine of its view model, with every action bound to
 * the view model its source holder keeps.
 */
@Composable
fun GarteToScreen(fragment: GarteToFragment) {
    val holder = fragment.sourceHolder.value
    // Keyed on the holder, so the actions are rebuilt only when the source holder changes, and
    // each rebuild binds them to the new holder's view model.
    val actions = remember(holder) {
        val viewModel = holder.viewModel
        GarteToActions(
            onBackClicked = viewModel::onBackPressed,
            onPrevProductClicked = viewModel::onPrevProductClicked,
            onNextProductClicked = viewModel::onNextProductClicked,
            onBackward5SecondsClicked = { viewModel.logProductVideoView("bottom", "play_rewind_5sec") },
            onForward5SecondsClicked = { viewModel.logProductVideoView("bottom", "play_fastFoward_5sec") },
            onPauseClicked = { viewModel.logProductVideoView("bottom", "pause") },
            onGoBackLiveClicked = GoToLiveClickHandler(viewModel),
            onProductInfoClicked = StoreClickHandler(viewModel),
            onBuyProductClicked = viewModel::onBuyProductClicked,
            onBackwardDoubleClicked = { viewModel.logProductVideoView("body", "play.rewind") },
            onForwardDoubleClicked = { viewModel.logProductVideoView("body", "play.fastFoward") },
        )
    }
    app.ui.actions2.GarteToScreen(fragment.viewModel, actions)
}
