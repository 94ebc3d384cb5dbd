/*
 * Holds what a shorts screen needs to react to UI events: a toast sink, a factory for the
 * product-list dialog, and the child fragment manager that hosts that dialog.
 */
package shorts.cart

import androidx.fragment.app.FragmentManager
import app.events.CallbackSink
import app.factory7.ProductListDialogFactory
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import app.common2.showSafely
import app.ui.event.UiEvent

class ShortsCartDialogDependencies(
	brabeLia: CommonBrabeLiaViewModel,
	shortsProductListAndCartDialogCreator: ProductListDialogFactory,
	childFragmentManager: FragmentManager,
){
	/**
	 * The field's type is CallbackSink, so onReceived reaches the toast through that interface.
	 */
	val brabeLia: CallbackSink = brabeLia
	val shortsProductListAndCartDialogCreator: ProductListDialogFactory = shortsProductListAndCartDialogCreator
	val childFragmentManager: FragmentManager = childFragmentManager

	/** A list player's event: an error message as a toast, a product action as the shorts' product dialog. */
	fun onReceived(event: UiEvent) {
		// A message event whose message is null shows nothing, and the product dialog is shown
		// with a null tag.
		when (event) {
			is UiEvent.UiEventMessage -> event.message?.let(brabeLia::showTopPrimaryToast)
			is UiEvent.UiEventAction ->
				shortsProductListAndCartDialogCreator.create(event.shortsId, event.productId).showSafely(childFragmentManager, null)
		}
	}
}
