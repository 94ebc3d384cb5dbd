/*
 * Presents a paged list of recommended contents, with an optional banner pager on top, as binding
 * models, and logs impressions and clicks for them. A load is started when the view model is
 * created. Each non-empty page emitted by the paging flow becomes a fresh model list exposed as
 * LiveData, and that emission also lowers the loading flag. Scrolling to the end and
 * pull-to-refresh start further fetches through the same loader. Taps on banners, contents,
 * products and users are logged and then passed to the scheme handler, the banner statistics use
 * case or the shared view model. Impressions are logged once per id, remembered in a map shared by
 * contents and banners.
 */
package app.recommend

import adapter.BindingModelListAdapter
import app.analytics2.GripLogger
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.banner7.BannerPagerItem
import livedata.BindingLifecycle2
import co.dalleno.common.grip.logger.model.PageLogReferrer
import recommend.domain.ContentDomain
import recommend.domain.RecommendedBannerDomain
import recommend.domain.RecommendedContentDomain
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import analytics.AnalyticsEvent
import analytics.LogEvent
import app.recommended.paging.PagingLoaders
import app.recommended.RecommendedContentEntry
import app.scheme.viewmodel.SelneNo
import app.scheme.viewmodel.SchemeViewModel
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.ContentType
import show.grip.presentation.contentplay.RecommendedContentSharedViewModel
import show.grip.presentation.contentplay.recommend.contentplay.RecommendedContentsPlayNavDestFragment
import show.grip.presentation.contentplay.recommend.contentplay.RecommendedContentsPlayNavDestFragmentArgs
import app.usecase.BannerStatisticsUseCase
import recommended.content.usecase.GetRecommendedFlow
import util.isNotTrue
import app.util.isTrue
class BriviZoViewModel(
    private val application: Application,
    private val recommendedContent: PagingLoaders,
    private val gripLogger: GripLogger,
    private val clickBannerStatistics: BannerStatisticsUseCase,
    private val selneNo: SelneNo,
    private val sharedViewModel: RecommendedContentSharedViewModel,
    private val showId: Long,
    private val logShowId: Long,
    private val contentId: String,
) : ViewModel(), BriviZoContract {

    /**
     * Ids whose impression has already been logged, for both content ids and banner ids. Only true
     * is ever stored, so a missing key means the id has not been logged yet.
     */
    private val clickedItemIds = mutableMapOf<String, Boolean>()

    /**
     * The last load-more job. It is kept so that a new page is not requested while the previous
     * one is still active.
     */
    private var loadMoreJob: Job? = null

    /**
     * With no replay, new collectors see only later errors. The one-slot buffer with DROP_OLDEST
     * lets tryEmit succeed without suspending, keeping just the newest error when collectors lag.
     */
    val errors = MutableSharedFlow<Throwable>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * This is a read-only view of the same errors flow, not a flow of list items.
     */
    val itemsState = errors.asSharedFlow()

    /**
     * The flow of pages for this tab. The fetchContents calls below feed it, and both the items
     * and the impression logging read from it.
     */
    private val pagingSource = GetRecommendedFlow(
        upstream = recommendedContent.loadRelated.getRecommended(
            tabId = showId,
        )
    )

    /**
     * Raised while a pull-to-refresh fetch runs.
     */
    private val _refreshingStateHolder = BindingLifecycle2()
    override val refreshingStateHolder get() = _refreshingStateHolder

    /**
     * Raised by the initial load and by load-more.
     */
    private val _loadingStateHolder = BindingLifecycle2()
    override val loadingStateHolder get() = _loadingStateHolder

    init {
        // The flag is raised here but not lowered in this block. It is cleared only when the items
        // flow emits a non-empty page, and that flow is collected only while the LiveData is
        // observed.
        viewModelScope.launch(BriviZoErrorHandler(this)) {
            _loadingStateHolder.setValue(true)
            recommendedContent.fetchContents(
                showId = showId,
                contentKey = contentId,
                isRefreshing = true
            )
        }
    }

    /**
     * Pages with no contents are dropped, so a page holding only banners produces no list. Each
     * kept page waits 200 ms before it is mapped.
     */
    override val items: LiveData<List<BindingModelListAdapter.BindingModel<*>>> = pagingSource
        .filter { it.contents.isNotEmpty() }
        .onEach { delay(200) }
        .map {
            // Gives zero or one BannerPagerItem. For example, 2 banners and 3 contents become a
            // pager followed by entries at positions 0, 1 and 2, which is 4 models in all.
            val banner = it.banners.takeIf { banners -> banners.isNotEmpty() }
                ?.let { banners ->
                    listOf(
                        BannerPagerItem(
                            banners = banners,
                            onBannerClicked = { banner, position -> onBannerClicked(banner, position) },
                            onPageSelected = { position -> onBannerPageSelected(banners, position) }
                        )
                    )
                }
                ?: emptyList()

            // Positions count from the first content. They ignore the banner row, and these same
            // positions go into the click logs.
            val contents = it.contents.mapIndexed { index, recommendedContent ->
                RecommendedContentEntry(
                    application = application,
                    position = index,
                    isRankingEnabled = it.isRankingEnabled,
                    entry = recommendedContent,
                    functions = { item, position -> onContentClicked(item, position) },
                    contentsActionStateHolder = { item, position -> onProductClicked(item, position) },
                    recommendedFormatter = { item, position -> onUserClicked(item, position) },
                )
            }

            banner + contents
        }
        .onEach {
            _loadingStateHolder.setValue(false)
        }
        .asLiveData()

    override fun onLastContentItemVisible() {
        // Reads the nullable active flag of the last job, which is null before any load-more has
        // run.
        if (loadMoreJob?.isActive.isNotTrue()) {
            loadMoreJob = viewModelScope.launch(BriviZoErrorHandler(this)) {
                _loadingStateHolder.setValue(true)
                try {
                    recommendedContent.fetchContents(
                        showId = showId,
                        contentKey = contentId,
                        isRefreshing = false
                    )
                } finally {
                    // Lowered whether the fetch returns normally or throws.
                    _loadingStateHolder.setValue(false)
                }
            }
        }
    }

    /**
     * Builds the analytics payload for a content item. tabId comes from logShowId, not showId, and
     * the product id is null when the item has no product.
     */
    fun createItemLogEvent(
        content: RecommendedContentDomain,
        position: Int,
    ): AnalyticsEvent {
        return AnalyticsEvent(
            index = position,
            tabId = logShowId.toString(),
            itemUserId = content.user.userId,
            itemContentId = content.content.contentId,
            itemContentType = content.content.contentType.code.toString(),
            itemProductId = content.product?.productId,
        )
    }

    /**
     * Builds the navigation arguments for playing a content. contentKey becomes productId, the
     * content type is rebuilt from its code, and the referrer page is fixed to "more_contents".
     */
    fun createPlayDestination(
        content: ContentDomain,
        contentKey: String?,
    ) = RecommendedContentsPlayNavDestFragmentArgs(
        param = RecommendedContentsPlayNavDestFragment.Param(
            initialContent = content.run {
                ContentKeyWithCover(
                    contentId = contentId,
                    contentType = ContentType.fromCode(contentType.code),
                    coverUrl = coverUrl
                )
            },
            productId = contentKey,
            tabId = showId,
            contentId = content.contentId,
            referrer = PageLogReferrer.Page(
                referrerPage = "more_contents",
                referrerId = null
            )
        )
    )

    /**
     * Each call launches its own fetch with isRefreshing set to true, the same as the initial
     * load.
     */
    override fun onRefreshed() {
        viewModelScope.launch(BriviZoErrorHandler(this)) {
            _refreshingStateHolder.setValue(true)
            try {
                recommendedContent.fetchContents(
                    showId = showId,
                    contentKey = contentId,
                    isRefreshing = true
                )
            } finally {
                // As with loading, the refreshing flag is cleared even if the fetch throws.
                _refreshingStateHolder.setValue(false)
            }
        }
    }

    /**
     * Reads the first content list the paging flow emits, and returns without logging if the flow
     * ends without emitting. Only range.last is used. For example, a range of 3..7 checks indices
     * 0 through 7 and skips any index already logged or past the end of the list.
     */
    override fun onVisibleItemPositionsChangedLatest(range: IntProgression) {
        viewModelScope.launch(BriviZoErrorHandler(this)) {
            val contents =
                pagingSource.map { it.contents }.firstOrNull()
                    ?: return@launch

            // Logs each content once, for every position from the top up to the last visible one.
            for (index in 0..range.last) {
                val item = contents.getOrNull(index) ?: continue
                val contentId = item.content.contentId
                // An id missing from the map counts as not logged.
                val hasLogged = clickedItemIds[contentId].isTrue()

                if (!hasLogged) {
                    clickedItemIds[contentId] = true
                    gripLogger.logImpression(
                        LogEvent(
                            page = "more_contents",
                            section = "list",
                            item = "content",
                            eventLog = createItemLogEvent(
                                content = item,
                                position = index
                            )
                        )
                    )
                }
            }
        }
    }

    // Banner tap: opens the banner's scheme, logs the click, then reports it to the banner
    // statistics.
    private fun onBannerClicked(banner: RecommendedBannerDomain, position: Int) {
        selneNo.handleUriString(banner.scheme)
        gripLogger.logClick(
            LogEvent(
                "more_contents",
                "top",
                "banner",
                AnalyticsEvent(bannerId = banner.bannerId, index = position, contentId = contentId),
            ),
        )
        // The statistics call is awaited inside a coroutine launched with BriviZoErrorHandler, so
        // its failure ends there and does not reach the tap handler.
        viewModelScope.launch(BriviZoErrorHandler(this)) {
            clickBannerStatistics.execute(BannerStatisticsUseCase.Param(banner.bannerId)).await()
        }
    }

    // Content tap: the click is logged before the play request is posted; the destination is built
    // without a product.
    private fun onContentClicked(item: RecommendedContentDomain, position: Int) {
        gripLogger.logClick(LogEvent("more_contents", "list", "content", createItemLogEvent(item, position)))
        // The play request is posted with tryEmit, and its result is not checked.
        sharedViewModel.playRequests.tryEmit(createPlayDestination(item.content, null))
    }

    // Product tap: logged as "content.product"; the destination carries the product id, null when
    // the item has no product.
    private fun onProductClicked(item: RecommendedContentDomain, position: Int) {
        gripLogger.logClick(LogEvent("more_contents", "list", "content.product", createItemLogEvent(item, position)))
        sharedViewModel.playRequests.tryEmit(createPlayDestination(item.content, item.product?.productId))
    }

    // User tap: logged as "content.user", then the user is selected.
    private fun onUserClicked(item: RecommendedContentDomain, position: Int) {
        gripLogger.logClick(LogEvent("more_contents", "list", "content.user", createItemLogEvent(item, position)))
        sharedViewModel.selectUser(item.user.userId)
    }

    // Logs every banner from index 0 up to the selected page, each banner only once.
    private fun onBannerPageSelected(banners: List<RecommendedBannerDomain>, position: Int) {
        // The range runs from 0, not just the selected page. Selecting page 2 first logs banners
        // 0, 1 and 2, and a later swipe back to page 1 logs nothing new. Indices beyond the list
        // are skipped.
        for (index in 0..position) {
            val banner = banners.getOrNull(index) ?: continue
            if (!clickedItemIds[banner.bannerId].isTrue()) {
                // The map is marked before the log call, the same order used for content
                // impressions.
                clickedItemIds[banner.bannerId] = true
                gripLogger.logImpression(
                    LogEvent(
                        "more_contents",
                        "top",
                        "banner",
                        AnalyticsEvent(bannerId = banner.bannerId, index = index, contentId = contentId),
                    ),
                )
            }
        }
    }


    /**
     * Builds the view model from per-screen values; the scheme view model is its SelneNo, which
     * opens tapped banners' schemes (RecommendedFeedFactory).
     */
    interface Factory {
        fun create(
            schemeViewModel: SchemeViewModel,
            sharedViewModel: RecommendedContentSharedViewModel,
            showId: Long,
            logShowId: Long,
            contentId: String,
        ): BriviZoViewModel
    }
}
