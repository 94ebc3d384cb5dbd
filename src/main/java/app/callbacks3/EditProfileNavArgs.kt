/*
 * Carries the edit-profile destination's single required argument, userId, and rebuilds it from a
 * navigation Bundle. A bundle that lacks the key, or holds null under it, is rejected with
 * IllegalArgumentException.
 */
package app.callbacks3

import android.os.Bundle
import androidx.navigation.NavArgs

data class EditProfileNavArgs(
    /**
     * 회원 고유 아이디
     */
    val userId: String
) : NavArgs {
    override fun toString(): String = "EditProfileNavDestFragmentArgs(userId=$userId)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditProfileNavArgs {
            bundle.setClassLoader(EditProfileNavArgs::class.java.classLoader)
            // A key that is present but holds null passes this check and is caught by the null
            // test below.
            if (!bundle.containsKey("userId")) {
                throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
            }
            val userId: String? = bundle.getString("userId")
            if (userId == null) {
                throw IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value.")
            }
            return EditProfileNavArgs(userId.toString())
        }
    }
}
