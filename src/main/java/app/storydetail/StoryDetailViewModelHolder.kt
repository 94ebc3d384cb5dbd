/*
 * Builds a navigation helper and a dialog router for the story detail screen from the screen's
 * context, view models, fragment manager and nav controller provider, then carries out each
 * StoryEvent through them. Action events use the router: menus, confirm dialogs, share and like
 * dialogs, and product, comment and report routes. Navigation events use the navigator, and
 * message events use the toast view model. The router receives the navigator when it is built, so
 * the navigator has to be created first.
 */
package app.storydetail

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import app.action.StoryDetailRouter
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.story.ui.detail.viewmodel.StoryDetailViewModel
import co.dalleno.story.ui.shared.StorySharedViewModel
import storydetail.StoryDetailDeps
import android.os.Bundle
import app.common2.safeNavigate
import app.shorts.navigation.Destination
import app.story.state.StoryEvent
import co.dalleno.common.dialog.selector.SelectorDialogFragment
import co.dalleno.share.ui.fragment.ShareDialogFragment
import co.dalleno.sign.ui.signin.view.fragment.AlmeLiaDialogFragment
import co.dalleno.story.R
import co.dalleno.story.ui.like.StoryLikeDialogFragment
import dialog.commonConfirmDialog
import share.args.ShareDialogFragmentArgs
import story.ui.StoryDetailListener

/**
 * Only commonBrabeLia is kept as a property; it is used for message toasts. The context, event
 * receiver, fragment manager, shared view model and nav controller provider are handed to the
 * navigator and the router as those two are built.
 */
internal class StoryDetailViewModelHolder(
    context: Context,
    eventReceiver: StoryDetailViewModel,
    val commonBrabeLia: CommonBrabeLiaViewModel,
    fragmentManager: FragmentManager,
    storySharedViewModel: StorySharedViewModel,
    findNavController: () -> NavController
) {

    /**
     * This property must stay declared before dialogShower, because Kotlin runs property
     * initializers in order and the router's initializer reads it.
     */
    val navigator: StoryDetailDeps = StoryDetailDeps(
        context,
        storySharedViewModel,
        findNavController
    )

    /**
     * The router gets the same context and findNavController as the navigator, plus the view model
     * that the menu actions call back into.
     */
    val dialogShower: StoryDetailRouter = StoryDetailRouter(
        context,
        eventReceiver,
        fragmentManager,
        findNavController,
        navigator,
    )

    /**
     * Nothing here assigns this property, so reading it before someone else sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sheetController: StoryDetailListener

    /**
     * The same rule applies here: it must be set from outside before it is read.
     */
    lateinit var navControllerProvider: () -> NavController

    /** Carries out one event of the story detail: a menu or dialog, a toast, or a move to another screen. */
    fun onChanged(event: StoryEvent) {
        val router = dialogShower
        // Action branches reach the context and nav controller through the router, while
        // navigation branches reach them through the navigator.
        when (event) {
            is StoryEvent.ActionEvent -> when (event) {
                // Items appear in the order they are added; each acts on the story that opened the menu.
                is StoryEvent.ActionEvent.MyStoryMenu -> SelectorDialogFragment().apply {
                    // Both menus open with this same item and action, which passes the story, its
                    // list position and the captured view bitmap.
                    addItemFromResource(router.context, 2132019262) {
                        router.viewModel.onThumbnailLoaded(event.item, event.position, event.viewBitmap)
                    }
                    // Opens story creation for this story's id with slide transitions.
                    addItemFromResource(router.context, 2132017806) {
                        router.navController().safeNavigate(
                            Destination.CreateStory.buildUriRequest(router.context, event.item.story.storyId),
                            Destination.createSlideOptions()
                        )
                    }
                    // Deletion asks the user first; the view model is called only from onConfirm,
                    // with the story id and the story type.
                    addItemFromResource(router.context, 2132017795) {
                        commonConfirmDialog(router.fragmentManager, null) { builder ->
                            builder.title { R.string.story_list_delete_confirm }
                            builder.negativeButton({ R.string.story_list_cancel })
                            builder.positiveButton({ R.string.story_list_menu_delete }, false)
                            builder.onConfirm { router.viewModel.onReplyPosted(event.item.story.storyId, event.storyTypeDomain) }
                        }
                    }
                }.show(router.fragmentManager, null)

                is StoryEvent.ActionEvent.OtherStoryMenu -> SelectorDialogFragment().apply {
                    addItemFromResource(router.context, 2132019262) {
                        router.viewModel.onThumbnailLoaded(event.item, event.position, event.viewBitmap)
                    }
                    // Acts on the story id alone, with no confirmation step.
                    addItemFromResource(router.context, 2132019003) {
                        router.viewModel.onStoryId(event.item.story.storyId)
                    }
                    // Blocking also asks first, but the confirmed call passes the author's user id
                    // rather than the story id, together with the story type.
                    addItemFromResource(router.context, 2132019033) {
                        commonConfirmDialog(router.fragmentManager, null) { builder ->
                            builder.title { R.string.story_list_block_confirm }
                            builder.negativeButton({ R.string.story_list_cancel })
                            builder.positiveButton({ R.string.story_list_menu_block }, false)
                            builder.onConfirm { router.viewModel.onReplyLoaded(event.item.story.user.userId, event.storyTypeDomain) }
                        }
                    }
                }.show(router.fragmentManager, null)

                // The route reads the story id first, then the product count.
                is StoryEvent.ActionEvent.Product -> router.navController().safeNavigate(
                    Destination.StoryProductDialog.buildUriRequest(router.context, event.storyId, event.productCount),
                    Destination.createSlideOptions()
                )

                // The only story route opened with fade options.
                is StoryEvent.ActionEvent.CommentList -> router.navController().safeNavigate(
                    Destination.StoryComment.buildUriRequest(router.context, event.storyId, event.sellerId, event.commentSeq),
                    Destination.createFadeOptions()
                )

                is StoryEvent.ActionEvent.Share -> ShareDialogFragment.Factory.newInstance(
                    ShareDialogFragmentArgs(event.shareData, true)
                ).show(router.fragmentManager, null)

                is StoryEvent.ActionEvent.Report -> router.navController().safeNavigate(
                    Destination.Report.buildUriRequest(router.context, event.navId),
                    Destination.createSlideOptions()
                )

                // The dialog reads the story id back from its arguments by the LIKE_STORY_ID key.
                is StoryEvent.ActionEvent.Like -> StoryLikeDialogFragment().apply {
                    arguments = Bundle().apply { putString("LIKE_STORY_ID", event.storyId) }
                }.show(router.fragmentManager, null)

                // The referrer key is present but null.
                StoryEvent.ActionEvent.SignIn -> AlmeLiaDialogFragment().apply {
                    arguments = Bundle().apply { putString("referrer", null) }
                }.show(router.fragmentManager, null)
            }

            is StoryEvent.MessageEvent -> when (event) {
                is StoryEvent.MessageEvent.Positive -> commonBrabeLia.showTopPrimaryToast(event.message)
            }

            is StoryEvent.NavigationEvent -> when (event) {
                // popBackStack returns false when nothing can be popped; that result is ignored,
                // so an empty back stack leaves the screen as it is.
                StoryEvent.NavigationEvent.Back -> navigator.navController().popBackStack()
                is StoryEvent.NavigationEvent.ImageViewer -> navigator.navController().safeNavigate(
                    Destination.ImageViewer.buildUriRequest(navigator.context, event.navId),
                    Destination.createSlideOptions()
                )
                // The page key "story" tells the shared view model which page asks for the content.
                is StoryEvent.NavigationEvent.ContentPlayer -> navigator.storySharedViewModel.selectPage("story", event.content)
                is StoryEvent.NavigationEvent.SellerProfile -> navigator.navController().safeNavigate(
                    Destination.SellerProfile.buildUriRequest(navigator.context, event.userId),
                    Destination.createSlideOptions()
                )
                is StoryEvent.NavigationEvent.HashtagStoryList -> navigator.navController().safeNavigate(
                    Destination.HashtagStoryList.buildUriRequest(navigator.context, event.hashtag),
                    Destination.createSlideOptions()
                )
                // The reservation id goes out on the shared signals stream, whose collector navigates.
                is StoryEvent.NavigationEvent.ReservationDetail -> navigator.storySharedViewModel.sendSignal(event.reservationId)
            }
        }
    }

}
