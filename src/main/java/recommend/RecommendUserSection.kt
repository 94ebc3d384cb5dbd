/*
 * Turns recommended users into list item models in input order, choosing the item type by
 * displayType and optionally appending a more button. It also reports the last visible index to a
 * callback.
 */
package recommend

import app.model4.ContentConstants.ContentListActions
import app.model7.RecommendUserModel
import show.grip.domain.model.RecommendUserDisplayType

class RecommendUserSection(
    recommendUsers: List<RecommendUserModel>,
    withMoreButton: Boolean,
    private val onRecommendUserClick: (RecommendUserModel) -> Unit,
    private val onMoreClick: () -> Unit,
    private val onVisibleLastPosition: (Int) -> Unit,
) : ContentListActions {

    override val items: List<Any> = recommendUsers
        .map {
            // This when is an expression, so it must cover every RecommendUserDisplayType. NORMAL
            // and LIVE share the profile entry, and GAME gets the content card.
            when (it.displayType) {
                RecommendUserDisplayType.NORMAL,
                RecommendUserDisplayType.LIVE -> {
                    RecommendUserListEntry(
                        recommendUser = it,
                        onRecommendUserClick = onRecommendUserClick,
                    )
                }
                RecommendUserDisplayType.GAME -> {
                    GameRecommendItem(
                        recommendUser = it,
                        onRecommendUserClicked = onRecommendUserClick,
                    )
                }
            }
        }
        .let {
            // The more button always goes last, at index recommendUsers.size; an empty list with
            // the button yields just that one item.
            if (withMoreButton) {
                it + MoreButtonItem(onMoreClick)
            } else {
                it
            }
        }

    /**
     * Only the end of the range is forwarded; for example, a visible range of 2..6 calls
     * onVisibleLastPosition(6).
     */
    override fun onVisibleRangeChanged(intRange: IntRange) {
        onVisibleLastPosition(intRange.last)
    }
}
