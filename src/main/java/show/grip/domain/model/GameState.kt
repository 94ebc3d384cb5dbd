/*
 * Models a game's lifecycle as a closed set of states. Each subclass fixes a numeric state code,
 * from 0 for Ready up to 3 for Result, and carries the game id, the type and whatever data that
 * stage holds.
 */
package show.grip.domain.model

import androidx.annotation.Keep
import co.dalleno.common.type.GameType

@Keep
sealed class GameState(
    open val gameId: String = "",
    open val type: GameType = GameType.UNKNOWN,
    val state: Int? = null,
) {

    data class Ready(
        override val gameId: String = "",
        override val type: GameType = GameType.UNKNOWN,
        val initialData: InitialData? = null
    ) : GameState(state = 0)


    data class Initial(
        override val gameId: String = "",
        override val type: GameType = GameType.UNKNOWN,
        val initialData: InitialData? = null,
        val countdown: Int? = null
    ) : GameState(state = 1)

    data class Progress(
        override val gameId: String = "",
        override val type: GameType = GameType.UNKNOWN,
        val initialData: InitialData? = null,
        val progressData: ProgressData? = null
    ) : GameState(state = 2)

    /**
     * Unlike the other states, no field here has a default, so every value must be passed.
     */
    data class Result(
        override val gameId: String,
        override val type: GameType,
        val initialData: InitialData?,
        val resultData: ResultData?
    ) : GameState(state = 3)
}
