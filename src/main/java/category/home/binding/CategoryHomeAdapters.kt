/*
 * Groups three home-screen adapters with a supplier for the binding.
 */
package category.home.binding

import category.home.adapter.CategoryHomeBanner
import category.home.adapter.CategoryHomeState
import category.home.adapter.CategoryHomeTabs
import databinding.CategoryHomeBinding

internal class CategoryHomeAdapters(
    requireBinding: () -> CategoryHomeBinding,
    val liveAdapter: CategoryHomeState,
    val productTagAdapter: CategoryHomeBanner,
    val themeAdapter: CategoryHomeTabs,
) {
    /**
     * This stores the supplier function, not a binding. Callers must invoke binding(), and each
     * call runs requireBinding again.
     */
    val binding = requireBinding
}
