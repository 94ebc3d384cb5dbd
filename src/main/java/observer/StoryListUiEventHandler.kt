/*
 * Dispatches each story event by its group. Interactions open the story menu, a dialog on the
 * child fragment manager, or a navigation destination. Feedback picks a toast on the shared toast
 * view model. Navigation pops the back stack, navigates, hands a page to the shared story view
 * model, or goes through a lazily built navigation presenter. The fragment must be attached when
 * an event arrives, because every dispatch starts by requiring its context. Menu and confirm
 * callbacks run later, when the user picks, and report the chosen story or user back to the feed
 * view model.
 */
package observer

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import app.common2.safeNavigate
import app.navigation.NavigationPresenter
import app.shorts.navigation.Destination
import co.dalleno.common.dialog.selector.SelectorDialogFragment
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.share.ui.fragment.ShareDialogFragment
import co.dalleno.story.R
import co.dalleno.story.ui.like.StoryLikeDialogFragment
import co.dalleno.story.ui.shared.StorySharedViewModel
import dialog.commonConfirmDialog
import feed.storylist.viewmodel.FeedStoryListViewModel
import share.args.ShareDialogFragmentArgs
import story.ui2.StoryEvent

/**
 * Carries out the feed story list's events: the story menu, a dialog, a toast, or a move to
 * another screen. Menu choices go back to the view model.
 */
class StoryListUiEventHandler(
    private val fragment: Fragment,
    private val viewModel: FeedStoryListViewModel,
    private val commonBrabeLia: CommonBrabeLiaViewModel,
    private val storySharedViewModel: StorySharedViewModel,
    private val findNavController: () -> NavController,
) {
    /**
     * Built on the first seller profile or hashtag event, so the fragment's context is read then
     * and not at construction; later events reuse the same presenter.
     */
    private val navigator by lazy { NavigationPresenter(fragment.requireContext(), storySharedViewModel, findNavController) }

    fun onChanged(event: StoryEvent) {
        val context = fragment.requireContext()
        // The child fragment manager hosts every dialog shown here, so those dialogs belong to
        // this fragment rather than to its activity.
        val fragmentManager = fragment.childFragmentManager
        // The outer when splits events into their three groups; each inner when then covers that
        // group's event types.
        when (event) {
            is StoryEvent.Interaction -> when (event) {
                // Item order in the selector follows the order of the add calls: share, report, block.
                is StoryEvent.Interaction.StoryListMenu -> SelectorDialogFragment().apply {
                    // Each item's label comes from a string resource id. Its lambda runs only when
                    // that item is picked, and passes the event's story, position and view bitmap
                    // to the view model.
                    addItemFromResource(context, 2132019262) {
                        viewModel.onItemThumbnailLoaded(event.story, event.position, event.viewBitmap)
                    }
                    addItemFromResource(context, 2132019003) {
                        // Only the story id goes back for this choice.
                        viewModel.onTextClicked(event.story.storyId)
                    }
                    addItemFromResource(context, 2132019033) {
                        // Picking block does not act at once: it opens a confirm dialog, and only
                        // that dialog's confirm leads to blocking.
                        commonConfirmDialog(fragmentManager, null) { builder ->
                            builder.title { R.string.story_list_block_confirm }
                            builder.negativeButton({ R.string.story_list_cancel })
                            builder.positiveButton({ R.string.story_list_menu_block }, false)
                            // The block targets the story's author by user id, not the story
                            // itself.
                            builder.onConfirm { viewModel.onBlockButtonClicked(event.story.user.userId) }
                        }
                    }
                }.show(fragmentManager, null)

                is StoryEvent.Interaction.Product -> findNavController().safeNavigate(
                    Destination.StoryProductDialog.buildUriRequest(context, event.storyId, event.productCount),
                    Destination.createSlideOptions()
                )

                is StoryEvent.Interaction.CommentList -> findNavController().safeNavigate(
                    Destination.StoryComment.buildUriRequest(context, event.storyId, event.sellerId, 0),
                    Destination.createFadeOptions()
                )

                is StoryEvent.Interaction.Share -> ShareDialogFragment.Factory.newInstance(
                    ShareDialogFragmentArgs(event.shareData, true)
                ).show(fragmentManager, null)

                is StoryEvent.Interaction.Report -> findNavController().safeNavigate(
                    Destination.Report.buildUriRequest(context, event.navId),
                    Destination.createSlideOptions()
                )

                // The dialog reads the story id back from its arguments by the LIKE_STORY_ID key.
                is StoryEvent.Interaction.Like -> StoryLikeDialogFragment().apply {
                    arguments = Bundle().apply { putString("LIKE_STORY_ID", event.storyId) }
                }.show(fragmentManager, null)
            }

            is StoryEvent.Feedback -> when (event) {
                // A resource id takes precedence over text; when both are null nothing is shown.
                is StoryEvent.Feedback.Positive -> {
                    // Copied into locals so that the null checks below smart-cast them.
                    val resId = event.resId
                    val text = event.text
                    if (resId != null) {
                        commonBrabeLia.showTopSecondaryToast(resId)
                    } else if (text != null) {
                        commonBrabeLia.showMiddleToast(text)
                    }
                }

                is StoryEvent.Feedback.Negative -> commonBrabeLia.showTopPrimaryToast(event.message)
            }

            is StoryEvent.Navigation -> when (event) {
                // Pops the current destination rather than navigating up.
                StoryEvent.Navigation.Back -> findNavController().popBackStack()
                is StoryEvent.Navigation.ImageViewer -> findNavController().safeNavigate(
                    Destination.ImageViewer.buildUriRequest(context, event.navId),
                    Destination.createSlideOptions()
                )
                // The content player goes to the shared view model rather than navigating here.
                is StoryEvent.Navigation.ContentPlayer -> storySharedViewModel.selectPage(event.pageId, event.content)
                is StoryEvent.Navigation.SellerProfile -> navigator.openSellerProfile(event.userId)
                is StoryEvent.Navigation.HashtagStoryList -> navigator.openHashtagStoryList(event.hashtag)
            }
        }
    }
}
