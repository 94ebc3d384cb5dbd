/*
 * Routes one Function1 call to one of five unrelated jobs chosen by caseId: an over-length check
 * on a profile description, storing an uploaded cover image in the create-streaming UI state, a
 * shopping click log followed by scheme handling, impression logging for search results, and
 * assembling a product-tag request chain. Each branch casts v, receiver and argument to the types
 * it needs. A mismatch throws ClassCastException, so whoever builds an instance must pair the
 * caseId with matching objects. The only state a call changes is in those objects, such as the
 * keyword map that branch 3 updates.
 */
package app.callbacks3

import android.net.Uri
import app.analytics.AppException
import analytics.LogEvent
import analytics.LogParams
import app.convert.orZero
import app.dispatch.ConsumerAdapter
import app.model7.ProductEntry
import app.model7.UploadCoverImageResult
import app.presenter.tasks.ActionRunnable
import app.producttag.TaggedHandler
import app.producttagnav.StoreHandler
import app.rxadapter.RxConsumerAdapter
import app.ui.actions3.CreateStreamingViewModel
import app.ui.createstreaming.CreateStreamingUiState
import app.usecase.ProductTagUseCase
import app.util.orFalse
import shopping.ShoppingInfo
import show.grip.R
import show.grip.presentation.editprofle.EditProfileViewModel
import show.grip.presentation.main.mypage.myshopping.MyShoppingViewModel
import show.grip.presentation.producttagnav.producttag.ProductTagNavViewModel
import show.grip.presentation.search.result.product.SearchProductViewModel

/**
 * Function whose behaviour is selected by [caseId]; [receiver] and [argument] depend on the case.
 */
class MultiStepInvoker(
    val caseId: Int,
    val receiver: Any?,
    val argument: Any?
): Function1<Any?, Any?> {

    /**
     * Fixes caseId at 2 and swaps the order: logLabel becomes receiver and viewModel becomes
     * argument, which is how branch 2 reads them.
     */
    constructor(viewModel: MyShoppingViewModel, logLabel: String) : this(2, logLabel, viewModel)

    override fun invoke(v: Any?): Any? {
        when(caseId) {
            0 -> {
                // v must be a non-null Boolean; anything else throws on the cast.
                val isChecked = v as Boolean
                if (isChecked) {
                    val message = receiver as String?
                    if ((message?.length).orZero() > 1000) {
                        // In this case argument must be the EditProfileViewModel, whose context
                        // supplies the localized error text.
                        val string = (argument as EditProfileViewModel).getContext()
                            .getString(R.string.edit_profile_error_description_length)
                        return Jy.b_2.k(AppException(string))
                    }
                }
                // An unchecked toggle and a text within the limit both reach this same return.
                return Uy.g_2.a
            }
            1 -> {
                val result = v as UploadCoverImageResult
                val viewModel = receiver as CreateStreamingViewModel
                // The copy is built from the state read here, so every field except coverImage and
                // hideKeyboardEvent keeps the value it had at this read.
                val state = viewModel.getUiState()
                val path = result.path
                // The Uri comes from argument, fixed when the instance was built; only the path
                // and message come from the upload result.
                val uri = argument as Uri
                viewModel.setUiState(
                    state.copy(
                        coverImage = CreateStreamingUiState.CoverImage(uri, path),
                        hideKeyboardEvent = result.message
                    )
                )
                return Unit
            }
            2 -> {
                val info = v as ShoppingInfo

                // A missing product or viewId becomes an empty string, so the log id is "viewId."
                // in that case; viewId "42" gives "viewId.42".
                val clickedProductViewId = info.additionalProduct?.viewId.orEmpty()
                val viewId = "viewId.$clickedProductViewId"
                val viewModel = argument as MyShoppingViewModel
                // receiver is the log label passed to the secondary constructor and may be null.
                MyShoppingViewModel.sendClickLog(viewModel, viewId, receiver as String?, null)
                // The click log is sent first in every case; the scheme is handled only when both
                // additionalProduct and its scheme are non-null.
                info.additionalProduct?.scheme?.let { viewModel.schemeHandler.handle(it) }
                return Unit
            }
            3 -> {
                val pair = v as Pair<*, *>
                // first is the last index to check, inclusive; second is the product list.
                val position = pair.first as Int?
                val products = pair.second as List<*>?
                val lastIndex = position!!
                // The range is inclusive, so position 2 visits indices 0, 1 and 2; a negative
                // position gives an empty range. getOrNull skips indices past the end of the list.
                for (i in 0..lastIndex) {
                    val item = products!!.getOrNull(i) as ProductEntry?
                    if (item != null) {
                        val state = receiver as SearchProductViewModel.ProductState
                        val productId = item.productId
                        // Only a product whose map entry is true is logged. The entry is then set
                        // to false, so that product is not logged again until something sets it
                        // back to true. A missing key reads as false. With map {A: true} and
                        // products [A, B] at position 1, A is logged with position 0 and B is
                        // skipped.
                        if ((state.keywordMap.get(productId) as Boolean?).orFalse()) {
                            state.keywordMap.put(productId, false)
                            val viewModel = argument as SearchProductViewModel
                            val logger = viewModel.logger
                            val params = LogParams(
                                position = i,
                                query = viewModel.query,
                                productId = item.productId
                            )
                            // The event carries the loop index as position and the view model's
                            // current query.
                            logger.send(LogEvent("search", "list", "product", params))
                        }
                    }
                }
                return Unit
            }
            else -> {
                // Every caseId other than 0 to 3 lands here, negative ones included.
                val viewModel = receiver as ProductTagNavViewModel
                val useCase = viewModel.productTagUseCase
                val targetId = viewModel.targetId
                // The use case runs for the target id the view model holds at the moment of the
                // call.
                val completable = useCase.execute(ProductTagUseCase.Params(targetId))
                val handler = TaggedHandler(viewModel, 10)
                val withHandler = completable.j(RxConsumerAdapter(3, handler))
                val predicate = Ry.a_2.g
                val errorHandled = Uy.r_2(withHandler, predicate)
                // The store comes from argument while the view model comes from receiver; the
                // subscribe adapter and the final runnable are both bound to this same store.
                val store = argument as ProductTagNavViewModel.ProductTagNavStore
                val storeHandler = StoreHandler(store, 4)
                val onSubscribe = ConsumerAdapter(18, storeHandler)
                val emptyConsumer = Ry.a_2.d
                val emptyAction = Ry.a_2.c
                val peek = Uy.s_2(errorHandled, onSubscribe, emptyConsumer, emptyAction, emptyAction, emptyAction)
                val onFinally = ActionRunnable(store, 3)
                // The fully wrapped chain is returned to the caller.
                return Uy.e_2(peek, onFinally)
            }
        }
    }
}
