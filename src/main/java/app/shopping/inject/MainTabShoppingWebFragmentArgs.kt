/*
 * Carries the two navigation arguments of the main tab shopping web screen and converts them to
 * and from a Bundle. toBundle stores each value under its property name, picking putParcelable or
 * putSerializable by checking at runtime which interface the declared class implements. fromBundle
 * reads the same keys back and checks the same interfaces. Both directions throw when a class
 * implements neither, and fromBundle also rejects missing keys and null values.
 */
package app.shopping.inject

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import show.grip.domain.model.WebDestinationType
import show.grip.presentation.web.fullscreen.WebFragmentArgs

data class MainTabShoppingWebFragmentArgs constructor(
    val webFragmentArgs: WebFragmentArgs,
    val webDestType: WebDestinationType) : NavArgs {

    /**
     * Builds a fresh Bundle on each call; the key strings written here must match the ones
     * fromBundle reads.
     */
    fun toBundle(): Bundle {
        val result = Bundle()

        // Parcelable is checked first, so a class implementing both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(WebFragmentArgs::class.java))
            result.putParcelable("webFragmentArgs", webFragmentArgs as Parcelable)
        else if (Serializable::class.java.isAssignableFrom(WebFragmentArgs::class.java))
            result.putSerializable("webFragmentArgs", webFragmentArgs as Serializable)
        else
            throw UnsupportedOperationException(
                WebFragmentArgs::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )

        if (Parcelable::class.java.isAssignableFrom(WebDestinationType::class.java))
            result.putParcelable("webDestType", webDestType as Parcelable)
        else if (Serializable::class.java.isAssignableFrom(WebDestinationType::class.java))
            result.putSerializable("webDestType", webDestType as Serializable)
        else
            throw UnsupportedOperationException(
                WebDestinationType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )

        return result
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): MainTabShoppingWebFragmentArgs {
            // Unlike webDestType, which uses a plain containsKey check, this argument is looked up
            // after setting the bundle's class loader.
            val hasWebFragmentArgs = bundle.apply { classLoader = MainTabShoppingWebFragmentArgs::class.java.classLoader }.containsKey("webFragmentArgs")

            val webFragmentArgs: WebFragmentArgs
            if (!hasWebFragmentArgs) {
                throw IllegalArgumentException("Required argument \"webFragmentArgs\" is missing and does not have an android:defaultValue")
            } else {
                if (!Parcelable::class.java.isAssignableFrom(WebFragmentArgs::class.java) &&
                    !Serializable::class.java.isAssignableFrom(WebFragmentArgs::class.java)
                ) {
                    throw UnsupportedOperationException(
                        WebFragmentArgs::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                // A key that is present but holds null fails here rather than at the missing-key
                // check; a value of another type would fail the cast with ClassCastException.
                webFragmentArgs = bundle.get("webFragmentArgs") as WebFragmentArgs? ?:
                        throw IllegalArgumentException("Argument \"webFragmentArgs\" is marked as non-null but was passed a null value.")
            }

            // Declared nullable, but the elvis throw below means it is non-null whenever
            // construction is reached.
            val webDestType: WebDestinationType?
            if (!bundle.containsKey("webDestType")) {
                throw IllegalArgumentException("Required argument \"webDestType\" is missing and does not have an android:defaultValue")
            } else {
                if (!Parcelable::class.java.isAssignableFrom(WebDestinationType::class.java) &&
                    !Serializable::class.java.isAssignableFrom(WebDestinationType::class.java)
                ) {
                    throw UnsupportedOperationException(
                        WebDestinationType::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                webDestType = bundle.get("webDestType") as WebDestinationType? ?:
                        throw IllegalArgumentException("Argument \"webDestType\" is marked as non-null but was passed a null value.")
            }
            // Both values are checked non-null and typed by this point, so calling toBundle on the
            // result writes back the same keys.
            return MainTabShoppingWebFragmentArgs(webFragmentArgs, webDestType)
        }
    }
}
