/*
 * Applies each permission UI state to the four permission buttons and leaves for the streaming
 * setup screen when that state calls for it. The binding and fragment arguments are supplied
 * lazily and are read only when a state arrives or when navigation happens.
 */
package streamer.permission

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import app.live.nav.GripShowStreamerPermissionsFragmentArgs
import app.navigation4.NavControllerHolder
import app.ui.binding.ItemButtonsBinding
import show.grip.R
import show.grip.presentation.shared.widget.ImageTextButton
import streamer.permission.ui.GripShowStreamerPermissionUiState

class PermissionsScreenHolder(
    requireBinding: () -> ItemButtonsBinding,
    argLazy: Lazy<GripShowStreamerPermissionsFragmentArgs>,
    navigator: NavControllerHolder
) {
    /**
     * Held as a function rather than a binding, so each onChanged fetches the binding at call
     * time.
     */
    val binding: () -> ItemButtonsBinding = requireBinding
    val argLazy: Lazy<GripShowStreamerPermissionsFragmentArgs> = argLazy
    val navigator: NavControllerHolder = navigator

    fun onChanged(uiState: GripShowStreamerPermissionUiState) {
        val binding = binding()
        binding.allPermissionButton.bindButtonState(uiState.allButtonState)
        binding.mediaPermissionButton.bindButtonState(uiState.mediaButtonState)
        binding.cameraPermissionButton.bindButtonState(uiState.cameraButtonState)
        binding.recordAudioPermissionButton.bindButtonState(uiState.recordAudioButtonState)
        // Once every permission is held (the all-permission state), the screen gives way to the create-live screen of its
        // type; the state arrives once per permission read, so only the first one while this screen is current navigates.
        val navController = navigator.navController
        if (uiState.allButtonState.isVisible && navController.currentDestination?.id == R.id.gripShowStreamerPermissionsFragment) {
            // Popping up to the permissions screen inclusively removes it from the back stack, so
            // going back from the streaming screen does not land here; the fragment's type
            // argument is passed on under the key type.
            navController.navigate(
                R.id.gripShowCreateStreamingFragment,
                bundleOf("type" to argLazy.value.type),
                NavOptions.Builder().setPopUpTo(R.id.gripShowStreamerPermissionsFragment, true).build(),
            )
        }
    }

    companion object {
        @JvmStatic
        fun ImageTextButton.bindButtonState(state: GripShowStreamerPermissionUiState.PermissionButtonState) {
            // Hidden buttons use GONE, so they leave no gap in the layout.
            visibility = if (state.isVisible) View.VISIBLE else View.GONE
            isEnabled = state.isEnabled
        }
    }
}
