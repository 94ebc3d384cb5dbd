/*
 * Supplies one result row's text and colors. The value is the user's nickname, or empty when it is
 * null, and the label is the sequence number.
 */
package app.gameresult

import app.model4.StringIntState
import co.dalleno.common.type.GameType
import show.grip.domain.model.Game

data class ProducerGameResultItemViewModel(
    val sequence: Int,
    val user: Game.User,
    val gameType: GameType
) : StringIntState, GameResultAdapter.Item {
    override fun getValue(): String = user.nickname ?: ""
    override fun getLabel(): String = sequence.toString()

    // color resource ids
    override fun getBackgroundRes(): Int = when (gameType) {
        // HANDS_UP ranks with sequence 3 or less get their own background. Game types other than
        // HANDS_UP and DRAW return 0 from both color getters.
        GameType.HANDS_UP -> if (sequence <= 3) 2131101105 else 2131100449
        GameType.DRAW -> 2131099688
        else -> 0
    }
    override fun getValueColorRes(): Int = when (gameType) {
        GameType.HANDS_UP -> 2131100453
        GameType.DRAW -> 2131100409
        else -> 0
    }
}
