package show.grip.presentation.notificationsettings.keyword

import android.app.Application
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import com.jakewharton.rxrelay3.PublishRelay
import error.message.ThrowableMessageMapper
import app.events.CallbackSink
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.BehaviorSubject
import livedata.BindingLifecycle2
import androidx.lifecycle.MediatorLiveData as ObservableValue
import app.common2.asLiveDataStream
import app.common2.combinePair
import app.common2.toBufferedFlowable
import show.grip.R
import timber.log.Timber
import app.ui.contract.ContentViewModel
import app.usecase.GetKeyword2
import app.usecase.GetKeywords
import app.usecase.KeywordListUseCase
import app.usecase.KeywordUseCase
import app.usecase.executeUnit
import app.usecase.executeUnitAsFlow
import app.viewmodel2.BaseViewModel

@HiltViewModel
class NotificationSettingsKeywordViewModel @Inject constructor(
    application: Application,
    private val loadKeywords: KeywordListUseCase,
    private val getKeywords: GetKeywords,
    private val addKeyword: KeywordUseCase,
    private val removeKeyword: GetKeyword2,
    private val errorMessageConverter: ThrowableMessageMapper,
    private val commonBrabeLia: CallbackSink,
    private val navigator: Navigator,
) : BaseViewModel(application) {

    val viewState: ViewState = ViewState()

    val events: ObservableValue<Any> = ObservableValue()

    inner class ViewState : ContentViewModel {

        // Starts with the loading drawable so iconVisible has a value before anything else is
        // pushed.
        val icon: BehaviorSubject<Drawable> = BehaviorSubject.createDefault(
            ContextCompat.getDrawable(
                context(),
                R.drawable.ic_panel_loading
            )
        )
        override val isLoading = BindingLifecycle2()
        // keywords and emptyState each subscribe to getKeywords separately, so the use case runs
        // once per LiveData.
        override val keywords: LiveData<List<*>> = getKeywords.executeUnitAsFlow().map {
            it.map { keyword -> KeywordListItemObject(keyword) }
        }.cast(List::class.java).toLiveData()
        override val emptyState: LiveData<Boolean> = getKeywords.executeUnitAsFlow().map {
            it.isEmpty()
        }.toLiveData()
        override val iconVisible: LiveData<Drawable> = icon.asLiveDataStream()
        override val events: (Keyword) -> Unit = { keyword ->
            removeKeyword.execute(keyword)
        }

        override val addRequests: PublishRelay<Keyword> = PublishRelay.create()
        override val removeRequests: PublishRelay<Keyword> = PublishRelay.create()

        // Both stream subscriptions are added to disposables, so they live until the view model
        // clears them.
        init {
            // The loading flag is raised on subscribe and lowered in doFinally, so it clears on
            // success, error or disposal alike.
            loadKeywords.executeUnit()
                .doOnSubscribe { isLoading.emitTrue() }
                .doFinally { isLoading.emitFalse() }
                .doOnError(::handleError)
                .subscribe()
                .addTo(disposables)

            // add keyword request handler
            combinePair(addRequests.toBufferedFlowable(), removeRequests.toBufferedFlowable())
                .filter { (keywordToAdd, _) -> keywordToAdd.value.isNotEmpty() }
                .flatMapCompletable { (keywordToAdd, _) ->
                    addKeyword.addKeywords(keywordToAdd)
                        .doOnError(::handleError)
                }
                .retry()
                .subscribe()
                .addTo(disposables)

            // Every buffered remove request triggers a back navigation; retry() resubscribes after
            // an error so later requests still navigate.
            removeRequests.toBufferedFlowable()
                .doOnError(::handleError)
                .retry()
                .subscribe { navigator.navigateBack() }
                .addTo(disposables)

        }
    }

    /**
     * Logs the throwable and shows the mapped message as a toast; used by the load, add and remove
     * streams.
     */
    private fun handleError(e: Throwable) {
        Timber.tag("NotificationSettingsKeywordVM")
        Timber.e(e)
        commonBrabeLia.show(errorMessageConverter(e))
    }

    interface Navigator {
        fun navigateBack()
    }

}
