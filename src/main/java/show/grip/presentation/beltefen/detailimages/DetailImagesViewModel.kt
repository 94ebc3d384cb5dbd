/*
 * Holds the pager's state: the image list, the current position, an overlay visibility flag and a
 * page counter text. DetailImageState exposes these through RefreshableState, reusing visible as
 * its refresh data. Its onRefreshed fires the view model's events, which the fragment takes as a
 * request to leave the screen.
 */
package show.grip.presentation.beltefen.detailimages

import com.jakewharton.rxrelay3.PublishRelay
import com.jakewharton.rxrelay3.Relay
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.toLiveData
import app.common2.EventUtils
import app.common2.toBufferedFlowable
import livedata.SingleLiveEvent as ObservableValue
import app.ui.contract.RefreshableState
import app.viewmodel2.BaseViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import show.grip.presentation.beltefen.model.BelteFenImage

class DetailImagesViewModel @AssistedInject constructor(
    application: Application,
    @Assisted("detailImages") private val detailImages: List<BelteFenImage>,
    @Assisted("initialPosition") private val initialPosition: Int
) : BaseViewModel(application) {

    val events: ObservableValue<Any?> =
        ObservableValue()

    /**
     * Starts true, so the overlay shows on entry.
     */
    val visible = MutableLiveData(true)

    val state = DetailImageState()

    @AssistedFactory
    interface Factory {
        fun create(
            @Assisted("initialPosition") initialPosition: Int,
            @Assisted("detailImages") detailImages: List<BelteFenImage>
        ): DetailImagesViewModel
    }

    inner class DetailImageState : RefreshableState {

        val images = detailImages

        /**
         * Seeded once from initialPosition and handed out as mutable live data, so whoever binds
         * the state can write the position back.
         */
        private val currentPosition: MutableLiveData<Int> = MutableLiveData(initialPosition)

        override fun getCurrentPosition(): MutableLiveData<Int> = currentPosition

        /**
         * Refresh data and overlay visibility are the same live data, so setting either changes
         * both.
         */
        override fun getRefreshLiveData(): MutableLiveData<Boolean> = visible

        /** The page positions the pager reports. */
        private val events: PublishRelay<Any> = PublishRelay.create()

        /**
         * The page counter the title shows, e.g. "2/5" on the second of five images.
         */
        private val pageText: LiveData<CharSequence> =
            events.toBufferedFlowable()
                .map<CharSequence> { "${it as Int + 1}/${images.size}" }
                .toLiveData()

        // Forwards to the view model's one-off event stream
        override fun onRefreshed() {
            EventUtils.call(this@DetailImagesViewModel.events)
        }

        override fun getContentLiveData(): LiveData<CharSequence> = pageText

        /**
         * Values pushed into this relay feed pageText, so each must be an Int page index or the
         * cast in the counter map fails.
         */
        override fun getErrorFlow(): Relay<Any> = events
    }
}
