package app.image.callbacks

import kotlin.Function0 as Provider
import android.content.Context
import android.graphics.Bitmap
import app.profile.event.NavDestination
import androidx.fragment.app.FragmentManager
import co.dalleno.profile.ui.profile.store.viewmodel.ProfileNavigatorViewModel
import co.dalleno.profile.ui.story.viewmodel.StoryTabViewModel
import dialog.commonConfirmDialog
import show.grip.R
import story.StoryItemModel

/**
 * Holds the profile screen's context and fragment manager references plus its two view models so
 * they can be handed around together.
 */
class ProfileDependencies(
    requireContext: () -> Context,
    getFragmentManager: () -> FragmentManager,
    navigatorViewModel: ProfileNavigatorViewModel,
    storyTabViewModel: StoryTabViewModel,
) {

    /**
     * The fragment's context reference is exposed through the Provider type, so it is read on
     * demand rather than captured once here.
     */
    val contextProvider: Provider<Context>  = requireContext
    val fragmentManagerProvider: Provider<FragmentManager> = getFragmentManager

    val navigatorViewModel: ProfileNavigatorViewModel = navigatorViewModel

    val storyTabViewModel: StoryTabViewModel = storyTabViewModel

    /** Share entry of the own-story menu: shares the story's image and link. */
    fun shareStory(story: StoryItemModel, bitmap: Bitmap, isFollowed: Boolean, index: Int) {
        storyTabViewModel.shareStory(story, bitmap, isFollowed, index)
    }

    /** Share entry of another user's story menu; sharing is the same for any story. */
    fun shareOtherStory(story: StoryItemModel, bitmap: Bitmap, isFollowed: Boolean, index: Int) {
        storyTabViewModel.shareStory(story, bitmap, isFollowed, index)
    }

    /** Edit entry of the own-story menu: opens the story editor on this story. */
    fun editStory(story: StoryItemModel) {
        navigatorViewModel.navigationEvents.tryEmit(NavDestination.CreateStory(story.storyId))
    }

    /** Delete entry of the own-story menu. */
    fun deleteStory(story: StoryItemModel) {
        storyTabViewModel.deleteStory(story.storyId)
    }

    /** Report entry of another user's story menu: opens the report screen on this story. */
    fun reportStory(story: StoryItemModel) {
        navigatorViewModel.navigationEvents.tryEmit(NavDestination.StoryReportDialog(storyTabViewModel.reportStory(story.storyId)))
    }

    /** Block entry of another user's story menu: blocks the profile's user once confirmed. */
    fun showBlockDialog() {
        commonConfirmDialog(fragmentManagerProvider(), null) {
            it.message { R.string.block_user_dialog_message }
            it.positiveButton({ R.string.block_story_user })
            it.negativeButton({ R.string.cancel })
            it.onConfirm { storyTabViewModel.onBlockClicked() }
        }
    }
}
