/*
 * Builds this fragment's navigation arguments from a Bundle and requires a non-null "userId"
 * string.
 */
package app.nav.args

import androidx.navigation.NavArgs
import android.os.Bundle

data class InquiryByUserFragmentArgs(
    val userId: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InquiryByUserFragmentArgs {
            // The class loader is set before the key check. A missing key and a stored null each
            // throw IllegalArgumentException.
            if (!bundle.also { it.classLoader = InquiryByUserFragmentArgs::class.java.classLoader }.containsKey("userId")) {
                throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
            }
            return InquiryByUserFragmentArgs(userId = bundle.getString("userId")
                ?: throw IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value."),)
        }
    }
}
