/*
 * Carries one-off navigation and result events from emitters to collectors, with one shared flow
 * for each kind of event. Each mutable flow is public, so any holder can emit into it, and a
 * read-only view sits beside it for collecting. There is no replay and a one-slot buffer that
 * drops the oldest value. As a result, an emit never suspends, an event sent while nobody collects
 * is lost, and a slow collector sees only the newest event.
 */
package co.dalleno.sign.ui.signin.view.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import almelia.viewmodel.NavigateToSignUpViewCoroutine
import app.sns.BrireTixArgument
import co.dalleno.common.error.model.PassObject
import kotlinx.coroutines.launch
import show.grip.domain.model.JoinInfo

import kotlinx.coroutines.channels.BufferOverflow

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class AlmeLiaNavigatorViewModel : ViewModel() {
    // Navigate to Sign-in
    val signInEvents = MutableSharedFlow<String?>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * This is a read-only view of the same flow, so collectors see only the events emitted after
     * they start.
     */
    val signInEventsFlow = signInEvents.asSharedFlow()

    // Navigate to Sign-up
    val signUpEvents = MutableSharedFlow<Pair<BrireTixArgument, String?>>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val signUpEventsFlow = signUpEvents.asSharedFlow()

    // Navigate to Sign-in or Sign-up Select view
    val selectEvents = MutableSharedFlow<Pair<JoinInfo, String?>>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val selectEventsFlow = selectEvents.asSharedFlow()

    // Navigate back view
    val backEvents = MutableSharedFlow<String?>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val backEventsFlow = backEvents.asSharedFlow()

    // shout result event
    val resultEvents = MutableSharedFlow<PassObject>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val resultEventsFlow = resultEvents.asSharedFlow()

    // shout close event
    val closeEvents = MutableSharedFlow<String>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val closeEventsFlow = closeEvents.asSharedFlow()

    fun navigateToSignUp(joinInfo: JoinInfo, scheme: String?) {
        // The work runs in viewModelScope, so it is cancelled when this ViewModel is cleared. The
        // constructed object is invoked at once with this ViewModel, joinInfo and scheme.
        viewModelScope.launch { NavigateToSignUpViewCoroutine(this@AlmeLiaNavigatorViewModel, joinInfo, scheme)() }
    }
}
