package show.grip.presentation.gamestart.ox

import android.app.Application
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import com.jakewharton.rxrelay3.PublishRelay
import contract.OxStartItemViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import error.message.ThrowableMessageMapper
import io.reactivex.rxjava3.kotlin.addTo
import androidx.lifecycle.MediatorLiveData as ObservableValue
import timber.log.Timber
import app.events.CallbackSink
import app.usecase.GameCommandUseCase
import app.viewmodel2.BaseViewModel

/**
 * Drives the O/X start dialog. Submit sends the game command, and start only closes the dialog.
 */
class OxStartViewModel @AssistedInject constructor(
    application: Application,
    private val commandGame: GameCommandUseCase,
    private val errorMessageConverter: ThrowableMessageMapper,
    @Assisted
    private val commonBrabeLia: CallbackSink,
    @Assisted
    private val contentId: String
) : BaseViewModel(application) {


    val dismissEvent = ObservableValue<Any>()

    val streams = OxStartStreams()


    inner class OxStartStreams : OxStartItemViewModel {

        override val submitInput: PublishRelay<Unit> = PublishRelay.create()
        override val startInput: PublishRelay<Unit> = PublishRelay.create()

        init {
            // A new submit cancels a pending command. Errors become a toast and complete, so later
            // taps still reach sendCommand.
            submitInput.switchMapCompletable {
                commandGame.sendCommand(contentId)
                    .doOnError(::handleError)
                    .onErrorComplete()
            }.subscribe()
                .addTo(disposables)

            // The emitted value is unused. Any value tells the fragment to dismiss.
            startInput.subscribe {
                dismissEvent.value = Unit
            }.addTo(disposables)
        }
    }

    /**
     * Logs under the dialog tag and shows the converted message to the user.
     */
    private fun handleError(throwable: Throwable) {
        Timber.tag("OxStartDialogViewModel").e(throwable)
        commonBrabeLia.showToast(errorMessageConverter.getErrorMessage(throwable))
    }

    @AssistedFactory
    interface OxStartViewModelFactory {
        fun create(
            commonBrabeLia: CommonBrabeLiaViewModel,
            contentId: String
        ): OxStartViewModel
    }

}
