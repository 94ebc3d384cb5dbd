/*
 * Holds the user coupon dialog's single navigation argument and rebuilds it from a Bundle,
 * rejecting any bundle whose userId is missing or null.
 */
package app.dialog.navigation

import android.os.Bundle
import androidx.navigation.NavArgs

data class UserCouponDialogFragmentArgs(
    val userId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UserCouponDialogFragmentArgs {
            bundle.setClassLoader(UserCouponDialogFragmentArgs::class.java.classLoader)
            // A key that is present with a null value passes this check, and the elvis below
            // catches it.
            if (!bundle.containsKey("userId")) {
                throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
            }
            val userId = bundle.getString("userId")
                ?: throw IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value.")
            return UserCouponDialogFragmentArgs(userId = userId)
        }
    }
}
