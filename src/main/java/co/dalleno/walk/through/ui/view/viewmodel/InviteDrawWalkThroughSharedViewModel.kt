package co.dalleno.walk.through.ui.view.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Activity-scoped link between the invite-draw walk-through dialog and the live page that opened
 * it: the dialog's confirm button emits once, before the dialog dismisses itself.
 */
class InviteDrawWalkThroughSharedViewModel : ViewModel() {

    /** One extra slot and DROP_OLDEST, so tryEmit from a click never fails. */
    @JvmField
    val eventFlow = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
}
