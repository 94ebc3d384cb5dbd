package bindingutil

import adapter.MultiTypeAdapter
import androidx.recyclerview.widget.GridLayoutManager
import binder.ProductItemBinder
import item.ProductItem
import productsbinding.ProfileStoreProductsViewBinding

/** Sets up the store's product list: two products a row. */
fun prepareBinding(binding: ProfileStoreProductsViewBinding) {
    binding.recyclerView.layoutManager = GridLayoutManager(binding.root.context, 2)
    binding.recyclerView.adapter = MultiTypeAdapter().apply { register(ProductItem::class.java, ProductItemBinder) }
}
