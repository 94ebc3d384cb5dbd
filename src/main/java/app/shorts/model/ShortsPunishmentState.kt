/*
 * Holds the punished flag and the reason text; by default the short is not punished.
 */
package app.shorts.model

data class ShortsPunishmentState(
    val isPunished: Boolean = false,
    val reasonText: CharSequence = ""
)
