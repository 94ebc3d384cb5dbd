/*
 * Carries the product list dialog's four navigation arguments and rebuilds them from a Bundle.
 * fromBundle checks the keys in the order liveId, selectedProductId, isGalnoTo, isMyLive and
 * throws IllegalArgumentException for the first absent one, then passes the values straight to the
 * constructor. equals and hashCode cover all four values.
 */
package app.productlist

import android.os.Bundle

class ProductListDialogFragmentArgs(
    val liveId: String,
    val selectedProductId: String?,
    val isGalnoTo: Boolean,
    val isMyLive: Boolean
) : androidx.navigation.NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductListDialogFragmentArgs {
            // Set before any read so that unparcelling the bundle uses this class's loader.
            bundle.classLoader = ProductListDialogFragmentArgs::class.java.classLoader
            if (bundle.containsKey("liveId")) {
                val liveId = bundle.getString("liveId")
                // A liveId key mapped to null fails here, also with IllegalArgumentException but
                // with a different message.
                requireNotNull(liveId) { "Argument \"liveId\" is marked as non-null but was passed a null value." }
                if (!bundle.containsKey("selectedProductId")) {
                    throw IllegalArgumentException("Required argument \"selectedProductId\" is missing and does not have an android:defaultValue")
                } else {
                    // Only the key must exist, so a stored null yields a null selectedProductId.
                    // For example, liveId "a" with no selectedProductId key throws before
                    // isGalnoTo is looked at.
                    val selectedProductId = bundle.getString("selectedProductId")
                    if (!bundle.containsKey("isGalnoTo")) {
                        throw IllegalArgumentException("Required argument \"isGalnoTo\" is missing and does not have an android:defaultValue")
                    } else {
                        // This is reached only after the key check, so getBoolean's false fallback
                        // for a missing key never applies here.
                        val isGalnoTo = bundle.getBoolean("isGalnoTo")
                        if (!bundle.containsKey("isMyLive")) {
                            throw IllegalArgumentException("Required argument \"isMyLive\" is missing and does not have an android:defaultValue")
                        } else {
                            val isMyLive = bundle.getBoolean("isMyLive")
                            return ProductListDialogFragmentArgs(
                                liveId,
                                selectedProductId,
                                isGalnoTo,
                                isMyLive
                            )
                        }
                    }
                }
            } else {
                throw IllegalArgumentException("Required argument \"liveId\" is missing and does not have an android:defaultValue")
            }
        }
    }

    override fun hashCode(): Int {
        var result = liveId.hashCode()
        // A null selectedProductId adds 0 to the running hash.
        result = result * 31 + (if (selectedProductId != null) selectedProductId.hashCode() else 0)
        result = result * 31 + isGalnoTo.hashCode()
        return result * 31 + isMyLive.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductListDialogFragmentArgs) return false
        if (liveId != other.liveId) return false
        if (selectedProductId != other.selectedProductId) return false
        if (isGalnoTo != other.isGalnoTo) return false
        if (isMyLive != other.isMyLive) return false
        return true
    }

    override fun toString(): String =
        "ProductListDialogFragmentArgs(liveId=$liveId, selectedProductId=$selectedProductId, isGalnoTo=$isGalnoTo$isMyLive"
}
