/*
 * Shows no page until a page state is set, then one products page built from its user id, store id
 * and current-user flag. Each assignment refreshes the pager.
 */
package pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import productsargs.ViewBindingFinder
import show.grip.presentation.userstore.UserStoreScreenViewModel
import show.grip.presentation.userstore.products.ProfileStoreProductsFragment

/** The user store's pages, once the store has loaded: its products. */
class UserStorePagerAdapter(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    var page: UserStoreScreenViewModel.PageState? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getCount() = if (page == null) 0 else 1

    override fun getItem(position: Int): Fragment = ProfileStoreProductsFragment().apply {
        // Items are requested only below the count, which is one just while page is set; with page
        // null this throws.
        val page = requireNotNull(page)
        arguments = ViewBindingFinder(page.userId, page.storeId, page.isCurrentUser).toBundle()
    }
}
