/*
 * Turns a Bundle back into this destination's arguments: it requires a "param" entry, reads it as
 * a Param and wraps it, throwing IllegalArgumentException when the key is absent or holds null.
 */
package show.grip.presentation.main.discover.promotion.player

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class PromotionContentPlayNavDestFragmentArgs(val param: PromotionContentPlayNavDestFragment.Param) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PromotionContentPlayNavDestFragmentArgs {
            // This is set first so the Parcelable Param can be unmarshalled with a class loader
            // that knows its class.
            bundle.classLoader = PromotionContentPlayNavDestFragmentArgs::class.java.classLoader
            if (bundle.containsKey("param") == false) {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            // Param is Parcelable, so this branch is always taken and the
            // UnsupportedOperationException below cannot occur for it.
            if (Parcelable::class.java.isAssignableFrom(PromotionContentPlayNavDestFragment.Param::class.java) ||
                Serializable::class.java.isAssignableFrom(PromotionContentPlayNavDestFragment.Param::class.java)
            ) {
                val param = bundle["param"] as PromotionContentPlayNavDestFragment.Param? ?: throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
                return PromotionContentPlayNavDestFragmentArgs(param)
            } else {
                throw UnsupportedOperationException(PromotionContentPlayNavDestFragment.Param::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }
}
