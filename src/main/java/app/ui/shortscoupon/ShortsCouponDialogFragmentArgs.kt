/*
 * Holds the shortsId navigation argument and rebuilds it from a Bundle, which must contain the key
 * with a non-null string.
 */
package app.ui.shortscoupon

import android.os.Bundle
import androidx.navigation.NavArgs

data class ShortsCouponDialogFragmentArgs(
    val shortsId: String,
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ShortsCouponDialogFragmentArgs {
            bundle.classLoader = ShortsCouponDialogFragmentArgs::class.java.classLoader
            val shortsId: String?
            when {
                // A missing key and a key mapped to null both throw IllegalArgumentException. A
                // bundle mapping shortsId to "abc" yields ShortsCouponDialogFragmentArgs("abc").
                bundle.containsKey("shortsId") -> {
                    shortsId = bundle.getString("shortsId")
                    if (shortsId == null) {
                        throw IllegalArgumentException("Argument \"shortsId\" is marked as non-null but was passed a null value.")
                    }
                }

                else -> {
                    throw IllegalArgumentException("Required argument \"shortsId\" is missing and does not have an android:defaultValue")
                }
            }
            return ShortsCouponDialogFragmentArgs(shortsId)
        }
    }
}
