/*
 * Reads the dialog's required putInCart argument from a navigation Bundle, rejecting it when the
 * key is missing, the value is null or the type cannot be stored.
 */
package app.cart.putin

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import show.grip.domain.model.PutInCart

data class PutInCartDialogArgs(
    val putInCart: PutInCart,
) : NavArgs {

    override fun toString(): String = "PutInCartDialogFragmentArgs(putInCart=" + putInCart + ")"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PutInCartDialogArgs {
            // The class loader is set before the lookup so that the stored PutInCart can be
            // unmarshalled with the app's classes.
            if (!bundle.apply { classLoader = PutInCartDialogArgs::class.java.classLoader }.containsKey("putInCart")) {
                throw IllegalArgumentException("Required argument \"putInCart\" is missing and does not have an android:defaultValue")
            }
            // This checks the PutInCart class itself, so it passes or fails the same way for every
            // bundle.
            if (!Parcelable::class.java.isAssignableFrom(PutInCart::class.java) &&
                !Serializable::class.java.isAssignableFrom(PutInCart::class.java)
            ) {
                throw UnsupportedOperationException(
                    PutInCart::class.java.name + " must implement Parcelable or Serializable or must be an Enum.",
                )
            }
            // A key that is present but holds null is rejected here, because the property is
            // non-null.
            return PutInCartDialogArgs(
                bundle.get(
                    "putInCart",
                ) as PutInCart?
                    ?: throw IllegalArgumentException("Argument \"putInCart\" is marked as non-null but was passed a null value."),
            )
        }
    }
}
