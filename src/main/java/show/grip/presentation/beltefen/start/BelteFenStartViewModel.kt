package show.grip.presentation.beltefen.start

import android.app.Application
import androidx.lifecycle.LiveData
import app.common2.asLiveDataStream
import common.clear
import contract.StartFlashProductUiStreams
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import androidx.lifecycle.MediatorLiveData as ObservableValue
import show.grip.presentation.beltefen.BelteFenViewModel
import app.viewmodel2.BaseViewModel

class BelteFenStartViewModel @AssistedInject constructor(
    application: Application,
    @Assisted val navSharedViewModel: BelteFenViewModel
) : BaseViewModel(application) {

    val events = ObservableValue<Any>()
    val uiStreams = UiStreams()

    inner class UiStreams : StartFlashProductUiStreams {
        // Each state maps a null upstream value to null, so the bound view can tell an absent
        // value from a present one.
        override val firstState: LiveData<Any?> = navSharedViewModel.keywordSubject
            .map { mapNullable(it) { keyword -> StartBelteFenUiState.First(keyword) } }
            .asLiveDataStream()
        override val secondState: LiveData<Any?> = navSharedViewModel.infoSubject
            .map { mapNullable(it) { info -> StartBelteFenUiState.Second(info) } }
            .asLiveDataStream()
        // Reads infoSubject like secondState but emits Third without its payload, signalling only
        // that info is present.
        override val thirdState: LiveData<Any?> = navSharedViewModel.infoSubject
            .map { mapNullable(it) { StartBelteFenUiState.Third } }
            .asLiveDataStream()

        // Clears events held by the shared control view model, which other screens sharing it also
        // observe.
        override fun clearNavEvents() {
            clear(navSharedViewModel.controlViewModel.events)
        }

        override fun clearEvents() {
            clear(events)
        }
    }

    /**
     * Assisted injection is needed because the shared view model comes from the fragment at
     * runtime, not from the graph.
     */
    @AssistedFactory
    interface Factory {
        fun create(navSharedViewModel: BelteFenViewModel): BelteFenStartViewModel
    }
}
