/*
 * On a follow action for a live item, starts the status use case as a stream. Every value it emits
 * is passed to a FollowLogAction built from the tapped entry, the index and the section.
 */
package discover.callbacks

import app.model7.ContentAndUserEntry
import app.model7.DiscoverEntryCoreLive
import show.grip.presentation.main.discover.experiment.DiscoverViewModel
import app.usecase.invokeUnitAsFlow
import io.reactivex.rxjava3.kotlin.addTo

internal class SubscribeHandler(
    private val index: Int,
    private val source: DiscoverEntryCoreLive,
    private val tracker: DiscoverViewModel.DiscoverStreams,
    private val viewModel: DiscoverViewModel,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        val y = p1 as ContentAndUserEntry
        // The action is built once per tap and reused for each emission of this subscription.
        val followAction = FollowLogAction(viewModel, y, index, tracker, source)
        // The subscription is added to the view model's composite disposable, so it is disposed
        // when that composite is cleared or disposed.
        viewModel.statusUseCase.invokeUnitAsFlow().w()
            .subscribe { followAction(it) }
            .addTo(viewModel.compositeDisposable)
    }
}
