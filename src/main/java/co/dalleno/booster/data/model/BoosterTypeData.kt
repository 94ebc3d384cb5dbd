/*
 * Booster kinds, each keyed by a string code equal to its name.
 */
package co.dalleno.booster.data.model

import androidx.annotation.Keep

@Keep
enum class BoosterTypeData(val code: String) {
    UNKNOWN("UNKNOWN"),
    CLAP("CLAP"),
    VITAMIN("VITAMIN"),
    COFFEE("COFFEE"),
    ENERGY_DRINK("ENERGY_DRINK"),
    COCKTAIL("COCKTAIL"),
    MONEY_GUN("MONEY_GUN");

    companion object {
        /**
         * Scans the entries for an exact, case-sensitive match, so an unmatched code such as clap
         * yields UNKNOWN instead of throwing.
         */
        fun fromCode(code: String):BoosterTypeData{
            return BoosterTypeData.entries.firstOrNull { it.code == code } ?: UNKNOWN
        }
    }
}
