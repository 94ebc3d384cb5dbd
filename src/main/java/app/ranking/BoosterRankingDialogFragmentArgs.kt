/*
 * Carries the one required navigation argument, contentId, for the ranking dialog. Equality,
 * hashing and toString depend only on contentId, and fromBundle rebuilds the object from a Bundle,
 * rejecting a missing or null value.
 */
package app.ranking

import android.os.Bundle
import androidx.navigation.NavArgs

class BoosterRankingDialogFragmentArgs(
    val contentId: String
) : NavArgs {
    override fun toString(): String {
        return "BoosterRankingDialogFragmentArgs(" +
                "contentId=$contentId)"
    }

    override fun hashCode(): Int {
        var result = contentId.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is BoosterRankingDialogFragmentArgs) return false


        if (contentId != other.contentId) return false

        return true
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BoosterRankingDialogFragmentArgs {
            // The bundle's class loader is set before reading so that its values unparcel with
            // this app's classes.
            bundle.classLoader = BoosterRankingDialogFragmentArgs::class.java.classLoader
            // The key is checked first so that an absent key and a key holding null give different
            // messages; getString alone returns null in both cases.
            if (!bundle.containsKey("contentId")) {
                throw IllegalArgumentException("Required argument \"contentId\" is missing and does not have an android:defaultValue")
            }
            val contentId: String? = bundle.getString("contentId")
            if (contentId == null) {
                throw IllegalArgumentException("Argument \"contentId\" is marked as non-null but was passed a null value.")
            }
            return BoosterRankingDialogFragmentArgs(
                contentId = contentId
            )
        }
    }
}
