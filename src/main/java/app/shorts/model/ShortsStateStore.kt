package app.shorts.model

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

    internal val punishmentMutableState = MutableStateFlow(ShortsPunishmentState())
    val punishmentState = punishmentMutableState.asStateFlow()

    private val pageIndexMutableState = MutableStateFlow(0)

    val pageIndexState = pageIndexMutableState.asStateFlow()


    // Each update retries until the compare-and-set succeeds against the current value.
    fun updateFeed(func: ShortsButtonsState.() -> ShortsButtonsState) {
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
}
