package productsbinding

import adapter.MultiTypeAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import item.ProductItem
import show.grip.R

/** Binding of layout profile_store_products_view: the store's products, shown while [lifecycleOwner] (set first) lives. */
class ProfileStoreProductsViewBinding private constructor(val recyclerView: RecyclerView) : ViewBinding {
    var lifecycleOwner: LifecycleOwner? = null

    var state: LiveData<List<ProductItem>>? = null
        set(value) {
            field = value
            value?.observe(requireNotNull(lifecycleOwner)) { (recyclerView.adapter as MultiTypeAdapter).items = it }
        }

    override fun getRoot(): RecyclerView = recyclerView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ProfileStoreProductsViewBinding(inflater.inflate(R.layout.profile_store_products_view, parent, attachToParent) as RecyclerView)
    }
}
