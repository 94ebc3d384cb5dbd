package streamer.permission

import android.view.View
import app.live.nav.StreamerPermissionsFragmentArgs
import app.nav.args2.LazyViewModel
import app.navigation4.NavControllerHolder
import app.ui.binding.ItemButtonsBinding
import show.grip.presentation.shared.widget.ImageTextButton
import show.grip.presentation.streamer.permission.view.fragment.GripShowStreamerPermissionsFragment.ViewBindingProvider
import streamer.permission.ui.GripShowStreamerPermissionUiState

/**
 * Keeps the binding provider, navigation args and navigator together so screen code can reach all
 * three from one object.
 */
class PermissionsScreenHolder(
    requireBinding: ViewBindingProvider,
    argLazy: LazyViewModel<StreamerPermissionsFragmentArgs>,
    navigator: NavControllerHolder
) {
    val binding: () -> ItemButtonsBinding = requireBinding
    val argLazy: LazyViewModel<StreamerPermissionsFragmentArgs> = argLazy
    val navigator: NavControllerHolder = navigator
    companion object {
        @JvmStatic
        fun ImageTextButton.bindButtonState(state: GripShowStreamerPermissionUiState.PermissionButtonState) {
            // GONE rather than INVISIBLE, so a hidden button gives up its layout space.
            visibility = if (state.isVisible) View.VISIBLE else View.GONE
            // Enabled state is set even while hidden, so the button is already correct if it
            // becomes visible later.
            isEnabled = state.isEnabled
        }
    }
}
