/*
 * Moves the product exhibition id between a navigation Bundle and a typed NavArgs object. toBundle
 * writes it under "productExhibitionId", and fromBundle reads it back from that same key.
 */
package exhibition

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs

/** The product exhibition screen's argument (nav_graph productExhibitionNavDestFragment): the exhibition's sequence. */
data class ProductExhibitionNavDestFragmentArgs(val productExhibitionId: Long) : NavArgs {

    fun toBundle(): Bundle = bundleOf("productExhibitionId" to productExhibitionId)

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductExhibitionNavDestFragmentArgs {
            // A missing key fails here with IllegalArgumentException instead of silently reading
            // getLong's default of 0.
            require(bundle.containsKey("productExhibitionId")) { "Required argument \"productExhibitionId\" is missing and does not have an android:defaultValue" }
            return ProductExhibitionNavDestFragmentArgs(bundle.getLong("productExhibitionId"))
        }
    }
}
