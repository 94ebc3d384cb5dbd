/*
 * Forces a product refetch that uses the pair's text as the search query.
 */
package producttab

import co.dalleno.profile.ui.product.viewmodel.ProductTabViewModel

suspend fun ProductTabViewModel.observeProductSearchCollector(value: Pair<CharSequence, Boolean>) {
    fetchProducts(forceRefresh = true, query = value.first.toString())
}
