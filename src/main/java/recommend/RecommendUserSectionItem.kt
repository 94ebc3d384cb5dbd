/*
 * Wraps a whole RecommendUserSection as one list item, built once from the given users and
 * callbacks and keyed by the list's hash.
 */
package recommend

import recycler.ItemListAdapter
import app.model7.RecommendUserModel

class RecommendUserSectionItem(
    list: List<RecommendUserModel>,
    withMoreButton: Boolean,
    onRecommendItemClicked: (RecommendUserModel) -> Unit,
    onMoreClick: () -> Unit,
    onVisibleLastPosition: (Int) -> Unit,
) : ItemListAdapter.Item {

    /**
     * Computed from the list contents at construction, so two sections built from equal lists
     * share a stable id whatever withMoreButton is.
     */
    private val listHash = list.hashCode()

    /**
     * The section is built once here and is returned as the model on every call.
     */
    private val section = RecommendUserSection(
        list,
        withMoreButton,
        onRecommendItemClicked,
        onMoreClick,
        onVisibleLastPosition,
    )

    override fun getModel(): Any = section

    override fun getStableId(): Any = listHash
}
