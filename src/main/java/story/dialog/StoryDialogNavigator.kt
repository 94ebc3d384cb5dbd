/*
 * Opens the story screen's dialogs and navigation targets. Contexts, nav controllers and fragment
 * managers arrive as functions, so each is looked up at the moment it is needed. Menu choices from
 * the selector dialog are sent back through viewEventReceiver.
 */
package story.dialog

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import app.common2.safeNavigate
import app.feed.event.ContentPresenter
import app.navigation2.NavigationIntent
import app.product.factory.FeedProductListAndCartDialogFactory
import app.shorts.navigation.Destination
import co.dalleno.common.dialog.selector.SelectorDialogFragment
import co.dalleno.sign.ui.signin.view.fragment.AlmeLiaDialogFragment
import co.dalleno.story.R
import co.dalleno.story.ui.like.StoryLikeDialogFragment

internal class StoryDialogNavigator(
    private val requireContext: () -> Context,
    private val findNavController: () -> NavController,
    private val viewEventReceiver: ContentPresenter,
    val feedProductListAndCartDialogCreator: FeedProductListAndCartDialogFactory,
    val getRemoveOnPauseFragmentManager: () -> FragmentManager,
    val getHideOnPauseFragmentManager: () -> FragmentManager,
    private val getFragmentManager: () -> FragmentManager
) {

    /**
     * This dialog is shown with getFragmentManager, while the like and selector dialogs use the
     * remove-on-pause manager.
     */
    fun showSignInDialog() {
        AlmeLiaDialogFragment().apply {
            // The bundle holds a "referrer" key whose value is null, so the key exists but carries
            // no referrer.
            arguments = bundleOf("referrer" to null)
        }.show(getFragmentManager(), null)
    }

    fun showStoryLikeDialog(storyId: String) {
        StoryLikeDialogFragment().apply {
            arguments = Bundle().apply {
                putString("LIKE_STORY_ID", storyId)
            }
        }.show(getRemoveOnPauseFragmentManager(), null)
    }

    /**
     * Builds a StoryComment URI request for the story and seller, then navigates with fade
     * transitions through safeNavigate.
     */
    fun showStory(storyId: String, sellerId: String) {
        val request = Destination.StoryComment.buildUriRequest(requireContext(), storyId, sellerId, -1)
        findNavController().safeNavigate(request, Destination.createFadeOptions())
    }

    /**
     * The copy, report and block entries are always added. The delete entry is added only for
     * recommended events. Each entry passes the original event to the matching viewEventReceiver
     * method.
     */
    fun showSelectorDialog(event: NavigationIntent.ShowMoreDialog) {
        SelectorDialogFragment().apply {
            // The qualified this points at the navigator's requireContext, because the plain name
            // would resolve against the fragment's own requireContext.
            addItemFromResource(this@StoryDialogNavigator.requireContext(), R.string.copy_share) {
                viewEventReceiver
                    .onStoryMenuItemCopyClick(event)
            }
            addItemFromResource(this@StoryDialogNavigator.requireContext(), R.string.f_videolistf_button_report_story) {
                viewEventReceiver
                    .onStoryMenuItemReportClick(event)
            }
            addItemFromResource(this@StoryDialogNavigator.requireContext(), R.string.block_story_user) {
                viewEventReceiver
                    .onStoryMenuItemBlockClick(event)
            }
            // When isRecommend is false, the menu has three entries instead of four.
            if (event.isRecommend) {
                addItemFromResource(this@StoryDialogNavigator.requireContext(), R.string.text_delete_msg) {
                    viewEventReceiver
                        .onStoryMenuItemDeleteClick(event)
                }
            }
        }.show(getRemoveOnPauseFragmentManager(), null)
    }

    /**
     * Navigates to the Destination.Report request built for this userId, using slide transitions.
     */
    fun showUserProfile(userId: Long) {
        findNavController().safeNavigate(Destination.Report.buildUriRequest(requireContext(), userId), Destination.createSlideOptions())
    }
}
