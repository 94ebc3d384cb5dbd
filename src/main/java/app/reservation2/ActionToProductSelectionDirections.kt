/*
 * Describes the navigation action to product selection: a fixed action id plus three arguments,
 * with defaults null, true and -1, written into a Bundle for the navigation library.
 */
package app.reservation2

import android.os.Bundle
import show.grip.R
import androidx.navigation.NavDirections

internal class ActionToProductSelectionDirections(
    public val selectedProductIds: Array<String>? = null,
    public val forSale: Boolean = true,
    public val navId: Long = -1,
) : NavDirections {
    override public val actionId: Int = R.id.actionToProductSelection

    override public val arguments: Bundle
        get() {
            val result = Bundle()
            result.putStringArray("selectedProductIds", this.selectedProductIds)
            result.putBoolean("forSale", this.forSale)
            result.putLong("navId", this.navId)
            return result
        }

    override public fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToProductSelectionDirections) return false
        if (selectedProductIds != other.selectedProductIds) return false
        if (forSale != other.forSale) return false
        if (navId != other.navId) return false
        return true
    }

    override public fun hashCode(): Int {
        // With the defaults, a null array hashes to 0, true to 1231 and -1L to 0, giving
        // 31*(31*0+1231)+0 = 38161.
        var result = selectedProductIds.contentHashCode()
        result = 31 * result + forSale.hashCode()
        result = 31 * result + navId.hashCode()
        return result
    }

    override public fun toString(): String {
        return "ActionToProductSelectionNavDestFragment(selectedProductIds=${selectedProductIds.contentToString()}, forSale=$forSale, navId=$navId)"
    }
}
