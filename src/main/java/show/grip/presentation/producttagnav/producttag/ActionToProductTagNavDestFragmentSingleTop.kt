/*
 * Carries a ProductTagNavDestFragment.Param for the single-top action id; each read of arguments
 * builds a new Bundle with the param under the key "param", the same key the other action uses.
 */
package show.grip.presentation.producttagnav.producttag

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import show.grip.R
import java.io.Serializable

data class ActionToProductTagNavDestFragmentSingleTop(
    val param: ProductTagNavDestFragment.Param
) : NavDirections {
    override val actionId: Int = R.id.actionToProductTagNavDestFragmentSingleTop

    /**
     * The suppression lets the casts compile; each cast runs only after its class check passes,
     * and a Param implementing neither interface throws UnsupportedOperationException.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() = Bundle().apply {
            when {
                Parcelable::class.java.isAssignableFrom(ProductTagNavDestFragment.Param::class.java) -> putParcelable("param", param as Parcelable)
                Serializable::class.java.isAssignableFrom(ProductTagNavDestFragment.Param::class.java) -> putSerializable("param", param as Serializable)
                else -> throw UnsupportedOperationException(ProductTagNavDestFragment.Param::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
}
