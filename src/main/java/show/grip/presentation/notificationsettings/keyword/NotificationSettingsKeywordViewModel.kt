/*
 * Backs a keyword notification settings screen. It loads the saved keywords and shows them as chip
 * items with an empty flag. Pressing the action button adds the typed text as a keyword, each chip
 * gets a removal callback, and title bar clicks navigate back. All streams are set up when
 * ViewState is built and are held in the base class's disposables, and each reported failure goes
 * through handleError, which logs it and shows a toast.
 */
package show.grip.presentation.notificationsettings.keyword

import android.app.Application
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import androidx.lifecycle.MutableLiveData
import event.Event
import show.grip.domain.model.Keyword
import error.message.ThrowableMessageMapper
import app.events.CallbackSink
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.BehaviorSubject
import livedata.BindingLifecycle2
import livedata.SingleLiveEvent as ObservableValue
import app.common2.asLiveDataStream
import app.common2.toBufferedFlowable
import show.grip.R
import timber.log.Timber
import app.ui.contract.ContentViewModel
import app.usecase.RemoveKeywordUseCase
import app.usecase.GetKeywords
import app.usecase.KeywordListUseCase
import app.usecase.KeywordUseCase
import app.usecase.executeUnit
import app.usecase.executeUnitAsFlow
import app.viewmodel2.BaseViewModel
import show.grip.presentation.notificationsettings.keyword.KeywordChipItem as KeywordListItemObject

@HiltViewModel
class NotificationSettingsKeywordViewModel @Inject constructor(
    application: Application,
    private val loadKeywords: KeywordListUseCase,
    private val getKeywords: GetKeywords,
    private val addKeyword: KeywordUseCase,
    private val removeKeyword: RemoveKeywordUseCase,
    private val errorMessageConverter: ThrowableMessageMapper,
    private val commonBrabeLia: CallbackSink,
    private val navigator: Navigator,
) : BaseViewModel(application) {

    val viewState: ViewState = ViewState()

    val events: ObservableValue<Event<Any>> = ObservableValue()

    inner class ViewState : ContentViewModel {

        // Starts out holding the loading drawable, which reaches the button background through
        // iconVisible. The !! makes construction throw if that resource cannot be loaded.
        val icon: BehaviorSubject<Drawable> = BehaviorSubject.createDefault(
            ContextCompat.getDrawable(
                getApplication(),
                R.drawable.ic_panel_loading
            )!!
        )
        val loading = BindingLifecycle2()
        // Inside ViewState, events resolves to the removal lambda declared below, not the outer
        // events stream, so each chip is given that callback. keywords and emptyState each call
        // executeUnitAsFlow, so they run on separate streams.
        val keywords: LiveData<List<*>> = getKeywords.executeUnitAsFlow().map {
            (it as List<*>).map { keyword -> KeywordListItemObject(keyword as Keyword, events) }
        }.cast(List::class.java).toLiveData()
        val emptyState: LiveData<Boolean> = getKeywords.executeUnitAsFlow().map {
            (it as List<*>).isEmpty()
        }.toLiveData()
        val iconVisible: LiveData<Drawable> = icon.asLiveDataStream()
        // Removes the keyword with the given id. onErrorComplete turns a failure into completion
        // after doOnError has reported it, so the error never reaches subscribe.
        val events: (Long) -> Unit = { keyword ->
            removeKeyword.execute(keyword).doOnError(::handleError).onErrorComplete().subscribe().addTo(disposables)
        }

        val addRequests: PublishRelay<Any> = PublishRelay.create()
        val removeRequests: PublishRelay<Any> = PublishRelay.create()

        /** The keyword field's text, read when the add button is pressed. */
        val searchText: BehaviorRelay<CharSequence> = BehaviorRelay.createDefault("")

        override fun getItems() = keywords
        override fun getTitleBarClicks() = removeRequests
        override fun getActionButtonClicks() = addRequests
        override fun getMessage(): LiveData<CharSequence> = MutableLiveData()
        override fun getButtonBackground() = iconVisible
        override fun isLoading() = loading
        override fun getSearchTextChanges(): Any = searchText

        // Runs after the property initializers above, so the relays and searchText already exist
        // when they are subscribed. loading goes true on subscribe and false when the load ends,
        // whether it succeeds or fails.
        init {
            loadKeywords.executeUnit()
                .doOnSubscribe { loading.emitTrue() }
                .doFinally { loading.emitFalse() }
                .doOnError(::handleError)
                .subscribe()
                .addTo(disposables)

            // add keyword request handler
            addRequests.toBufferedFlowable().withLatestFrom(searchText.toBufferedFlowable()) { _, text -> text.toString() }
                .filter { keywordToAdd -> keywordToAdd.isNotEmpty() }
                .flatMapCompletable { keywordToAdd ->
                    addKeyword.execute(keywordToAdd)
                        .doOnError(::handleError)
                }
                .retry()
                .subscribe()
                .addTo(disposables)

            // Title bar clicks only navigate back; retry keeps this subscription alive after an
            // error.
            removeRequests.toBufferedFlowable()
                .doOnError(::handleError)
                .retry()
                .subscribe { navigator.navigateBack() }
                .addTo(disposables)

        }
    }

    private fun handleError(e: Throwable) {
        // Timber.tag sets the tag for the next log call only, so it applies to the Timber.e that
        // follows.
        Timber.tag("NotificationSettingsKeywordVM")
        Timber.e(e)
        commonBrabeLia.showTopPrimaryToast(errorMessageConverter.toMessage(e))
    }

    interface Navigator {
        fun navigateBack()
    }

}
