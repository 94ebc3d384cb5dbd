/*
 * Wraps a NORMAL or LIVE recommended user as a profile card item, marks LIVE users as on air with
 * rounded corners, and keys the item by userId.
 */
package recommend

import app.common2.dpToPx
import recycler.ItemListAdapter
import app.model4.ProfileCardModel
import app.model7.RecommendUserModel
import show.grip.domain.model.RecommendUserDisplayType

class RecommendUserListEntry(
    private val recommendUser: RecommendUserModel,
    private val onRecommendUserClick: (RecommendUserModel) -> Unit,
) : ItemListAdapter.Item {
    private val userId = recommendUser.userId

    private val viewData = object : ProfileCardModel {
        override val title = recommendUser.userName
        override val imageUrl = recommendUser.profileUrl
        override val isOnAir = recommendUser.displayType == RecommendUserDisplayType.LIVE
        // This relies on isOnAir being declared first, since properties initialize in declaration
        // order. LIVE gives 5dp converted to pixels, and any other type gives 0.
        override val borderRadiusDp = (if (isOnAir) 5f else 0f).dpToPx()

        override fun onClick() = onRecommendUserClick(recommendUser)
    }

    override fun getModel(): Any = viewData

    /**
     * Keyed by userId, so the same user keeps the same id across rebuilds even if other fields
     * change.
     */
    override fun getStableId(): Any = userId
}
