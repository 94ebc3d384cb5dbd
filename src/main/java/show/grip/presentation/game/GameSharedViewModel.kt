/*
 * Holds relays that carry game commands, messages, results, games and state between fragments that
 * share it at activity scope. Each value is paired with its content id so subscribers can filter
 * to one content.
 */
package show.grip.presentation.game

import androidx.lifecycle.ViewModel
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable
import show.grip.domain.model.Game
import show.grip.domain.model.GameResult

class GameSharedViewModel : ViewModel() {

    /**
     * Publish relays deliver only to current subscribers; confirmSubject is a BehaviorRelay, so a
     * new subscriber first receives the latest pair.
     */
    val commandRelay =
        PublishRelay.create<Pair<String, GameCommand>>()
    val messageRelay =
        PublishRelay.create<Pair<String, String>>()
    val resultRelay =
        PublishRelay.create<Pair<String, GameResult>>()
    val confirmSubject =
        BehaviorRelay.create<Pair<String, Boolean>>()
    val gameRelay =
        PublishRelay.create<Pair<String, Game>>()
    /**
     * Unlike the other relays it has no content id, so observers cannot filter it by content.
     */
    val stateRelay =
        PublishRelay.create<Unit>()

    fun observeCommand(contentId: String): Observable<GameCommand> = commandRelay
        .filter { it.first == contentId }
        .map { it.second }

    fun emitGame(contentId: String, game: Game) {
        gameRelay.accept(Pair(contentId, game))
    }

    fun emitGameResult(contentId: String, gameResult: GameResult) {
        resultRelay.accept(Pair(contentId, gameResult))
    }

    companion object {
        // Keeps only the values sent for the given content.
        fun <T : Any> Observable<Pair<String, T>>.filterByContentId(
            contentId: String
        ): Observable<T> = this.filter { it.first == contentId }
            .map { it.second }
    }
}
