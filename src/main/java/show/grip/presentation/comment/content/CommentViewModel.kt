/*
 * Backs a comment screen: it derives the comment count, the enabled flag, a size limit and tooltip
 * visibility from injected use cases and shared view models, and turns three subjects into one-off
 * events. Values pushed into timeTagSubject come out as toastEvents, while replySubject checks the
 * login state and posts to navigationEvents only for logged-out users. Each pipeline is wired once
 * in init and added to disposables. Any error is logged and shown as a top toast through
 * commonBrabeLia, and it also completes that pipeline, so its subject's later values are no longer
 * handled.
 */
package show.grip.presentation.comment.content

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.toLiveData
import app.common2.asLiveDataStream
import app.common2.dpToPx
import app.common2.toBufferedFlowable
import app.convert.addToDisposables
import app.events.CallbackSink
import livedata.SingleLiveEvent as DefaultObservableEvent
import timber.log.Timber as Logger
import app.ui.contract.FlagScreenState
import app.usecase.CommentListUseCase2 as CommentListUseCase
import app.usecase.NeedShowTimeTagToolTipGuide
import app.usecase.SetShowTimeTagToolTipGuide
import usecase.IsLoggedIn
import app.usecase.executeUnitAsFlow
import app.viewmodel2.BaseViewModel
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import error.message.ThrowableMessageMapper
import show.grip.domain.model.PlayType
import show.grip.presentation.comment.CommentSharedViewModel
import show.grip.presentation.comment.CommentTimeTagSharedViewModel
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject
import show.grip.data.database.entities.CommentEntryListInfoEntity

class CommentViewModel(
    application: Application,
    private val isLoggedIn: IsLoggedIn,
    private val errorMessageConverter: ThrowableMessageMapper,
    needShowTimeTagToolTipGuide: NeedShowTimeTagToolTipGuide,
    private val setShowTimeTagToolTipGuide: SetShowTimeTagToolTipGuide,
    getCommentCount: CommentListUseCase,
    playType: PlayType,
    private val commentSharedViewModel: CommentSharedViewModel,
    commentTimeTagSharedViewModel: CommentTimeTagSharedViewModel,
    private val commonBrabeLia: CallbackSink,
) : BaseViewModel(application), FlagScreenState {
    /**
     * create takes only the per-instance arguments. Application, isLoggedIn, the error mapper and
     * both tooltip-guide use cases are constructor parameters that create does not receive.
     */
    interface CommentViewModelFactory {
        fun create(
            getCommentCount: CommentListUseCase,
            playType: PlayType,
            commentSharedViewModel: CommentSharedViewModel,
            commentTimeTagSharedViewModel: CommentTimeTagSharedViewModel,
            commonBrabeLiaViewModel: CommonBrabeLiaViewModel,
        ): CommentViewModel
    }

    /**
     * Each emission of the use case must be a CommentEntryListInfoEntity, or the cast throws; its
     * commentCount is then narrowed with toInt.
     */
    override val commentCount: LiveData<Int> = getCommentCount(Unit)
        .map { (it as CommentEntryListInfoEntity).commentCount.toInt() }
        .toLiveData()

    /**
     * distinctUntilChanged drops repeated booleans, so observers see only real changes of the
     * enabled state.
     */
    override val commentEnabled: LiveData<Boolean> =
        commentSharedViewModel.booleanEvents.distinctUntilChanged().asLiveDataStream()

    override val isNotShorts: Boolean = playType !is PlayType.Shorts

    /**
     * Shorts get the larger limit: 20.dpToPx against 10.dpToPx for every other play type.
     */
    override val commentLimit: Int =
        if (isNotShorts) 10.dpToPx
        else 20.dpToPx

    /**
     * For Shorts the tooltip stays false and the guide use case is never run.
     */
    override val showTimeTagToolTip: LiveData<Boolean> =
        if (playType is PlayType.Shorts) MutableLiveData(false)
        else needShowTimeTagToolTipGuide.executeUnitAsFlow().toLiveData()

    override val timeTagSubject: Subject<Any> = PublishSubject.create()

    override val replySubject: Subject<Any> = PublishSubject.create()

    override val mentionSubject: Subject<Any> = PublishSubject.create()

    val toastEvents: DefaultObservableEvent<Any> = DefaultObservableEvent()

    val navigationEvents: DefaultObservableEvent<Any> = DefaultObservableEvent()
    init {
        // Every position event marks the tooltip guide as shown; hide keeps the source from being
        // cast back to a subject.
        commentTimeTagSharedViewModel.positionEvents
            .hide()
            .toBufferedFlowable()
            .subscribe { setShowTimeTagToolTipGuide(); }
            .addToDisposables(disposables)

        timeTagSubject.toBufferedFlowable()
            .doOnError { handleError(it) }
            .onErrorComplete()
            .subscribe { toastEvents.postValue(it) }
            .addToDisposables(disposables)

        replySubject.toBufferedFlowable()
            .flatMap {
                // Only the first login value is taken per reply. A true result is filtered out, so
                // navigation fires just for logged-out users.
                isLoggedIn().firstOrError().toFlowable()
                    .filter { isLoggedIn -> !isLoggedIn }
            }
            .doOnError { handleError(it) }
            .onErrorComplete()
            .subscribe { navigationEvents.postValue(it) }
            .addToDisposables(disposables)

        // The login check here yields nothing downstream; only an error from it reaches
        // handleError.
        mentionSubject.toBufferedFlowable()
            .flatMapCompletable { isLoggedIn().firstOrError().filter { isLoggedIn -> !isLoggedIn }.ignoreElement() }
            .doOnError { handleError(it) }
            .onErrorComplete()
            .subscribe().addToDisposables(disposables)
    }

    private fun handleError(throwable: Throwable) {
        Logger.tag(TAG).e(throwable)
        commonBrabeLia.showTopPrimaryToast(errorMessageConverter.toMessage(throwable))
    }

    private companion object {
        private const val TAG = "CommentViewModel"
    }
}
