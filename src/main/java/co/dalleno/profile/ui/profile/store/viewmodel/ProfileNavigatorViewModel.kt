package co.dalleno.profile.ui.profile.store.viewmodel

import androidx.lifecycle.ViewModel
import app.profile.event.NavDestination
import co.dalleno.common.grip.logger.model.PageLogReferrer
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.Referrer

/**
 * Activity-scoped bridge of the profile screens: their handlers emit a [NavDestination] here and
 * the host navigates.
 */
class ProfileNavigatorViewModel : ViewModel() {

    /**
     * One slot with DROP_OLDEST, so tryEmit from a click handler always succeeds; with no collector
     * only the newest destination is kept.
     */
    val navigationEvents = MutableSharedFlow<NavDestination>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    fun navigateToLiveReservationDetail(reservationId: String) {
        navigationEvents.tryEmit(NavDestination.ReservationDetailWeb(reservationId))
    }

    fun navigateToProduct(target: ProfileNavTarget) {
        navigationEvents.tryEmit(NavDestination.ProductDetailWeb(target))
    }

    /** Whom the unfollow dialog is about, what runs once the user confirms, and the page it logs under. */
    data class UnfollowTarget(
        val userId: String,
        val userName: String,
        val onClickUnfollow: () -> Unit,
        val pageId: String = "profile",
    )

    /** A product detail page opened from a profile. */
    data class ProfileNavTarget(
        val productId: String,
        val referrer: Referrer,
    )

    /** The user whose follower list is opened. */
    data class ProfileUserArgs(
        val userId: String,
        val userName: String,
    )

    /** A live content of a profile; the player starts it at startTime. */
    data class ProfileLiveTarget(
        val profileUserId: String,
        val initialContent: ContentKeyWithCover,
        val referrer: PageLogReferrer,
        val startTime: Int = 0,
    )

    /** A content of the user's list opened in the contents player. */
    data class ContentsPlayTarget(
        val userId: String,
        val content: ContentKeyWithCover,
        val referrer: PageLogReferrer,
    )
}
