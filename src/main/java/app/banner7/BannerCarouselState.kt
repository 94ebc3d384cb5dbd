/*
 * Holds the carousel state for a banner pager. A relay tracks the selected page and feeds both the
 * title and page-index LiveData. onPageSelected pushes the position into the relay and then
 * notifies the owner.
 */
package app.banner7

import androidx.lifecycle.LiveData
import app.common2.asLiveData
import app.convert.ListWrapper
import com.jakewharton.rxrelay2.BehaviorRelay

class BannerCarouselState(
    val owner: BannerPagerItem
) : TabPagerView {

    /**
     * Starts at page 0, so the title reads 1/N before any page is selected.
     */
    val currentPage: BehaviorRelay<Int> = BehaviorRelay.createDefault(0)

    /**
     * An empty or single-banner list reports no next page.
     */
    val hasMultiplePages = owner.banners.size > 1

    // With more than one banner the list is wrapped so the carousel can page around
    val items: ArrayList<BannerItem> = owner.banners
        .mapIndexedTo(ArrayList()) { index, domain -> BannerItem(index, domain, owner.onBannerClicked) }
        .let { if (it.size > 1) ListWrapper(it) else it }

    // asLiveData is untyped (LiveData<Any>); the relay's element types are restored here.
    @Suppress("UNCHECKED_CAST")
    val titleData: LiveData<CharSequence> = currentPage
        .map { page -> getTitle(page) }
        .asLiveData() as LiveData<CharSequence>

    @Suppress("UNCHECKED_CAST")
    val pageIndex = currentPage
        .asLiveData() as LiveData<Int>

    /**
     * The title is 1-based over the real banner count: page 0 of 3 banners gives "1/3".
     */
    private fun getTitle(page: Int): CharSequence = "${page + 1}/${owner.banners.size}"

    override fun onPageSelected(position: Int) {
        currentPage.accept(position)
        owner.onPageSelected(position)
    }

    override fun getPageItems(): ArrayList<BannerItem> = items

    override fun getTitle(): LiveData<CharSequence> = titleData

    override fun hasNextPage(): Boolean = hasMultiplePages

    override fun getSelectedPage(): LiveData<Int> = pageIndex
}
