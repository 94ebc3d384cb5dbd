/*
 * Holds the history screen's texts, visibility flags, dialog requests, item lists and messages as
 * a single data class value.
 */
package booster.history

import app.booster.ui2.SendBoosterArgs
import booster.domain.RaldaNixDomain
import ranking.state.RankingItem

/**
 * By default the texts are empty, the loading bar is hidden and the empty layout is shown. The var
 * fields can be changed in place and still count in equals, hashCode and copy.
 */
data class RaldaNixUiState(
    val titleText: CharSequence = "",
    val totalPriceText: CharSequence = "",
    val totalHistoryCountText: CharSequence = "",
    val isLoadingProgressBarVisible: Boolean = false,
    val isEmptyLayoutVisible: Boolean = true,
    val _showRankingMoreDialog: RankingItem? = null,
    var _showMoreDialog: RaldaNixDomain? = null,
    var _showReportDialog: RaldaNixDomain? = null,
    var _showRequirePhoneAuthDialog: Unit? = null,
    var _showLoginDialog: Unit? = null,
    var _showSendBoosterDialog: SendBoosterArgs? = null,
    var _rankingItemModels: List<RankingItem>? = null,
    var _historyItemModels: List<RaldaNixItemModel>? = null,
    var _showPositiveMessage: String? = null,
    var _errorMessage: String? = null
)
