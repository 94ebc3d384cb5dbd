package shorts.cart

import androidx.fragment.app.FragmentManager
import app.events.CallbackSink
import app.factory7.ProductListDialogFactory
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel

/**
 * Holds what the shorts cart dialog needs; each constructor argument is stored as-is, some under a
 * narrower declared type.
 */
class ShortsCartDialogDependencies(
	brabeLia: CommonBrabeLiaViewModel,
	shortsProductListAndCartDialogCreator: ProductListDialogFactory,
	childFragmentManager: FragmentManager,
){
	/**
	 * Exposed only as a CallbackSink, so callers see just that interface of the toast shower view
	 * model.
	 */
	val brabeLia: CallbackSink = brabeLia
	val shortsProductListAndCartDialogCreator: ProductListDialogFactory = shortsProductListAndCartDialogCreator
	val childFragmentManager: FragmentManager = childFragmentManager
}
