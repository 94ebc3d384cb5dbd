/*
 * Keeps the UI state of one shorts page as separate StateFlows, one per concern, each exposed
 * read-only. Callers change state through the update functions, which apply a transform to the
 * current value, or through setDetail, which spreads one loaded ShortsDomain over the buttons,
 * profile, player, description, product, punishment and reservation flows in that order.
 * Reservation starts as UnknownReservationState and the page index starts at 0, while video,
 * progress and expand change only through their own update functions.
 */
package app.shorts.model

import app.shorts.domain.ShortsDomain
import show.grip.domain.model.ContentType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class ShortsStateStore {
    private val playerMutableState = MutableStateFlow(ShortsPlayerState())
    val playerState = playerMutableState.asStateFlow()
    private val feedMutableState = MutableStateFlow(ShortsButtonsState())
    val feedState = feedMutableState.asStateFlow()
    private val profileMutableState = MutableStateFlow(ShortsProfileState())
    val profileState = profileMutableState.asStateFlow()
    private val productMutableState = MutableStateFlow(ShortsProductState())
    val productState = productMutableState.asStateFlow()
    private val reservationMutableState = MutableStateFlow<ReservationState>(ReservationState.UnknownReservationState)
    val reservationState = reservationMutableState.asStateFlow()
    private val descriptionMutableState = MutableStateFlow(ShortsDescriptionState())
    val descriptionState = descriptionMutableState.asStateFlow()
    private val expandMutableState = MutableStateFlow(TapState.NONE)
    val expandState = expandMutableState.asStateFlow()

    /**
     * This flow is internal rather than private, so code in the same module can write punishment
     * state directly, outside setDetail.
     */
    internal val punishmentMutableState = MutableStateFlow(ShortsPunishmentState())
    val punishmentState = punishmentMutableState.asStateFlow()

    private val pageIndexMutableState = MutableStateFlow(0)

    val pageIndexState = pageIndexMutableState.asStateFlow()

    private val videoMutableState = MutableStateFlow(ShortsVideoState())
    val videoState = videoMutableState.asStateFlow()
    private val progressMutableState = MutableStateFlow(ShortsProgressState())
    val progressState = progressMutableState.asStateFlow()


    // Each update retries until the compare-and-set succeeds against the current value.
    fun updateFeed(func: ShortsButtonsState.() -> ShortsButtonsState) {
        // The transform may run more than once when another writer changes the flow between the
        // read and compareAndSet, so it should only compute a new value from its receiver.
        while (true) {
            val value = feedMutableState.value
            if (feedMutableState.compareAndSet(value, value.func())) return
        }
    }

    fun updateDescription(func: ShortsDescriptionState.() -> ShortsDescriptionState) {
        while (true) {
            val value = descriptionMutableState.value
            if (descriptionMutableState.compareAndSet(value, value.func())) return
        }
    }


    fun updatePlayer(func: ShortsPlayerState.() -> ShortsPlayerState) {
        while (true) {
            val value = playerMutableState.value
            if (playerMutableState.compareAndSet(value, value.func())) return
        }
    }

    fun updateProfile(func: ShortsProfileState.() -> ShortsProfileState) {
        while (true) {
            val value = profileMutableState.value
            if (profileMutableState.compareAndSet(value, value.func())) return
        }
    }

    fun updateVideo(func: ShortsVideoState.() -> ShortsVideoState) {
        while (true) {
            val value = videoMutableState.value
            if (videoMutableState.compareAndSet(value, value.func())) return
        }
    }

    fun updateProgress(func: ShortsProgressState.() -> ShortsProgressState) {
        while (true) {
            val value = progressMutableState.value
            if (progressMutableState.compareAndSet(value, value.func())) return
        }
    }

    fun updateExpand(func: TapState.() -> TapState) {
        while (true) {
            val value = expandMutableState.value
            if (expandMutableState.compareAndSet(value, value.func())) return
        }
    }

    /**
     * Assigns directly, so the last writer wins.
     */
    fun setPageIndex(index: Int) {
        pageIndexMutableState.value = index
    }

    /**
     * Fills the page from a loaded shorts detail (buttons, owner, video, description, product,
     * punishment and reservation). Buttons, owner and reservation as the R8 ObserveShortsCoroutine
     * and its cases do; the other fields are filled by their names.
     */
    fun setDetail(detail: ShortsDomain) {
        updateFeed {
            // isMyShorts is read from the current buttons state, so it survives a new detail. The
            // last flag is true only when an activated product exists with a nonzero count; for
            // example, a null product gives 0L and therefore false.
            ShortsButtonsState(
                isMyShorts,
                detail.isLiked,
                detail.likeCount,
                detail.commentCount,
                detail.couponCount,
                (detail.activatedProduct?.count ?: 0L) != 0L,
            )
        }
        // copy leaves isFollowVisible as it is, because setDetail never sets it.
        updateProfile {
            copy(
                imageUrl = detail.owner.imageUrl,
                userNameText = detail.owner.name,
                isFollowCouponVisible = detail.isFollowCouponReceivable,
                isLive = detail.owner.isLive,
                isMonthlySeller = detail.owner.isMonthlySeller,
            )
        }
        // Replaces any earlier URLs with the single playback URL.
        updatePlayer { copy(videoUrls = listOf(detail.playbackUrl)) }
        // View count, width and expansion keep their current values.
        updateDescription {
            copy(descriptionText = detail.description, createdDate = detail.createdAt, hashtags = detail.tags)
        }
        // Without an activated product, the earlier product state stays as it was rather than
        // being cleared.
        detail.activatedProduct?.let { product ->
            productMutableState.value = productMutableState.value.copy(
                imageUrl = product.imageUrl,
                nameText = product.name,
                discountRateText = product.discountRate,
                priceText = product.price,
                count = product.count,
            )
        }
        // Both fields are overwritten on every call, so a detail that is not punished clears an
        // earlier punishment.
        punishmentMutableState.value =
            punishmentMutableState.value.copy(isPunished = detail.isPunished, reasonText = detail.punishedReason)
        // A null reservation leaves the reservation flow unchanged. isRecommended needs a content
        // id and a content type that parses to the VIDEO_LIVE_VOD code; a non-numeric type makes
        // toIntOrNull return null, which gives false.
        detail.reservation?.let { reservation ->
            val isRecommended = reservation.contentId != null &&
                reservation.contentType?.toIntOrNull() == ContentType.VIDEO_LIVE_VOD.code
            // Order matters: no reservation id wins over active, and active wins over recommended.
            reservationMutableState.value = when {
                reservation.reservationId.isEmpty() -> ReservationState.UnknownReservationState
                // A reservation without content shows its day and time joined by a space; for
                // example, day "D" and time "T" become Reservation("D T").
                !reservation.hasContent -> ReservationState.Reservation(
                    "${reservation.formattedScheduledDay} ${reservation.formattedScheduledTime}"
                )
                // Recommended content maps to the empty state, whose toString is empty text; every
                // other case stays unknown.
                isRecommended -> ReservationState.EmptyReservationState
                else -> ReservationState.UnknownReservationState
            }
        }
    }
}
