/*
 * Sends a StoryEvent to its effect by splitting on three sealed groups. Action events open
 * selector menus, dialogs or destinations; feedback events become toasts. Navigation events either
 * move the nav controller or go to NavigationPresenter or the shared story view model. The
 * fragment must be attached both when this receiver is built and on every onChanged call, because
 * both read requireContext.
 */
package receiver

import android.os.Bundle
import androidx.navigation.NavController
import app.common2.safeNavigate
import app.navigation.NavigationPresenter
import app.shorts.navigation.Destination
import app.story2.StoryEvent
import co.dalleno.common.dialog.selector.SelectorDialogFragment
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.share.ui.fragment.ShareDialogFragment
import co.dalleno.sign.ui.signin.view.fragment.AlmeLiaDialogFragment
import co.dalleno.story.R
import co.dalleno.story.ui.hashtag.fragment.HashtagStoryListFragment
import co.dalleno.story.ui.like.StoryLikeDialogFragment
import co.dalleno.story.ui.shared.StorySharedViewModel
import dialog.commonConfirmDialog
import share.args.ShareDialogFragmentArgs

/**
 * Carries out the hashtag story list's events: a menu or dialog, a toast, or a move to another
 * screen. Menu choices go back to the fragment's view model.
 */
class StoryListUiEventReceiver(
    private val fragment: HashtagStoryListFragment,
    private val commonBrabeLia: CommonBrabeLiaViewModel,
    private val storySharedViewModel: StorySharedViewModel,
    private val findNavController: () -> NavController,
) {
    /**
     * Built once with the context read at construction. The nav controller stays a function and is
     * looked up again on each navigation.
     */
    private val navigator = NavigationPresenter(fragment.requireContext(), storySharedViewModel, findNavController)

    /**
     * Call this only while the fragment is attached, because requireContext throws otherwise.
     */
    fun onChanged(event: StoryEvent) {
        // Context, child fragment manager and view model are read again for each event. Every
        // dialog here, confirms included, is shown on the list fragment's child fragment manager.
        val context = fragment.requireContext()
        val fragmentManager = fragment.childFragmentManager
        val viewModel = fragment.hashtagViewModel
        // The outer when picks the event's group, and each inner when handles the cases of that
        // one group.
        when (event) {
            is StoryEvent.StoryAction -> when (event) {
                // Item order in the selector follows the order of the add calls.
                is StoryEvent.StoryAction.MyStoryListMenu -> SelectorDialogFragment().apply {
                    // Both menus start with an item that has the same label resource and calls
                    // onShareButtonClicked with the story, its position and the bitmap taken from
                    // the menu event.
                    addItemFromResource(context, 2132019262) {
                        viewModel.onShareButtonClicked(event.story, event.position, event.viewBitmap)
                    }
                    addItemFromResource(context, 2132017806) {
                        // Opens the create story destination with this story's id, using slide
                        // transitions.
                        findNavController().safeNavigate(
                            Destination.CreateStory.buildUriRequest(context, event.story.storyId),
                            Destination.createSlideOptions()
                        )
                    }
                    addItemFromResource(context, 2132017795) {
                        // The menu tap only opens a confirm dialog. onDeleteStoryClicked runs from
                        // the dialog's onConfirm, not from the menu item.
                        commonConfirmDialog(fragmentManager, null) { builder ->
                            builder.title { R.string.story_list_delete_confirm }
                            builder.negativeButton({ R.string.story_list_cancel })
                            builder.positiveButton({ R.string.story_list_menu_delete }, false)
                            builder.onConfirm { viewModel.onDeleteStoryClicked(event.story.storyId) }
                        }
                    }
                }.show(fragmentManager, null)

                is StoryEvent.StoryAction.OtherStoryListMenu -> SelectorDialogFragment().apply {
                    addItemFromResource(context, 2132019262) {
                        viewModel.onShareButtonClicked(event.story, event.position, event.viewBitmap)
                    }
                    addItemFromResource(context, 2132019003) {
                        // Report is passed to the view model with only the story id; nothing is
                        // opened here.
                        viewModel.onReportClicked(event.story.storyId)
                    }
                    addItemFromResource(context, 2132019033) {
                        // Blocking works like delete and runs only on confirmation. It targets the
                        // story's author (user.userId), not the story.
                        commonConfirmDialog(fragmentManager, null) { builder ->
                            builder.title { R.string.story_list_block_confirm }
                            builder.negativeButton({ R.string.story_list_cancel })
                            builder.positiveButton({ R.string.story_list_menu_block }, false)
                            builder.onConfirm { viewModel.onBlockButtonClicked(event.story.user.userId) }
                        }
                    }
                }.show(fragmentManager, null)

                is StoryEvent.StoryAction.Product -> findNavController().safeNavigate(
                    Destination.StoryProductDialog.buildUriRequest(context, event.storyId, event.productCount),
                    Destination.createSlideOptions()
                )

                is StoryEvent.StoryAction.CommentList -> findNavController().safeNavigate(
                    Destination.StoryComment.buildUriRequest(context, event.storyId, event.sellerId, 0),
                    Destination.createFadeOptions()
                )

                is StoryEvent.StoryAction.Share -> ShareDialogFragment.Factory.newInstance(
                    ShareDialogFragmentArgs(event.shareData, true)
                ).show(fragmentManager, null)

                is StoryEvent.StoryAction.Report -> findNavController().safeNavigate(
                    Destination.Report.buildUriRequest(context, event.navId),
                    Destination.createSlideOptions()
                )

                // The dialog reads the story id back from its arguments by the LIKE_STORY_ID key.
                is StoryEvent.StoryAction.Like -> StoryLikeDialogFragment().apply {
                    // The arguments are set before show, so the dialog finds the story id when it
                    // is created.
                    arguments = Bundle().apply { putString("LIKE_STORY_ID", event.storyId) }
                }.show(fragmentManager, null)

                // The referrer key is present with a null value rather than omitted.
                StoryEvent.StoryAction.SignIn -> AlmeLiaDialogFragment().apply {
                    arguments = Bundle().apply { putString("referrer", null) }
                }.show(fragmentManager, null)
            }

            is StoryEvent.StoryFeedback -> when (event) {
                // A resource id takes precedence over text; when both are null nothing is shown.
                is StoryEvent.StoryFeedback.Positive -> {
                    // The fields are copied into locals so each null check applies to the exact
                    // value that is passed on.
                    val resId = event.resId
                    val text = event.text
                    if (resId != null) {
                        // A resource id goes to the top secondary toast and plain text to the
                        // middle toast, so the two kinds of positive feedback appear in different
                        // places.
                        commonBrabeLia.showTopSecondaryToast(resId)
                    } else if (text != null) {
                        commonBrabeLia.showMiddleToast(text)
                    }
                }

                is StoryEvent.StoryFeedback.Negative -> commonBrabeLia.showTopPrimaryToast(event.message)
            }

            is StoryEvent.StoryNavigation -> when (event) {
                // Back pops the nav back stack directly; the Boolean from popBackStack, false when
                // nothing was popped, is ignored.
                StoryEvent.StoryNavigation.Back -> findNavController().popBackStack()
                is StoryEvent.StoryNavigation.ImageViewer -> findNavController().safeNavigate(
                    Destination.ImageViewer.buildUriRequest(context, event.navId),
                    Destination.createSlideOptions()
                )
                // Content player and reservation detail go to the shared view model rather than
                // navigating here.
                is StoryEvent.StoryNavigation.ContentPlayer -> storySharedViewModel.selectPage(event.pageId, event.content)
                is StoryEvent.StoryNavigation.SellerProfile -> navigator.openSellerProfile(event.userId)
                // The hashtag list's empty-state button opens the story feed from its top.
                StoryEvent.StoryNavigation.WelveNorList -> findNavController().safeNavigate(
                    Destination.FeedStoryList.buildUriRequest(context, null),
                    Destination.createSlideOptions()
                )
                // The hashtag list never sends it.
                StoryEvent.StoryNavigation.CreateStoryList -> Unit
                is StoryEvent.StoryNavigation.HashtagStoryList -> navigator.openHashtagStoryList(event.hashtag)
                is StoryEvent.StoryNavigation.ReservationDetail -> storySharedViewModel.sendSignal(event.reservationId)
            }
        }
    }
}
