/*
 * Sets up a recycler view for the profile home list. bind first registers how ContentActionModel
 * items are bound on the adapter held by adapterHolder, then attaches that adapter to the view. It
 * then builds spacing rules keyed by which item class comes before and which comes after. Those
 * rules go into a single SpacingItemDecoration added to the view. The nested listener interface
 * groups three observable streams with refresh, action and retry callbacks for the screen this
 * list serves.
 */
package app.shopping.model

import androidx.lifecycle.LiveData
import app.model4.ContentActionModel
import app.join.callbacks.JoinMappingFunction
import adapter.BindingModelListAdapter
import app.recycler.grid.SpacingItemDecoration
import app.recycler.spacing2.ItemSpaceResolver
import app.recycler.spacing2.PlayerConstants2
import selection.SelectionEvent
import app.shopping.decoration.ProfileHomeDecorationProvider
import app.common2.DensityUtils
import app.ui.binding.ImageListBinding
import feed.adapter.ShortsAdapterHolder

/**
 * ProfileHome 탭 리스트 바인더
 */
class ProfileHomeListBinder {
    interface ProfileHomeListener {
        val items: LiveData
        val header: LiveData
        val emptyState: LiveData

        fun refresh()

        fun onAction(action: SelectionEvent)

        fun onRetry()
    }

    val adapterHolder: ShortsAdapterHolder = ShortsAdapterHolder()
    val decorationHolder: ProfileHomeDecorationProvider = ProfileHomeDecorationProvider()

    fun bind(viewBinding: ImageListBinding) {
        
        viewBinding.recyclerView.also { view ->
            
            val adapter: BindingModelListAdapter = adapterHolder.adapter
            val mappingFunction: JoinMappingFunction = JoinMappingFunction(17)
            // Registering before setAdapter means the adapter already has its ContentActionModel
            // mapping when the view first asks it for rows.
            adapter.registerBindingModel(
                ContentActionModel::class.java,
                mappingFunction
            )
            view.setAdapter(adapter)

            // 항목 종류 사이의 간격 규칙
            val spaceResolver = ItemSpaceResolver()
            // Each rule is keyed by the pair (previous item class, next item class). Here, a
            // PlayerConstants2 followed by a ContentActionModel gets a gap of dpToPx(16f).
            spaceResolver.putSpaceInfo(
                PlayerConstants2::class.java,
                ContentActionModel::class.java,
                SpacingItemDecoration.SpaceInfo(DensityUtils.dpToPx(16f), 0, 6, 0)
            )
            // Two ContentActionModel items in a row sit closer, at dpToPx(8), than at a boundary
            // with PlayerConstants2.
            spaceResolver.putSpaceInfo(
                ContentActionModel::class.java,
                ContentActionModel::class.java,
                SpacingItemDecoration.SpaceInfo(DensityUtils.dpToPx(8), 0, 6, 0)
            )
            // The reverse boundary, ContentActionModel then PlayerConstants2, repeats the 16dp gap
            // so the spacing is symmetric around player items.
            spaceResolver.putSpaceInfo(
                ContentActionModel::class.java,
                PlayerConstants2::class.java,
                SpacingItemDecoration.SpaceInfo(DensityUtils.dpToPx(16f), 0, 6, 0)
            )
            // All three rules are registered before the decoration is attached, so the first
            // layout pass already sees them.
            view.addItemDecoration(SpacingItemDecoration(spaceResolver, false))
        }
    }
}
