/*
 * Holds the UI state and one-off events for a card bound to one user and one video. On creation it
 * collects that user's follow status into the state. onPlayVideo and onPausePlayer set or clear
 * the URL to play. Click and long click forward a model with the card's user, index and view id to
 * the shared view model. Failures in the coroutines it launches are logged and turned into a
 * negative toast event.
 */
package valnolio

import analytics.AnalyticsEvent
import analytics.LogEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.GripLogger
import app.neterror.ErrorMessageConverter
import app.usecase.FollowedUsersUseCase
import app.autoplay.AutoPlayOnData
import co.dalleno.feed.ui.recyclerview.viewholder.valnolio.viewmodel.ValnoLioSharedViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow
import timber.log.Timber
import recommend.gripper.ValnoLioEvent
import recommend.gripper.ValnoLioFollowModel
import recommend.gripper.ValnoLioUiState

class ValnoLioViewModel(
    private val isFollowing: FollowedUsersUseCase,
    private val errorMessageConverter: ErrorMessageConverter,
    internal val autoPlayOnData: AutoPlayOnData,
    private val gripLogger: GripLogger,
    private val userId: String,
    private val userName: String,
    internal val videoUrl: String,
    private val viewId: String,
    private val index: Int,
    private val sharedViewModel: ValnoLioSharedViewModel
) : ViewModel(), ValnoLioActions {

    internal val _state = MutableStateFlow(ValnoLioUiState(isFollowing = false, videoUrl = null))
    internal val state = _state.asStateFlow()

    /**
     * With replay 0, events emitted while nothing collects are lost. The one extra slot with
     * DROP_OLDEST means tryEmit never fails, and a slow collector gets only the newest pending
     * event.
     */
    private val _eventFlow = MutableSharedFlow<ValnoLioEvent>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    internal val eventFlow = _eventFlow.asSharedFlow()

    /**
     * Serves the init collection and every onPlayVideo coroutine. It logs the error, then emits a
     * toast with the converted message, or an empty string when the converter returns null.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, receivedError ->
        Timber.tag("ValnoLioViewModel")
        Timber.e(receivedError)
        _eventFlow.tryEmit(ValnoLioEvent.ShowNegativeToast(errorMessageConverter.getErrorMessage(receivedError).orEmpty()))
    }

    init {
        viewModelScope.launch(exceptionHandler) {
            // Each item from the reactive stream is cast to Boolean. A non-Boolean item throws,
            // which ends the collection and reaches the exception handler.
            isFollowing(userId).asFlow()
                .collect { isFollowing ->
                    _state.update { it.copy(isFollowing = isFollowing as Boolean) }
                }
        }
    }

    fun onPlayVideo() {
        // Each call launches its own coroutine, so repeated calls each read the autoplay setting
        // again.
        viewModelScope.launch(exceptionHandler) { onPlayVideoCoroutine() }
    }

    // Clearing the URL stops the card's player until onPlayVideo sets it again.
    fun onPausePlayer() {
        _state.update { it.copy(videoUrl = null) }
    }

    override fun onItemClick() {
        val actionEvent = ValnoLioFollowModel(
            userId = userId,
            userName = userName,
            index = index,
            viewId = viewId,
            parameter = AnalyticsEvent(userId = userId)
        )
        sharedViewModel.itemClickEvent.tryEmit(actionEvent)
    }

    override fun onItemLongClick() {
        // This model differs from the click model only in its analytics payload: it carries an
        // empty AnalyticsEvent instead of one with the userId.
        val actionEvent = ValnoLioFollowModel(
            userId = userId,
            userName = userName,
            index = index,
            viewId = viewId,
            parameter = AnalyticsEvent()
        )
        sharedViewModel.itemLongClickEvent.tryEmit(actionEvent)
    }

    override fun trackFollowClick() {
        // The navigation event is emitted before the click is logged. If nothing collects the
        // event it is dropped, but the log entry is still written.
        _eventFlow.tryEmit(ValnoLioEvent.NavigateToUserPage(userId = userId))
        val logEvent = LogEvent(
            page = "following",
            section = "viewId.$viewId",
            item = "user",
            eventLog = AnalyticsEvent(
                index = index,
                userId = userId
            )
        )
        gripLogger.logClick(logEvent)
    }
}
