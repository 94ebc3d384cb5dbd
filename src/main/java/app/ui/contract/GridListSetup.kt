package app.ui.contract

import androidx.recyclerview.widget.GridLayoutManager
import app.common2.DensityUtils
import app.content.mapping.ValueMapper
import app.dispatch10.LiveEventMapper
import app.dispatch8.MapperFunction
import app.inputdialog.ArgumentMapper
import app.join.callbacks.JoinMappingFunction
import app.model4.AnimatedListViewModel
import app.model4.DrawableControlState
import app.model4.FeedItemActions
import app.model4.ListStateHolder
import app.model4.SimpleListViewModel
import app.model4.TextHolder
import app.model4.VideoPlayerModel
import app.recycler.grid.GridSpacingItemDecoration
import app.recycler.grid.SpacingItemDecoration
import app.recycler.spacing2.AnimationConstants
import app.recycler.spacing2.ItemSpaceResolver
import app.recycler.spacing2.PlayerConstants2
import adapter.BindingModelListAdapter
import app.ui.binding.SwipeListBinding2
import app.ui.lambda.ItemBinderList
import emailAuth.ResultMapper

internal object GridListSetup {
    fun setup(vb: SwipeListBinding2) {
        val adapter = BindingModelListAdapter()
        adapter.registerBindingModel(VideoPlayerModel::class.java, ValueMapper(3))
        adapter.registerBindingModel(ListStateHolder::class.java, ItemBinderList(3))
        adapter.registerBindingModel(AnimatedListViewModel::class.java, ResultMapper(1))
        adapter.registerBindingModel(FeedItemActions::class.java, ArgumentMapper(2))
        adapter.registerBindingModel(TextHolder::class.java, MapperFunction(3))
        adapter.registerBindingModel(DrawableControlState::class.java, LiveEventMapper(8))
        adapter.registerBindingModel(SimpleListViewModel::class.java, JoinMappingFunction(2))
        // Item animations are off, so updates apply without change animations.
        vb.list.itemAnimator = null
        vb.list.adapter = adapter
        val o = vb.list.layoutManager as GridLayoutManager
        // Video items take one span, all other items take two
        o.mSpanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                if (adapter.getModelClassAt(position) == VideoPlayerModel::class.java) {
                    return 1
                }
                return 2
            }
        }
        val spaceResolver = ItemSpaceResolver()
        // Each entry sets the gap between an item of the first class followed by one of the
        // second; pairs with no entry use the decoration's fallback.
        spaceResolver.putSpaceInfo(ListStateHolder::class.java, AnimationConstants::class.java, SpacingItemDecoration.SpaceInfo(DensityUtils.dp(38f)))
        // Same gap as the entries without a drawable, plus a drawable resource and a flag value as
        // extra arguments.
        spaceResolver.putSpaceInfo(PlayerConstants2::class.java, AnimatedListViewModel::class.java, SpacingItemDecoration.SpaceInfo(DensityUtils.dp(25f), 2131231040, 0x30))
        spaceResolver.putSpaceInfo(AnimatedListViewModel::class.java, AnimationConstants::class.java, SpacingItemDecoration.SpaceInfo(DensityUtils.dp(26f)))
        spaceResolver.putSpaceInfo(PlayerConstants2::class.java, TextHolder::class.java, SpacingItemDecoration.SpaceInfo(DensityUtils.dp(1f), 2131231040))
        spaceResolver.putSpaceInfo(TextHolder::class.java, AnimationConstants::class.java, SpacingItemDecoration.SpaceInfo(DensityUtils.dp(10f), 2131231040, 0x30))
        spaceResolver.putSpaceInfo(PlayerConstants2::class.java, AnimationConstants::class.java, SpacingItemDecoration.SpaceInfo(DensityUtils.dp(15f)))
        // These two pairs use the shared default spacing, not a new size.
        spaceResolver.putSpaceInfo(AnimationConstants::class.java, PlayerConstants2::class.java, SpacingItemDecoration.defaultSpaceInfo)
        spaceResolver.putSpaceInfo(AnimationConstants::class.java, AnimationConstants::class.java, SpacingItemDecoration.defaultSpaceInfo)
        // Rows of videos get 40 dp in this table and 15 dp in the second table; the order the
        // decoration reads the two tables decides which one wins.
        spaceResolver.putSpaceInfo(VideoPlayerModel::class.java, VideoPlayerModel::class.java, SpacingItemDecoration.SpaceInfo(DensityUtils.dp(40f)))
        spaceResolver.putSpaceInfo(VideoPlayerModel::class.java, SimpleListViewModel::class.java, SpacingItemDecoration.SpaceInfo(DensityUtils.dp(46f)))
        spaceResolver.putSpaceInfo(SimpleListViewModel::class.java, VideoPlayerModel::class.java, SpacingItemDecoration.SpaceInfo(DensityUtils.dp(40f)))
        spaceResolver.putSpaceInfo(FeedItemActions::class.java, FeedItemActions::class.java, SpacingItemDecoration.SpaceInfo(DensityUtils.dp(45f)))
        spaceResolver.putSpaceInfo(FeedItemActions::class.java, PlayerConstants2::class.java, SpacingItemDecoration.SpaceInfo(DensityUtils.dp(35.0f)))
        spaceResolver.putSpaceInfo(FeedItemActions::class.java, ListStateHolder::class.java, SpacingItemDecoration.SpaceInfo(DensityUtils.dp(45f)))
        spaceResolver.putSpaceInfo(ListStateHolder::class.java,FeedItemActions::class.java,SpacingItemDecoration.SpaceInfo(DensityUtils.dp(45f)))
        // A second table for the same class pairs; the decoration takes both, and the last
        // argument is false here.
        val secondSpaceResolver = ItemSpaceResolver()
        secondSpaceResolver.putSpaceInfo(PlayerConstants2::class.java, VideoPlayerModel::class.java, SpacingItemDecoration.SpaceInfo(DensityUtils.dp(15f)))
        secondSpaceResolver.putSpaceInfo(VideoPlayerModel::class.java, PlayerConstants2::class.java, SpacingItemDecoration.SpaceInfo(DensityUtils.dp(15f)))
        secondSpaceResolver.putSpaceInfo(VideoPlayerModel::class.java, VideoPlayerModel::class.java, SpacingItemDecoration.SpaceInfo(DensityUtils.dp(15f)))
        // A 0 dp gap is an explicit entry, not a missing one, so these pairs touch with no gap.
        secondSpaceResolver.putSpaceInfo(PlayerConstants2::class.java, ListStateHolder::class.java, SpacingItemDecoration.SpaceInfo(DensityUtils.dp(0F)))
        secondSpaceResolver.putSpaceInfo(ListStateHolder::class.java,PlayerConstants2::class.java, SpacingItemDecoration.SpaceInfo(DensityUtils.dp(0f)))
        vb.list.addItemDecoration(GridSpacingItemDecoration(spaceResolver, secondSpaceResolver, false))
    }
}
