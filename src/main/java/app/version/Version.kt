/*
 * Holds a version as a string part plus an integer part, with a shared default of "1.6.0" and 0.
 */
package app.version

import org.jetbrains.annotations.NotNull

class Version(@NotNull @JvmField val major: String, @JvmField val minor: Int) {

    companion object {

        @NotNull
        @JvmField
        val DEFAULT = Version("1.6.0", 0)
    }
}
