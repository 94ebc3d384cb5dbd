/*
 * Holds the auction history dialog's one required argument, a non-null game id, and rebuilds it
 * from a navigation Bundle, rejecting a bundle that lacks the key or maps it to null. Equality and
 * hashing depend only on gameId.
 */
package app.history.di

import android.os.Bundle
import androidx.navigation.NavArgs

class AuctionHistoryDialogArgs(
    val gameId: String
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as AuctionHistoryDialogArgs
        if (gameId != other.gameId) return false
        return true
    }

    override fun hashCode(): Int {
        return gameId.hashCode()
    }

    override fun toString(): String {
        return "AuctionHistoryDialogFragmentArgs(gameId=$gameId)"
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): AuctionHistoryDialogArgs {
            // Set before any read so that parcelled values in the bundle are unmarshalled with
            // this class's loader.
            bundle.setClassLoader(AuctionHistoryDialogArgs::class.java.classLoader)
            val __gameId : String?
            if (!bundle.containsKey("gameId")) {
                // The containsKey check keeps an absent key apart from a key stored with null.
                // Both cases throw IllegalArgumentException with their own message.
                throw IllegalArgumentException("Required argument \"gameId\" is missing and does not have an android:defaultValue")
            } else {
                __gameId = bundle.getString("gameId")
                if (__gameId == null) {
                    throw IllegalArgumentException("Argument \"gameId\" is marked as non-null but was passed a null value.")
                }
            }
            return AuctionHistoryDialogArgs(__gameId)
        }
    }
}
