/*
 * Pauses the given view model, but only while it reports being active.
 */
package app.playback2

object PauseIfActiveAction : (LiveViewModel) -> Unit {
    override fun invoke(viewModel: LiveViewModel) {
        if (viewModel.isActive()) {
            viewModel.pause()
        }
    }
}
