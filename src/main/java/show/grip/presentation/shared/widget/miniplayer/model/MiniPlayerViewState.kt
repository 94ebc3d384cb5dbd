package show.grip.presentation.shared.widget.miniplayer.model

/**
 * The mini player's view state, the value type of `MainNavViewModel.navigationSubject`. No caller
 * reads a member of it yet, so it carries none.
 */
class MiniPlayerViewState
