package booster.domain

/**
 * Domain booster type; codes match BoosterTypeData, and unmatched codes fall back to UNKNOWN.
 */
public enum class BoosterType(public val code: String) {
    UNKNOWN("UNKNOWN"),
    CLAP("CLAP"),
    VITAMIN("VITAMIN"),
    COFFEE("COFFEE"),
    ENERGY_DRINK("ENERGY_DRINK"),
    COCKTAIL("COCKTAIL"),
    MONEY_GUN("MONEY_GUN");

    public companion object {
        public fun fromCode(code: String): BoosterType = entries.firstOrNull { it.code == code } ?: UNKNOWN
    }
}
