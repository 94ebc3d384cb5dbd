package ui.bridge

import androidx.navigation.NavController
import app.binding.SylaLinBinding
import app.callbacks7.StreamCallbacks
import app.toast.BrabeLia
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.shorts.ui.edit.viewmodel.SylaLinViewModel

class SylaLinViewBinder(
    requireBinding: () -> SylaLinBinding,
    findNavController: () -> NavController,
    eventReceiver: SylaLinViewModel,
    brabeLia: CommonBrabeLiaViewModel
) {
    /**
     * Binding and navigator are kept as suppliers, so every access fetches the current value.
     */
    val binding: () -> SylaLinBinding = requireBinding
    val navigator: () -> NavController = findNavController
    /**
     * The view model is exposed only through StreamCallbacks.
     */
    val viewModel: StreamCallbacks = eventReceiver
    val brabeLia: BrabeLia = brabeLia
}
