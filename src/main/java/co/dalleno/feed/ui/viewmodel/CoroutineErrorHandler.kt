/*
 * Serves as the coroutine exception handler for one FeedListViewModel. Every uncaught exception is
 * logged, turned into a message by the model's converter, ends the loading and refreshing states,
 * and is reported as a ShowError event.
 */
package co.dalleno.feed.ui.viewmodel

import feedui.FeedEvent
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * 接收來自不同CoroutineScope的錯誤,並轉換成ErrorMessage
 */
class CoroutineErrorHandler(private val model: FeedListViewModel) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(
        CoroutineExceptionHandler,
    ) {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable,
    ) {
        Timber.tag("FeedListViewModel").e(exception)

        val errorMessage = model.errorMessageConverter.getErrorMessage(exception)

        model.feedStateFlow.update {
            it.copy(showLoading = false, isRefreshing = false)
        }

        // tryEmit is used because this callback cannot suspend, and its result is ignored.
        model.eventFlow.tryEmit(FeedEvent.ShowError(errorMessage))
    }
}
