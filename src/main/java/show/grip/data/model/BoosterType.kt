/*
 * Lists booster kinds; each constant's code string is identical to its own name, UNKNOWN included.
 */
package show.grip.data.model

import androidx.annotation.Keep

@Keep
enum class BoosterType(val code: String) {
    UNKNOWN("UNKNOWN"),
    CLAP("CLAP"),
    VITAMIN("VITAMIN"),
    COFFEE("COFFEE"),
    ENERGY_DRINK("ENERGY_DRINK"),
    COCKTAIL("COCKTAIL"),
    MONEY_GUN("MONEY_GUN");

    companion object
}
