/*
 * Handles a ranking tab tap: it logs the supplied event, publishes the new selection on
 * tabStateSubject, and loads the ranking when needed.
 */
package discover.callbacks

import analytics.LogEvent
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import ranking.TabEntry
import app.selection.ListSelection
import show.grip.domain.model.DiscoverRankingType
import show.grip.presentation.main.discover.experiment.DiscoverViewModel
import show.grip.presentation.main.discover.experiment.DiscoverViewModel.DiscoverStreams

class TabSelection(
    val viewModel: DiscoverViewModel,
    val actionLog: DiscoverStreams
) : Function3<Int, TabEntry, LogEvent, Unit> {
    override fun invoke(position: Int, tabEntry: TabEntry, log: LogEvent) {
        viewModel.gripLogger.log(log)
        actionLog.tabStateSubject.onNext(
            ListSelection.Selected(position)
        )
        // Live rankings reload on every selection. Other types reload only when their item list is
        // empty, so tabs that already have items are not fetched again.
        if (tabEntry.type == DiscoverRankingType.LIVE_RANKING || tabEntry.content.items.isEmpty()) {
            viewModel.loadRankingUseCase.repository
                .loadRanking(tabEntry.id, tabEntry.tagSeq)
                .subscribeBy(onError = actionLog::handleError)
                .addTo(viewModel.disposables)
        }
    }
}
