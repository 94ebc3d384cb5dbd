/*
 * Binding model for the featured product block: it keeps the title and entries, and hands the
 * adapter a ProductGridContent built from itself, under the constant key "Featured".
 */
package app.discover.featured

import adapter.BindingModelListAdapter.BindingModel
import app.lifecycle3.BannerClickListener
import app.model7.ProductEntry

class FeaturedSection(
    val title: String,
    val productEntries: List<ProductEntry>,
    onProductClick: BannerClickListener,
) : BindingModel<Any> {

    override val stableId: Any
        get() = "Featured"

    val productGridContent = ProductGridContent(this, onProductClick)

    override fun getModel(): Any = productGridContent
}
