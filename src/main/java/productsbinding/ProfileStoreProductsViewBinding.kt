/*
 * Wraps a RecyclerView inflated from profile_store_products_view as a view binding and ties it to
 * a products state. Assigning state observes its product list into the recycler's adapter and adds
 * a listener that calls loadMore when the list's end is reached. lifecycleOwner has to be set
 * before state, and the recycler's adapter has to be a MultiTypeAdapter.
 */
package productsbinding

import adapter.MultiTypeAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.recycler.scroll.ScrollToBottomListener
import show.grip.presentation.userstore.products.ProfileStoreProductsViewModel
import show.grip.R

/**
 * Binding of layout profile_store_products_view: the store's products, shown while [lifecycleOwner] (set first) lives;
 * the list's end asks for the next page.
 */
class ProfileStoreProductsViewBinding private constructor(val recyclerView: RecyclerView) : ViewBinding {
    var lifecycleOwner: LifecycleOwner? = null

    var state: ProfileStoreProductsViewModel.State? = null
        set(value) {
            field = value
            // requireNotNull throws if lifecycleOwner is still null at this point; each emitted
            // list replaces the adapter's items.
            value?.products?.observe(requireNotNull(lifecycleOwner)) { (recyclerView.adapter as MultiTypeAdapter).items = it }
            value?.let { state ->
                recyclerView.addOnScrollListener(object : ScrollToBottomListener() {
                    override fun onReachedEnd(recyclerView: RecyclerView, position: Int) = state.loadMore()
                })
            }
        }

    override fun getRoot(): RecyclerView = recyclerView

    companion object {
        /**
         * The view is inflated unattached, then added to parent only when attachToParent is true
         * and parent is not null.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ProfileStoreProductsViewBinding(inflater.inflate(R.layout.profile_store_products_view, parent, false) as RecyclerView)
                .also { if (attachToParent) parent?.addView(it.root) }
    }
}
