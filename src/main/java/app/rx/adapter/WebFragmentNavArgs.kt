/*
 * Holds the navigation arguments of the web fragment. toBundle writes each field under a fixed
 * key, choosing the Parcelable or Serializable put by the declared class. fromBundle reads both
 * keys back and throws if either is missing or null. The keys "webFragmentArgs" and "webDestType"
 * must stay identical in both methods.
 */
package app.rx.adapter

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import show.grip.domain.model.WebDestinationType
import show.grip.presentation.web.fullscreen.WebFragmentArgs

data class WebFragmentNavArgs(
    val webFragmentArgs: WebFragmentArgs,
    val webDestType: WebDestinationType
) : NavArgs {
    /**
     * Each value goes under the key fromBundle reads it back from.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made on the declared class, not on the runtime value. Parcelable is tried
        // first, so a type that implements both interfaces is written as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(WebFragmentArgs::class.java))
            result.putParcelable("webFragmentArgs", webFragmentArgs as Parcelable)
        else if (Serializable::class.java.isAssignableFrom(WebFragmentArgs::class.java))
            result.putSerializable("webFragmentArgs", webFragmentArgs as Serializable)
        else
            throw UnsupportedOperationException(WebFragmentArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        // The same choice applies here; an enum type, which is Serializable, takes the second
        // branch.
        if (Parcelable::class.java.isAssignableFrom(WebDestinationType::class.java))
            result.putParcelable("webDestType", webDestType as Parcelable)
        else if (Serializable::class.java.isAssignableFrom(WebDestinationType::class.java))
            result.putSerializable("webDestType", webDestType as Serializable)
        else
            throw UnsupportedOperationException(WebDestinationType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        return result
    }

    /**
     * The printed name is GripWebFragmentArgs, not this class's name.
     */
    override fun toString(): String {
        return "GripWebFragmentArgs(webFragmentArgs=" + webFragmentArgs + ", webDestType=" + webDestType + ")"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebFragmentNavArgs {
            // Setting this class's loader lets Parcelable values of app classes be rebuilt when
            // they are read.
            bundle.setClassLoader(WebFragmentNavArgs::class.java.classLoader)
            var webFragmentArgs : WebFragmentArgs? = null
            // Both keys are required with no default; a missing key throws
            // IllegalArgumentException.
            if (bundle.containsKey("webFragmentArgs")) {
                if (Parcelable::class.java.isAssignableFrom(WebFragmentArgs::class.java) ||
                    Serializable::class.java.isAssignableFrom(WebFragmentArgs::class.java)) {
                    // A key that is present but holds null fails here with its own message,
                    // separate from the missing-key case.
                    webFragmentArgs = bundle.get("webFragmentArgs") as WebFragmentArgs?
                    if (webFragmentArgs == null) {
                        throw IllegalArgumentException(
                            "Argument \"webFragmentArgs\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(WebFragmentArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"webFragmentArgs\" is missing and does not have an android:defaultValue")
            }
            // The second key is read only after the first succeeds, so a bundle missing both
            // reports webFragmentArgs.
            var webDestType : WebDestinationType? = null
            if (bundle.containsKey("webDestType")) {
                if (Parcelable::class.java.isAssignableFrom(WebDestinationType::class.java) ||
                    Serializable::class.java.isAssignableFrom(WebDestinationType::class.java)) {
                    webDestType = bundle.get("webDestType") as WebDestinationType?
                    if (webDestType == null) {
                        throw IllegalArgumentException(
                            "Argument \"webDestType\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(WebDestinationType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"webDestType\" is missing and does not have an android:defaultValue")
            }
            return WebFragmentNavArgs(webFragmentArgs, webDestType)
        }
    }
}
