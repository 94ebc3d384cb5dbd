/*
 * Two callbacks bound to one view model: case 0 opens the cart web destination with the view
 * model's referrer, and any other index posts share-dialog arguments.
 */
package app.callbacks6

import share.args.ShareDialogFragmentArgs
import show.grip.domain.model.ShareData
import show.grip.presentation.contentplayproducts.ProductListAndCartViewModel

class ProductListAndCartCallbackHandler(
    val viewModel: ProductListAndCartViewModel,
    val caseIndex: Int,

    ) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        return when (caseIndex) {
            0 -> {
                viewModel.cartWebDestination.execute(
                    referrer = viewModel.referrer
                )
            }

            else -> {
                // A null p1 throws at the !! below; the dialog arguments always carry false.
                val data = p1 as ShareData?
                viewModel.stateLiveData.postValue(ShareDialogFragmentArgs(data!!, false))
                Unit
            }
        }
    }
}
