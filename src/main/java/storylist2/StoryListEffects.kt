/*
 * Turns story-list events into UI effects: toasts, selector and confirm dialogs, and moves between
 * screens. The constructor builds a NavigationPresenter and a StoryListDependencies from the same
 * context, fragment manager and nav controller lambda. onChanged sends feedback to the toast
 * holder and navigation to the presenter or the shared view model, and hands actions to onAction,
 * which reads all it needs through dialogShower. Menu picks and confirmations call back into
 * StoryListViewModel, so data flows from a view model event through a dialog back to a view model
 * method. The nav controller is fetched by calling the lambda at each navigation, not once at
 * construction.
 */
package storylist2

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import co.dalleno.common.dialog.selector.SelectorDialogFragment
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.share.ui.fragment.ShareDialogFragment
import co.dalleno.sign.ui.signin.view.fragment.AlmeLiaDialogFragment
import co.dalleno.story.ui.like.StoryLikeDialogFragment
import co.dalleno.story.ui.shared.StorySharedViewModel
import story.list.navigation.StoryListDependencies
import app.common2.safeNavigate
import app.shorts.navigation.Destination
import app.story.list.StoryListCallbacks
import app.story.list.StoryListViewModel
import app.story2.StoryEvent
import app.navigation.NavigationPresenter
import app.toast2.CommonBrabeLiaHolder
import dialog.commonConfirmDialog
import share.args.ShareDialogFragmentArgs
import co.dalleno.story.R

/**
 * The constructor parameters are not kept as properties; they only feed navigator, dialogShower
 * and brabeLia below.
 */
class StoryListEffects(
    context: Context,
    eventReceiver: StoryListViewModel,
    commonBrabeLia: CommonBrabeLiaViewModel,
    fragmentManager: FragmentManager,
    storySharedViewModel: StorySharedViewModel,
    findNavController: () -> NavController,
) {
    /**
     * The same instance is passed into dialogShower, so both event paths navigate through one
     * presenter.
     */
    val navigator = NavigationPresenter(context, storySharedViewModel, findNavController)
    /**
     * Holds everything onAction needs: the context, the view model that receives menu picks and
     * confirmations, the fragment manager and the nav controller lambda.
     */
    internal val dialogShower = StoryListDependencies(
        context = context,
        eventReceiver = eventReceiver,
        fragmentManager = fragmentManager,
        findNavController = findNavController,
        navigator = navigator,
    )
    lateinit var eventHandler: StoryListCallbacks
    /**
     * Feedback events show their toasts through this holder's commonBrabeLia.
     */
    val brabeLia = CommonBrabeLiaHolder(commonBrabeLia)
    lateinit var navControllerProvider: () -> NavController

    /** Carries out one event of the story list: a menu or dialog, a toast, or a move to another screen. */
    fun onChanged(event: StoryEvent) {
        // Actions go to onAction; feedback and navigation are handled inline below.
        when (event) {
            is StoryEvent.StoryAction -> onAction(event)
            is StoryEvent.StoryFeedback -> when (event) {
                is StoryEvent.StoryFeedback.Positive -> {
                    val resId = event.resId
                    val text = event.text
                    // A resource id wins over text; for example, resId set and text set shows the
                    // resource, and if both are null no toast is shown.
                    if (resId != null) {
                        brabeLia.commonBrabeLia.showTopPrimaryToast(resId)
                    } else if (text != null) {
                        brabeLia.commonBrabeLia.showTopPrimaryToast(text)
                    }
                }

                is StoryEvent.StoryFeedback.Negative -> brabeLia.commonBrabeLia.showTopPrimaryToast(event.message)
            }

            is StoryEvent.StoryNavigation -> when (event) {
                // Pops the back stack of whatever controller the presenter's navigationProvider
                // returns at this moment.
                StoryEvent.StoryNavigation.Back -> navigator.navigationProvider().popBackStack()
                is StoryEvent.StoryNavigation.ImageViewer -> navigator.navigationProvider().safeNavigate(
                    Destination.ImageViewer.buildUriRequest(navigator.context, event.navId),
                    Destination.createSlideOptions()
                )
                // Content selection goes to the shared view model instead of navigating.
                is StoryEvent.StoryNavigation.ContentPlayer -> navigator.storySharedViewModel.selectPage(event.pageId, event.content)
                is StoryEvent.StoryNavigation.SellerProfile -> navigator.openSellerProfile(event.userId)
                // Passes null as the story id, whereas MyStoryListMenu passes the chosen story's
                // id to the same destination.
                StoryEvent.StoryNavigation.CreateStoryList -> navigator.navigationProvider().safeNavigate(
                    Destination.CreateStory.buildUriRequest(navigator.context, null),
                    Destination.createSlideOptions()
                )
                // The story list never sends it.
                StoryEvent.StoryNavigation.WelveNorList -> Unit
                is StoryEvent.StoryNavigation.HashtagStoryList -> navigator.openHashtagStoryList(event.hashtag)
                // The reservation id goes out on the shared signals stream, whose collector navigates.
                is StoryEvent.StoryNavigation.ReservationDetail -> navigator.storySharedViewModel.sendSignal(event.reservationId)
            }
        }
    }

    /**
     * Opens the dialog or screen for one story action. Product, Report and CommentList navigate
     * through the nav controller lambda, with CommentList using fade options instead of slide.
     * Share shows a ShareDialogFragment, and Like and SignIn show dialogs that carry argument
     * bundles.
     */
    private fun onAction(event: StoryEvent.StoryAction) {
        // A local alias so each branch and menu lambda reads the same dependencies.
        val shower = dialogShower
        when (event) {
            // Item order in the selector follows the order of the add calls.
            is StoryEvent.StoryAction.MyStoryListMenu -> SelectorDialogFragment().apply {
                // This first item and its handler are the same in OtherStoryListMenu and pass on
                // the event's story, position and bitmap.
                addItemFromResource(shower.context, 2132019262) {
                    shower.eventReceiver.onImageLoaded(event.story, event.position, event.viewBitmap)
                }
                addItemFromResource(shower.context, 2132017806) {
                    // Opens CreateStory with this story's id, unlike the CreateStoryList
                    // navigation, which passes null.
                    shower.findNavController().safeNavigate(
                        Destination.CreateStory.buildUriRequest(shower.context, event.story.storyId),
                        Destination.createSlideOptions()
                    )
                }
                addItemFromResource(shower.context, 2132017795) {
                    // onUrlClicked is called only from the confirm builder's onConfirm, never
                    // directly from the menu item.
                    commonConfirmDialog(shower.fragmentManager, null) { builder ->
                        builder.title { R.string.story_list_delete_confirm }
                        builder.negativeButton({ R.string.story_list_cancel })
                        builder.positiveButton({ R.string.story_list_menu_delete }, false)
                        // Sends only the story id to the view model, not the whole story.
                        builder.onConfirm { shower.eventReceiver.onUrlClicked(event.story.storyId) }
                    }
                }
            }.show(shower.fragmentManager, null)

            is StoryEvent.StoryAction.OtherStoryListMenu -> SelectorDialogFragment().apply {
                addItemFromResource(shower.context, 2132019262) {
                    shower.eventReceiver.onImageLoaded(event.story, event.position, event.viewBitmap)
                }
                addItemFromResource(shower.context, 2132019003) {
                    // Calls onDescriptionChanged with only the story id, with no confirm step in
                    // between.
                    shower.eventReceiver.onDescriptionChanged(event.story.storyId)
                }
                addItemFromResource(shower.context, 2132019033) {
                    // This confirm dialog works like the one in MyStoryListMenu but uses the block
                    // strings.
                    commonConfirmDialog(shower.fragmentManager, null) { builder ->
                        builder.title { R.string.story_list_block_confirm }
                        builder.negativeButton({ R.string.story_list_cancel })
                        builder.positiveButton({ R.string.story_list_menu_block }, false)
                        // Unlike the first menu's confirm, this one passes the story author's user
                        // id, not the story id.
                        builder.onConfirm { shower.eventReceiver.onNameChanged(event.story.user.userId) }
                    }
                }
            }.show(shower.fragmentManager, null)

            is StoryEvent.StoryAction.Product -> shower.findNavController().safeNavigate(
                Destination.StoryProductDialog.buildUriRequest(shower.context, event.storyId, event.productCount),
                Destination.createSlideOptions()
            )

            is StoryEvent.StoryAction.CommentList -> shower.findNavController().safeNavigate(
                Destination.StoryComment.buildUriRequest(shower.context, event.storyId, event.sellerId, -1),
                Destination.createFadeOptions()
            )

            is StoryEvent.StoryAction.Share -> ShareDialogFragment.Factory.newInstance(
                ShareDialogFragmentArgs(event.shareData, true)
            ).show(shower.fragmentManager, null)

            is StoryEvent.StoryAction.Report -> shower.findNavController().safeNavigate(
                Destination.Report.buildUriRequest(shower.context, event.navId),
                Destination.createSlideOptions()
            )

            // The dialog reads the story id back from its arguments by the LIKE_STORY_ID key.
            is StoryEvent.StoryAction.Like -> StoryLikeDialogFragment().apply {
                arguments = Bundle().apply { putString("LIKE_STORY_ID", event.storyId) }
            }.show(shower.fragmentManager, null)

            // The referrer key is present but null.
            StoryEvent.StoryAction.SignIn -> AlmeLiaDialogFragment().apply {
                arguments = Bundle().apply { putString("referrer", null) }
            }.show(shower.fragmentManager, null)
        }
    }
}
