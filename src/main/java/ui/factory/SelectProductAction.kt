/*
 * Navigation directions that carry the selected product ids as a string array under the key
 * selectedProductIds. They compare and hash by the array's contents, so two actions built from
 * separate but equal arrays count as the same.
 */
package ui.factory

import android.os.Bundle
import androidx.navigation.NavDirections
import java.util.Arrays

class SelectProductAction(val selectedProductIds: Array<String>) : NavDirections {


    override val actionId: Int
        get() = 2131364678

    override val arguments: Bundle
        get() {
            // A fresh Bundle is built on every read, so a caller that changes it does not alter
            // the action.
            val bundle = Bundle()
            bundle.putStringArray("selectedProductIds", this.selectedProductIds)
            return bundle
        }

    /**
     * Arrays compare by contents here, so two actions with equal contents but distinct arrays are
     * equal, matching hashCode, which hashes contents.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SelectProductAction) {
            return false
        }
        val action = other
        if (!Arrays.equals(selectedProductIds, action.selectedProductIds)) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return Arrays.hashCode(this.selectedProductIds)
    }

    override fun toString(): String {
        // Arrays.toString prints the elements; string interpolation of the bare array would show
        // only an identity string.
        return "SelectProductAction(selectedProductIds=${Arrays.toString(this.selectedProductIds)})"
    }
}
