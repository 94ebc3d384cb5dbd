/*
 * Turns each ShortsNavigationEvent into one UI action on the shorts screen: a back or forward
 * navigation, a dialog fragment, a change to the sliding panel or swipe guide, a toast, an
 * emission into a navigator view-model flow, or a profile fragment transaction. PlayEventHandler
 * hands out handleNavigationEvent as a suspend function value, so a caller can feed events to it
 * one by one. Each branch reads shortsNavigator, shortsDialogShower, getBinding() or
 * profileFragmentCreator from the ShortsDependencies receiver. Dialogs are shown on
 * shortsDialogShower.childFragmentManager with a null tag.
 */
package fragment.value.factory

import show.grip.R
import androidx.core.os.bundleOf
import androidx.core.view.doOnLayout
import androidx.core.view.isInvisible
import androidx.fragment.app.commit
import app.common2.safeNavigate
import app.dialog.showBlockUserDialog
import app.shorts.navigation.Destination
import co.dalleno.common.dialog.selector.SelectorDialogFragment
import co.dalleno.share.ui.fragment.ShareDialogFragment
import co.dalleno.sign.ui.signin.view.fragment.AlmeLiaDialogFragment
import share.args.ShareDialogFragmentArgs
import shorts.play.di.ShortsDependencies
import shorts3.ShortsNavigationEvent
import app.sign.dialog.ShortsMenuDeps.Companion.makeRedSpannable
import co.dalleno.common.ui.widget.HorizontalSlidingPanel

// Adapted to a suspend function so it can be passed straight to a flow collector.
fun ShortsDependencies.PlayEventHandler(): suspend (ShortsNavigationEvent) -> Unit = this::handleNavigationEvent

/**
 * Private, so within this file it is reached only through the PlayEventHandler reference. It
 * suspends only in the branches that call emit on a view-model flow.
 */
private suspend fun ShortsDependencies.handleNavigationEvent(
    event: ShortsNavigationEvent,
) {
    // Reads both receiver properties once, so every branch below uses the same navigator and
    // dialog shower instances.
    val shortsNavigator = shortsNavigator
    val shortsDialogShower = shortsDialogShower
    when (event) {
        ShortsNavigationEvent.NavigateUp -> {
            shortsNavigator
                .navController()
                .navigateUp()
        }

        ShortsNavigationEvent.CloseStorePanelOrNavigateUp -> {
            val slidingPanel = getBinding().slidingPanel
            // Back handling in two stages: a selected panel is closed and the screen stays put.
            // Only when the panel is not selected does the event pop the back stack.
            if (slidingPanel.selected) {
                HorizontalSlidingPanel.close(slidingPanel)
            } else {
                shortsNavigator
                    .navController()
                    .navigateUp()
            }
        }

        ShortsNavigationEvent.ShowLikeAnimation -> {
            val animationView = getBinding()
                .swipingGuideTextLayout
                .lottieSection
                .animation

            // Repeated like events during playback are ignored rather than restarting the
            // animation from its first frame.
            if (!animationView.isAnimating) {
                animationView.playAnimation()
            }
        }

        ShortsNavigationEvent.OpenStorePanel -> {
            val slidingPanel = getBinding().slidingPanel
            // Guarded so a second OpenStorePanel while already open neither resets the page nor
            // scrolls the pager again.
            if (!slidingPanel.opened) {
                slidingPanel.opened = true
                // Hidden while closed so the page below takes the touches (CalvaRixHolder.bind).
                slidingPanel.isInvisible = false
                // The adapter chooses the start page. The true flag makes the pager scroll there
                // with animation instead of jumping.
                val defaultIndex = slidingPanel.pagerAdapter.openedPosition()
                slidingPanel.viewPager.setCurrentItem(defaultIndex, true)
            }
        }

        ShortsNavigationEvent.ShowLoginDialog -> {
            AlmeLiaDialogFragment().apply {
                // The key is present in the bundle but maps to null, so the dialog receives
                // arguments with no referrer value.
                arguments = bundleOf("referrer" to null)
            }.show(
                shortsDialogShower.childFragmentManager,
                null,
            )
        }

        is ShortsNavigationEvent.NavigateToHashtagShortsList -> {
            // The destination is built as a URI request from the hashtag and pushed with the
            // shared slide animation options.
            shortsNavigator
                .navController()
                .safeNavigate(
                    Destination.HashtagShortsList.buildUriRequest(
                        shortsNavigator.context(),
                        event.hashtag,
                    ),
                    Destination.createSlideOptions(),
                )
        }

        is ShortsNavigationEvent.ShowCommentDialog -> {
            // The third argument to create is passed as null. Only the shorts and owner ids come
            // from the event.
            shortsDialogShower
                .commentDialogCreator
                .create(
                    event.shortsId,
                    event.ownerId,
                    null,
                )
                .show(
                    shortsDialogShower.childFragmentManager,
                    null,
                )
        }

        is ShortsNavigationEvent.NavigateToLive -> {
            // Live and VOD requests go through the navigator view model's channel rather than the
            // nav controller; emit never suspends, as the flow drops the oldest request.
            shortsNavigator.navigatorViewModel
                .navigationRequests
                .emit(event.contentKeyWithCover)
        }

        ShortsNavigationEvent.ShowSwipeGuide -> {
            // Only reveals the guide. Nothing in this handler hides it again.
            val swipeGuideView = getBinding().swipingGuideView
            swipeGuideView.isInvisible = false
        }

        is ShortsNavigationEvent.ShowCouponDialog -> {
            // Goes through the dialog shower's nav controller provider, not shortsNavigator,
            // although it uses the same slide options.
            shortsDialogShower.navControllerProvider().safeNavigate(
                Destination.ShortsCouponDialog.buildUriRequest(
                    shortsDialogShower.context,
                    event.shortsId,
                ),
                Destination.createSlideOptions(),
            )
        }

        is ShortsNavigationEvent.ShowMoreDialogWhenOthersShorts -> {
            val userId = event.userId
            val viewEventReceiver = shortsDialogShower.viewEventReceiver
            // Picks the label and the matching action together as a pair. For example, isBlocked =
            // true yields blocked_user_give_up_block with cancelBlocking, and false yields
            // block_user_give_up_block with blockUser.
            val (blockLabelResId, blockAction) = if (event.isBlocked) {
                R.string.blocked_user_give_up_block to viewEventReceiver::cancelBlocking
            } else {
                R.string.block_user_give_up_block to viewEventReceiver::blockUser
            }
            SelectorDialogFragment()
                .apply {
                    addItemFromResource(
                        shortsDialogShower.context,
                        R.string.report_label,
                    ) { viewEventReceiver.onMoreReportClicked() }
                    // The bound reference is called with the userId captured above, not with a
                    // value read when the item is tapped.
                    addItemFromResource(
                        shortsDialogShower.context,
                        blockLabelResId,
                    ) { blockAction(userId) }
                }
                .show(
                    shortsDialogShower.childFragmentManager,
                    null,
                )
        }

        is ShortsNavigationEvent.ShowMoreDialogWhenMyShorts -> {
            val shortsId = event.shortsId
            val isPublished = event.isPublished
            SelectorDialogFragment()
                .apply {
                    addItem(
                        shortsDialogShower.context.getString(R.string.edit_shorts_info),
                    ) { shortsDialogShower.openEditShorts(shortsId) }
                    // The label follows the current state: a published short offers
                    // stop_releasing_short, an unpublished one start_releasing_short. The callback
                    // receives that same isPublished, so the receiver knows which state it is
                    // changing from.
                    addItem(
                        shortsDialogShower
                            .context
                            .getString(
                                if (isPublished) {
                                    R.string.stop_releasing_short
                                } else {
                                    R.string.start_releasing_short
                                },
                            )
                            .makeRedSpannable(),
                    ) { shortsDialogShower.changeShortsPublicationStatus(isPublished, shortsId) }
                    // Delete is styled with makeRedSpannable in the same way as the publication
                    // item, while the edit item stays plain.
                    addItem(
                        shortsDialogShower
                            .context
                            .getString(R.string.delete)
                            .makeRedSpannable(),
                    ) { shortsDialogShower.deleteShorts(shortsId) }
                }
                .show(
                    shortsDialogShower.childFragmentManager,
                    null,
                )
        }

        is ShortsNavigationEvent.ShowProductDialog -> {
            shortsDialogShower
                .productDialogCreator
                .create(event.shortsId, null)
                .show(
                    shortsDialogShower.childFragmentManager,
                    null,
                )
        }

        is ShortsNavigationEvent.ShowShareDialog -> {
            val shareData = event.shareData
            ShareDialogFragment
                .Factory
                .newInstance(
                    ShareDialogFragmentArgs(
                        shareData,
                        false,
                    ),
                )
                .show(
                    shortsDialogShower.childFragmentManager,
                    null,
                )
        }

        is ShortsNavigationEvent.NavigateToVod -> {
            // VOD requests use the same navigationRequests flow and payload type as
            // NavigateToLive. Only the event type differs.
            shortsNavigator.navigatorViewModel
                .navigationRequests
                .emit(event.contentKeyWithCover)
        }

        is ShortsNavigationEvent.ShowUserReportDialog -> {
            shortsDialogShower.navControllerProvider().safeNavigate(
                Destination.Report.buildUriRequest(
                    shortsDialogShower.context,
                    event.navId,
                ),
                Destination.createSlideOptions(),
            )
        }

        is ShortsNavigationEvent.ShowUserBlockDialog -> {
            val userId = event.userId
            // The callback runs only from the block dialog's confirm path and passes the userId
            // captured when the event arrived.
            showBlockUserDialog(
                shortsDialogShower.childFragmentManager,
                null,
            ) { shortsDialogShower.viewEventReceiver.onBlockConfirmClicked(userId) }
        }

        is ShortsNavigationEvent.NavigateToReservationDetail -> {
            // Reservation navigation uses a different flow, shortsEvents, and sends only the
            // reservation id.
            shortsNavigator.navigatorViewModel
                .shortsEvents
                .emit(event.reservationId)
        }

        is ShortsNavigationEvent.ShowErrorToast -> {
            // Errors appear as a middle toast and ShowTopToast as a top primary toast. Both go
            // through brabeLia with the event's message unchanged.
            shortsDialogShower
                .brabeLia
                .showMiddleToast(event.message)
        }

        is ShortsNavigationEvent.ShowTopToast -> {
            shortsDialogShower
                .brabeLia
                .showTopPrimaryToast(event.message)
        }

        is ShortsNavigationEvent.InitializeProfile -> {
            // The fragment is created straight away from the event's ownerId. Only the transaction
            // waits for the panel's layout.
            val profileFragment = profileFragmentCreator.create(event.ownerId)
            // The container is the sliding panel's page, which its pager adds on the first layout.
            getBinding().slidingPanel.doOnLayout {
                // Inside doOnLayout the lambda's parameter is the view, so this refers to the
                // ShortsDependencies receiver and its child fragment manager. With allowStateLoss
                // the commit does not throw if it runs after state has been saved, but the change
                // may then be lost on restore.
                this
                    .childFragmentManager
                    .commit(allowStateLoss = true) {
                        replace(R.id.profileFragment, profileFragment)
                    }
            }
        }
    }
}
