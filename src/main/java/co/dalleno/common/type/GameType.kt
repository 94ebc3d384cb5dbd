/*
 * Maps game-type strings to entries by exact, case-sensitive match, falling back to UNKNOWN.
 */
package co.dalleno.common.type

import androidx.annotation.Keep

@Keep
enum class GameType(
    val code: String
) {
    UNKNOWN(""),
    /**
     * The code here differs from the entry name.
     */
    HANDS_UP("first"),
    DRAW("draw"),
    AUCTION("auction"),
    DICE("dice"),
    OX("ox"),
    INITIAL_QUIZ("initialquiz"),
    PIKA("pika"),
    ZPON_MARBLE("zponmarble"),
    CLAW("claw")
    ;
    companion object {
        fun fromCode(code: String) :GameType {
            return entries.find { it.code == code } ?: UNKNOWN
        }
    }
}
