package form.listeners

import androidx.lifecycle.LiveData
import app.imagepicker.ImagePickerDependencies
import app.reviewdetail.wiring.ReviewDetailDependencies
import app.ui.actions3.CreateStreamingViewModel
import app.ui.actions3.NavigationActions
import app.ui.createstreaming.GripShowCreateStreamingUiState
import bindings.CreateStreamingBinding
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import nav.routing.ProductNavigator

/**
 * What the create-live form's listeners act on: the binding (read at each use), the navigator,
 * the current state, the view model's actions, the location and cover picking dependencies and
 * the toast sink.
 */
internal class CoverImageFormState(
    val bindingProvider: () -> CreateStreamingBinding,
    val navigator: ProductNavigator,
    val uiState: LiveData<GripShowCreateStreamingUiState>,
    viewEventReceiver: CreateStreamingViewModel,
    val locationDependencies: ReviewDetailDependencies,
    val imageDependencies: ImagePickerDependencies,
    val commonToastViewModel: CommonBrabeLiaViewModel,
) {
    /**
     * Stored under the NavigationActions type, so the listeners only see the form's actions.
     */
    val viewEventReceiver: NavigationActions = viewEventReceiver
}
