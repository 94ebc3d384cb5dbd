package historylistener

import shorts.history.ShortsHistoryListItemShareData

/**
 * The history list's item options (share, report, delete), answered by the list's view model.
 */
interface ShortsHistoryListEvents {

    fun onShareButtonClicked(itemSharedData: ShortsHistoryListItemShareData)

    fun onReportButtonClicked(shortsId: String)

    fun onDeleteButtonClicked(shortsId: String)
}
