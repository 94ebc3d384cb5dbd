/*
 * Wraps a GAME recommended user as a list item whose model is a content card. The card shows the
 * user's name and profile image and passes the user to the click callback.
 */
package recommend

import recycler.ItemListAdapter
import app.model4.ContentCardModel
import app.model7.RecommendUserModel

class GameRecommendItem(
    private val recommendUser: RecommendUserModel,
    private val onRecommendUserClicked: (RecommendUserModel) -> Unit,
) : ItemListAdapter.Item {

    /**
     * Computed once at construction, so items built from equal RecommendUserModel values share a
     * stable id.
     */
    private val recommendUserHash = recommendUser.hashCode()

    private val viewData: ContentCardModel = object : ContentCardModel {
        // Title and image are read once, when the item is built.
        override val title: String = recommendUser.userName
        override val imageUrl: String = recommendUser.profileUrl

        override fun onClick() {
            onRecommendUserClicked(recommendUser)
        }
    }

    override fun getModel(): Any = viewData

    override fun getStableId(): Any = recommendUserHash
}
