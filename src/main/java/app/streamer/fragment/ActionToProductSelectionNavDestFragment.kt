/*
 * Carries the selected product ids, the forSale flag and navId into a navigation action's argument
 * Bundle under its fixed actionId.
 */
package app.streamer.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import java.util.Arrays

class ActionToProductSelectionNavDestFragment(
    val selectedProductIds: Array<String>? = null,
    val forSale: Boolean = true,
    val navId: Long = -1L
) : NavDirections {
    override val actionId: Int = 2131361955

    /**
     * A new Bundle is built on every read and always holds all three keys, defaults included; a
     * null id array is stored as null.
     */
    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            bundle.putStringArray("selectedProductIds", this.selectedProductIds)
            bundle.putBoolean("forSale", this.forSale)
            bundle.putLong("navId", this.navId)
            return bundle
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToProductSelectionNavDestFragment) return false
        // Arrays.equals compares the id arrays by content, not by reference.
        if (!Arrays.equals(this.selectedProductIds, other.selectedProductIds)) return false
        if (this.forSale != other.forSale) return false
        if (this.navId != other.navId) return false
        return true
    }

    override fun hashCode(): Int {
        // With the defaults, null ids give 0. Then 0*31 + 1231 (true) is 1231, and 1231*31 plus
        // the hash of navId -1L, which is 0, gives 38161.
        var result = if (this.selectedProductIds != null) Arrays.hashCode(this.selectedProductIds) else 0
        result = result * 31 + this.forSale.hashCode()
        return result * 31 + this.navId.hashCode()
    }

    override fun toString(): String {
        return "ActionToProductSelectionNavDestFragment(selectedProductIds=" +
            Arrays.toString(this.selectedProductIds) + ", forSale=" + this.forSale + ", navId=" + this.navId + ")"
    }
}
