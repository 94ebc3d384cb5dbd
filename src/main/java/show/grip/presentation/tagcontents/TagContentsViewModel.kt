package show.grip.presentation.tagcontents

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.toLiveData
import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.MutableLiveData
import app.autoplay.AutoPlayOnData
import app.content.ContentTagClickHandler
import app.content.ContentTagListener
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import common.toLatestFlowable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.kotlin.addTo
import livedata.BindingLifecycle2
import app.ui.contract.ContentListSetup
import error.message.ThrowableMessageMapper
import analytics.AnalyticsEvent
import analytics.LogEvent
import app.analytics2.GripLogger
import selection.SelectionEvent
import show.grip.R
import show.grip.domain.model.ContentKeyWithCover
import show.grip.presentation.shared.ScrollControlSharedViewModel
import timber.log.Timber
import app.events.CallbackSink
import usecase.ContentsByTagPagingUseCaseFactory
import app.usecase.UserNameUseCase
import app.viewmodel2.BaseViewModel

class TagContentsViewModel constructor(
    application: Application,
    val getAuthUserId: UserNameUseCase,
    val contentsByTagPagingUseCaseFactory: ContentsByTagPagingUseCaseFactory,
    val autoPlayOnData: AutoPlayOnData,
    val errorMessageConverter: ThrowableMessageMapper,
    val gripLogger: GripLogger,
    val scrollControlSharedViewModel: ScrollControlSharedViewModel,
    val commonBrabeLia: CallbackSink,
    val navigator: ContentsNavigator,
    val lifecycleHandle: LifecycleHandle,
    val tagSeq: Long,
) : BaseViewModel(application) {

    val contentsState: ContentsState = ContentsState()

    inner class ContentsState : ContentListSetup.ContentListHost {

        // The paging source is bound to this screen's tagSeq once and reused by every
        // subscription below.
        val contentsPagingSource = contentsByTagPagingUseCaseFactory.create(tagSeq)
        // leftBadge: swipe refresh; rightBadge: the list scrolled near its end.
        override val leftBadge = PublishRelay.create<Unit>()
        override val rightBadge = PublishRelay.create<Unit>()
        override val items = BehaviorRelay.create<SelectionEvent>()
        // The progress bar, shown while a load runs.
        override val filterState = BindingLifecycle2()
        private val contentsSource = contentsPagingSource(Unit)
        // One content card per entry: a tap opens the content in the tag's player (logged), its
        // seller's name that seller's page.
        override val title = contentsPagingSource.rows(getApplication(), lifecycleHandle, autoPlayOnData.observe(), disposables,
            ContentTagClickHandler(this@TagContentsViewModel, this), ContentTagListener(0, this@TagContentsViewModel, this)
        ) { entry -> navigator.openProfile(entry.user.userId) }.toLiveData()
        override val sortState = contentsSource.map { contents -> contents.items.isEmpty() }.toLiveData()
        // A true value scrolls the list back to the top.
        override val isBusy = MutableLiveData<Boolean>()
        override val sheetState = MutableLiveData(getApplication<Application>().getString(R.string.title_tag_content))
        // The swipe refresh indicator; stopped when a load ends.
        override val subtitle = BindingLifecycle2()

        init {
            // Any scroll event sets isBusy to true; postValue lets this run off the main thread.
            scrollControlSharedViewModel.scrollStateFlow(lifecycleHandle)
                .subscribe { isBusy.postValue(true) }
                .addTo(disposables)

            // The signed-in user, the screen coming back to the resumed state and both relays are
            // merged into a single reload trigger; a load-more (rightBadge) appends, the rest
            // start over. switchMapCompletable cancels a load still running when a new trigger
            // arrives.
            Flowable.merge(
                listOf(
                    getAuthUserId(Unit).map { true },
                    lifecycleHandle.states().map { state -> state.isAtLeast(Lifecycle.State.RESUMED) }
                        .distinctUntilChanged().filter { resumed -> resumed },
                    rightBadge.toLatestFlowable().map { false },
                    leftBadge.toLatestFlowable().map { true },
                )
            )
                .switchMapCompletable { refresh ->
                    contentsPagingSource.load(refresh)
                        .doOnSubscribe { filterState.start() }
                        .doFinally {
                            filterState.stop()
                            subtitle.stop()
                        }
                        .doOnError(this@TagContentsViewModel::handleError)
                        .onErrorComplete()
                }
                .subscribe()
                .addTo(disposables)
        }

        // Logs with a fixed category and label; tagName and action vary per call.
        fun logTagContentClick(tagName: String, action: AnalyticsEvent) {
            gripLogger.logClick(
                LogEvent(
                    "content.tag",
                    "list",
                    tagName,
                    action
                )
            )
        }
    }

    /**
     * Logs the throwable and shows the message that errorMessageConverter maps from it.
     */
    private fun handleError(e: Throwable) {
        Timber.tag("TagContentsViewModel")
        Timber.e(e)
        commonBrabeLia.showTopPrimaryToast(errorMessageConverter.toMessage(e))
    }

    /**
     * Implemented by the host so the view model never navigates itself.
     */
    interface ContentsNavigator {
        fun onContentClick(tagSeq: Long, model: ContentKeyWithCover, tagName: String?)
        fun openProfile(userId: String)
    }
}
