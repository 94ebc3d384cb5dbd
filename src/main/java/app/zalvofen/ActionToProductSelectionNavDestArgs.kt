/*
 * Describes one navigation action to product selection: a fixed action id plus three arguments,
 * which are written into a new Bundle, keyed by the property names, each time arguments is read.
 */
package app.zalvofen

import android.os.Bundle
import androidx.navigation.NavDirections
import java.util.Arrays

class ActionToProductSelectionNavDestArgs(
    @JvmField val selectedProductIds: Array<String>?,
    @JvmField val forSale: Boolean,
    @JvmField val navId: Long,
) : NavDirections {
    override val actionId: Int = 2131361955

    /**
     * With no arguments the action carries no preselected ids, forSale true and navId -1.
     */
    constructor() : this(selectedProductIds = null, forSale = true, navId = -1)

    override val arguments: Bundle
        get() = Bundle().apply {
            putStringArray("selectedProductIds", selectedProductIds)
            putBoolean("forSale", forSale)
            putLong("navId", navId)
        }

    // the array is compared by reference, while hashCode and toString use its contents
    override fun equals(other: Any?): Boolean = if (this === other) true
    else if (other !is ActionToProductSelectionNavDestArgs) false
    else (selectedProductIds == other.selectedProductIds &&
            forSale == other.forSale &&
            navId == other.navId)

    /**
     * Example: null ids, forSale true and navId -1 give (0 * 31 + 1231) * 31 + 0 = 38161, because
     * true hashes to 1231 and -1L folds to 0.
     */
    override fun hashCode(): Int {
        val result = (selectedProductIds?.let { Arrays.hashCode(it) } ?: 0) * 31
        return (result + forSale.hashCode()) * 31 + navId.hashCode()
    }

    override fun toString(): String =
        StringBuilder("ActionToProductSelectionNavDestFragment(selectedProductIds=")
            .append(selectedProductIds.contentToString())
            .append(", forSale=")
            .append(forSale)
            .append(", navId=")
            .append(navId)
            .append(")").toString()
}
