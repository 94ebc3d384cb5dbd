/*
 * A function object that passes a list of product ids on to the view model's loadProductDetails.
 */
package app.booster2

class BoosterProductIdsHandler(
    private val viewModel: SendBoosterViewModel,
) : (List<String>) -> Unit {

    override fun invoke(productIds: List<String>) {
        viewModel.loadProductDetails(productIds)
    }
}
