/*
 * Replaces keywordList with the keywords fetched for contentId; the fetch runs inside update,
 * whose lambda may rerun under concurrent writes.
 */
package beltefen.nav

import kotlinx.coroutines.flow.update
import show.grip.presentation.beltefen.BelteFenNavSharedViewModel

internal suspend fun BelteFenRefreshCoroutine(outerViewModel: BelteFenNavSharedViewModel) {
    outerViewModel.keywordList.update {
        outerViewModel.getRecommendKeyword(outerViewModel.contentId)
    }
}
