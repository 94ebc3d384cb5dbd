package show.grip.presentation.gamestart.initial

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import com.jakewharton.rxrelay3.PublishRelay
import app.ui.contract.ScrollState as ItemViewModel2
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import error.message.ThrowableMessageMapper
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.processors.BehaviorProcessor
import livedata.SingleLiveEvent as ObservableValue
import timber.log.Timber
import app.events.CallbackSink
import app.usecase.GameCommandUseCase
import show.grip.domain.model.Game
import livedata.SingleLiveEvent
import app.usecase.GameLoader
import app.usecase.GameQuestionUseCase
import app.viewmodel2.BaseViewModel

/**
 * Holds the initial-quiz start dialog state. The toast sink and content id are supplied per
 * instance through the assisted factory, so one view model serves one content.
 */
class InitialQuizStartViewModel @AssistedInject constructor(
    application: Application,
    private val getQuestionForInitialQuiz: GameLoader,
    private val checkInitialQuizQuestionValidate: GameQuestionUseCase,
    private val commandGame: GameCommandUseCase,
    private val errorMessageConverter: ThrowableMessageMapper,
    @Assisted
    private val commonBrabeLia: CallbackSink,
    @Assisted
    private val contentId: String
) : BaseViewModel(application) {

    val dismissEvent = ObservableValue<Any>()

    val streams = InitialQuizStreams()


    inner class InitialQuizStreams : ItemViewModel2 {

        val answerInputPublisher: PublishRelay<CharSequence>
        val submitInputPublisher: PublishRelay<Unit>
        val closeInputPublisher: PublishRelay<Unit>
        private val loadedQuestion: BehaviorProcessor<String>
        val answerText: LiveData<String>
        val answerLength: LiveData<Int>
        val isSubmitEnabled: LiveData<Boolean>

        init {
            // current text of the answer field, starting empty
            val typedAnswer = BehaviorProcessor.createDefault("")
            answerInputPublisher = PublishRelay.create()
            val questionToSend = answerInputPublisher.map { it.toString().trim() }
            submitInputPublisher = PublishRelay.create()
            closeInputPublisher = PublishRelay.create()
            loadedQuestion = BehaviorProcessor.create()
            // Typed text and a loaded question share one output. The most recent emission from
            // either source wins, so a load replaces what the user has typed.
            answerText = Flowable.merge(typedAnswer, loadedQuestion).cast(String::class.java).toLiveData()
            answerLength = typedAnswer.map { it.length }.toLiveData()
            // Stays unset until the first keystroke. "  a " enables submit because trimming leaves
            // "a".
            isSubmitEnabled = questionToSend.map { it.isNotEmpty() }.toFlowable(io.reactivex.rxjava3.core.BackpressureStrategy.LATEST).toLiveData()

            // A lone space is not forwarded, so the field count ignores a single space. Longer
            // text keeps its spaces here, while questionToSend trims them.
            answerInputPublisher
                .filter { it != " " }
                .map { it.toString() }
                .subscribe(typedAnswer::onNext)
                .addTo(disposables)

            // A submit with no typed answer yet emits nothing, since withLatestFrom needs a prior
            // answer value. Blank answers are filtered out. switchMap drops an in-flight
            // validation when submit is pressed again.
            submitInputPublisher.withLatestFrom(questionToSend) { _, question -> question }
                .filter { it.isNotEmpty() }
                .switchMapCompletable { question ->
                    checkInitialQuizQuestionValidate.execute(question)
                        .andThen(commandGame.execute(GameCommandUseCase.GameCommandParam(contentId, null, Game.InitialQuiz.Params.Question(question))))
                        .doOnError { handleError(it) }
                        .onErrorComplete()
                }.subscribe()
                .addTo(disposables)

            closeInputPublisher.subscribe {
                dismissEvent.value = Unit
            }.addTo(disposables)
        }

        // The dialog's binding (InputDialogBinding) reads the streams as ScrollState: text
        // edits, the secondary (submit) and message (close) clicks, the answer text, its length
        // as the cursor position, submit enabled; the action button loads a sample question.
        override fun getInputText(): Any = answerInputPublisher
        override fun getScrollX(): PublishRelay<Unit> = submitInputPublisher
        override fun getScrollY(): PublishRelay<Unit> = closeInputPublisher
        override fun getTopOffset(): LiveData<String> = answerText
        override fun getScrollLiveData(): LiveData<String> = answerText
        override fun getMaxScroll(): LiveData<Int> = answerLength
        override fun getBottomOffset(): LiveData<Boolean> = isSubmitEnabled
        override fun onScrollEnd() = loadQuestion()

        // Each call adds another subscription to disposables. A load error goes to the toast and
        // never reaches loadedQuestion.
        fun loadQuestion() {
            getQuestionForInitialQuiz.execute(Unit)
                .subscribe({ loadedQuestion.onNext(it as String) }, ::handleError)
                .addTo(disposables)
        }

    }

    /**
     * Logs the failure and shows the mapped message through the caller-supplied toast sink.
     */
    private fun handleError(throwable: Throwable) {
        Timber.tag("InitialQuizStartDVM").e(throwable)
        commonBrabeLia.showTopPrimaryToast(errorMessageConverter.toMessage(throwable))
    }

    /**
     * The factory takes a CommonBrabeLiaViewModel where the constructor expects a CallbackSink,
     * so the two types must match for injection to compile.
     */
    @AssistedFactory
    interface InitialQuizStartViewModelFactory {
        fun create(
            commonBrabeLia: CommonBrabeLiaViewModel,
            contentId: String
        ): InitialQuizStartViewModel
    }

    // The dialog observes this; this view model shows its errors through commonBrabeLia
    // (handleError) and posts nothing here.
    val toastMessage = SingleLiveEvent<String>()
}
