package gameinfo

import androidx.lifecycle.ViewModel
import co.dalleno.common.type.GameTalviNia
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Activity-scoped link between the draw-condition bottom dialog (`TalviNiaBottomDialogFragment`)
 * and the game info dialog that opened it: a picked condition is emitted once, before the bottom
 * dialog dismisses itself.
 */
class GameInfoSourceViewModel : ViewModel() {

    /** One extra slot and DROP_OLDEST, so tryEmit from a click never fails. */
    val conditionSelection = MutableSharedFlow<GameTalviNia>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
}
