/*
 * Drives the OX game start dialog: one click stream sends a start command for contentId and the
 * other posts a dismiss event. Command failures are logged and shown as a top toast through the
 * assisted CallbackSink, and each subscription is added to the view model's disposables.
 */
package show.grip.presentation.gamestart.ox

import android.app.Application
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import com.jakewharton.rxrelay3.PublishRelay
import app.ui.contract.ItemViewModel2 as OxStartItemViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import error.message.ThrowableMessageMapper
import io.reactivex.rxjava3.kotlin.addTo
import livedata.SingleLiveEvent as ObservableValue
import timber.log.Timber
import app.events.CallbackSink
import app.usecase.GameCommandUseCase
import show.grip.domain.model.Game
import app.viewmodel2.BaseViewModel

class OxStartViewModel @AssistedInject constructor(
    application: Application,
    private val commandGame: GameCommandUseCase,
    private val errorMessageConverter: ThrowableMessageMapper,
    @Assisted
    private val commonBrabeLia: CallbackSink,
    @Assisted
    private val contentId: String
) : BaseViewModel(application) {


    /**
     * Single-shot event the dialog observes to dismiss itself; the value it carries is ignored.
     */
    val dismissEvent = ObservableValue<Any>()

    val streams = OxStartStreams()


    inner class OxStartStreams : OxStartItemViewModel {

        // Declared before the init block so both relays exist when it subscribes; Kotlin runs
        // property initializers and init blocks in source order.
        val submitInput: PublishRelay<Unit> = PublishRelay.create()
        val startInput: PublishRelay<Unit> = PublishRelay.create()

        // The dialog's button submits the start command; its text closes the dialog.
        override fun getButtonAction(): Any = submitInput
        override fun getTextAction(): Any = startInput
        override fun clickFlow(): PublishRelay<Unit> = submitInput
        override fun longClickFlow(): PublishRelay<Unit> = startInput

        init {
            // switchMap disposes a start command still running when another click arrives;
            // onErrorComplete turns a failure into completion, so the outer subscription survives
            // and later clicks still send commands.
            submitInput.switchMapCompletable {
                commandGame.execute(GameCommandUseCase.GameCommandParam(contentId, null, Game.Command.Type.Start))
                    .doOnError(::handleError)
                    .onErrorComplete()
            }.subscribe()
                .addTo(disposables)

            startInput.subscribe {
                dismissEvent.value = Unit
            }.addTo(disposables)
        }
    }

    private fun handleError(throwable: Throwable) {
        Timber.tag("OxStartDialogViewModel").e(throwable)
        commonBrabeLia.showTopPrimaryToast(errorMessageConverter.toMessage(throwable))
    }

    @AssistedFactory
    interface OxStartViewModelFactory {
        fun create(
            commonBrabeLia: CommonBrabeLiaViewModel,
            contentId: String
        ): OxStartViewModel
    }

}
