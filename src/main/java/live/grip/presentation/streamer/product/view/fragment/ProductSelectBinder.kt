/*
 * Bundles a binding getter, the navigator wrapper and the streaming-product view model that
 * receives view events, so product selection code gets all three as one object.
 */
package live.grip.presentation.streamer.product.view.fragment

import BH.LiveWebBinding4
import navwrapper.NavControllerWrapper
import live.grip.presentation.streamer.create.viewmodel.GripLiveCreateStreamingProductViewModel

class ProductSelectBinder(
    getBinding: GripLiveSelectProductFragment.BindingAccessor,
    navigator: NavControllerWrapper,
    viewEventReceiver: GripLiveCreateStreamingProductViewModel,
) {
    val binding: () -> LiveWebBinding4 = getBinding
    val navigator = navigator
    val viewEventReceiver = viewEventReceiver
}
