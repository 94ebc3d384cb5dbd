/*
 * Packages a ProductTagNavDestFragment.Param as navigation directions: actionId picks the
 * navigation action, and each read of arguments builds a fresh Bundle holding the param under the
 * key "param".
 */
package show.grip.presentation.producttagnav.producttag

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import show.grip.R
import java.io.Serializable

data class ActionToProductTagNavDestFragment(
    val param: ProductTagNavDestFragment.Param
) : NavDirections {
    override val actionId: Int = R.id.actionToProductTagNavDestFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() = Bundle().apply {
            when {
                // The check runs on the declared Param class, not on the value, so the branch is
                // the same for every instance; Parcelable wins if Param implements both.
                Parcelable::class.java.isAssignableFrom(ProductTagNavDestFragment.Param::class.java) -> putParcelable("param", param as Parcelable)
                Serializable::class.java.isAssignableFrom(ProductTagNavDestFragment.Param::class.java) -> putSerializable("param", param as Serializable)
                else -> throw UnsupportedOperationException(ProductTagNavDestFragment.Param::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
}
