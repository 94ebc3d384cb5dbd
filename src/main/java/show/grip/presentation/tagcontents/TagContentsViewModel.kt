package show.grip.presentation.tagcontents

import android.app.Application
import androidx.lifecycle.toLiveData
import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData as O_2
import androidx.lifecycle.LiveData as U_2
import app.autoplay.AutoPlayOnData
import livedata.BindingLifecycle2
import app.common.ValueMapper
import app.ui.contract.ContentListSetup
import error.message.ThrowableMessageMapper
import analytics.AnalyticsEvent
import analytics.LogEvent
import app.analytics2.GripLogger
import show.grip.R
import show.grip.domain.model.ContentKeyWithCover
import show.grip.presentation.shared.ScrollControlSharedViewModel
import app.common2.asLiveDataStream
import app.common2.toBufferedFlowable
import app.common2.toFlowable
import app.ui.support.ModelParcelHelper
import app.events.CallbackSink
import app.usecase.ContentInfoSource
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

    val contentsState: LcEmulator = LcEmulator()

    inner class LcEmulator : ContentListSetup.ContentListHost {

        val itemMap = LinkedHashMap<Any?, Any?>()
        val contentsPagingSource: ContentInfoSource
        override val sheetState: O_2<String>
        override val leftBadge: Wv.c_2<Unit>
        override val rightBadge: Wv.c_2<Unit>
        override val items: Wv.b_2<Any>
        override val filterState: BindingLifecycle2
        override val sortState: U_2<*>
        override val title: U_2<*>
        override val subtitle: BindingLifecycle2
        override val isBusy: LiveData<Boolean>

        val refreshingSubject: Wv.c_2<Boolean>

        init {
            // The paging source is bound to this screen's tagSeq once and reused by every
            // subscription below.
            contentsPagingSource = contentsByTagPagingUseCaseFactory.create(tagSeq)

            leftBadge = ValueMapper.createWithTag("create(...)")
            rightBadge = ValueMapper.createWithTag("create(...)")
            items = ModelParcelHelper.newResultHolder("create(...)")

            val contentsSource = contentsPagingSource.observe(Unit)
            filterState = BindingLifecycle2()

            sortState = (Vy.P_2(contentsSource) { contents -> contents.items }).toLiveData()

            title = (Vy.P_2(contentsSource) { ContentsHeaderAdapter(this) }).toLiveData()

            refreshingSubject = ValueMapper.createWithTag("create(...)")
            // isBusy mirrors refreshingSubject, so whatever pushes to that relay drives the busy
            // indicator.
            isBusy = refreshingSubject.asLiveDataStream()

            sheetState = O_2(getApplication<Application>().getString(R.string.title_tag_content))

            subtitle = BindingLifecycle2()

            // Refreshes the contents whenever the screen comes back to the resumed state
            val resumedEvents = Vy.s_2(
                Vy.j_2(Vy.P_2(lifecycleHandle.states()) { state -> state.isResumed })
            ) { resumed -> resumed }
            val resumeSubscriber = cz.d_2({ _: Boolean -> contentsPagingSource.refresh() }, Ry.a_2.e)
            // Every resumed emission triggers a refresh, so returning to the screen reloads the
            // tag's contents.
            resumedEvents.V(resumeSubscriber)
            // Registering with disposables ties the subscription to this view model so it is
            // dropped when the view model is cleared.
            jz.a_2.a(resumeSubscriber, disposables)

            val scrollEvents = scrollControlSharedViewModel.scrollStateFlow(lifecycleHandle).toBufferedFlowable()
            // Any scroll event sets filterState to true; postValue lets this run off the main
            // thread.
            val scrollSubscriber = cz.d_2({ _: Any -> filterState.postValue(true) }, Ry.a_2.e)
            scrollEvents.V(scrollSubscriber)
            jz.a_2.a(scrollSubscriber, disposables)

            // The signed-in user and both relays are merged into a single reload trigger
            val reloadTriggers = Jy.h_2.G(
                Vy.P_2(getAuthUserId.getUserName(Unit)) { Unit },
                Vy.P_2(rightBadge.toFlowable()) { Unit },
                Vy.P_2(leftBadge.toFlowable()) { Unit },
            )
            // Any of the three sources firing causes one refresh; the emitted value is discarded
            // because only the event matters.
            val reloadDisposable = reloadTriggers.n { contentsPagingSource.refresh() }.o()
            jz.a_2.a(reloadDisposable, disposables)

            // Each clicked item is paired with the latest contents before navigating
            val clickedContents = Vy.P_2(items.toFlowable()) { item -> item as ContentKeyWithCover }
            // Pairs each click with the contents stream so navigation only happens once contents
            // have been observed.
            val clicksWithContents = jz.i_2.a(clickedContents, contentsSource)
            val clickSubscriber = cz.d_2({ clicked: kotlin.Pair<ContentKeyWithCover, *> ->
                navigator.onContentClick(tagSeq, clicked.first, null)
            }, Ry.a_2.e)
            clicksWithContents.V(clickSubscriber)
            jz.a_2.a(clickSubscriber, disposables)
        }

        // Logs with a fixed category and label; tagName and action vary per call.
        fun logTagContentClick(tagName: String, action: AnalyticsEvent) {
            gripLogger.log(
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
     * Implemented by the host so the view model never navigates itself.
     */
    interface ContentsNavigator {
        fun onContentClick(tagSeq: Long, model: ContentKeyWithCover, tagName: String?)
        fun onTagSelected(tagName: String)
    }
}
