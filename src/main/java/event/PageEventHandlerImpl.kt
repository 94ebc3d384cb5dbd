/*
 * Turns each ProfileNavigationEvent into one UI effect. Most navigation cases emit a
 * NavDestination on the navigator's navigationEvents, a few call navigator methods directly,
 * toasts go to brabeLia, and dialogs are built here. Every collaborator comes from the single
 * coordinator. Fragment managers and contexts are fetched from providers when the event arrives,
 * so the handler keeps no view or context of its own. The story menus use storyTabDialogShower's
 * providers, the make-shorts error uses profileDialogShower's, and the share and follow-prompt
 * dialogs use the coordinator's own fragmentManagerProvider.
 */
package event

import android.content.Intent
import android.net.Uri
import app.profile.event.NavDestination
import app.profile.event.ProfileNavigationEvent
import co.dalleno.common.dialog.selector.SelectorDialogFragment
import co.dalleno.common.grip.logger.model.PageLogReferrer
import co.dalleno.profile.ui.profile.store.viewmodel.ProfileNavigatorViewModel
import co.dalleno.share.ui.fragment.ShareDialogFragment
import dialog.ConfirmDialogBuilder
import dialog.commonConfirmDialog
import profile.navigation.ProfileDialogCoordinator
import share.args.ShareDialogFragmentArgs
import show.grip.R
import show.grip.domain.model.Referrer

/**
 * Handles the profile screen's navigation events (toasts, navigation, dialogs) through the
 * receivers and providers of [coordinator].
 */
class PageEventHandlerImpl(private val coordinator: ProfileDialogCoordinator) {

    /**
     * Handles one event per call; each event type maps to exactly one action, and nothing is
     * returned to the caller.
     */
    fun onReceived(event: ProfileNavigationEvent) {
        // Collaborators are read from the coordinator once, before the branch, so every branch of
        // this call sees the same instances; names such as activity and eventBus are only local
        // labels for them.
        val activity = coordinator
        val router = activity.navigator
        val eventBus = activity.storyTabDialogShower
        val dialogShower = activity.profileDialogShower
        val brabeLia = activity.brabeLia
        // These two are functions, not values: they are invoked inside the branches, so the
        // fragment manager or context is fetched only when a dialog or activity is actually
        // started.
        val fragmentManagerProvider = activity.fragmentManagerProvider
        val contextProvider = activity.contextProvider
        when (event) {
            is ProfileNavigationEvent.ShowPrimaryToast ->
                brabeLia.showTopPrimaryToast(event.message)

            is ProfileNavigationEvent.NavigateToQuickContentsPlayer ->
                router.navigationEvents.tryEmit(NavDestination.QuickContentsPlayer(event.contentKeyWithCover))

            is ProfileNavigationEvent.ShowSecondaryToast ->
                brabeLia.showMiddleToast(event.message)

            is ProfileNavigationEvent.ShowShareDialog ->
                ShareDialogFragment.Factory.newInstance(
                    ShareDialogFragmentArgs(event.shareData, event.isNeedInstagramShare)
                ).show(fragmentManagerProvider(), null)

            is ProfileNavigationEvent.ShowUnfollowDialog ->
                router.navigationEvents.tryEmit(NavDestination.UnfollowDialog(event.param))

            is ProfileNavigationEvent.ShowSignInDialog -> {
                // Sign-in has no NavDestination here; it is delegated to a callback held by the
                // coordinator.
                activity.showSignInDialog.invoke()
            }

            is ProfileNavigationEvent.NavigateToInquiryByUser ->
                router.navigationEvents.tryEmit(NavDestination.InquiryByUser(event.profileUserId))

            is ProfileNavigationEvent.NavigateToContentPlayerView -> {
                // The event's userId is used twice: as the owner in the play target and as the key
                // of the page referrer.
                val ownerId = event.userId
                // Log referrer marks the source page as "profile" keyed by the owner's
                // user id, the same id passed as the play target owner.
                val referrer = PageLogReferrer.Page("profile", ownerId)
                // The destination wraps owner, content key with cover and referrer in one
                // ContentsPlayTarget, so whoever collects navigationEvents gets all three
                // together.
                router.navigationEvents.tryEmit(
                    NavDestination.ContentsPlayer(
                        ProfileNavigatorViewModel.ContentsPlayTarget(
                            ownerId,
                            event.contentKeyWithCover,
                            referrer
                        )
                    )
                )
            }

            is ProfileNavigationEvent.NavigateToLiveReservationDetailView ->
                router.navigateToLiveReservationDetail(event.reservationId)

            is ProfileNavigationEvent.NavigateToProductView ->
                router.navigateToProduct(
                    ProfileNavigatorViewModel.ProfileNavTarget(
                        event.productId,
                        Referrer.Profile(event.userId)
                    )
                )

            is ProfileNavigationEvent.ShowCouponListDialog ->
                router.navigationEvents.tryEmit(NavDestination.UserCouponDialog(event.userId))

            is ProfileNavigationEvent.ShowSellerCenterWeb -> {
                // Uri.parse does not validate the url; startActivity throws
                // ActivityNotFoundException if no app handles ACTION_VIEW for it.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(event.url))
                // The context is asked for at this moment, not stored by the handler.
                contextProvider.invoke().startActivity(intent)
            }

            is ProfileNavigationEvent.ShowFollowPromptDialog ->
                commonConfirmDialog(fragmentManagerProvider(), null) {
                    // The whole event is passed so the dialog setup can read any of its
                    // fields.
                    activity.setUpFollowPromptDialog(it, event)
                }

            is ProfileNavigationEvent.ShowContentReportDialog ->
                router.navigationEvents.tryEmit(
                    NavDestination.ReportDialog(event.onClickReport)
                )

            is ProfileNavigationEvent.ShowMyStoryMoreDialog -> {
                val story = event.story
                val viewBitmap = event.viewBitmap
                // A new SelectorDialogFragment is built for every event. All items are added
                // before show, and each lambda passed with an item calls the matching
                // storyTabDialogShower action for this story.
                val fragment = SelectorDialogFragment()
                // The provider is called again for the second and third items instead of reusing
                // the context fetched for the first.
                val storyContextProvider = eventBus.contextProvider
                // Own-story menu: share, edit, delete, in that order; the sharing entry
                // receives follow state and index along with the bitmap.
                val context = storyContextProvider()
                val isFollowed = event.isFollowed
                val index = event.index
                // Item labels are given as resource ids together with the context used to resolve
                // them.
                fragment.addItemFromResource(context, 2132019262) {
                    eventBus.shareStory(story, viewBitmap, isFollowed, index)
                }
                fragment.addItemFromResource(storyContextProvider(), 2132017806) { eventBus.editStory(story) }
                fragment.addItemFromResource(storyContextProvider(), 2132017795) { eventBus.deleteStory(story) }
                // Shown on storyTabDialogShower's fragment manager, not on the coordinator's
                // fragmentManagerProvider that the share and follow-prompt dialogs use.
                fragment.show(eventBus.fragmentManagerProvider(), null)
            }

            is ProfileNavigationEvent.ShowOtherStoryMoreDialog -> {
                // Built the same way as the own-story menu; only the share callback
                // (shareOtherStory) and the second and third items differ.
                val story = event.story
                val viewBitmap = event.viewBitmap
                val fragment = SelectorDialogFragment()
                val storyContextProvider = eventBus.contextProvider
                // Other-story menu shares the same first entry label as the own-story menu
                // but replaces edit and delete with report and block.
                val context = storyContextProvider()
                val isFollowed = event.isFollowed
                val index = event.index
                fragment.addItemFromResource(context, 2132019262) {
                    eventBus.shareOtherStory(story, viewBitmap, isFollowed, index)
                }
                fragment.addItemFromResource(storyContextProvider(), 2132019003) { eventBus.reportStory(story) }
                // showBlockDialog takes no argument, so the story is not passed to the block item.
                fragment.addItemFromResource(storyContextProvider(), 2132019033) { eventBus.showBlockDialog() }
                fragment.show(eventBus.fragmentManagerProvider(), null)
            }

            is ProfileNavigationEvent.ShowMakeShortsErrorDialog ->
                commonConfirmDialog(dialogShower.fragmentManagerProvider(), null) {
                    // Unlike the follow-prompt dialog, this confirm dialog goes on
                    // profileDialogShower's fragment manager.
                    it.setUpMakeShortsErrorDialog()
                }

            is ProfileNavigationEvent.NavigateToJalteTix ->
                router.navigationEvents.tryEmit(NavDestination.JalteTix)
        }
    }
}

/** Under one minute of recorded live the shorts maker does not open: this dialog tells so. */
private fun ConfirmDialogBuilder.setUpMakeShortsErrorDialog() {
    // Both setters take lambdas that return a string resource id; only a positive button is set
    // here.
    message { R.string.profile_make_shorts_error }
    positiveButton({ R.string.ok })
}
