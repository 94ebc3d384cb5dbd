/*
 * Sets up a recycler list binding with a BindingModelListAdapter and a grid spacing decoration.
 * The adapter has one registered binding model type, created through ViewBindingFactory(7). The
 * decoration is built from two ItemSpaceResolver tables keyed by pairs of neighbouring item
 * classes. ItemsViewModel is the contract for the LiveData of binding models. The dp gaps are
 * turned into pixels once, when setup runs.
 */
package app.model4

import androidx.lifecycle.LiveData
import app.binders.ViewBindingFactory
import app.common2.DensityUtils
import app.recycler.grid.GridSpacingItemDecoration
import app.recycler.grid.SpacingItemDecoration.SpaceInfo
import app.recycler.spacing2.AnimationConstants
import app.recycler.spacing2.ItemSpaceResolver
import app.recycler.spacing2.PlayerConstants2
import app.ui.contract.ListItemModel
import adapter.BindingModelListAdapter
import app.ui.binding.RecyclerListBinding7

object GridSpacingBinder {

    @JvmStatic
    fun setup(viewBinding: RecyclerListBinding7) {
        // Only the tag item model (ListItemModel) has a registered binding model.
        with(viewBinding.recyclerView) {
            // Assigning the adapter replaces any previous one. ListItemModel is the only model
            // class registered here.
            adapter = BindingModelListAdapter().apply {
                registerBindingModel(ListItemModel::class.java, ViewBindingFactory(7))
            }
        }

        // Each call adds one more decoration, so calling setup twice on the same binding stacks
        // the spacing.
        viewBinding.recyclerView.addItemDecoration(GridSpacingItemDecoration(
            ItemSpaceResolver().apply {
                // Each direction of the PlayerConstants2 and AnimationConstants pair is registered
                // separately at 10 dp. Two AnimationConstants next to each other get 5 dp.
                putSpaceInfo(
                    PlayerConstants2::class.java,
                    AnimationConstants::class.java,
                    SpaceInfo(DensityUtils.dpToPx(10f))
                )
                putSpaceInfo(
                    AnimationConstants::class.java,
                    PlayerConstants2::class.java,
                    SpaceInfo(DensityUtils.dpToPx(10f))
                )
                putSpaceInfo(
                    AnimationConstants::class.java,
                    AnimationConstants::class.java,
                    SpaceInfo(DensityUtils.dpToPx(5f))
                )
            },
            ItemSpaceResolver().apply {
                // The second table uses larger gaps for the same pairs: 15 dp across the two
                // classes where the first table has 10, and 30 dp between two AnimationConstants
                // where it has 5.
                putSpaceInfo(
                    PlayerConstants2::class.java,
                    AnimationConstants::class.java,
                    SpaceInfo(DensityUtils.dpToPx(15f))
                )
                putSpaceInfo(
                    AnimationConstants::class.java,
                    PlayerConstants2::class.java,
                    SpaceInfo(DensityUtils.dpToPx(15f))
                )
                putSpaceInfo(
                    AnimationConstants::class.java,
                    AnimationConstants::class.java,
                    SpaceInfo(DensityUtils.dpToPx(30f))
                )
            },
            false
        ))
    }

    /**
     * Contract for a view model that exposes the list's binding models as LiveData.
     */
    interface ItemsViewModel {
        fun getItems(): LiveData<List<BindingModelListAdapter.BindingModel<*>>>
    }
}
