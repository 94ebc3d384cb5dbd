/*
 * Binding model for one ranking tab header, keyed by its entry's tagSeq. It carries the tab's
 * position, its selected flag and a click callback taking position and entry. The model handed to
 * the binder is a RankingItem built from this item.
 */
package app.discover.ranking

import adapter.BindingModelListAdapter.BindingModel
import app.ranking2.RankingTab
import app.discover.ranking.RankingItem as RankingEntryClickListener

class RankingEntryItem(
    val index: Int,
    val selected: Boolean,
    val rankingEntry: RankingTab,
    val onTabClicked: (Int, RankingTab) -> Unit,
) : BindingModel<RankingEntryClickListener> {
    val rankingId = rankingEntry.tagSeq

    val clickListener = RankingEntryClickListener(this)

    override fun getModel(): RankingEntryClickListener = clickListener

    override val stableId: Any get() = rankingId
}
