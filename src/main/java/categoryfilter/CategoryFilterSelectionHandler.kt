/*
 * Puts three unrelated callbacks behind one function type, casting target to the view model each
 * branch needs. Kind 0 turns a web callback's category into a CategoryFilter, hands it to the
 * shared view model and posts a dismiss event. Kind 1 builds a delayed product list fetch for one
 * user and category. Any other kind forwards a tapped product tag to the navigator.
 */
package categoryfilter

import adapters.FunctionConsumer
import bridges.ConsumerBridge
import callbacks.SuccessCallback
import app.dispatch.ConsumerAdapter
import handlers.ErrorHandler
import hooks.SubscribeHook
import app.model7.ProductTagEntry
import app.ui.contract.ProductListViewModel
import request.ProductListRequest
import rx.ErrorActionStream
import rx.SubscribeActionStream
import rx.SuccessActionStream
import show.grip.domain.model.CategoryFilter
import show.grip.domain.model.ProductCategoryFilterWebCallbackData
import show.grip.presentation.categoryfilterselection.CategoryFilterSelectionViewModel
import show.grip.presentation.producttagnav.producttag.ProductTagNavViewModel
import app.viewmodel2.BaseViewModel
import java.util.concurrent.TimeUnit

// kind selects which of the callbacks this instance performs
class CategoryFilterSelectionHandler(
    private val target: BaseViewModel,
    private val kind: Int
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                val param = arg as ProductCategoryFilterWebCallbackData.Param
                val viewModel = this.target as CategoryFilterSelectionViewModel
                val sharedViewModel = viewModel.sharedViewModel
                val categoryFilter = CategoryFilter(param.categorySeq, param.categoryName)
                // The filter is accepted before the dismiss is posted, and postValue delivers
                // later on the main thread, so the filter is handed over before dismiss observers
                // run.
                sharedViewModel
                    .categoryFilters
                    .accept(categoryFilter)
                viewModel
                    .dismissEvent.postValue(Unit)
                Unit
            }
            1 -> {
                // arg must be a Pair of userId then categorySeq; any other type throws
                // ClassCastException.
                val (userId, categorySeq) = arg as Pair<String, Long>
                val viewModel = this.target as ProductListViewModel
                // The fetch is delayed by 200 ms and then wrapped in subscribe, success and error
                // hooks on the view model, in that nesting order; whatever convert(0) yields is
                // what invoke returns.
                ErrorActionStream(
                    SuccessActionStream(
                        SubscribeActionStream(
                            viewModel.repository
                                .fetch(ProductListRequest.Category(categorySeq, userId))
                                .delay(200L, TimeUnit.MILLISECONDS),
                            ConsumerAdapter(7, SubscribeHook(viewModel, 9))
                        ),
                        FunctionConsumer(14, SuccessCallback(viewModel, 29))
                    ),
                    ConsumerBridge(8, ErrorHandler(viewModel, 28))
                ).convert(0)
            }
            else -> {
                val productTag = arg as ProductTagEntry
                val viewModel = this.target as ProductTagNavViewModel
                viewModel
                    .navigator
                    .onProductTagClick(
                        viewModel.productTagId,
                        productTag.tagSeq
                    )
                Unit
            }
        }
    }
}
