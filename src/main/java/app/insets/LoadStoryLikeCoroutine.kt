package app.insets

import kotlinx.coroutines.flow.update

import story.ui.state.SheetState

// Refreshes the likes of the story, then publishes them to the view model's state.
class LoadStoryLikeCoroutine(private val viewModel: StoryLikeViewModel) {

    /**
     * Loading must finish before reading, or the sheet would show whatever the repository held
     * before the refresh.
     */
    suspend operator fun invoke() {
        // A failure here throws and skips the state update, so the sheet keeps its previous state.
        viewModel.storyLike.loadStoryLike(viewModel.storyId)
        viewModel.storyLike.getStoryLike(viewModel.storyId).apply {
            // Replaces the whole state with the like list, including a Loading or DismissDialog
            // value set earlier.
            viewModel.state.update {
                SheetState.LikeItems(
                    likeCount = likeCount,
                    likeList = list,
                )
            }
        }
    }

}
