package show.grip.presentation.contentplayproducts

import androidx.fragment.app.viewModels
import base.LifecycleViewModel
import dagger.hilt.android.AndroidEntryPoint
import productlist.ContentPlayProductsItemAdapter

@AndroidEntryPoint
class FeedProductListFragment : Hilt_FeedProductListFragment() {

    /**
     * The owner is the parent fragment, so this resolves to the same instance the dialog creates;
     * the fragment must be hosted as a child of that dialog or requireParentFragment throws.
     */
    private val listViewModel: ContentPlayProductsViewModel by viewModels(ownerProducer = {
        requireParentFragment()
    })

    override fun getItemAdapter(): ContentPlayProductsItemAdapter {
        return listViewModel.cartEvents
    }

    override fun getViewModel(): LifecycleViewModel? {
        return listViewModel
    }

}
