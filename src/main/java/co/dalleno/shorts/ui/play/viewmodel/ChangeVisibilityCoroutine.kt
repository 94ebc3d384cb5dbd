/*
 * Asks the view model's shorts controller to change the visibility of the given shorts.
 */
package co.dalleno.shorts.ui.play.viewmodel

class ChangeVisibilityCoroutine(
    private val viewModel: ShortsViewModel,
    private val shortsId: String,
    private val isPublished: Boolean,
) {
    suspend fun run() {
        viewModel.shorts.changeShortsVisibility(shortsId, isPublished)
    }
}
