/*
 * Serves as both an RxJava 3 Consumer and an Action1. In accept, kind chooses to refresh search
 * results, forward a content entry or product to a plain callback, or load a product exhibition.
 * The two loading branches call showLoading when their request is subscribed and pass hideLoading
 * alongside it to e_2. The resulting subscription is added to the view model's disposables, so it
 * is disposed along with them. call ignores kind and passes target, argument and its own value to
 * Binder4.c.
 */
package app.search.result

import Uy.e_2
import com.dordavel.channel.plugin.android.store.binder.Binder4
import rx.functions.Action1
import rx.functions.Action4
import contentlist.ContentListItem
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.addTo
import app.model7.ContentAndUserEntry
import app.model7.RecommendedProductInfo
import app.analytics.PagingType
import show.grip.presentation.productexhibition.ProductExhibitionViewModel
import show.grip.presentation.search.result.product.SearchProductViewModel
import usecase.ProductExhibitionUseCase
import usecase.SearchProductsUseCase

class ProductSubscriptionAction(
    private val kind: Int,
    private val target: Any,
    private val argument: Any
) : Consumer<Unit>, Action1<Any?> {
    override fun accept(p0: Unit) {
        // There is no case 1, so kind 1 falls to the exhibition branch like every value other than
        // 0, 2 and 3.
        when (kind) {
            0 -> {
                val viewModel = target as SearchProductViewModel
                // The search reruns with the view model's current query and PagingType.REFRESH.
                val productState = argument as SearchProductViewModel.ProductState
                e_2(
                    viewModel.searchProductsUseCase.execute(
                        SearchProductsUseCase.SearchParam(
                            viewModel.query,
                            PagingType.REFRESH,
                        ),
                    )
                        .doOnSubscribe { productState.showLoading() },
                    { productState.hideLoading() },
                )
                    .i { productState.onRefreshed() }
                    .j(viewModel::handleError)
                    .o()
                    .addTo(viewModel.disposables)
            }
            2 -> {
                // The callback receives only the item's contentAndUser, not the list item itself.
                val contentAndUser = (argument as ContentListItem).contentAndUser
                (target as (ContentAndUserEntry) -> Unit)(
                    contentAndUser
                )
            }
            3 -> (target as (RecommendedProductInfo) -> Unit)(argument as RecommendedProductInfo)
            else -> {
                val viewModel = target as ProductExhibitionViewModel
                val productListState = argument as ProductExhibitionViewModel.ProductListState
                e_2(
                    viewModel.productExhibitionUseCase.execute(
                        ProductExhibitionUseCase.Param(
                            viewModel.exhibitionId
                        )
                    )
                        .doOnSubscribe { productListState.showLoading() },
                    { productListState.hideLoading() },
                )
                    .subscribe({}, viewModel::handleError)
                    .addTo(viewModel.disposables)
            }
        }
    }

    override fun call(p0: Any?) {
        Binder4.c(target as Binder4<*, *, *, *>, argument as Action4<*, *, *, *>, p0)
    }
}
