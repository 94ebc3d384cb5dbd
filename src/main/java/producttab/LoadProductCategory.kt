/*
 * Asks the view model's profileProduct repository to load the product categories for the profile's
 * userId.
 */
package producttab

import co.dalleno.profile.ui.product.viewmodel.ProductTabViewModel

suspend fun ProductTabViewModel.loadProductCategory() {
    val profileProductRepository = this.profileProduct
    profileProductRepository.loadProfileProductCategory(userId)
}
