/*
 * Runs one of three actions picked by i, casting owner and arg to the types that branch needs.
 * Branch 0 reloads broadcasts for the follow filter and reports to a loading state. Branch 1 drops
 * one cached streamer subscription and its stored streaming data. Any other i resets the discover
 * screen's loader, filter selection and tracking collections.
 */
package notilist

import app.callbacks.CompletionCallback
import app.convert.addToDisposables
import app.dispatch8.CallbackDispatcher
import app.live.adapter.StreamerRepository
import app.rx.action.RxAction
import app.rx.completable.FinallyCompletable
import app.rx.completable.OnErrorCompleteCompletable
import app.rx.completable.PeekCompletable
import app.rx.functions.RxFunctions
import app.selection.ListSelection
import live.viewmodel2.LambdaCallback
import app.usecase.loadUnit
import show.grip.presentation.activity.NoticeListViewModel
import show.grip.presentation.main.discover.experiment.DiscoverViewModel

class SwitchRunnable(val i: Int, val owner: Any, val arg: Any) : RxAction {
    override fun run() {
        when (this.i) {
            0 -> run {
                val viewModel = this.owner as NoticeListViewModel

                // Only the broadcasting_follow filter triggers the reload. For any other filter
                // type the action returns without subscribing, so the loading state is never
                // touched.
                if (viewModel.noticeFilter.filterType != "broadcasting_follow") {
                    return@run
                }
                val source = loadUnit(viewModel.broadcastRepository, true)
                val alwaysTrue = RxFunctions.alwaysTrue
                val errorCompleted = OnErrorCompleteCompletable(source, alwaysTrue)
                val loadingState = this.arg as NoticeListViewModel.LoadingState
                val onSubscribe = LambdaCallback(29, CallbackDispatcher(loadingState, 29))
                val noConsumer = RxFunctions.noConsumer
                val noAction = RxFunctions.noAction
                // Only the subscribe hook is set; error and completion hooks are no-ops
                val peeked = PeekCompletable(errorCompleted, onSubscribe, noConsumer, noAction, noAction, noAction)
                // The finally step passes loadingState to a CompletionCallback, pairing it with
                // the subscribe hook built on the same loading state.
                val onFinally = CompletionCallback(loadingState, 1)
                val disposable = FinallyCompletable(peeked, onFinally).subscribe()
                addToDisposables(disposable, viewModel.disposables)
            }
            1 -> run {
                val repository = this.owner as StreamerRepository
                val key = this.arg as String

                // remove returns the cached Disposable for key, or null when none is cached. An
                // unknown key therefore skips disposal but still clears the streaming record.
                val disposable = repository.streamerCache.remove(key)
                disposable?.dispose()
                repository.streamingDao.clearStreaming(key)
            }
            else -> run {
                val streams = this.owner as DiscoverViewModel.DiscoverStreams
                // The loader and filter selection are reset first. After that, the view model's
                // animation lists and the live-status and viewer-count maps are emptied.
                streams.loader.reset()
                streams.activeFilters.onNext(ListSelection.Unselected)
                val viewModel = this.arg as DiscoverViewModel
                viewModel.animateTypes.clear()
                viewModel.animateIndexes.clear()
                streams.liveStatusMap.clear()
                streams.liveViewerCounts.clear()
            }
        }
    }
}
