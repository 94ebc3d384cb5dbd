/*
 * Reads the product detail dialog's two required arguments out of a Bundle. A missing key or a
 * null value for either one throws before any object is built.
 */
package app.productdetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import show.grip.domain.model.Referrer
import java.io.Serializable

/**
 * Arguments of the product detail dialog: the product and where the visit came from. The dialog's
 * newInstance writes them under "productId" and "referrer"; fromBundle reads them back for navArgs.
 */
data class ProductDetailDialogFragmentArgs(
    val productId: String,
    val referrer: Referrer
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductDetailDialogFragmentArgs {
            // The class loader is set before anything is read, so the Referrer stored in the
            // bundle can be rebuilt with this app's classes.
            bundle.classLoader = ProductDetailDialogFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("productId")) {
                throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
            }
            // containsKey is also true for a key that was stored with a null value. For that
            // reason null is checked on its own here, and a bundle holding productId = null fails
            // at this point.
            val productId = bundle.getString("productId")
                ?: throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("referrer")) {
                throw IllegalArgumentException("Required argument \"referrer\" is missing and does not have an android:defaultValue")
            }
            // The check fails unless Referrer implements Parcelable or Serializable.
            if (!Parcelable::class.java.isAssignableFrom(Referrer::class.java) && !Serializable::class.java.isAssignableFrom(Referrer::class.java)) {
                throw UnsupportedOperationException(Referrer::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The untyped get is cast to Referrer?, so a stored null reaches the elvis and throws
            // IllegalArgumentException. A value of some other type fails the cast with
            // ClassCastException.
            val referrer = bundle["referrer"] as Referrer?
                ?: throw IllegalArgumentException("Argument \"referrer\" is marked as non-null but was passed a null value.")
            return ProductDetailDialogFragmentArgs(productId, referrer)
        }
    }
}
