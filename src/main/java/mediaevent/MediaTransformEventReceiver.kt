package mediaevent

import androidx.navigation.NavController
import app.ui.effect2.UiEffect
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import media.transform.MediaTransformDependencies

/**
 * Handles the media transform screen's one-shot effects; the view model's only effect is a toast
 * with an export or pick failure's message.
 */
class MediaTransformEventReceiver(
    val navControllerProvider: () -> NavController,
    val toastViewModel: CommonBrabeLiaViewModel,
    val transformHelper: MediaTransformDependencies,
) {
    fun onReceived(effect: UiEffect) {
        when (effect) {
            is UiEffect.ShowToast -> toastViewModel.show(effect.message)
        }
    }
}
