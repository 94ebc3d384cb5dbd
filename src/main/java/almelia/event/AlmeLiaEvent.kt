/*
 * Lists the one-off UI events: a toast, a delete-complete toast, share and report dialogs, and
 * opening shorts playback or a seller profile.
 */
package almelia.event

import show.grip.domain.model.ShareData

sealed interface AlmeLiaEvent {

    data class ShowToast(val message: String) : AlmeLiaEvent

    data object ShowDeleteItemCompleteToast : AlmeLiaEvent

    data class ShowShareDialog(
        val shareData: ShareData
    ) : AlmeLiaEvent

    data class ShowReportDialog(
        val navId: Long
    ) : AlmeLiaEvent

    data class NavigateToShortsListPlay(val navId: Long) : AlmeLiaEvent

    data class NavigateToSellerProfile(val userId: String) : AlmeLiaEvent
}
