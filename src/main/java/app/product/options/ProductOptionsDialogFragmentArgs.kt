/*
 * Carries the product id and referrer arguments for the product options dialog, converting them to
 * and from a Bundle. fromBundle checks that each key is present and non-null, throwing
 * IllegalArgumentException otherwise. Both directions throw UnsupportedOperationException when
 * Referrer is neither Parcelable nor Serializable.
 */
package app.product.options

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import androidx.navigation.NavArgs
import show.grip.domain.model.Referrer

data class ProductOptionsDialogFragmentArgs(
    val productId: String,
    val referrer: Referrer
) : NavArgs {
    // The reverse of fromBundle: the same two keys; referrer goes in as Parcelable or Serializable,
    // whichever Referrer implements.
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("productId", this.productId)
        // Parcelable is tried first, so a Referrer implementing both interfaces is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(Referrer::class.java)) {
            result.putParcelable("referrer", this.referrer as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Referrer::class.java)) {
            result.putSerializable("referrer", this.referrer as Serializable)
        } else {
            // Reached only when Referrer implements neither interface; fromBundle throws the same
            // message in that case.
            throw UnsupportedOperationException(Referrer::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductOptionsDialogFragmentArgs {
            // productId is checked after setting the bundle's class loader, while referrer below uses a
            // plain containsKey check.
            if (!bundle.apply { classLoader = ProductOptionsDialogFragmentArgs::class.java.classLoader }.containsKey("productId")
            ) {
                throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
            }

            val productId: String?
            productId = bundle.getString("productId")
            if (productId == null) {
                throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value.")
            }
            if (!bundle.containsKey("referrer")) {
                throw IllegalArgumentException("Required argument \"referrer\" is missing and does not have an android:defaultValue")
            }

            val referrer: Referrer?
            if (Parcelable::class.java.isAssignableFrom(Referrer::class.java) || Serializable::class.java.isAssignableFrom(
                    Referrer::class.java
                )
            ) {
                // The generic Bundle get returns whatever was stored. A value of another class
                // throws ClassCastException, and null falls through to the check below.
                referrer = bundle["referrer"] as Referrer?
            } else {
                throw UnsupportedOperationException(
                    Referrer::
                    class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            referrer
                ?: throw IllegalArgumentException("Argument \"referrer\" is marked as non-null but was passed a null value.")
            return ProductOptionsDialogFragmentArgs(productId, referrer)
        }
    }
}
