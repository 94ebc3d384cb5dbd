/*
 * Navigation arguments for product selection, read from and written to a Bundle under the same
 * three keys.
 */
package app.nav.productselection

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Defaults: no preselected ids, forSale true, navId -1, which the items callback treats as having
 * no navigation id.
 */
data class ProductSelectionNavDestFragmentArgs(
    public val selectedProductIds: Array<String>? = null,
    public val forSale: Boolean = true,
    public val navId: Long = -1
) : NavArgs {

    /** The same keys fromBundle reads. */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putStringArray("selectedProductIds", this.selectedProductIds)
        result.putBoolean("forSale", this.forSale)
        result.putLong("navId", this.navId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductSelectionNavDestFragmentArgs {
            return ProductSelectionNavDestFragmentArgs(
                if (bundle.also { it.classLoader = ProductSelectionNavDestFragmentArgs::class.java.classLoader }.containsKey("selectedProductIds")
                ) {
                    bundle.getStringArray("selectedProductIds")
                } else null,
                if (bundle.containsKey("forSale")) {
                    bundle.getBoolean("forSale")
                } else true,
                if (bundle.containsKey("navId")) {
                    // A missing key gives -1, not 0, so an absent navId matches the default.
                    bundle.getLong("navId")
                } else -1
            )
        }
    }
}
