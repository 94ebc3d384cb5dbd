/*
 * Carries the product and content ids needed to open the GarteTo screen and converts them to and
 * from a Bundle. toBundle writes both strings under the keys "productId" and "contentId";
 * fromBundle reads them back, so a round trip returns an equal instance. fromBundle throws
 * IllegalArgumentException when either key is absent or holds null.
 */
package app.provider

import android.os.Bundle
import androidx.navigation.NavArgs
import app.adapter.NavArgsBundleReader

public data class GarteToFragmentArgs(
    public val productId: String,
    public val contentId: String,
) : NavArgs {
    public fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("productId", this.productId)
        result.putString("contentId", this.contentId)
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): GarteToFragmentArgs {
            // productId presence is checked through NavArgsBundleReader, whereas contentId below
            // uses containsKey directly.
            if (!NavArgsBundleReader.hasArgument(bundle, "bundle", GarteToFragmentArgs::class.java, "productId")) {
                throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
            }
            // After the presence check, a null here means the key was stored with a null value.
            val productId = bundle.getString("productId")
                ?: throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("contentId")) {
                throw IllegalArgumentException("Required argument \"contentId\" is missing and does not have an android:defaultValue")
            }
            val contentId = bundle.getString("contentId")
                ?: throw IllegalArgumentException("Argument \"contentId\" is marked as non-null but was passed a null value.")
            return GarteToFragmentArgs(productId, contentId)
        }
    }
}
