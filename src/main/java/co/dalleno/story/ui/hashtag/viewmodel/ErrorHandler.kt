/*
 * Serves as the coroutine exception handler for the hashtag story list. A failed coroutine
 * launched with it is logged, the model's screen state is set to Error, and a negative feedback
 * event carrying the converted message is offered.
 */
package co.dalleno.story.ui.hashtag.viewmodel

import app.story2.StoryEvent
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import app.story.state2.StoryState
import timber.log.Timber

class ErrorHandler(
    private val model: HashtagStoryListViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
    CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        Timber.tag("HashtagStoryListViewModel")
        Timber.e(exception)
        val s = model.errorMessageConverter.getErrorMessage(exception).orEmpty()
        model.uiState.value = StoryState.Error
        // tryEmit never suspends inside the handler; if no collector is subscribed at that moment,
        // the feedback event is lost while the Error state remains.
        model.events.tryEmit(
            StoryEvent.StoryFeedback.Negative(s))
    }
}
