/*
 * Carries the cart's referrer through a navigation Bundle under the key "referrer"; toBundle and
 * fromBundle must use that same key.
 */
package cartargs

import android.os.Bundle
import androidx.navigation.NavArgs
import show.grip.domain.model.Referrer

/** The cart screen's argument: where the cart was opened from. */
data class CartFragmentArgs(val referrer: Referrer) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putParcelable("referrer", referrer) }

    companion object {
        @Suppress("deprecation")
        @JvmStatic
        fun fromBundle(bundle: Bundle): CartFragmentArgs {
            // The class loader is set before reading the Parcelable so the Bundle can recreate
            // Referrer.
            bundle.setClassLoader(CartFragmentArgs::class.java.classLoader)
            val referrer = bundle.getParcelable<Referrer>("referrer")
                ?: throw IllegalArgumentException("Argument \"referrer\" is marked as non-null but was passed a null value.")
            return CartFragmentArgs(referrer)
        }
    }
}
