/*
 * Binding model for a whole ranking block. It forwards its constructor arguments into one
 * DiscoverRankingTab, returns that tab as the model, and uses the ranking entry's id as its stable
 * id. The tab reads selectedIndex and discoverRankingEntry from this object; both are constructor
 * properties, so they are set before rankingTab is built. Callback names change on the way:
 * onItemVisible becomes onRankingLoaded, onMoreButtonClicked becomes onRankingTabClicked and
 * onContentClicked becomes onEntryClicked.
 */
package app.discover.ranking

import android.app.Application
import analytics.LogEvent
import adapter.BindingModelListAdapter.BindingModel
import app.model7.ContentAndUserEntry
import app.model7.DiscoverEntryRanking
import app.model7.ProductEntry
import app.ranking2.RankingTab
import io.reactivex.Flowable
import io.reactivex.Observable
import show.grip.domain.model.DiscoverRankingType
import show.grip.domain.model.GripperEntry

class RankingTabItem(
    maxItems: Int,
    context: Application,
    val selectedIndex: Observable<Int>,
    val discoverRankingEntry: DiscoverEntryRanking,
    onTabClicked: (Int, RankingTab, LogEvent) -> Unit,
    shouldPlayVideo: Flowable<Boolean>,
    onContentClicked: (ContentAndUserEntry, LogEvent) -> Unit,
    onProductClicked: (ProductEntry, LogEvent, Long) -> Unit,
    onGripperClicked: (GripperEntry, LogEvent) -> Unit,
    onItemVisible: (List<Pair<String, LogEvent>>) -> Unit,
    onMoreButtonClicked: (DiscoverRankingType, Long, LogEvent, String) -> Unit,
) : BindingModel<DiscoverRankingTab> {

    /**
     * Receives this before id is set, so nothing run while DiscoverRankingTab is being built
     * may read id.
     */
    val rankingTab = DiscoverRankingTab(
        this,
        onItemVisible,
        shouldPlayVideo,
        onContentClicked,
        onMoreButtonClicked,
        context,
        onGripperClicked,
        onProductClicked,
        maxItems,
        onTabClicked
    )

    override fun getModel(): DiscoverRankingTab = rankingTab

    /**
     * The getter reads id on each call rather than at construction, so it returns the entry's id
     * even though id is declared below.
     */
    override val stableId: Any get() = id

    val id = discoverRankingEntry.id

}
