/*
 * Carries two unrelated handlers and picks one by kind. Kind 0 takes a scroll state paired with a
 * pager position, reports a swipe on drag and stores the page on settle, then returns Unit. Any
 * other kind takes a load type and returns a product fetch chain without subscribing to it. The
 * chain swallows errors and, for some load types, toggles loading flags on the store. The three
 * untyped constructor values are cast differently in each branch.
 */
package discover2

import androidx.viewpager2.widget.ViewPager2
import analytics.AnalyticsEvent
import app.main.navigation.LoadMoreType
import app.model7.DiscoverEntryBanners
import app.usecase.ProductListUseCase2
import show.grip.domain.model.ProductSortType
import show.grip.presentation.producttagnav.producttag.ProductTagNavViewModel

/**
 * For kind 0, target, context and extra must be the pager, section and banner group. Otherwise
 * they must be the store, the sort type and the view model.
 */
internal class DiscoverActionHandler(
    private val target: Any?,
    private val context: Any?,
    private val extra: Any?,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(old: Any?): Any? = when (kind) {
        0 -> {
            @Suppress("UNCHECKED_CAST")
            val (state, position) = old as Pair<Int?, Int>

            val pager = target as DiscoverBannerPager
            // Settling stores the page; the next drag compares against it to tell the swipe direction.
            when (state) {
                ViewPager2.SCROLL_STATE_DRAGGING -> {
                    // A drag reports LEFT only toward a higher page than the last settled one; an
                    // equal or lower page gives RIGHT. For example, settled page 2 dragged at
                    // position 3 gives LEFT.
                    val newDirection = (if (position > pager.currentPage) AnalyticsEvent.Direction2.LEFT else AnalyticsEvent.Direction2.RIGHT)
                    val callback = (context as DiscoverBannerSection).onPageSwiped
                    val element = extra as DiscoverEntryBanners
                    // The modulo turns a raw position into a banner index, so 5 banners at
                    // position 7 report index 2.
                    callback(newDirection, element.banners[position % element.banners.size].bannerId, position % element.banners.size)
                }
                ViewPager2.SCROLL_STATE_SETTLING -> {
                    pager.currentPage = position
                }
                else -> Unit
            }
            Unit
        }

        else -> {
            val type = old as LoadMoreType
            val store = target as ProductTagNavViewModel.Store
            // Each branch forces this with !!, so a null sort type throws for every load type.
            val productSortType = context as ProductSortType?
            val viewModel = extra as ProductTagNavViewModel
            when (type) {
                // A first load does a refresh fetch. Errors go to the view model and are then
                // turned into completion. Because doOnComplete sits after onErrorComplete,
                // onProductsLoaded runs after a failure too. The loading flag is cleared in
                // doFinally on completion or disposal.
                LoadMoreType.INITIAL ->
                    store.productsSource.fetchProductsPage(
                        param = ProductListUseCase2.ProductParam(productSortType!!),
                        isRefreshLoad = true,
                    )
                        .doOnError { viewModel.onProductsLoadFailed(it) }
                        .onErrorComplete()
                        .doOnSubscribe { store.setLoading(true) }
                        .doFinally { store.setLoading(false) }
                        .doOnComplete { store.onProductsLoaded() }

                // A next-page fetch only prints errors before swallowing them, and touches neither
                // loading flags nor onProductsLoaded.
                LoadMoreType.MORE ->
                    store.productsSource.fetchProductsPage(
                        param = ProductListUseCase2.ProductParam(productSortType!!),
                        isRefreshLoad = false,
                    )
                        .doOnError { it.printStackTrace() }
                        .onErrorComplete()

                // Behaves like the first load but toggles the load-more loading flag instead of
                // the main one.
                LoadMoreType.REFRESH ->
                    store.productsSource.fetchProductsPage(
                        param = ProductListUseCase2.ProductParam(productSortType!!),
                        isRefreshLoad = true,
                    )
                        .doOnError { viewModel.onProductsLoadFailed(it) }
                        .onErrorComplete()
                        .doOnSubscribe { store.setLoadMoreLoading(true) }
                        .doFinally { store.setLoadMoreLoading(false) }
                        .doOnComplete { store.onProductsLoaded() }
            }
        }
    }
}
