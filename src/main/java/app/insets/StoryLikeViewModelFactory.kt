package app.insets

import app.story.StoryLikeRepository
import javax.inject.Inject
import javax.inject.Provider

/**
 * Builds the likes sheet's view model for one story (the story id comes from the dialog's
 * arguments).
 */
class StoryLikeViewModelFactory @Inject constructor(
    @JvmField val likeRepositoryProvider: Provider<StoryLikeRepository>,
) {

    fun create(storyId: String?): StoryLikeViewModel {
        val repository = likeRepositoryProvider.get()
        checkNotNull(1, repository)
        checkNotNull(2, storyId)
        return StoryLikeViewModel(repository, storyId!!)
    }

    companion object {
        /** Throws with the argument's 1-based index when it is null. */
        @JvmStatic
        fun checkNotNull(index: Int, argument: Any?) {
            if (argument == null) {
                throw NullPointerException(
                    "@AutoFactory method argument is null but is not marked @Nullable. Argument index: $index"
                )
            }
        }
    }
}
