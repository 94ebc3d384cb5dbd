/*
 * Loads cover templates from the profile repository into a screen state and turns taps into
 * navigation events. uiState fetches the list while collected and starts as Loading. Load errors
 * and uncaught tap errors are both logged and sent as toast events on events, which the view reads
 * through eventFlow.
 */
package co.dalleno.profile.ui.profile.covertemplate.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.neterror.ErrorMessageConverter
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration.Companion.seconds
import navigation.events.CoverLoadState
import navigation.events.NavigationEvent
import profile.covertemplate.OnImageClickedContinuation
import profile3.ProfileRepository
import timber.log.Timber

class ProfileCoverTemplateViewModel(
    val profile: ProfileRepository,
    private val errorMessageConverter: ErrorMessageConverter,
) : ViewModel() {

    /**
     * The catch block uses events, declared below; this works because the flow body only runs once
     * collected, after construction. On failure nothing is emitted, so the state stays Loading.
     * The upstream is kept five seconds after the last collector leaves; a later collector
     * restarts it and fetches again.
     */
    val uiState: StateFlow<CoverLoadState> = flow {
        emit(profile.getCoverTemplates().toImmutableList())
    }.catch { e ->
        Timber.tag(TAG).e(e)
        events.tryEmit(NavigationEvent.ShowToast(errorMessageConverter.getErrorMessage(e)))
    }.map { covers ->
            CoverLoadState.Done(covers = covers)
        }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5.seconds.inWholeMilliseconds),
        initialValue = CoverLoadState.Loading,
    )

    /**
     * With no replay and one buffered slot dropping the oldest, tryEmit never suspends. Events
     * sent while no one collects are lost, and of two unread events only the newer is kept.
     */
    val events: MutableSharedFlow<NavigationEvent> = MutableSharedFlow(replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    val eventFlow: SharedFlow<NavigationEvent> = events.asSharedFlow()

    private val exceptionHandler: CoroutineExceptionHandler = CoroutineErrorHandler()

    /** The title row's back icon. */
    fun onNavigationClick() {
        events.tryEmit(NavigationEvent.NavigateUp)
    }

    /** A tapped template becomes the profile's cover; a failure is shown as a toast. */
    fun onImageClicked(templateId: Int) {
        viewModelScope.launch(exceptionHandler) {
            OnImageClickedContinuation(this@ProfileCoverTemplateViewModel, templateId).run()
        }
    }

    companion object {
        private const val TAG = "ProfileCoverTemplateViewModel"
    }

    /**
     * Registering under the CoroutineExceptionHandler key lets launch use this as its handler,
     * routing uncaught failures to reportError.
     */
    private inner class CoroutineErrorHandler :
        AbstractCoroutineContextElement(key = CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        override fun handleException(
            context: CoroutineContext,
            exception: Throwable,
        ) = reportError(exception)
    }

    private fun reportError(e: Throwable) {
        Timber.tag(TAG).e(e)
        events.tryEmit(NavigationEvent.ShowToast(errorMessageConverter.getErrorMessage(e)))
    }
}
