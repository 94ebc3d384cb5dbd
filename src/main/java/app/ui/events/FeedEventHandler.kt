package app.ui.events

import app.common2.safeNavigate
import app.navigation2.NavigationIntent
import app.navigation.route.Destination
import co.dalleno.feed.ui.recommend.fragment.FeedRecommendListFragment
import co.dalleno.share.ui.fragment.ShareDialogFragment
import java.net.URLEncoder
import kotlin.jvm.internal.AdaptedFunctionReference
import Ka.RecommendListDependencies
import share.args.ShareDialogFragmentArgs

class FeedEventHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p1 is cast unchecked to NavigationIntent and receiver to RecommendListDependencies; any
        // other type throws ClassCastException.
        val event = p1 as NavigationIntent
        val receiver = receiver as RecommendListDependencies
        // Read but unused; nothing below depends on it.
        val defaultDeviceId = FeedRecommendListFragment.INITIAL_INDEX
        val contextProvider = receiver.context
        val navController = receiver.navController
        val sharedViewModel = receiver.sharedViewModel
        val binding = receiver.binding
        val dialogShower = receiver.dialogShower
        val navigatorViewModel = receiver.navigatorViewModel
        val selneNo = receiver.selneNo
        val commonBrabeLia = receiver.commonBrabeLia

        // The when covers every intent type handled for the recommend list; the branches for story
        // and shorts lists do nothing.
        when (event) {

            is NavigationIntent.ShowNegativeToast -> commonBrabeLia.showTopPrimaryToast(event.message)

            is NavigationIntent.ShowPositiveToast -> commonBrabeLia.showMiddleToast(event.message)

            // Most page navigations go through safeNavigate with slide options; story list and
            // image viewer pass null and so use default transitions.
            NavigationIntent.NavigateToPopularContentPage -> {
                navController().safeNavigate(
                    Destination.PopularContent.buildUriRequest(contextProvider()),
                    Destination.createSlideOptions(),
                )
            }
            is NavigationIntent.ShowMoreDialog -> dialogShower.showSelectorDialog(event)

            is NavigationIntent.NavigateToPopularShortsPage -> {
                navController().safeNavigate(
                    Destination.TagShortsList.buildUriRequest(contextProvider(), event.tagSeq),
                    Destination.createSlideOptions(),
                )
            }

            is NavigationIntent.NavigateToWelveNorPage ->
                navController().safeNavigate(Destination.StoryList.buildUriRequest(contextProvider(), null, null, event.tagSeq), null)

            is NavigationIntent.NavigateToImageViewer -> {
                navController().safeNavigate(
                    Destination.ImageViewer.buildUriRequest(contextProvider(), event.navId),
                    null,
                )
            }

            is NavigationIntent.NavigateToUserPage -> {
                navController().safeNavigate(
                    Destination.SellerProfile.buildUriRequest(contextProvider(), event.userId),
                    Destination.createSlideOptions(),
                )
            }

            is NavigationIntent.NavigateToHashtagStoryList -> {
                navController().safeNavigate(
                    Destination.HashtagStoryList.buildUriRequest(contextProvider(), event.hashtag),
                    Destination.createSlideOptions(),
                )
            }

            is NavigationIntent.NavigateToContentPlayerPage -> sharedViewModel.events.tryEmit(event.content)

            NavigationIntent.ShowSignInDialog -> dialogShower.showSignInDialog()

            // Story and shorts list navigation needs no handling here.
            is NavigationIntent.NavigateToStoryList -> Unit

            NavigationIntent.NavigateToShortsList -> Unit

            is NavigationIntent.ShowReportDialog -> {
                dialogShower.showUserProfile(event.navId)
            }

            is NavigationIntent.ShowShareDialog -> {
                // Share here always enables the Instagram option, unlike the profile handler which
                // takes it from the event.
                ShareDialogFragment.Factory.newInstance(
                    ShareDialogFragmentArgs(event.shareData, true),
                ).showDialog(dialogShower.removeOnPauseFragmentManager(), null)
            }

            is NavigationIntent.NavigateToLive -> navigatorViewModel.events.tryEmit(event.contentKeyWithCover)

            is NavigationIntent.ShowStoryLikeDialog -> {
                dialogShower.showStoryLikeDialog(event.storyId)
            }

            is NavigationIntent.ShowStoryCommentListDialog -> {
                with(event) {
                    dialogShower.showStory(storyId, sellerId)
                }
            }

            is NavigationIntent.ShowProductDialog -> {
                with(event) {
                    // The product dialog uses the hide-on-pause manager, while share uses the
                    // remove-on-pause one, so they behave differently when the screen pauses.
                    dialogShower.feedProductListAndCartDialogCreator.create(productPlayType, referrer)
                        .showDialog(dialogShower.hideOnPauseFragmentManager(), null)
                }
            }

            is NavigationIntent.NavigateToShortsPlayerPage -> {
                // The cover url is URL-encoded as UTF-8 because it is embedded inside another
                // navigation uri; unencoded slashes or query characters would break that uri.
                navController().safeNavigate(
                    Destination.FeedShortsPlayer.buildUriRequest(
                        contextProvider(),
                        event.content.content.contentId,
                        URLEncoder.encode(event.content.content.coverUrl, "UTF-8"),
                        event.content.feedId,
                        event.content.categoryTagSeq,
                        event.content.startTime,
                        event.content.tabType,
                        event.content.productId,
                    ),
                    Destination.createSlideOptions(),
                )
            }

            is NavigationIntent.NavigateToReservationDetailView -> {
                val liveReservationId = event.reservationId
                // Reservation detail is not navigated directly; it is emitted on a second shared
                // flow, and tryEmit drops it if that flow cannot accept it.
                sharedViewModel.secondEvents.tryEmit(liveReservationId)
            }

            is NavigationIntent.NavigateFromScheme -> {
                selneNo.handleUriString(event.scheme)
            }

            // Scrolls the list to index 0 without animation.
            NavigationIntent.ScrollToTop -> {
                binding().recyclerView.scrollToPosition(0)
            }
        }
        return Unit
    }
}
