package app.shorts.ui

import androidx.fragment.app.FragmentManager

import app.factory7.ProductListDialogFactory
import app.events.CallbackSink
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel

/**
 * Groups the UI collaborators the shorts screens need, so they are passed in as one object.
 */
class ShortsUiDependencies(
    brabeLia: CommonBrabeLiaViewModel,
    val shortsProductListAndCartDialogCreator: ProductListDialogFactory,
    val childFragmentManager: FragmentManager,
) {
    /**
     * Stores the view model under the CallbackSink type, so callers see only that type.
     */
    val brabeLia: CallbackSink = brabeLia
}
