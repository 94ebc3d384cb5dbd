package show.grip.presentation.beltefen.start

import android.app.Application
import androidx.lifecycle.LiveData
import app.common2.asLiveDataStream
import app.common2.EventUtils.clear
import contract.StartFlashProductUiStreams
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import livedata.SingleLiveEvent as ObservableValue
import show.grip.presentation.beltefen.BelteFenViewModel
import app.viewmodel2.BaseViewModel

class BelteFenStartViewModel @AssistedInject constructor(
    application: Application,
    @Assisted val navSharedViewModel: BelteFenViewModel
) : BaseViewModel(application) {

    val events = ObservableValue<Any>()
    val uiStreams = UiStreams()

    inner class UiStreams : StartFlashProductUiStreams {
        // Each state stays null until its relay emits, so the bound view can tell an absent value
        // from a present one.
        override val firstState: LiveData<*> = navSharedViewModel.keywordSubject
            .map { mapNullable(it) { keyword -> StartBelteFenUiState.First(keyword) } }
            .asLiveDataStream()
        override val secondState: LiveData<*> = navSharedViewModel.infoSubject
            .map { mapNullable(it) { info -> StartBelteFenUiState.Second(info) } }
            .asLiveDataStream()
        // Reads infoSubject like secondState but emits Third without its payload, signalling only
        // that info is present.
        override val thirdState: LiveData<*> = navSharedViewModel.infoSubject
            .map { mapNullable(it) { StartBelteFenUiState.Third } }
            .asLiveDataStream()

        // Fires the dismiss event of the dialog's control view model, which closes the whole flash
        // product dialog, not only this screen.
        override fun clearNavEvents() {
            clear(navSharedViewModel.navOwnDialogControlViewModel.dismissDialogEvent)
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
