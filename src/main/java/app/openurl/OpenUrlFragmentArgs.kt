/*
 * Holds the five navigation arguments for the URL-opening screen and rebuilds them from a Bundle.
 * fromBundle needs every key present and the two string or object values non-null. Otherwise it
 * throws IllegalArgumentException, so callers must put all five keys before navigating.
 */
package app.openurl

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import show.grip.domain.model.ButtonType
import show.grip.domain.model.Theme

data class OpenUrlFragmentArgs(
    val url: String,
    val rightButtonType: ButtonType,
    val requireNotiCheck: Boolean,
    val theme: Theme,
    val afterLogin: Boolean
) : NavArgs {
    
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OpenUrlFragmentArgs {
            // Set before the first read, so the ButtonType and Theme values in the bundle are
            // restored with this class's loader.
            bundle.classLoader = OpenUrlFragmentArgs::class.java.classLoader
            
            // An absent key and a key holding null both fail, each with its own message.
            val urlVal = if (bundle.containsKey("url")) {
                bundle.getString("url") ?: throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }

            val btn = if (bundle.containsKey("rightButtonType")) {
                val bVal = bundle.get("rightButtonType")
                // The class check is static, so it takes the same branch on every call. A stored
                // value of another type fails at the cast with ClassCastException.
                if (Parcelable::class.java.isAssignableFrom(ButtonType::class.java) || Serializable::class.java.isAssignableFrom(ButtonType::class.java)) {
                    bVal as ButtonType? ?: throw IllegalArgumentException("Argument \"rightButtonType\" is marked as non-null but was passed a null value.")
                } else throw UnsupportedOperationException("${ButtonType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            } else {
                throw IllegalArgumentException("Required argument \"rightButtonType\" is missing and does not have an android:defaultValue")
            }

            // getBoolean alone would return false for a missing key. The containsKey check turns
            // absence into an error, so false is only ever a value that was actually passed.
            val noti = if (bundle.containsKey("requireNotiCheck")) bundle.getBoolean("requireNotiCheck") else throw IllegalArgumentException("Required argument \"requireNotiCheck\" is missing and does not have an android:defaultValue")

            val th = if (bundle.containsKey("theme")) {
                val tVal = bundle.get("theme")
                if (Parcelable::class.java.isAssignableFrom(Theme::class.java) || Serializable::class.java.isAssignableFrom(Theme::class.java)) {
                    tVal as Theme? ?: throw IllegalArgumentException("Argument \"theme\" is marked as non-null but was passed a null value.")
                } else throw UnsupportedOperationException("${Theme::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            } else {
                throw IllegalArgumentException("Required argument \"theme\" is missing and does not have an android:defaultValue")
            }

            val aLogin = if (bundle.containsKey("afterLogin")) bundle.getBoolean("afterLogin") else throw IllegalArgumentException("Required argument \"afterLogin\" is missing and does not have an android:defaultValue")
            
            // Values are passed in declaration order. Swapping the two Booleans would compile but
            // mix up requireNotiCheck and afterLogin.
            return OpenUrlFragmentArgs(urlVal, btn, noti, th, aLogin)
        }
    }
}
