/*
 * Drives a paged banner from its BannerItemHolder, keeping the selected page in the holder's
 * payload under "selectedPage" and deriving every view-facing value from it. Selections pushed
 * into the selection subject are written to the payload and reported to onPageChanged with the
 * banner id. The payload change then reaches the page index and the "n/total" status through
 * distinctSelectedPage. Page models are built once, one per banner entry.
 */
package app.discover.banner

import androidx.lifecycle.LiveData
import app.common2.toBufferedFlowable
import app.common2.toLiveData
import app.convert.ListWrapper
import app.feed.items.DiscoverItemModel
import app.lifecycle3.BannerClickListener
import app.model4.ContentFeedModel
import app.model7.BannerEntry
import app.rx.subject.Consumer2
import app.rx.subject.Flow2
import io.reactivex.rxjava3.core.Flowable

class DiscoverBannerViewModel(holder: BannerItemHolder) : ContentFeedModel {

    val bannerHolder: BannerItemHolder = holder

    /**
     * Selected page stored in the payload, without repeated values
     */
    val distinctSelectedPage: Flowable<Int>

    private val titleText: LiveData<CharSequence>

    private val hasMultiplePages: Boolean

    private val selectionSubject = Consumer2.create<Int>()

    private val scrollSubject = Consumer2.create<Int>()

    private val bannerItems: List<DiscoverItemModel>

    private val selectedPageIndex: LiveData<Int>

    /**
     * Seeds page 0 before distinctSelectedPage is built, so the first subscriber gets a page
     * instead of nothing; the !! throws if the payload holds no map yet.
     */
    init {
        // Start on the first page when the payload has no selected page yet
        if (holder.payload.home.value!!["selectedPage"] == null) {
            holder.payload["selectedPage"] = 0
        }
        // A payload map without a page emits nothing rather than a default, and
        // distinctUntilChanged drops a write of the page already shown.
        distinctSelectedPage = holder.payload.home
            .switchMap { values ->
                val page = values["selectedPage"] as Int?
                if (page != null) Flowable.just(page) else Flowable.empty()
            }
            .distinctUntilChanged()

        // Writes come back out through distinctSelectedPage, but selecting the current page again
        // still calls onPageChanged, since only the derived stream is deduplicated.
        selectionSubject.toBufferedFlowable()
            .subscribe { page ->
                holder.payload["selectedPage"] = page
                holder.onPageChanged(page, holder.bannerText)
            }

        // Pages are zero-based, so page 1 of a three-item banner reads "2/3".
        titleText = distinctSelectedPage
            .map<CharSequence> { page -> "${page + 1}/${holder.entryBanner.items.size}" }
            .toLiveData()

        holder.entryBanner.run {
            // Each model gets its position, and the cast recovers the BannerClickListener that
            // BannerItemHolder stored as a plain function type.
            bannerItems = items.mapIndexed { index, banner ->
                DiscoverItemModel(index, banner, holder.onBannerClick as BannerClickListener)
            }.run {
                if (size > 1) {
                    ListWrapper(this)
                } else {
                    this
                }
            }
            hasMultiplePages = items.size > 1
            selectedPageIndex = distinctSelectedPage.toLiveData()
        }
    }

    /**
     * Implements [ContentFeedModel]
     */
    override fun pages(): List<DiscoverItemModel> {
        return bannerItems
    }

    /**
     * Implements [ContentFeedModel]
     */
    override fun selectedPage(): LiveData<Int> {
        return selectedPageIndex
    }

    /**
     * Implements [ContentFeedModel]
     */
    override fun statusText(): LiveData<CharSequence> {
        return titleText
    }

    /**
     * Implements [ContentFeedModel]
     */
    override fun pageSelectionEvents(): Flow2<Int> {
        return selectionSubject
    }

    /**
     * Implements [ContentFeedModel]
     */
    override fun positionEvents(): Consumer2<Int> {
        return scrollSubject
    }

    /**
     * Implements [ContentFeedModel]
     */
    override fun isStatusVisible(): Boolean {
        return hasMultiplePages
    }
}
