/*
 * Routes one emitted value to a receiver picked by an integer kind, in the shape of a suspend
 * callback that takes the value and a continuation. Kind 0 acts on a PunishmentEvent for a
 * NavigatorHolder. Kind 1 passes a Boolean to a video player's play-when-ready flag. Kind 2
 * renders follow state and a video URL from a ValnoLioUiState. Every other kind sends a
 * NavigationIntent to a RallaVexListPresenter. The value and receiver are cast without checks, so
 * a kind paired with the wrong receiver or value fails with ClassCastException at the first cast.
 */
package app.dispatch4

import android.content.Intent
import android.net.Uri
import androidx.core.view.isVisible
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.common.ui.widget.player.CoveredVideoPlayerView
import co.dalleno.feed.ui.viewmodel.FeedSharedViewModel
import java.net.URLEncoder
import kotlin.coroutines.Continuation
import app.common2.safeNavigate
import app.convert.BundleValueReader
import app.navigation2.NavigationIntent
import app.shorts.navigation.Destination
import navigation.NavigatorHolder
import app.punishment.PunishmentEvent
import story.dialog.StoryDialogNavigator
import recommend.gripper.ValnoLioUiState
import feed.ui.valnolio.ValnoLioBindingHolder
import app.feed.RallaVexListPresenter

/**
 * Bound suspend callback; [kind] selects which receiver and event type are handled.
 */
class FeedEventHandler(
    private val receiver: Any,
    private val kind: Int,
) {
    /**
     * Each branch does its work synchronously and returns Unit, or throws when the value matches
     * none of the subtypes that branch expects.
     */
    operator fun invoke(value: Any?, continuation: Continuation<*>): Any {
        when (kind) {
            0 -> {
                val it = value as PunishmentEvent
                val holder = receiver as NavigatorHolder
                val navigator = holder.navigator
                // Dismiss is matched by equality as a single instance. Any other event must be
                // OpenUrl, or the call throws NoWhenBranchMatchedException before anything is
                // opened.
                if (it == PunishmentEvent.Dismiss) {
                    navigator.dialogProvider().dismiss()
                } else {
                    if (it !is PunishmentEvent.OpenUrl) {
                        throw NoWhenBranchMatchedException()
                    }
                    // The URL string is parsed as it stands and sent as an ACTION_VIEW intent
                    // through the holder's navigator.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it.url))
                    navigator.startActivity(intent)
                }
                return Unit
            }

            1 -> {
                val it = value as Boolean
                (receiver as CoveredVideoPlayerView).setPlayWhenReady(it)
                return Unit
            }

            2 -> {
                val uiState = value as ValnoLioUiState
                val holder = receiver as ValnoLioBindingHolder
                val isFollowing = uiState.isFollowing
                // The two buttons are set as a pair so that exactly one shows: following when
                // isFollowing is true, follow when it is false.
                val binding = holder.requireBinding()
                binding.followingButton.isVisible = isFollowing
                binding.followButton.isVisible = !isFollowing

                val videoUrl = uiState.videoUrl
                // A null, empty or blank URL gives a null list rather than a list holding one
                // element. For example, "  " yields null, while a non-blank string u yields
                // listOf(u).
                val videoUrls =
                    videoUrl?.takeIf { it.isNotBlank() }?.let { listOf(it) }
                holder.requireBinding().videoPlayer.setVideoUrls(videoUrls)

                return Unit
            }

            else -> {
                // This branch handles every kind other than 0, 1 and 2. The value must be a
                // NavigationIntent, and its subtypes are tested in order. Object cases are
                // compared with == and data cases are tested with is.
                val event = value as NavigationIntent
                val presenter = receiver as RallaVexListPresenter
                val state = event
                if (state is NavigationIntent.NavigateToUserPage) {
                    // Most screen routes go through safeNavigate with the default nav options. The
                    // story list and image viewer routes below pass null options instead.
                    presenter.navControllerProvider().safeNavigate(
                        Destination.UserPage.buildUriRequest(presenter.contextProvider(), state.userId),
                        Destination.defaultNavOptions()
                    )
                } else if (state is NavigationIntent.NavigateToLive) {
                    // Live playback goes through the feed list navigator view model, not the nav
                    // controller.
                    presenter.feedListNavigatorViewModel.navigateToLive(state.contentKeyWithCover)
                } else if (state is NavigationIntent.NavigateFromScheme) {
                    presenter.schemeHandler.handleScheme(state.scheme)
                } else if (state is NavigationIntent.ShowNegativeToast) {
                    // Negative messages appear as a top primary toast, and positive messages in
                    // the next branch appear as a middle toast.
                    val brabeLia: CommonBrabeLiaViewModel = presenter.brabeLia
                    val message = state.message
                    brabeLia.showTopPrimaryToast(message)
                } else if (state is NavigationIntent.ShowPositiveToast) {
                    val brabeLia: CommonBrabeLiaViewModel = presenter.brabeLia
                    val message = state.message
                    brabeLia.showMiddleToast(message)
                } else {
                    if (state == NavigationIntent.NavigateToPopularContentPage) {
                        presenter.navControllerProvider().safeNavigate(
                            Destination.PopularContent.buildUriRequest(presenter.contextProvider()),
                            Destination.defaultNavOptions()
                        )
                    } else if (state is NavigationIntent.NavigateToPopularShortsPage) {
                        presenter.navControllerProvider().safeNavigate(
                            Destination.TagShortsList.buildUriRequest(presenter.contextProvider(), state.tagSeq),
                            Destination.defaultNavOptions()
                        )
                    } else if (state is NavigationIntent.NavigateToWelveNorPage) {
                        // Only the tag sequence is given, in the last slot. The two slots before
                        // it are null, and no nav options are passed.
                        presenter.navControllerProvider().safeNavigate(
                            Destination.StoryList.buildUriRequest(presenter.contextProvider(), null, null, state.tagSeq),
                            null
                        )
                    } else if (state is NavigationIntent.NavigateToImageViewer) {
                        presenter.navControllerProvider().safeNavigate(
                            Destination.ImageViewer.buildUriRequest(presenter.contextProvider(), state.navId),
                            null
                        )
                    } else if (state is NavigationIntent.NavigateToContentPlayerPage) {
                        // Content playback is requested through the shared feed view model rather
                        // than by navigating directly.
                        val feedSharedViewModel: FeedSharedViewModel = presenter.feedSharedViewModel
                        val content = state.content
                        feedSharedViewModel.requestContentPlay(content)
                    } else if (state is NavigationIntent.ShowMoreDialog) {
                        // The whole ShowMoreDialog intent is passed on, while the other dialog
                        // calls receive only the fields they need.
                        val storyDialogNavigator: StoryDialogNavigator = presenter.dialogNavigator
                        storyDialogNavigator.showMoreDialog(state)
                    } else if (state is NavigationIntent.ShowReportDialog) {
                        val storyDialogNavigator: StoryDialogNavigator = presenter.dialogNavigator
                        val navId = state.navId
                        storyDialogNavigator.showReportDialog(navId)
                    } else if (state is NavigationIntent.ShowShareDialog) {
                        val storyDialogNavigator: StoryDialogNavigator = presenter.dialogNavigator
                        val shareData = state.shareData
                        storyDialogNavigator.showShareDialog(shareData)
                    } else if (state == NavigationIntent.ShowSignInDialog) {
                        val storyDialogNavigator: StoryDialogNavigator = presenter.dialogNavigator
                        storyDialogNavigator.showSignInDialog()
                    } else if (state is NavigationIntent.ShowStoryLikeDialog) {
                        val storyDialogNavigator: StoryDialogNavigator = presenter.dialogNavigator
                        val storyId = state.storyId
                        storyDialogNavigator.showStoryLikeDialog(storyId)
                    } else if (state is NavigationIntent.ShowStoryCommentListDialog) {
                        val storyDialogNavigator: StoryDialogNavigator = presenter.dialogNavigator
                        val storyId = state.storyId
                        val sellerId = state.sellerId
                        storyDialogNavigator.showStoryCommentListDialog(storyId, sellerId)
                    } else if (state is NavigationIntent.ShowProductDialog) {
                        val storyDialogNavigator: StoryDialogNavigator = presenter.dialogNavigator
                        val playType = state.playType
                        val referrer = state.referrer
                        storyDialogNavigator.showProductDialog(playType, referrer)
                    } else if (state is NavigationIntent.NavigateToShortsPlayerPage) {
                        // Shorts player navigation builds its route from positional arguments
                        // rather than a fixed parameter list.
                        val navController2 = presenter.navControllerProvider()
                        val feedShortsPlayerDestination: Destination = Destination.FeedShortsPlayer
                        val context = presenter.contextProvider()
                        val content = state.content
                        // Positional route arguments of the shorts player destination
                        val args = arrayOf<Any?>(
                            content.content.contentId,
                            URLEncoder.encode(content.content.coverUrl, "UTF-8"),
                            content.feedId,
                            BundleValueReader.readLong(content.categoryTagSeq),
                            content.startTime,
                            content.tabType,
                            content.productId,
                        )

                        // The array is spread as varargs, so its order must match the placeholders
                        // of the FeedShortsPlayer route. The cover URL is URL-encoded as UTF-8 so
                        // that characters such as / or ? in it stay inside a single argument. The
                        // category tag sequence is read through BundleValueReader.readLong before
                        // it is inserted.
                        val h = feedShortsPlayerDestination.buildUriRequest(context, *args)
                        navController2.safeNavigate(h, Destination.defaultNavOptions())
                    } else if (state is NavigationIntent.NavigateToHashtagStoryList) {
                        presenter.navControllerProvider().safeNavigate(
                            Destination.HashtagStoryList.buildUriRequest(presenter.contextProvider(), state.hashtag),
                            Destination.defaultNavOptions()
                        )
                    } else if (state == NavigationIntent.ScrollToTop) {
                        // This jumps straight to adapter position 0 without smooth scrolling,
                        // using the recycler view from the presenter's current binding.
                        val recyclerView = presenter.bindingProvider().recyclerView
                        val position = 0
                        recyclerView.scrollToPosition(position)
                    } else if (state is NavigationIntent.NavigateToStoryList) {
                        presenter.navControllerProvider().safeNavigate(
                            Destination.FeedStoryList.buildUriRequest(presenter.contextProvider(), state.storyId),
                            Destination.defaultNavOptions()
                        )
                    } else if (state == NavigationIntent.NavigateToShortsList) {
                        presenter.navControllerProvider().safeNavigate(
                            Destination.FeedShortsList.buildUriRequest(presenter.contextProvider()),
                            Destination.defaultNavOptions()
                        )
                    } else {
                        // NavigateToReservationDetailView is the last accepted case. Any
                        // NavigationIntent not matched above throws NoWhenBranchMatchedException.
                        if (state !is NavigationIntent.NavigateToReservationDetailView) {
                            throw NoWhenBranchMatchedException()
                        }
                        val reservationId = state.reservationId
                        val feedSharedViewModel = presenter.feedSharedViewModel
                        // As with content playback, the reservation detail is requested through
                        // the shared feed view model and not by navigation.
                        feedSharedViewModel.requestReservationDetail(reservationId)
                    }
                }
                return Unit
            }
        }
    }
}
