/*
 * Coroutine exception handler tied to the list view model. It logs the failure with Timber, maps
 * it to a user message, clears both loading flags in the UI state and asks navigation to show a
 * negative toast.
 */
package co.dalleno.feed.ui.following.viewmodel

import app.navigation2.NavigationIntent
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.update
import timber.log.Timber
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class CoroutineErrorHandler(
    private val viewModel: RallaVexListViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        Timber.tag("FeedListViewModel")
        Timber.e(exception)
        val error = viewModel.errorMapper.getMessage(exception)
        // Clears both flags so that a failed load or pull-to-refresh does not leave a spinner
        // showing.
        viewModel.uiState.update {
            it.copy(
                isLoading = false,
                isRefreshing = false
            )
        }
        // tryEmit does not suspend, so it fits this non-suspend callback. Its Boolean result is
        // not checked, so a toast it could not place is lost.
        viewModel.navigationIntents.tryEmit(NavigationIntent.ShowNegativeToast(error))
    }
}
