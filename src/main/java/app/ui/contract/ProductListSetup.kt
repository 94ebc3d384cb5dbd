/*
 * Sets up a product grid that mixes an option menu header, full-width product rows and square
 * product cells. setupProductList registers an inflater for each model class and makes square
 * cells take one span while every other row takes two. It then adds a GridSpacingItemDecoration
 * built from two space tables keyed by pairs of classes. Both the span lookup and the tables go by
 * the adapter's model classes, so a new row type needs an inflater, a span decision and, where
 * spacing matters, table entries.
 */
package app.ui.contract

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.common2.dp
import android.view.LayoutInflater
import app.model4.ContentPlaybackModel
import app.model4.TrackState
import adapter.BindingModelListAdapter
import app.recycler.grid.GridSpacingItemDecoration
import app.recycler.grid.SpacingItemDecoration
import app.recycler.spacing2.AnimationConstants
import app.recycler.spacing2.ItemSpaceResolver
import app.recycler.spacing2.PlayerConstants2
import app.ui.binding.ActionFooterView
import app.ui.binding.CommonItemProductListOptionMenuViewBinding
import app.ui.binding.ProductItemBinding
import app.ui.binding.ShowListItemBinding
import show.grip.R

object ProductListSetup {

    @JvmStatic
    fun setupProductList(productListViewBinding: ActionFooterView) {
        // The row inflaters (R8's TransformFunction 5, LambdaMapper 2, ResultMapper 1) are written
        // inline: the option menu header, the full-width product row, the square product cell.
        val adapter = BindingModelListAdapter().apply {
            // Each binding wraps a freshly inflated layout that is not attached to the parent; its
            // first constructor argument is always null.
            registerBindingModel(HomeScreenState::class.java) { parent ->
                CommonItemProductListOptionMenuViewBinding(null, LayoutInflater.from(parent.context).inflate(R.layout.common_item_product_list_option_menu_view, parent, false))
            }
            registerBindingModel(TrackState::class.java) { parent ->
                ProductItemBinding(null, LayoutInflater.from(parent.context).inflate(R.layout.common_item_full_width_product_view, parent, false))
            }
            registerBindingModel(ContentPlaybackModel::class.java) { parent ->
                ShowListItemBinding(null, LayoutInflater.from(parent.context).inflate(R.layout.common_item_square_product_view, parent, false))
            }
        }
        productListViewBinding.recyclerView.apply {
            this.adapter = adapter
            ((layoutManager as GridLayoutManager)).setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // With a span count of 2, two ContentPlaybackModel cells share a row, while
                    // the header and TrackState rows each fill a row.
                    return when (adapter.getModelClassAt(position)) {
                        ContentPlaybackModel::class.java -> {
                            1
                        }
                        else -> {
                            2
                        }
                    }
                }
            })

            // The first table sets default space between PlayerConstants2 and AnimationConstants,
            // and 30dp between two square cells. It sets 15dp from PlayerConstants2 to either
            // product row type, and 40dp from AnimationConstants to PlayerConstants2.
            val useLeftFirst = ItemSpaceResolver().apply {
                putSpaceInfo(
                    PlayerConstants2::class.java,
                    AnimationConstants::class.java,
                    SpacingItemDecoration.defaultSpaceInfo)
                putSpaceInfo(
                    ContentPlaybackModel::class.java,
                    ContentPlaybackModel::class.java,
                    SpacingItemDecoration.SpaceInfo(
                        _space = 30f.dp
                    )
                )
                putSpaceInfo(
                    PlayerConstants2::class.java,
                    TrackState::class.java,
                    SpacingItemDecoration.SpaceInfo(
                        _space = 15f.dp
                    )
                )
                putSpaceInfo(
                    PlayerConstants2::class.java,
                    ContentPlaybackModel::class.java,
                    SpacingItemDecoration.SpaceInfo(
                        _space = 15f.dp
                    )
                )
                // TrackState rows are separated by 30dp together with a divider drawable.
                putSpaceInfo(
                    TrackState::class.java,
                    TrackState::class.java,
                    SpacingItemDecoration.SpaceInfo(
                        30f.dp,
                        2131232318
                    )
                )
                putSpaceInfo(
                    AnimationConstants::class.java,
                    PlayerConstants2::class.java,
                    SpacingItemDecoration.SpaceInfo(
                        _space = 40.dp
                    )
                )

            }
            // The second table sets 15dp around square cells in all three pairings, and default
            // space for every pair of the two constant classes.
            val useLeftSecond = ItemSpaceResolver().apply {
                putSpaceInfo(
                    PlayerConstants2::class.java,
                    ContentPlaybackModel::class.java,
                    SpacingItemDecoration.SpaceInfo(
                        _space = 15f.dp
                    )
                )
                putSpaceInfo(
                    ContentPlaybackModel::class.java,
                    PlayerConstants2::class.java,
                    SpacingItemDecoration.SpaceInfo(
                        _space = 15f.dp
                    )
                )
                putSpaceInfo(
                    ContentPlaybackModel::class.java,
                    ContentPlaybackModel::class.java,
                    SpacingItemDecoration.SpaceInfo(
                        _space = 15f.dp
                    )
                )
                putSpaceInfo(
                    PlayerConstants2::class.java,
                    AnimationConstants::class.java,
                    SpacingItemDecoration.defaultSpaceInfo
                )
                putSpaceInfo(
                    AnimationConstants::class.java,
                    PlayerConstants2::class.java,
                    SpacingItemDecoration.defaultSpaceInfo
                )
                putSpaceInfo(
                    AnimationConstants::class.java,
                    AnimationConstants::class.java,
                    SpacingItemDecoration.defaultSpaceInfo
                )
            }
            addItemDecoration(
                GridSpacingItemDecoration(
                    useLeftFirst,
                    useLeftSecond,
                    true
                )
            )

            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        }
    }
}
