/*
 * Enumerates navigation requests: open the play view or report dialog for a navId, show a share
 * dialog with ShortsShareData, or show a toast.
 */
package app.shorts.calvira

import show.grip.domain.model.ShareData

sealed interface CalviRaNavigation {
    data class NavigateCalviRaListPlayView(val navId: Long) : CalviRaNavigation
    data class ShowReportDialog(val navId: Long) : CalviRaNavigation
    data class ShowShareDialog(val shareData: ShareData.ShortsShareData) : CalviRaNavigation
    data class ShowToast(val message: String) : CalviRaNavigation
}
