/*
 * Turns events passed in as the first argument of a two-argument call into UI actions on a bound
 * receiver. The kind field picks one of three paths: storing a feed list position, handling
 * profile-edit events through ProfileEditDependencies, or handling profile navigation events
 * through ProfileDialogCoordinator. Each path casts both the receiver and the first argument, so a
 * kind that does not match the receiver or the event type ends in a ClassCastException. Depending
 * on the event, the code emits a destination or refresh request with tryEmit, calls the router
 * directly, starts an activity, or builds a selector or common dialog from the receiver's
 * providers.
 */
package app.ui.events

import android.content.Intent
import android.net.Uri
import android.text.SpannableStringBuilder
import app.common2.appendColoredText
import app.commondialog.showCommonDialog
import app.dialog.createDialog
import app.profile.edit.ProfileEditEvent
import app.profile.event.NavDestination
import app.profile.event.ProfileNavigationEvent
import app.profile.event.ProfileRefreshRequest
import app.profile.filter.LiveTabReportHandler
import app.profile.nav2.ProfileEditDependencies
import co.dalleno.common.dialog.selector.SelectorDialogFragment
import co.dalleno.common.grip.logger.model.PageLogReferrer
import co.dalleno.feed.ui.recommend.fragment.FeedRecommendListFragment
import co.dalleno.feed.ui.recommend.viewmodel.FeedRecommendListViewModel
import co.dalleno.profile.ui.profile.store.viewmodel.ProfileNavigatorViewModel
import co.dalleno.share.ui.fragment.ShareDialogFragment
import kotlin.jvm.internal.AdaptedFunctionReference
import profile.navigation.ProfileDialogCoordinator
import share.args.ShareDialogFragmentArgs
import show.grip.domain.model.Referrer

/**
 * Suspending collector bound to a receiver; [kind] selects which receiver handles the value.
 */
class ProfileEventHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Only 0 and 1 are matched explicitly; every other kind value takes the navigation-event
        // path.
        when (kind) {
            0 -> {
                // The value goes through Number first, so any numeric boxed type is accepted; for
                // example, a Long of 3 stores a currentPosition of 3.
                val position = (p1 as Number).toInt()
                val receiver = receiver as FeedRecommendListViewModel
                val defaultDeviceId = FeedRecommendListFragment.INITIAL_INDEX
                receiver.currentPosition = position
            }

            1 -> {
                val event = p1 as ProfileEditEvent
                val receiver = receiver as ProfileEditDependencies
                // Each dependency is read from the receiver once, before the event is matched; the
                // providers themselves are only invoked inside the branch that needs them.
                val sharedViewModel = receiver.sharedViewModel
                val resourceProvider = receiver.resourceProvider
                val dialogShower = receiver.dialogShower
                val navigatorViewModel = receiver.navigatorViewModel
                val navController = receiver.navController
                when (event) {
                    ProfileEditEvent.NavigationUp -> navController().r()
                    ProfileEditEvent.UpdateDone -> {
                        // The refresh request is emitted before the r call that NavigationUp also
                        // makes, so the shared view model receives it within the same invocation.
                        sharedViewModel.refreshRequests.tryEmit(ProfileRefreshRequest.ResetAndRefresh)
                        navController().r()
                    }

                    is ProfileEditEvent.ShowToast ->
                        resourceProvider.setLabel(event.message)

                    is ProfileEditEvent.ShowSelectProfileImageDialog -> {
                        dialogShower.showSelectorDialog()
                    }

                    is ProfileEditEvent.ShowEditProfileImageDialog -> {
                        // Builds a two-item selector whose items call changeProfileImage and
                        // deleteProfileImage; both labels come from the current fragment's string
                        // resources.
                        val fragment = SelectorDialogFragment.createDialog()
                        val fragmentProvider = dialogShower.fragmentProvider
                        // fragmentProvider is invoked again for each lookup, so every string is
                        // resolved against whichever fragment the provider returns at that moment.
                        val firstItem = fragmentProvider().getString(2132019198)
                        fragment.addItem(firstItem) { dialogShower.changeProfileImage() }
                        val secondItem = fragmentProvider().getString(2132019199)
                        fragment.addItem(secondItem) { dialogShower.deleteProfileImage() }
                        fragment.showDialog(dialogShower.fragmentManagerProvider(), null)
                    }

                    // This dialog is shown on the parent fragment manager, unlike the other edit
                    // dialogs, which use fragmentManagerProvider.
                    ProfileEditEvent.ShowCloseConfirmDialog ->
                        showCommonDialog(dialogShower.parentFragmentManagerProvider(), null) {
                            dialogShower.setUpCloseConfirmDialog(it)
                        }

                    ProfileEditEvent.ShowLocationDialog -> {
                        // Adds three items in this order: select current location, clear location,
                        // and a third item whose label is wrapped in coloured text.
                        val fragment = SelectorDialogFragment.createDialog()
                        val fragmentProvider = dialogShower.fragmentProvider
                        val firstItem = fragmentProvider().getString(2132019187)
                        fragment.addItem(firstItem) { dialogShower.selectCurrentLocation() }
                        val secondItem = fragmentProvider().getString(2132019186)
                        fragment.addItem(secondItem) { dialogShower.clearLocation() }
                        // The third label is a SpannableStringBuilder rather than a plain string,
                        // so appendColoredText can style it with the given colour resource and the
                        // fragment's context.
                        val builder = SpannableStringBuilder()
                        val context = fragmentProvider().requireContext()
                        val coloredItem = fragmentProvider().getString(2132017352)
                        builder.appendColoredText(context, 2131100437, coloredItem)
                        // The coloured item's action only dismisses the selector and calls nothing
                        // on the dialog shower.
                        fragment.addItem(builder) { fragment.dismiss() }
                        fragment.showDialog(dialogShower.fragmentManagerProvider(), null)
                    }

                    is ProfileEditEvent.ShowNicknameChangeAlertDialog -> {
                        // The value is read from the event before the lambda is built, so the
                        // dialog setup receives the limit carried by this particular event.
                        val modifiableMaxDays = event.modifiableMaxDays
                        showCommonDialog(dialogShower.fragmentManagerProvider(), null) {
                            dialogShower.setUpNicknameChangeAlertDialog(it, modifiableMaxDays)
                        }
                    }

                    is ProfileEditEvent.NavigateToSettingMap ->
                        navigatorViewModel.navigationEvents.tryEmit(NavDestination.SettingMap(event.param))
                }
            }

            else -> {
                // This cast throws if a kind other than 0 or 1 is paired with an event of any
                // other type.
                val event = p1 as ProfileNavigationEvent
                val activity = receiver as ProfileDialogCoordinator
                val router = activity.navigator
                val eventBus = activity.storyTabDialogShower
                val dialogShower = activity.profileDialogShower
                // All collaborators are read from the coordinator before matching; several
                // branches share router, and the story dialogs use eventBus's own providers
                // instead of the coordinator's.
                val brabeLia = activity.brabeLia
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
                        ).showDialog(fragmentManagerProvider(), null)

                    is ProfileNavigationEvent.ShowUnfollowDialog ->
                        router.navigationEvents.tryEmit(NavDestination.UnfollowDialog(event.param))

                    is ProfileNavigationEvent.ShowSignInDialog -> {
                        // The sign-in dialog is opened through a function held by the coordinator,
                        // not through router or dialogShower.
                        activity.showSignInDialog.invoke()
                    }

                    is ProfileNavigationEvent.NavigateToInquiryByUser ->
                        router.navigationEvents.tryEmit(NavDestination.InquiryByUser(event.profileUserId))

                    is ProfileNavigationEvent.NavigateToContentPlayerView -> {
                        // The event's userId serves twice: as the owner in the play target and as
                        // the id in the profile page referrer. For example, userId "u1" yields
                        // Page("profile", "u1") inside ContentsPlayTarget("u1", key, referrer).
                        val ownerId = event.userId
                        val referrer = PageLogReferrer.Page("profile", ownerId)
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
                        // The URL string is parsed and opened with ACTION_VIEW from the provided
                        // context; if no installed app can handle it, startActivity throws
                        // ActivityNotFoundException, which is not caught here.
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(event.url))
                        contextProvider.invoke().startActivity(intent)
                    }

                    is ProfileNavigationEvent.ShowFollowPromptDialog ->
                        showCommonDialog(fragmentManagerProvider(), null) {
                            // The whole event is passed to the setup, so the dialog can read any
                            // of its fields.
                            activity.setUpFollowPromptDialog(it, event)
                        }

                    is ProfileNavigationEvent.ShowContentReportDialog ->
                        router.navigationEvents.tryEmit(
                            NavDestination.ReportDialog(event.onClickReport as LiveTabReportHandler)
                        )

                    is ProfileNavigationEvent.ShowMyStoryMoreDialog -> {
                        // Builds a three-item selector for the user's own story: share, edit and
                        // delete. Story, bitmap, follow state and index are read up front, so the
                        // share action uses this event's values.
                        val story = event.story
                        val viewBitmap = event.viewBitmap
                        val fragment = SelectorDialogFragment.createDialog()
                        val storyContextProvider = eventBus.contextProvider
                        val context = storyContextProvider()
                        val isFollowed = event.isFollowed
                        val index = event.index
                        fragment.addResourceItem(context, 2132019262) {
                            eventBus.shareStory(story, viewBitmap, isFollowed, index)
                        }
                        // The context provider is invoked again for each remaining item rather
                        // than reusing the context fetched for the first item.
                        fragment.addResourceItem(storyContextProvider(), 2132017806) { eventBus.editStory(story) }
                        fragment.addResourceItem(storyContextProvider(), 2132017795) { eventBus.deleteStory(story) }
                        fragment.showDialog(eventBus.fragmentManagerProvider(), null)
                    }

                    is ProfileNavigationEvent.ShowOtherStoryMoreDialog -> {
                        // Mirrors the own-story dialog with the same share label resource, but its
                        // items call shareOtherStory, reportStory and showBlockDialog.
                        val story = event.story
                        val viewBitmap = event.viewBitmap
                        val fragment = SelectorDialogFragment.createDialog()
                        val storyContextProvider = eventBus.contextProvider
                        val context = storyContextProvider()
                        val isFollowed = event.isFollowed
                        val index = event.index
                        fragment.addResourceItem(context, 2132019262) {
                            eventBus.shareOtherStory(story, viewBitmap, isFollowed, index)
                        }
                        fragment.addResourceItem(storyContextProvider(), 2132019003) { eventBus.reportStory(story) }
                        fragment.addResourceItem(storyContextProvider(), 2132019033) { eventBus.showBlockDialog() }
                        fragment.showDialog(eventBus.fragmentManagerProvider(), null)
                    }

                    is ProfileNavigationEvent.ShowMakeShortsErrorDialog ->
                        showCommonDialog(dialogShower.fragmentManagerProvider(), null) {
                            // The setup is called on the dialog instance itself rather than
                            // through a shower, and no event data is passed to it.
                            it.setUpMakeShortsErrorDialog()
                        }

                    is ProfileNavigationEvent.NavigateToJalteTix ->
                        router.navigationEvents.tryEmit(NavDestination.JalteTix)
                }
            }
        }
        // Every branch falls through to here, so callers always get Unit whatever the event did.
        return Unit
    }
}
