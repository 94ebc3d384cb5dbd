package co.dalleno.sign.ui.signin.view.viewmodel

import androidx.lifecycle.ViewModel

import kotlinx.coroutines.channels.BufferOverflow

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class AlmeLiaNavigatorViewModel : ViewModel() {
    // Navigate to Sign-in
    val signInEvents = MutableSharedFlow<Nothing?>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val signInEventsFlow = signInEvents.asSharedFlow()

    // Navigate to Sign-up
    val signUpEvents = MutableSharedFlow<Nothing?>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val signUpEventsFlow = signUpEvents.asSharedFlow()

    // Navigate to Sign-in or Sign-up Select view
    val selectEvents = MutableSharedFlow<Nothing?>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val selectEventsFlow = selectEvents.asSharedFlow()

    // Navigate back view
    val backEvents = MutableSharedFlow<Nothing?>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val backEventsFlow = backEvents.asSharedFlow()

    // shout result event
    val resultEvents = MutableSharedFlow<Nothing?>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val resultEventsFlow = resultEvents.asSharedFlow()

    // shout close event
    val closeEvents = MutableSharedFlow<Nothing?>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val closeEventsFlow = closeEvents.asSharedFlow()
}
