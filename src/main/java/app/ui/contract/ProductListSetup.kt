package app.ui.contract

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.common2.dp
import app.inputdialog.TransformFunction
import app.mapping.LambdaMapper
import app.model4.ContentPlaybackModel
import app.model4.PlayerControlState
import adapter.BindingModelListAdapter
import app.recycler.grid.GridSpacingItemDecoration
import app.recycler.grid.SpacingItemDecoration
import app.recycler.spacing2.AnimationConstants
import app.recycler.spacing2.ItemSpaceResolver
import app.recycler.spacing2.PlayerConstants2
import app.shopping.scroll.ResultMapper
import app.ui.binding.ActionFooterView

object ProductListSetup {

    @JvmStatic
    fun setupProductList(productListViewBinding: ActionFooterView) {
        val adapter = BindingModelListAdapter().apply {
            registerBindingModel(HomeScreenState::class.java, TransformFunction(5))
            registerBindingModel(PlayerControlState::class.java, LambdaMapper(2))
            registerBindingModel(ContentPlaybackModel::class.java, ResultMapper(1))
        }
        productListViewBinding.recyclerView.apply {
            this.adapter = adapter
            ((layoutManager as GridLayoutManager)).setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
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

            // Keys are ordered (previous, next) class pairs, and a pair with no entry gets no
            // explicit spacing.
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
                    PlayerControlState::class.java,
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
                // PlayerControlState rows are separated by 30dp together with a divider drawable.
                putSpaceInfo(
                    PlayerControlState::class.java,
                    PlayerControlState::class.java,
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
            // The second resolver keeps playback items 15dp apart, so paired grid cells keep equal
            // gutters.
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
