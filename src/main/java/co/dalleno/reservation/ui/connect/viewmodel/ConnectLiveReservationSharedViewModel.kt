package co.dalleno.reservation.ui.connect.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * ! Live Reservation 의 단발성 UI 이벤트를 보관하고 있는 Shared ViewModel입니다.
 */
class ConnectLiveReservationSharedViewModel : ViewModel() {

    // single event 방출 처리를 위한 Channel 선언
    val channel = Channel<ConnectLiveReservationUiAction>(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each action to a single collector, and the buffered channel keeps
     * actions sent while nothing is collecting until one does.
     */
    val eventFlow: Flow<ConnectLiveReservationUiAction> = channel.receiveAsFlow()
}
