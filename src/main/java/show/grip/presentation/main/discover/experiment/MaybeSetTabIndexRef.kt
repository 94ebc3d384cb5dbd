/*
 * Seeds the ranking tab selection from the first DiscoverSection found in a list.
 */
package show.grip.presentation.main.discover.experiment

import entry.DiscoverSection
import ranking.RankingTabState

class MaybeSetTabIndexRef : (List<Any>) -> Unit {

    lateinit var receiver: ExperimentDiscoverViewModel.FeedController

    constructor(receiver: ExperimentDiscoverViewModel.FeedController) : super() {
        this.receiver = receiver
    }

    override fun invoke(p0: List<Any>) {
        // Finds the first element that is a DiscoverSection; the let re-casts it so its type is
        // known below.
        val first = p0.firstOrNull { it as? DiscoverSection != null }
            ?.let { it as? DiscoverSection }
        if (first != null) {
            val subject = this.receiver.contentKeyWithCoverUseCase
            val current = subject.d()
            // An existing Selected state is left untouched.
            if (current !is RankingTabState.Selected) {
                var index = first.tabItems.indexOfFirst { it.selected }
                // With no selected tab item, or an empty tabItems list, the index falls back to 0.
                if (index < 0) index = 0
                subject.onNext(RankingTabState.Selected(index))
            }
        }
    }
}
