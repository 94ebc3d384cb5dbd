package fragment.value.factory

import show.grip.R
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import app.common2.safeNavigate
import app.dialog.showBlockUserDialog
import app.navigation.route.Destination
import category.home.binding.CategoryHomeAdapters
import co.dalleno.common.dialog.selector.SelectorDialogFragment
import co.dalleno.share.ui.fragment.ShareDialogFragment
import co.dalleno.sign.ui.signin.view.fragment.AlmeLiaDialogFragment
import content.state.ContentState
import share.args.ShareDialogFragmentArgs
import shorts.play.di.ShortsDependencies
import app.shorts.upload.ShortsNavigationEvent

// Adapted to a suspend function so it can be passed straight to a flow collector.
fun ShortsDependencies.PlayEventHandler(): suspend (ShortsNavigationEvent) -> Unit = this::handleNavigationEvent

private fun ShortsDependencies.handleNavigationEvent(
    event: ShortsNavigationEvent,
) {
    // Read once into locals so every branch uses the same navigator and dialog shower for this
    // event.
    val shortsNavigator = shortsNavigator
    val shortsDialogShower = shortsDialogShower
    when (event) {
        ShortsNavigationEvent.NavigateUp -> {
            shortsNavigator
                .navController()
                .navigateUp()
        }

        ShortsNavigationEvent.CloseStorePanelOrNavigateUp -> {
            val slidingPanel = bindingProvider().slidingPanel
            // Back closes an open store panel first; navigation up happens only when the panel is
            // already closed.
            if (slidingPanel.isOpen) {
                slidingPanel.close()
            } else {
                shortsNavigator
                    .navController()
                    .navigateUp()
            }
        }

        ShortsNavigationEvent.ShowLikeAnimation -> {
            val animationView = bindingProvider()
                .guideBinding
                .content
                .animationView

            // A tap during a running animation is ignored instead of restarting it.
            if (!animationView.isAnimating) {
                animationView.playAnimation()
            }
        }

        ShortsNavigationEvent.OpenStorePanel -> {
            val slidingPanel = bindingProvider().slidingPanel
            // Only an already closed panel is opened and paged, so a repeat event does not jump
            // the pager back to the default page while the user browses.
            if (!slidingPanel.isOpen) {
                slidingPanel.isOpen = true
                val defaultIndex = slidingPanel.panelAdapter.getDefaultIndex()
                // Scrolls to the adapter's default page with smooth animation each time the panel
                // opens.
                slidingPanel.viewPager.setCurrentItem(defaultIndex, true)
            }
        }

        ShortsNavigationEvent.ShowLoginDialog -> {
            AlmeLiaDialogFragment().apply {
                // The referrer key is set explicitly to null, so the sign-in dialog always
                // receives that key with no referrer value.
                arguments = bundleOf("referrer" to null)
            }.show(
                shortsDialogShower.childFragmentManager,
                null,
            )
        }

        is ShortsNavigationEvent.NavigateToHashtagShortsList -> {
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
            // nav controller; send suspends until the channel accepts the request.
            shortsNavigator.navigatorViewModel
                .navigationRequests
                .send(event.contentKeyWithCover)
        }

        ShortsNavigationEvent.ShowSwipeGuide -> {
            val swipeGuideView = bindingProvider().swipeGuideView
            // Only makes the guide visible; nothing here hides it again.
            swipeGuideView.isInvisible = false
        }

        is ShortsNavigationEvent.ShowCouponDialog -> {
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
            // The label and the action are chosen together so the option text always matches what
            // tapping it does: a blocked user is offered cancelBlocking, anyone else blockUser.
            val (blockLabelResId, blockAction) = if (event.isBlocked) {
                R.string.blocked_user_give_up_block to viewEventReceiver::cancelBlocking
            } else {
                R.string.block_user_give_up_block to viewEventReceiver::blockUser
            }
            SelectorDialogFragment
                .create()
                .apply {
                    addOption(
                        shortsDialogShower.context,
                        R.string.ignoring,
                    ) { viewEventReceiver.hideContent() }
                    addOption(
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
            SelectorDialogFragment
                .create()
                .apply {
                    addTextOption(
                        shortsDialogShower.context.getString(R.string.edit_shorts_info),
                    ) { shortsDialogShower.openEditShorts(shortsId) }
                    addTextOption(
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
                    addTextOption(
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
            shortsNavigator.navigatorViewModel
                .navigationRequests
                .send(event.contentKeyWithCover)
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
            showBlockUserDialog(
                shortsDialogShower.childFragmentManager,
                null,
            ) { shortsDialogShower.blockUser(userId) }
        }

        is ShortsNavigationEvent.NavigateToReservationDetail -> {
            // Reservation detail uses its own request channel, keyed only by the reservation id.
            shortsNavigator.navigatorViewModel
                .reservationDetailRequests
                .send(event.reservationId)
        }

        is ShortsNavigationEvent.ShowErrorToast -> {
            shortsDialogShower
                .brabeLia
                .showErrorToast(event.message)
        }

        is ShortsNavigationEvent.ShowTopToast -> {
            shortsDialogShower
                .brabeLia
                .showTopToast(event.message)
        }

        is ShortsNavigationEvent.InitializeProfile -> {
            val profileFragment = profileFragmentCreator.create(event.ownerId)
            this
                .childFragmentManager
                .commit(allowStateLoss = true) {
                    // Uses replace rather than add so repeated InitializeProfile events leave a
                    // single profile fragment in the container instead of stacking one per event.
                    replace(R.id.profileFragment, profileFragment)
                }
        }
    }
}

/**
 * Same adapter shape as the Shorts handler, so it can be handed directly to a flow collector.
 */
fun CategoryHomeAdapters.PlayEventHandler(): suspend (ContentState) -> Unit = this::handleContentState

private fun CategoryHomeAdapters.handleContentState(
    state: ContentState,
) {
    when (state) {
        // Loading changes nothing, so the progress bar keeps whatever state the layout gave it
        // until Content arrives.
        ContentState.Loading -> Unit

        is ContentState.Content -> {
            val binding = binding()
            // Hide the loading bar and show content together so both are never visible at once.
            binding.contentLoadingProgressBar.isGone = true
            binding.contentNestedScrollView.isVisible = true
            // The theme section is hidden when there are no theme items, instead of showing an
            // empty header.
            binding.themeGroup.isVisible = state.themeItems.isNotEmpty()

            // Each list is submitted on every Content state, even an empty one, so stale items
            // from a previous state are cleared.
            liveHeadAdapter.submitList(state.liveItems)
            recommendPartnerAdapter.submitList(state.partnerItems)
            themeAdapter.submitList(state.themeItems)
        }
    }
}
