/*
 * Header row with an EmptyListItem model; each instance gets a fresh object as its stable id.
 */
package app.feed.items

import adapter.BindingModelListAdapter

/**
 * 랭킹 리스트 헤더 아이템 뷰모델
 */
class RankingHeaderItemViewModel : BindingModelListAdapter.BindingModel<Any> {
    override val stableId: Any = Any()
    val emptyItem = EmptyListItem()

    override fun getModel(): Any = emptyItem
}
