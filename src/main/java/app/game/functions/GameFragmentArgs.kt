/*
 * Holds the navigation arguments for the game screen: a content id and a viewing type, with value
 * equality over both. fromBundle reads both values from a Bundle and throws
 * IllegalArgumentException if either one is missing or stored as null, so a returned instance
 * always has both fields non-null.
 */
package app.game.functions

import android.os.Bundle
import android.os.Parcelable
import app.adapter.NavArgsBundleReader
import androidx.navigation.NavArgs
import java.io.Serializable
import show.grip.domain.model.ContentViewingType

class GameFragmentArgs(
    val contentId: String,
    val contentViewingType: ContentViewingType,
) : NavArgs {

    /**
     * Two instances are equal when both contentId and contentViewingType are equal, matching the
     * fields used in hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GameFragmentArgs) return false
        if (contentId != other.contentId) return false
        if (contentViewingType != other.contentViewingType) return false
        return true
    }

    /**
     * Combines the two field hashes as 31 * contentId hash + viewing-type hash, which keeps equal
     * instances on equal hashes.
     */
    override fun hashCode(): Int {
        var result = contentId.hashCode()
        result = 31 * result + contentViewingType.hashCode()
        return result
    }

    override fun toString(): String {
        return "GameFragmentArgs(contentId=$contentId, contentViewingType=$contentViewingType)"
    }

    companion object {
        /**
         * Checks contentId before contentViewingType, so a bundle lacking both reports the missing
         * contentId.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): GameFragmentArgs {
            // Presence of contentId is checked through NavArgsBundleReader, while
            // contentViewingType uses Bundle.containsKey directly.
            val __contentId: String?
            if (NavArgsBundleReader.hasArgument(bundle, "bundle", GameFragmentArgs::class.java, "contentId")) {
                __contentId = bundle.getString("contentId")
                if (__contentId == null) {
                    throw IllegalArgumentException("Argument \"contentId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"contentId\" is missing and does not have an android:defaultValue")
            }
            val __contentViewingType: ContentViewingType?
            if (bundle.containsKey("contentViewingType")) {
                // This checks the declared class and not the stored value, so it gives the same
                // answer on every call; Java enums are Serializable, so an enum type passes.
                if (Parcelable::class.java.isAssignableFrom(ContentViewingType::class.java) || Serializable::class.java.isAssignableFrom(ContentViewingType::class.java)) {
                    // A stored value of another type throws ClassCastException at this cast.
                    __contentViewingType = bundle.get("contentViewingType") as ContentViewingType?
                } else {
                    throw UnsupportedOperationException(ContentViewingType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but explicitly holds null is rejected here.
                if (__contentViewingType == null) {
                    throw IllegalArgumentException("Argument \"contentViewingType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"contentViewingType\" is missing and does not have an android:defaultValue")
            }
            // Both locals are smart-cast to non-null here, because every null path above has
            // thrown.
            return GameFragmentArgs(contentId = __contentId, contentViewingType = __contentViewingType)
        }
    }
}
