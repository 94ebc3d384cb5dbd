/*
 * Holds the contentId navigation argument for the initial quiz start dialog and rebuilds it from a
 * Bundle, with equality, hash code and string form all based on that one value.
 */
package gamestart.injection

import android.os.Bundle
import androidx.navigation.NavArgs

class InitialQuizStartDialogFragmentArgs(val contentId: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InitialQuizStartDialogFragmentArgs {
            bundle.classLoader = InitialQuizStartDialogFragmentArgs::class.java.classLoader
            // A missing key and a key holding null are told apart here and on the null check
            // below. Both throw IllegalArgumentException, but with different messages.
            if (!bundle.containsKey("contentId")) throw IllegalArgumentException("Required argument \"contentId\" is missing and does not have an android:defaultValue")
            val contentId: String? = (bundle.getString("contentId"))
            if (contentId == null) throw IllegalArgumentException("Argument \"contentId\" is marked as non-null but was passed a null value.")
            return InitialQuizStartDialogFragmentArgs(contentId)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InitialQuizStartDialogFragmentArgs) return false
        if (this.contentId != other.contentId) return false
        return true
    }

    /**
     * Matches equals, since both depend only on contentId, so equal instances hash alike.
     */
    override fun hashCode(): Int = this.contentId.hashCode()

    override fun toString(): String =
        "InitialQuizStartDialogFragmentArgs(contentId=${this.contentId})"
}
