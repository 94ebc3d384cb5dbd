package feed.ui.valnolio

import androidx.core.view.isVisible
import app.binding8.ProductVideoCardBinding
import recommend.gripper.ValnoLioUiState

/**
 * The binding is fetched on demand through the supplier each time.
 */
class ValnoLioBindingHolder(val requireBinding: () -> ProductVideoCardBinding
) {
    internal fun onChanged(uiState: ValnoLioUiState) {
        val binding = requireBinding()
        // Exactly one of the two buttons is visible for any state.
        binding.followingButton.isVisible = uiState.isFollowing
        binding.followButton.isVisible = !uiState.isFollowing
        // A blank URL plays nothing.
        binding.videoPlayer.videoUrls = uiState.videoUrl?.takeIf { it.isNotBlank() }?.let { listOf(it) } ?: emptyList()
    }
}
