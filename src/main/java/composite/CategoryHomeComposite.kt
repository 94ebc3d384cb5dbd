package composite

import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.common2.dpToPx
import category.home.adapter.CategoryHomeBanner
import category.home.adapter.CategoryHomeState
import category.home.adapter.CategoryHomeTabs
import databinding.CategoryHomeBinding

/** The category home's views and grid adapters; the binding is read through [binding] each time, so it follows the current view. */
class CategoryHomeComposite(
    val binding: () -> CategoryHomeBinding,
    val bannerAdapter: CategoryHomeBanner,
    val tabAdapter: CategoryHomeTabs,
    val headerAdapter: CategoryHomeState,
) {
    fun onBackClick() {
        binding().root.findNavController().navigateUp()
    }

    /** A grid's side padding in dp. */
    class RecyclerStyle(val horizontalPaddingDp: Float)

    companion object {
        val bannerStyle = RecyclerStyle(16f)
        val productStyle = RecyclerStyle(16f)

        fun applyRecyclerStyle(recyclerView: RecyclerView, style: RecyclerStyle) {
            val padding = style.horizontalPaddingDp.dpToPx()
            recyclerView.setPadding(padding, recyclerView.paddingTop, padding, recyclerView.paddingBottom)
            recyclerView.clipToPadding = false
        }
    }
}
