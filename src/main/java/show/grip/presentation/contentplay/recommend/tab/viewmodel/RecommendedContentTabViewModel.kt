/*
 * Drives a tabbed recommended-content screen for one contentId. Tab lists from the paging loaders
 * reach the UI as tab names and fragment descriptions through LiveData, and the selected tab
 * sequence becomes a page index on selectedTabFlow. Tab sequences from the shared view model
 * trigger loadTabs, and refresh repeats that load for the last sequence seen. Load failures go out
 * on sequenceFlow and back clicks on tabsFlow, both as one-shot events.
 */
package show.grip.presentation.contentplay.recommend.tab.viewmodel

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.analytics2.GripLogger
import app.recommended.paging.PagingLoaders
import co.dalleno.common.ui.widget.viewpager.adapter.FragmentInfo
import timber.log.Timber as Logger
import analytics.AnalyticsEvent
import analytics.LogEvent
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import recommend.domain.RecommendedContentTabDomain
import show.grip.presentation.contentplay.RecommendedContentSharedViewModel
import show.grip.presentation.contentplay.recommend.view.BriviZoFragment
import app.main.tabs.FragmentTabsView

class RecommendedContentTabViewModel(
    recommendedContent: PagingLoaders,
    gripLogger: GripLogger,
    sharedViewModel: RecommendedContentSharedViewModel,
    contentId: String,
) : FragmentTabsView, ViewModel() {
  private val loadRecent = recommendedContent
  private val gripLogger = gripLogger
  private val contentId = contentId
  /**
   * Only refresh and onPageSelected launch with this handler; it reports any uncaught failure on
   * sequenceFlow and logs it. It reads sequenceChannel, declared below, only when an exception
   * occurs, which is after construction.
   */
  private val eventHandler: CoroutineExceptionHandler =
      object : CoroutineExceptionHandler {
        override val key: CoroutineContext.Key<*>
          get() = CoroutineExceptionHandler.Key

        override fun handleException(context: CoroutineContext, exception: Throwable) {
          sequenceChannel.tryEmit(exception)
          Logger.tag("RecommendedContent").e(exception)
        }
      }

  /**
   * All three channels use no replay and a one-slot buffer that drops the oldest value, so tryEmit
   * and emit never suspend or fail, a slow collector sees only the newest event, and events sent
   * while nobody collects are lost.
   */
  private val tabsChannel =
      MutableSharedFlow<Unit>(
          replay = 0,
          extraBufferCapacity = 1,
          onBufferOverflow = BufferOverflow.DROP_OLDEST)
  val tabsFlow = tabsChannel.asSharedFlow()

  private val sequenceChannel =
      MutableSharedFlow<Throwable>(
          replay = 0,
          extraBufferCapacity = 1,
          onBufferOverflow = BufferOverflow.DROP_OLDEST)
  val sequenceFlow = sequenceChannel.asSharedFlow()

  private val selectedTabChannel =
      MutableSharedFlow<Int>(
          replay = 0,
          extraBufferCapacity = 1,
          onBufferOverflow = BufferOverflow.DROP_OLDEST)
  val selectedTabFlow = selectedTabChannel.asSharedFlow()

  // 탭 목록을 받아오는 Flow
  private val tabIdsFlow: Flow<List<RecommendedContentTabDomain>> =
      recommendedContent.getTabs(contentId).distinctUntilChanged()
  /**
   * Each LiveData collects tabIdsFlow on its own while active; distinctUntilChanged keeps an
   * identical tab list from rebuilding names or fragments.
   */
  private val tabsLiveData = TabIdsFlow(tabIdsFlow).asLiveData()
  private val fragmentsLiveData = FragmentInfoFlow(tabIdsFlow, this).asLiveData()
  /**
   * Set by the combine below and null until both flows have emitted; refresh does nothing while it
   * is null.
   */
  private var selectedTabSeq: Long? = null

  init {
    // 공유뷰모델에서 발행되는 탭 시퀀스
    val sharedEvents = sharedViewModel.sharedEventsFlow

    // 발행된 탭 시퀀스로 탭 목록을 불러옴
    sharedEvents
        .onEach { tabSeq -> loadRecent.loadTabs(contentId, tabSeq) }
        // 예외가 발생하면 에러 이벤트를 발행하고 로그를 남김
        .catch { cause ->
          sequenceChannel.tryEmit(cause)
          // catch ends this collection, so after one failure later shared tab sequences are no
          // longer loaded here.
          Logger.tag("RecommendedContent").e(cause)
        }
        .launchIn(viewModelScope)

    // 현재 탭 변경을 감지하는 Flow
    val trendingFlow = recommendedContent.getSelectedTabSeq(contentId)
    // 현재 탭의 시퀀스와 매칭되는 인덱스를 탐색
    tabIdsFlow.combine(trendingFlow) { tabs, tabSeq ->
      selectedTabSeq = tabSeq
      // Example: tabs with sequences 10, 20, 30 and tabSeq 20 give index 1; tabSeq 99 is not
      // found, gives -1, and page 0 is selected instead.
      val index = tabs.indexOfFirst { it.tabSeq == tabSeq }
      selectedTabChannel.emit(if (index != -1) index else 0)
    }.launchIn(viewModelScope)
  }

  override fun getTabStore(): LiveData<List<String>> = tabsLiveData

  override fun getTabs(): LiveData<List<FragmentInfo>> = fragmentsLiveData

  override fun onBackClicked() {
    // The back click goes out on tabsFlow, which the fragment turns into a back press.
    tabsChannel.tryEmit(Unit)
  }

  override fun refresh() {
    // Reloads the tabs for the currently selected tab sequence.
    val tabSeq = selectedTabSeq ?: return
    // A failure here goes to eventHandler and so appears on sequenceFlow.
    viewModelScope.launch(eventHandler) {
      loadRecent.loadTabs(contentId, tabSeq)
    }
  }

  override fun onPageSelected(position: Int) {
    viewModelScope.launch(eventHandler) {
      // Uses the first tab list the flow delivers; a flow that completes empty or an out-of-range
      // position skips logging.
      val tabIds = tabIdsFlow.firstOrNull() ?: return@launch
      val currentTab = tabIds.getOrNull(position) ?: return@launch
      val eventName = "more_contents"
      val channel = "top"
      val moduleName = "tab"
      // The analytics tabId field carries the tab's sequence, not its id.
      val tabIdx = currentTab.tabSeq.toString()
      gripLogger.logClick(
          LogEvent(
              page = eventName,
              section = channel,
              item = moduleName,
              eventLog = AnalyticsEvent(tabId = tabIdx)),
      )
    }
  }

  /**
   * Lets callers supply the shared view model and content id when creating; the loaders and logger
   * must come from the implementation.
   */
  fun interface Factory {
    fun create(
        sharedViewModel: RecommendedContentSharedViewModel,
        contentId: String
    ): RecommendedContentTabViewModel
  }

  /**
   * Every upstream tab list is passed on as the list of its tab names, in the same order.
   */
  private class TabIdsFlow(
      private val upstream: Flow<List<RecommendedContentTabDomain>>
  ) : Flow<List<String>> {
    override suspend fun collect(collector: FlowCollector<List<String>>) {
      upstream.collect(TabIdsCollector(collector))
    }

    private class TabIdsCollector(private val downstream: FlowCollector<List<String>>) :
        FlowCollector<List<RecommendedContentTabDomain>> {
      override suspend fun emit(value: List<RecommendedContentTabDomain>) {
        downstream.emit(value.map { it.tabName })
      }
    }
  }

  /**
   * Each upstream tab list becomes a list of FragmentInfo in the same order; owner gives access to
   * the view model's private contentId.
   */
  private inner class FragmentInfoFlow(
      private val upstream: Flow<List<RecommendedContentTabDomain>>,
      private val owner: RecommendedContentTabViewModel,
  ) : Flow<List<FragmentInfo>> {
    override suspend fun collect(collector: FlowCollector<List<FragmentInfo>>) {
      upstream.collect(FragmentInfoCollector(collector))
    }

    private inner class FragmentInfoCollector(
        private val downstream: FlowCollector<List<FragmentInfo>>
    ) : FlowCollector<List<RecommendedContentTabDomain>> {
      /**
       * Each tab gets a new arguments Bundle for BriviZoFragment holding its id, its sequence and
       * the view model's contentId, and its id is also the FragmentInfo's first argument.
       */
      override suspend fun emit(value: List<RecommendedContentTabDomain>) {
        downstream.emit(
            value.map { tab ->
              FragmentInfo(
                  tab.id,
                  tab.tabName,
                  BriviZoFragment::class.java,
                  Bundle().apply {
                    putLong("tabId", tab.id)
                    putLong("tabSeq", tab.tabSeq)
                    putString("contentId", owner.contentId)
                  },
              )
            }
        )
      }
    }
  }
}
