package co.dalleno.walk.through.ui.view.viewmodel

import androidx.lifecycle.ViewModel
import app.walkthrough.Repository
import event.Event
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * The game walk-through dialog's view model: on confirm it marks the walk-through of the game done when
 * "don't show again" is selected, then tells the dialog to close.
 */
class WalkThroughDialogViewModel(private val repository: Repository) : ViewModel() {

    /** What the dialog does next; each event is taken once. */
    sealed interface ViewEvent {
        data object Close : ViewEvent
    }

    private val _state = MutableSharedFlow<Event<ViewEvent>>(replay = 1)
    val state: SharedFlow<Event<ViewEvent>> = _state

    fun onConfirm(key: String, doNotShowAgain: Boolean) {
        if (doNotShowAgain) repository.setWalkThroughDone(key)
        _state.tryEmit(Event(ViewEvent.Close))
    }
}
