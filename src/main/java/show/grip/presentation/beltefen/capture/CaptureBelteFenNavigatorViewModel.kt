/*
 * Implements the capture screen's Navigator by turning navigation calls into single events that
 * observers act on.
 */
package show.grip.presentation.beltefen.capture

import android.app.Application
import extensions.call
import app.common2.setOrPostValue
import app.viewmodel2.BaseViewModel
import livedata.SingleLiveEvent as ObservableValue
import show.grip.presentation.beltefen.model.BelteFenImage

class CaptureBelteFenNavigatorViewModel(application: Application) : BaseViewModel(application),
    CaptureBelteFenScreen.Navigator {
    /**
     * currentPosition is the index within images of the image to show first.
     */
    data class DetailImages(
        val currentPosition: Int,
        val images: List<BelteFenImage>
    )
    val closeEvent = ObservableValue<Any>()
    val backEvent = ObservableValue<Any>()
    val detailImages = ObservableValue<DetailImages>()

    override fun showDetailImages(currentPosition: Int, images: List<BelteFenImage>) {
        /**
         * setOrPostValue lets this be called from any thread without losing the value.
         */
        detailImages.setOrPostValue(DetailImages(currentPosition, images))
    }

    override fun onBack() {
        // Unlike showDetailImages, this sets the value directly instead of going through
        // setOrPostValue.
        backEvent.value = Any()
    }
}
