/*
 * Bundles three collaborators, a view model, a dialog factory and a fragment manager, into one
 * holder passed as a unit.
 */
package shorts.cart.deps

import androidx.fragment.app.FragmentManager
import app.factory7.ProductListDialogFactory
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel

class ShortsCartDependencies(
    val brabeLia: CommonBrabeLiaViewModel,
    val shortsProductListAndCartDialogCreator: ProductListDialogFactory,
    val childFragmentManager: FragmentManager
)
