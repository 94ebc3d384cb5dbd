package sharedstate

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Activity-wide page selection shared between the screens of one activity: each selection as
 * (previous page, current page).
 */
class SharedStateViewModel : ViewModel() {

    private val pageSelections = MutableSharedFlow<Pair<Int?, Int>>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    val pageSelectedFlow: SharedFlow<Pair<Int?, Int>> = pageSelections.asSharedFlow()
}
