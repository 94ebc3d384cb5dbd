/*
 * Switches the selected tab in a media-grid section, resets that section's count, reloads the
 * tab's media and logs a "section.tag" click.
 */
package discover.callbacks

import analytics.AnalyticsEvent
import app.model7.DiscoverEntryMediaGrid
import app.model7.DiscoverEntryMediaTab
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import show.grip.presentation.main.discover.experiment.DiscoverViewModel
import show.grip.presentation.main.discover.experiment.DiscoverViewModel.DiscoverStreams

class TabSelectHandler(
    val tabIndex: Int,
    val shortsData: DiscoverEntryMediaGrid,
    val tabCallback: DiscoverStreams,
    val viewModel: DiscoverViewModel
) : Function3<Int, Long?, DiscoverEntryMediaTab, Unit> {
    override fun invoke(position: Int, tagSeq: Long?, tab: DiscoverEntryMediaTab) {
        // tabIndex is the section's key into the per-section LiveData, and position is the tab
        // chosen within that section.
        tabCallback.tabIndexLive(tabIndex).value = position
        tabCallback.getOrCreateCountLive(tabIndex).value = 0

        // Errors go to tabCallback.handleError, and the subscription is kept in the view model's
        // disposables.
        viewModel.discoverMediaTabUseCase.repository
            .loadMediaTab(212, tab.tabSeq, tab.entryId)
            .subscribeBy(onError = tabCallback::handleError)
            .addTo(viewModel.disposables)

        // With tagSeq 5 and tabSeq 9 the mediaKey is "tag_seq:5,item_tag_seq:9"; a null tagSeq
        // leaves it null.
        tabCallback.logClick(
            actionBeaconKey = shortsData.viewId.let { "viewId.$it" },
            clickTarget = "section.tag",
            event = AnalyticsEvent(
                mediaKey = tagSeq?.let { "tag_seq:$it,item_tag_seq:${tab.tabSeq}" },
                position = tabIndex,
                selectedIndex = position
            )
        )
    }
}
