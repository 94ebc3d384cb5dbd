/*
 * Handles joining and leaving a live, and for other kinds reports a count. With kind 0 and a true
 * input, it logs the join. It then chains the join use case with the viewer, chat entry and
 * presence calls into one completable, subscribes it and marks the state joined. With kind 0 and a
 * false input, it logs the exit, clears liveDisposables, marks the state not joined and fires the
 * exit call. If a start time was recorded, it also reports watch time. Any other kind takes a Long
 * count and returns the report call's result.
 */
package live.viewmodel2

import app.callbacks.ConsumerFunctionAdapter

import binders.FunctionAdapter

import callbacks.CallbackConsumer

import logging.LogTags

import app.mapping.DelegatingFunctionAdapter2
import app.mapping.DelegatingMapAdapter

import app.adapter2.LiveStreamingCallbackAdapter

import app.feature.adapters.FunctionWrapper

import java.util.concurrent.TimeUnit

class LiveJoinExitHandler(
    private val viewModel: LiveViewModel,
    private val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val b = o as Boolean
                val vm = viewModel
                if (b) {
                    val id = vm.liveId
                    val forest = kN.a_2.a
                    forest.a(LogTags.tagged(forest, "LiveViewModel", "joinLive : ", id))
                    val completable = Uy.l_2(
                            Zy.k_2(
                                    Zy.k_2(
                                            vm.joinLiveUseCase.execute(id).j(DelegatingFunctionAdapter2(
                                                    21,
                                                    Device(vm, 0)
                                            )).h(vm.viewerSubject.firstOrError()),
                                            FunctionAdapter(
                                                    21,
                                                    DiscoverItemModel(vm, 0)
                                            )
                                    ),
                                    DelegatingMapAdapter(
                                            19,
                                            AbstractItemBinding(vm, 0)
                                    )
                            )
                    ).e(vm.enterChatUseCase.execute(id)).e(
                            vm.presenceUseCase.execute(id)
                    )
                    val observer = Ty.i_2(
                            CallbackConsumer(
                                    18,
                                    LiveStreamingCallbackAdapter(
                                            vm,
                                            5
                                    )
                            ),
                            Ry.a_2.c
                    )
                    completable.a(observer)
                    jz.a_2.a(observer, vm.compositeDisposable)
                    // The joined state is pushed right after subscribing, without waiting for the
                    // join chain to finish.
                    vm.liveState.joinedSubject.onNext(true)
                } else {
                    val id = vm.liveId
                    val forest = kN.a_2.a
                    forest.a(LogTags.tagged(forest, "LiveViewModel", "exitLive : ", id))
                    vm.liveDisposables.d()
                    vm.liveState.joinedSubject.onNext(false)
                    vm.exitLiveUseCase.repository.exitLive(id).o()
                    // Reports the elapsed watch time once the viewer is known.
                    vm.watchStartTime?.toLong()?.let {
                        // Example: a start time of 1,000 ms and a current time of 61,000 ms give
                        // 60,000 ms elapsed.
                        val elapsed = System.currentTimeMillis() - it
                        // The viewer lookup gets 5,000 ms before it times out, so exiting never
                        // waits on it for longer.
                        Zy.n_2(
                                Zy.s_2(
                                        vm.viewerSubject.firstOrError(),
                                        ConsumerFunctionAdapter(
                                                23,
                                                StreamItemMapper(elapsed)
                                        )
                                ).timeout(5000L, TimeUnit.MILLISECONDS),
                                FunctionWrapper(
                                        20,
                                        vm.watchContent::completable
                                )
                        ).o()
                    }
                    // Clearing the start time keeps a later exit from reporting the same session a
                    // second time.
                    vm.watchStartTime = null
                }
            }
            else -> {
                // The cast only checks the type. toInt narrows the Long, so a value above
                // Int.MAX_VALUE wraps to a negative number.
                o as Long
                return viewModel.reportCountUseCase.repository.reportCount(
                    o.toInt(),
                    viewModel.liveId
                )
            }

        }
        // Kind 0 always returns Unit, so callers get no result from a join or an exit.
        return Unit
    }

}
