/*
 * Combines four unrelated handlers: wiring a live sequence, saving a VOD response, logging flagged
 * stories and calling registerBelteFen. Arguments that do not match the chosen kind fail only when
 * the function is invoked.
 */
package app.feed3

import analytics.AnalyticsEvent
import analytics.LogEvent
import app.callback4.ConsumerDelegate
import app.callbacks.DispatchFunction
import app.model7.CardEntryFollowingStory
import app.usecase.RegisterBelteFenUseCase
import answer.input.nav.LambdaDispatcher
import live.viewmodel2.LambdaCallback
import show.grip.data.api.responses.VodResponse
import show.grip.presentation.main.cards.CardListViewModel
import ui.rx.LiveFirestoreDataSource

/**
 * Function whose behaviour is picked by [kind]; [first] and [second] hold the values
 * that the chosen branch works with.
 */
class ResponseHandlerFunction(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : Function1<Any?, Any?> {

    /**
     * Fixes kind 1 and reverses the parameter order, putting streamUrl in first and the repository
     * in second, which matches the casts in branch 1.
     */
    constructor(repository: VodRepositoryImpl, streamUrl: String) : this(1, streamUrl, repository)

    override fun invoke(input: Any?): Any? {
        return when (kind) {
            // first is the key for observeLiveSequence. The sequence goes through Vy.P_2 twice,
            // first with a ConsumerDelegate and then with a LambdaCallback, and the second result
            // is returned.
            0 -> {
                val dataSource = input as LiveFirestoreDataSource
                val source = dataSource.observeLiveSequence(first as String)
                val repository = second as LiveRepositoryImpl
                val mapped = Vy.P_2(source, ConsumerDelegate(5, DispatchFunction(repository, 15)))
                Vy.P_2(mapped, LambdaCallback(10, LambdaDispatcher(repository, 13)))
            }
            1 -> {
                val response = input as VodResponse
                val repository = second as VodRepositoryImpl
                repository.transactionRunner.execute(VodSaveTask(repository, response, first as String))
                Unit
            }
            2 -> {
                val index = input as Int
                if (index >= 0) {
                    // Visits stories 0 through index inclusive and stops at the end of the list.
                    // For example, index 2 with two stories visits 0 and 1, then breaks. A
                    // negative index does nothing.
                    for (i in 0..index) {
                        val item = first as CardEntryFollowingStory
                        val storyEntry = item.stories.getOrNull(i) ?: break
                        val viewModel = second as CardListViewModel
                        // Logs only stories flagged true and clears the flag, so each story is
                        // logged once until its flag is set back to true.
                        if (viewModel.cardsByKey[storyEntry.storyId] == true) {
                            viewModel.cardsByKey[storyEntry.storyId] = false
                            viewModel.eventLogger.log(LogEvent(
                                viewModel.pageId,
                                "viewId.${item.viewId}",
                                "story",
                                AnalyticsEvent(index = i, storyId = storyEntry.storyId)
                            ))
                        }
                    }
                }
                Unit
            }
            else -> {
                // Input is a pair of a String and a List. The String becomes the third argument
                // and the List the last, with the params fields filling the other positions.
                val pair = input as Pair<*, *>
                val productRepository = (first as RegisterBelteFenUseCase).productRepository
                val params = second as RegisterBelteFenUseCase.Params
                productRepository.registerBelteFen(
                    params.id,
                    params.title,
                    pair.first as String,
                    params.description,
                    params.count,
                    params.time,
                    pair.second as List<*>
                )
            }
        }
    }
}
