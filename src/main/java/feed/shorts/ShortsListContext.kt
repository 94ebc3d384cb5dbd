package feed.shorts

import android.content.Context
import androidx.navigation.NavController
import app.common2.safeNavigate
import app.shorts.navigation.Destination
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import feedui.FeedEvent
import java.net.URLEncoder

class ShortsListContext(
    requireContext: () -> Context,
    findNavController: () -> NavController,
    commonBrabeLia: CommonBrabeLiaViewModel,
) {
    /**
     * Each fragment function is held as a provider, so the context and nav controller are resolved
     * when asked for, not when this object is built.
     */
    val contextProvider: () -> Context = requireContext
    val navControllerProvider: () -> NavController = findNavController
    val commonBrabeLia: CommonBrabeLiaViewModel = commonBrabeLia

    /** Carries out one effect of the feed shorts list: an error toast, or opening the shorts player. */
    fun onReceived(event: FeedEvent) {
        when (event) {
            is FeedEvent.ShowError -> commonBrabeLia.showTopPrimaryToast(event.message.orEmpty())
            // The cover url is URL-encoded because it travels as one segment of the player's route.
            is FeedEvent.NavigateToShortsPlayer -> navControllerProvider().safeNavigate(
                Destination.FeedShortsPlayer.buildUriRequest(
                    contextProvider(),
                    event.play.content.contentId,
                    URLEncoder.encode(event.play.content.coverUrl, "UTF-8"),
                    event.play.feedId,
                    event.play.categoryTagSeq,
                    event.play.startTime,
                    event.play.tabType,
                    event.play.productId,
                ),
                Destination.createSlideOptions(),
            )
        }
    }
}
