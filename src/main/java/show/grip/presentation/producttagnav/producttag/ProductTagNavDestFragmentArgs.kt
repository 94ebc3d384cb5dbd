/*
 * Carries the destination's single required Param into and out of a Bundle under the key "param".
 * fromBundle throws IllegalArgumentException for a bundle that lacks the key or holds a null value
 * under it.
 */
package show.grip.presentation.producttagnav.producttag

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ProductTagNavDestFragmentArgs(val param: ProductTagNavDestFragment.Param) : NavArgs {

    /** The start arguments of the nested graph: Param under "param", as fromBundle reads it. */
    fun toBundle(): Bundle = Bundle().apply { putParcelable("param", param) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductTagNavDestFragmentArgs {
            // The bundle needs the app's class loader to rebuild the Parcelable Param.
            bundle.classLoader = ProductTagNavDestFragmentArgs::class.java.classLoader
            if (bundle.containsKey("param")) {
                // Param is Parcelable, so its value is read back with a cast.
                val param = if (Parcelable::class.java.isAssignableFrom(ProductTagNavDestFragment.Param::class.java) || Serializable::class.java.isAssignableFrom(ProductTagNavDestFragment.Param::class.java)) {
                    bundle["param"] as ProductTagNavDestFragment.Param?
                } else {
                    throw UnsupportedOperationException(ProductTagNavDestFragment.Param::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present with a null value fails here, separately from the
                // missing-key case below.
                if (param == null) {
                    throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
                } else {
                    return ProductTagNavDestFragmentArgs(param)
                }
            } else {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
