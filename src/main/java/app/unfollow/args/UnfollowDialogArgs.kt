/*
 * Reads the unfollow dialog's three required string arguments from a Bundle. They are checked in
 * the order userId, userName, pageId, and the first one that fails throws. A missing key and a key
 * holding null throw IllegalArgumentException with different messages. For example, a bundle with
 * only userId fails at the userName check.
 */
package app.unfollow.args

import android.os.Bundle
import androidx.navigation.NavArgs

data class UnfollowDialogFragmentArgs(
    val userId: String,
    val userName: String,
    val pageId: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UnfollowDialogFragmentArgs {
            // The class loader is set on the bundle before any values are read from it.
            bundle.setClassLoader(UnfollowDialogFragmentArgs::class.java.classLoader)
            // containsKey is checked first because getString returns null both for an absent key
            // and for a stored null.
            if (!bundle.containsKey("userId")) {
                throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
            }
            val userId = bundle.getString("userId")
                ?: throw IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("userName")) {
                throw IllegalArgumentException("Required argument \"userName\" is missing and does not have an android:defaultValue")
            }
            val userName = bundle.getString("userName")
                ?: throw IllegalArgumentException("Argument \"userName\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("pageId")) {
                throw IllegalArgumentException("Required argument \"pageId\" is missing and does not have an android:defaultValue")
            }
            val pageId = bundle.getString("pageId")
                ?: throw IllegalArgumentException("Argument \"pageId\" is marked as non-null but was passed a null value.")
            return UnfollowDialogFragmentArgs(userId, userName, pageId)
        }
    }
}
