/*
 * Rebuilds the dialog's navigation arguments from a Bundle, and requires a non-null string stored
 * under the "contentId" key.
 */
package app.coupon.ui

import android.os.Bundle
import androidx.navigation.NavArgs

internal data class UsableCouponDialogFragmentArgs(
    val contentId: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UsableCouponDialogFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read from
            // it.
            bundle.classLoader = UsableCouponDialogFragmentArgs::class.java.classLoader
            val contentId: String?
            if (bundle.containsKey("contentId")) {
                contentId = bundle.getString("contentId")
                // A key that is present but holds null fails here, with a different message from
                // the missing-key case below.
                if (contentId == null) {
                    throw IllegalArgumentException("Argument \"contentId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"contentId\" is missing and does not have an android:defaultValue")
            }
            return UsableCouponDialogFragmentArgs(contentId)
        }
    }
}
