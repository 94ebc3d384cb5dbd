/*
 * Reads the two navigation arguments of the phone-number edit screen from a Bundle, throwing
 * IllegalArgumentException when either key is absent.
 */
package app.phoneauth.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class ModifyPhoneNumberFragmentArgs(
    val phoneNumber: String?,
    val phoneNumberAuth: Boolean,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ModifyPhoneNumberFragmentArgs {
            // Sets the loader the bundle uses when it unparcels its values.
            bundle.classLoader = ModifyPhoneNumberFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("phoneNumber")) {
                throw IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue")
            }
            // The key being present does not make the value non-null, so phoneNumber can still be
            // null here.
            val phoneNumber = bundle.getString("phoneNumber")
            if (!bundle.containsKey("phoneNumberAuth")) {
                throw IllegalArgumentException("Required argument \"phoneNumberAuth\" is missing and does not have an android:defaultValue")
            }
            // getBoolean yields false if the stored value is not a Boolean, since only presence
            // was checked.
            val phoneNumberAuth = bundle.getBoolean("phoneNumberAuth")
            return ModifyPhoneNumberFragmentArgs(phoneNumber, phoneNumberAuth)
        }
    }

}
