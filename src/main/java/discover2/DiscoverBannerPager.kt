/*
 * Models a banner carousel for the pager view. The selected page lives in the payload under
 * "selectedPage" and flows out both raw and reduced modulo the banner count. It also decides which
 * banner may play video. Scroll states and page selections arrive on two relays. Their pairing
 * drives swipe reporting, and each selection is saved and reported through the section.
 */
package discover2

import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.LiveData
import androidx.viewpager2.widget.ViewPager2
import analytics.AnalyticsEvent
import app.common2.toBufferedFlowable as asFlowable
import app.common2.toLiveData
import app.lifecycle3.BannerPayload
import app.model4.ContentPagingModel
import app.model7.DiscoverEntryBanners
import app.convert.ListWrapper
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Flowable
import io.reactivex.rxkotlin.combineLatest

internal class DiscoverBannerPager(
    payload: BannerPayload,
    private val discoverEntryBanners: DiscoverEntryBanners,
    private val section: DiscoverBannerSection,
    lifecycleHandle: LifecycleHandle,
) : ContentPagingModel {
    /**
     * Emits the stored page whenever the payload state changes, skipping states without a page and
     * repeated values.
     */
    private val selectedPageFlow = Flowable.fromPublisher(payload.state)
        .flatMap(SelectedPageMapper())
        .distinctUntilChanged()

    private val prevSubject = PublishRelay.create<Int>()
    private val nextSubject = PublishRelay.create<Int>()
    private val pageCount = discoverEntryBanners.banners.size

    /**
     * Fewer than two banners disables swiping and hides the indicator.
     */
    val canSwipe = discoverEntryBanners.banners.size >= 2

    override fun getPages(): ArrayList<DiscoverBannerItem> = items

    override fun getCurrentPage(): LiveData<Int> = selectedPageLive

    override fun isIndicatorVisible(): Boolean = canSwipe

    override fun getOnPageSelected(): Relay<Int> = prevSubject

    override fun getOnPositionChanged(): Relay<Int> = nextSubject

    override fun getIndicatorPosition(): LiveData<Int> = pageLive

    override fun getIndicatorCount(): Int = pageCount

    /**
     * Properties are initialised in declaration order, so this block may only use the relays and
     * values declared above it.
     */
    init {
        // The payload state must already hold a value. Seeding 0 gives every page flow a starting
        // page.
        if (payload.state.value!!["selectedPage"] == null) {
            payload["selectedPage"] = 0
        }

        // Pair each scroll state with the latest selected page to report swipes.
        nextSubject.asFlowable()
            .combineLatest(prevSubject.asFlowable())
            .subscribe { (state, position) -> onScrollState(state, position) }
        // Every page selection is persisted and reported as a page change.
        prevSubject.asFlowable().subscribe(
            SelectedPageSaver(payload, this@DiscoverBannerPager, section, discoverEntryBanners),
        )
    }

    /**
     * Keeps the indicator within the banner count; with 4 banners, raw page 6 shows as 2.
     */
    private val pageLive = selectedPageFlow.map { it % pageCount }.toLiveData()

    private val items: ArrayList<DiscoverBannerItem> =
        discoverEntryBanners.banners.run {
            val pageCount = size
            // Each item may play video only while the section allows it and the selected page,
            // reduced modulo the count, equals the item's index.
            mapIndexedTo(ArrayList<DiscoverBannerItem>(size)) { index, banner ->
                DiscoverBannerItem(
                    lifecycleHandle = lifecycleHandle,
                    shouldPlayVideo = Flowable.combineLatest(
                        section.shouldPlayVideo,
                        selectedPageFlow.map(PageIndexMatcher(pageCount, index)),
                        BooleanAndCombiner<Boolean, Boolean, Boolean>(),
                    ),
                    bannerEntry = banner,
                    onClick = { clicked -> section.onBannerClick(discoverEntryBanners, clicked) },
                )
            }.run {
                // Only lists with more than one item are wrapped in ListWrapper; a single item is
                // used unchanged.
                if (this.size > 1) {
                    ListWrapper(this)
                } else {
                    this
                }
            }
        }

    /**
     * Unlike pageLive, this keeps the raw page number.
     */
    private val selectedPageLive = selectedPageFlow.toLiveData()

    /**
     * Last settled page, compared against on the next drag.
     */
    var currentPage: Int = 0

    /**
     * A drag reports a swipe (toward a higher page than the last settled one: LEFT, else RIGHT) with the banner it
     * starts from; settling stores the page. (This is the banner case of the R8 DiscoverActionHandler.)
     */
    private fun onScrollState(state: Int, position: Int) {
        when (state) {
            ViewPager2.SCROLL_STATE_DRAGGING -> {
                val direction = if (position > currentPage) AnalyticsEvent.Direction.LEFT else AnalyticsEvent.Direction.RIGHT
                val banners = discoverEntryBanners.banners
                section.onPageSwiped(direction, banners[position % banners.size].bannerId, position % banners.size)
            }
            ViewPager2.SCROLL_STATE_SETTLING -> currentPage = position
        }
    }

    /**
     * Yields the Int stored under "selectedPage" or an empty flow when the key is absent. A
     * non-Int value makes the cast throw.
     */
    private class SelectedPageMapper : (Map<String, *>) -> Flowable<Int> {
        override fun invoke(tags: Map<String, *>): Flowable<Int> =
            (tags["selectedPage"] as Int?)?.let { selectedPage ->
                Flowable.just(selectedPage)
            } ?: Flowable.empty()
    }
}
