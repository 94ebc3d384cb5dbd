package binding

import androidx.lifecycle.LiveData
import app.dispatch8.GameItem

/**
 * State of the game selection panel (written from its holder
 * GameAndChatInputViewModel.GameSelectionHolder, bound as RecyclerBinding2's list state
 * (PairState)): the game items listed and whether the game button shows.
 */
interface GameSelectViewModel {
    val gameItems: LiveData<List<GameItem>>
    val gameButtonVisible: LiveData<Boolean>
}
