/*
 * Turns any uncaught failure in the view model's launched coroutines into a log entry and a
 * ShowError event on the model's events flow.
 */
package co.dalleno.feed.ui.shortslist.viewmodel

import feedui.FeedEvent
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ExceptionHandler(
    private val model: FeedShortsListViewModel
): AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.tag("FeedShortsListViewModel")
        Timber.e(exception)
        val error = model.errorMessageConverter.getErrorMessage(exception)
        // tryEmit cannot fail here; with DROP_OLDEST, a full buffer drops its oldest event
        // instead.
        model.events.tryEmit(FeedEvent.ShowError(error))
    }
}
