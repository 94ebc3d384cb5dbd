package show.grip.presentation.beltefen.detailimages

import com.jakewharton.rxrelay3.PublishRelay as c_2
import Wv.d_2
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.toLiveData
import app.common2.EventUtils
import app.common2.toBufferedFlowable
import androidx.lifecycle.MediatorLiveData as ObservableValue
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

    val events: ObservableValue<Any> =
        ObservableValue()

    /**
     * Starts true so the overlay shows on entry; the image tap flips it, treating null as false.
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

    inner class DetailImageState : RefreshableState<List<Any>, Any> {

        val images = detailImages

        /**
         * Seeded with the navigation argument so the pager opens on the chosen image.
         */
        override val currentPosition: MutableLiveData<Int> = MutableLiveData(initialPosition)

        /**
         * Shares the same LiveData as visible, so toggling one toggles the other.
         */
        override val refreshLiveData: MutableLiveData<Boolean> = visible

        private val events: c_2<Any> = c_2.create()

        /**
         * Each emission from the inner events stream republishes the full, unchanged image list.
         */
        private val pagedImages: LiveData<List<Any>> =
            events.toBufferedFlowable()
                .map<List<Any>> { images }
                .toLiveData()

        // Forwards to the view model's one-off event stream
        override fun onRefreshed() {
            EventUtils.call(this@DetailImagesViewModel.events)
        }

        override val contentLiveData: LiveData<List<Any>>
            get() = pagedImages

        /**
         * Exposes the same stream that drives pagedImages, not a separate error source.
         */
        override val errorFlow: d_2<Any>
            get() = events
    }
}
