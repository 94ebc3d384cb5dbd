package co.dalleno.punishment.ui.shared

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class PunishmentSharedViewModel : ViewModel() {

    /**
     * With one extra buffer slot and DROP_OLDEST, tryEmit never suspends or fails; an unread event
     * is replaced by the newer one, and late collectors get no replay.
     */
    @JvmField
    val eventFlow = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    // 공유 이벤트 객체를 읽기 전용으로 노출한다.
    @JvmField
    val sharedEvents: SharedFlow<Unit> = eventFlow.asSharedFlow()

    /** Tells the host that the punishment screen ended in an error. */
    fun send() {
        eventFlow.tryEmit(Unit)
    }
}
