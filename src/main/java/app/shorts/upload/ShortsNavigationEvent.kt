/*
 * Lists the one-off navigation, dialog and toast actions the shorts upload screen can be asked to
 * perform. Because the interface is sealed, a when expression over it can cover every case.
 */
package app.shorts.upload

import android.net.Uri

sealed interface ShortsNavigationEvent {
    data object NavigateUp : ShortsNavigationEvent
    data object NavigateBackToStart : ShortsNavigationEvent
    data object ShowExceedMediaSizeDialog : ShortsNavigationEvent
    data object ShowInvalidDurationDialog : ShortsNavigationEvent
    data object ShowInvalidResolutionDialog : ShortsNavigationEvent
    data class ShowInvalidRatioDialog(val uri: Uri) : ShortsNavigationEvent
    data class ShowToast(val message: String) : ShortsNavigationEvent

    data object ShowPunishmentDialog : ShortsNavigationEvent
    /**
     * Carries what is needed to open the live reservation. reservationId may be null even when a
     * reservation time is given.
     */
    data class NavigateToConnectLiveReservation(
        val userId: String,
        val reservationId: String?,
        val reservationTimeMillis: Long,
    ) : ShortsNavigationEvent
}
