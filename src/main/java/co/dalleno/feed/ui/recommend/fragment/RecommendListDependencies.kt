/*
 * Holds the recommend list's fragment-side collaborators and turns each NavigationIntent into a
 * toast, a page navigation, a dialog or an emission on a shared flow. Binding, context and
 * NavController are kept as providers and called only while an intent is handled, not at
 * construction. Page intents go through safeNavigate with a URI request built from Destination.
 * Content player, live and reservation detail intents are instead handed to view model flows,
 * whose collectors live elsewhere.
 */
package co.dalleno.feed.ui.recommend.fragment

import androidx.navigation.NavController
import android.content.Context
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.feed.ui.viewmodel.FeedListNavigatorViewModel
import co.dalleno.feed.ui.viewmodel.FeedSharedViewModel
import app.scheme.viewmodel.SchemeViewModel as DefaultSelneNo
import app.scheme.viewmodel.SelneNo
import story.dialog.StoryDialogNavigator
import app.binding8.RefreshListBinding
import app.common2.safeNavigate
import app.common2.showSafely
import app.navigation2.NavigationIntent
import app.shorts.navigation.Destination
import co.dalleno.share.ui.fragment.ShareDialogFragment
import java.net.URLEncoder
import share.args.ShareDialogFragmentArgs

internal class RecommendListDependencies(
    requireBinding: () -> RefreshListBinding,
    requireContext: () -> Context,
    findNavController: () -> NavController,
    selneNo: DefaultSelneNo,
    commonBrabeLia: CommonBrabeLiaViewModel,
    sharedViewModel: FeedSharedViewModel,
    navigatorViewModel: FeedListNavigatorViewModel,
    dialogShower: StoryDialogNavigator,
) {
    /**
     * A provider rather than a view, called only when ScrollToTop is handled.
     */
    val binding: () -> RefreshListBinding = requireBinding
    val context: () -> Context = requireContext
    /**
     * Called once for each navigation intent that opens a page.
     */
    val navController: () -> NavController = findNavController
    /**
     * Exposed through the SelneNo supertype, not the DefaultSelneNo it was given.
     */
    val selneNo: SelneNo = selneNo
    val commonBrabeLia: CommonBrabeLiaViewModel = commonBrabeLia
    val sharedViewModel: FeedSharedViewModel = sharedViewModel
    val navigatorViewModel: FeedListNavigatorViewModel = navigatorViewModel
    val dialogShower: StoryDialogNavigator = dialogShower

    /**
     * Carries out one navigation intent of the recommend list: toasts, page navigations, dialogs
     * and the shared flows the content player and reservation detail listen on.
     */
    fun onReceived(event: NavigationIntent) {
        // Each navigation branch calls this alias when it builds its URI request.
        val contextProvider = context
        // Every intent maps to exactly one branch. The Unit branches do nothing.
        when (event) {

            is NavigationIntent.ShowNegativeToast -> commonBrabeLia.showTopPrimaryToast(event.message)

            is NavigationIntent.ShowPositiveToast -> commonBrabeLia.showMiddleToast(event.message)

            // Slide options go with most page navigations. The WelveNor page and the image viewer
            // pass null instead.
            NavigationIntent.NavigateToPopularContentPage -> {
                navController().safeNavigate(
                    Destination.PopularContent.buildUriRequest(contextProvider()),
                    Destination.createSlideOptions(),
                )
            }
            is NavigationIntent.ShowMoreDialog -> dialogShower.showSelectorDialog(event)

            is NavigationIntent.NavigateToPopularShortsPage -> {
                // The intent's tag sequence selects which tag shorts list opens.
                navController().safeNavigate(
                    Destination.TagShortsList.buildUriRequest(contextProvider(), event.tagSeq),
                    Destination.createSlideOptions(),
                )
            }

            is NavigationIntent.NavigateToWelveNorPage ->
                navController().safeNavigate(Destination.StoryList.buildUriRequest(contextProvider(), null, null, event.tagSeq), null)

            is NavigationIntent.NavigateToImageViewer -> {
                // Opened with no navigation options, unlike the profile and hashtag pages.
                navController().safeNavigate(
                    Destination.ImageViewer.buildUriRequest(contextProvider(), event.navId),
                    null,
                )
            }

            is NavigationIntent.NavigateToUserPage -> {
                // The seller profile is addressed by the intent's user id.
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

            // Object intents such as this one are matched by equality, not by type.
            NavigationIntent.ShowSignInDialog -> dialogShower.showSignInDialog()

            // Story and shorts list navigation needs no handling here.
            is NavigationIntent.NavigateToStoryList -> Unit

            NavigationIntent.NavigateToShortsList -> Unit

            is NavigationIntent.ShowReportDialog -> {
                // A report intent opens the user profile through the dialog navigator, keyed by
                // the intent's navId.
                dialogShower.showUserProfile(event.navId)
            }

            is NavigationIntent.ShowShareDialog -> {
                // The share data is passed with a true flag. The dialog goes on the fragment
                // manager that removes on pause, with a null tag.
                ShareDialogFragment.Factory.newInstance(
                    ShareDialogFragmentArgs(event.shareData, true),
                ).showSafely(dialogShower.getRemoveOnPauseFragmentManager(), null)
            }

            is NavigationIntent.NavigateToLive -> navigatorViewModel.events.tryEmit(event.contentKeyWithCover)

            is NavigationIntent.ShowStoryLikeDialog -> {
                dialogShower.showStoryLikeDialog(event.storyId)
            }

            is NavigationIntent.ShowStoryCommentListDialog -> {
                with(event) {
                    // The story id and seller id come from the intent through the with scope.
                    dialogShower.showStory(storyId, sellerId)
                }
            }

            is NavigationIntent.ShowProductDialog -> {
                with(event) {
                    // The product dialog is built from play type and referrer. Unlike the share
                    // dialog, it is shown on the manager that hides on pause.
                    dialogShower.feedProductListAndCartDialogCreator.createFragment(playType, referrer)
                        .showSafely(dialogShower.getHideOnPauseFragmentManager(), null)
                }
            }

            is NavigationIntent.NavigateToShortsPlayerPage -> {
                // The cover URL is encoded as UTF-8 so it can sit inside the URI request; for
                // example, a space becomes + and a slash becomes %2F. The other fields pass
                // through unchanged.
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
                // The reservation id is emitted on the shared view model's second flow rather than
                // navigated to here. tryEmit does not suspend, and its Boolean result is not
                // checked.
                sharedViewModel.secondEvents.tryEmit(liveReservationId)
            }

            is NavigationIntent.NavigateFromScheme -> {
                // The scheme string is handed as it is to the scheme handler exposed through
                // SelneNo.
                selneNo.handleUriString(event.scheme)
            }

            NavigationIntent.ScrollToTop -> {
                // Jumps to the first item without animation.
                binding().recyclerView.scrollToPosition(0)
            }
        }
    }
}
