/*
 * Wires a multi-type grid list: one adapter maps each model class to the view binding inflated for
 * its rows, a span lookup gives VideoPlayerModel items one span and all others two, and two tables
 * of spacing rules keyed by ordered pairs of model classes feed one GridSpacingItemDecoration.
 * setup expects vb.list to already carry a GridLayoutManager, since it casts to one. If that
 * manager has two spans, two consecutive video items share a row while a TextHolder fills a row
 * alone.
 */
package app.ui.contract

import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import app.common2.DensityUtils
import app.model4.AnimatedListBinder
import app.model4.AnimatedListBinder.AnimatedListViewModel
import app.model4.DrawableControlState
import app.model4.ReviewFeedInflater
import app.model4.ReviewFeedInflater.FeedItemActions
import app.model4.ListStateHolder
import app.model4.SimpleListBinder
import app.model4.SimpleListBinder.SimpleListViewModel
import app.model4.TextClickState
import app.model4.TextHolder
import app.model4.VideoPlayerModel
import app.recycler.grid.GridSpacingItemDecoration
import app.recycler.grid.SpacingItemDecoration
import app.recycler.spacing2.AnimationConstants
import app.recycler.spacing2.ItemSpaceResolver
import app.recycler.spacing2.PlayerConstants2
import adapter.BindingModelListAdapter
import app.ui.binding.ContentBinding3
import app.ui.binding.HorizontalBannersItemViewBinding
import app.ui.binding.ProfileHeaderBinding
import app.ui.binding.SimpleListBinding
import app.ui.binding.SwipeListBinding2
import app.ui.binding.TitleTextBinding
import android.view.ViewGroup
import show.grip.R

internal object GridListSetup {
    fun setup(vb: SwipeListBinding2) {
        // One adapter serves every row type; each registerBindingModel call ties a model class to
        // the factory run when a row of that class needs a new view.
        val adapter = BindingModelListAdapter()
        // The item inflaters (R8's ValueMapper 3, ItemBinderList 3, ResultMapper 1, ArgumentMapper 2,
        // MapperFunction 3, LiveEventMapper 8, JoinMappingFunction 2) are written inline.
        adapter.registerBindingModel(VideoPlayerModel::class.java) { parent ->
            ContentBinding3.inflate(LayoutInflater.from(parent.context), parent, false).apply {
                // Set after inflation, so the footer spans the row's width and sizes its height to
                // content, whatever the layout file declared.
                footerLayout.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                footerLayout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
        // ListStateHolder rows contain their own list with a separate adapter whose only
        // registered cell model is TextClickState.
        adapter.registerBindingModel(ListStateHolder::class.java) { parent ->
            SimpleListBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
                // The banner row's cells (banner items' TextClickState models).
                val bannerAdapter = BindingModelListAdapter()
                bannerAdapter.registerBindingModel(TextClickState::class.java) { group ->
                    HorizontalBannersItemViewBinding(null, LayoutInflater.from(group.context).inflate(R.layout.horizontal_banners_item_view, group, false))
                }
                itemList.adapter = bannerAdapter
                // setHasFixedSize lets RecyclerView skip re-measuring the nested list when its
                // adapter's contents change.
                itemList.setHasFixedSize(true)
                itemList.itemAnimator = null
                // PagerSnapHelper makes a scroll or fling settle on one cell at a time.
                PagerSnapHelper().attachToRecyclerView(itemList)
            }
        }
        adapter.registerBindingModel(AnimatedListViewModel::class.java) { parent -> AnimatedListBinder.inflate(LayoutInflater.from(parent.context), parent) }
        adapter.registerBindingModel(FeedItemActions::class.java) { parent -> ReviewFeedInflater.inflateReviewFeed(LayoutInflater.from(parent.context), parent) }
        adapter.registerBindingModel(TextHolder::class.java) { parent -> TitleTextBinding.inflate(LayoutInflater.from(parent.context), parent, false) }
        adapter.registerBindingModel(DrawableControlState::class.java) { parent -> ProfileHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false) }
        adapter.registerBindingModel(SimpleListViewModel::class.java) { parent -> SimpleListBinder.inflate(LayoutInflater.from(parent.context), parent) }
        // The outer list also runs without item animations.
        vb.list.itemAnimator = null
        vb.list.adapter = adapter
        // Fails at runtime if the list has no layout manager or one that is not a
        // GridLayoutManager.
        val o = vb.list.layoutManager as GridLayoutManager
        // Video items take one span, all other items take two
        o.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Class equality is exact, so a subclass of VideoPlayerModel would take two spans.
                if (adapter.getModelClassAt(position) == VideoPlayerModel::class.java) {
                    return 1
                }
                return 2
            }
        }
        // Rules are keyed by an ordered pair of classes, and both orders appear where needed:
        // FeedItemActions then ListStateHolder and ListStateHolder then FeedItemActions are each
        // dp(45f). Some entries add two arguments after the size, which SpaceInfo interprets.
        val spaceResolver = ItemSpaceResolver()
        spaceResolver.putSpaceInfo(ListStateHolder::class.java, AnimationConstants::class.java, SpacingItemDecoration.SpaceInfo(DensityUtils.dp(38f)))
        spaceResolver.putSpaceInfo(PlayerConstants2::class.java, AnimatedListViewModel::class.java, SpacingItemDecoration.SpaceInfo(DensityUtils.dp(25f), 2131231040, 0x30))
        spaceResolver.putSpaceInfo(AnimatedListViewModel::class.java, AnimationConstants::class.java, SpacingItemDecoration.SpaceInfo(DensityUtils.dp(26f)))
        spaceResolver.putSpaceInfo(PlayerConstants2::class.java, TextHolder::class.java, SpacingItemDecoration.SpaceInfo(DensityUtils.dp(1f), 2131231040))
        spaceResolver.putSpaceInfo(TextHolder::class.java, AnimationConstants::class.java, SpacingItemDecoration.SpaceInfo(DensityUtils.dp(10f), 2131231040, 0x30))
        spaceResolver.putSpaceInfo(PlayerConstants2::class.java, AnimationConstants::class.java, SpacingItemDecoration.SpaceInfo(DensityUtils.dp(15f)))
        // Pairs starting with AnimationConstants use defaultSpaceInfo instead of a fixed dp size.
        spaceResolver.putSpaceInfo(AnimationConstants::class.java, PlayerConstants2::class.java, SpacingItemDecoration.defaultSpaceInfo)
        spaceResolver.putSpaceInfo(AnimationConstants::class.java, AnimationConstants::class.java, SpacingItemDecoration.defaultSpaceInfo)
        spaceResolver.putSpaceInfo(VideoPlayerModel::class.java, VideoPlayerModel::class.java, SpacingItemDecoration.SpaceInfo(DensityUtils.dp(40f)))
        spaceResolver.putSpaceInfo(VideoPlayerModel::class.java, SimpleListViewModel::class.java, SpacingItemDecoration.SpaceInfo(DensityUtils.dp(46f)))
        spaceResolver.putSpaceInfo(SimpleListViewModel::class.java, VideoPlayerModel::class.java, SpacingItemDecoration.SpaceInfo(DensityUtils.dp(40f)))
        spaceResolver.putSpaceInfo(FeedItemActions::class.java, FeedItemActions::class.java, SpacingItemDecoration.SpaceInfo(DensityUtils.dp(45f)))
        spaceResolver.putSpaceInfo(FeedItemActions::class.java, PlayerConstants2::class.java, SpacingItemDecoration.SpaceInfo(DensityUtils.dp(35.0f)))
        spaceResolver.putSpaceInfo(FeedItemActions::class.java, ListStateHolder::class.java, SpacingItemDecoration.SpaceInfo(DensityUtils.dp(45f)))
        spaceResolver.putSpaceInfo(ListStateHolder::class.java,FeedItemActions::class.java,SpacingItemDecoration.SpaceInfo(DensityUtils.dp(45f)))
        // A second table, passed to the decoration as its second resolver; the same pair can hold
        // different values in each, such as VideoPlayerModel then VideoPlayerModel at dp(40f)
        // above and dp(15f) here.
        val secondSpaceResolver = ItemSpaceResolver()
        secondSpaceResolver.putSpaceInfo(PlayerConstants2::class.java, VideoPlayerModel::class.java, SpacingItemDecoration.SpaceInfo(DensityUtils.dp(15f)))
        secondSpaceResolver.putSpaceInfo(VideoPlayerModel::class.java, PlayerConstants2::class.java, SpacingItemDecoration.SpaceInfo(DensityUtils.dp(15f)))
        secondSpaceResolver.putSpaceInfo(VideoPlayerModel::class.java, VideoPlayerModel::class.java, SpacingItemDecoration.SpaceInfo(DensityUtils.dp(15f)))
        // Explicit dp(0f) entries for PlayerConstants2 and ListStateHolder, in both orders.
        secondSpaceResolver.putSpaceInfo(PlayerConstants2::class.java, ListStateHolder::class.java, SpacingItemDecoration.SpaceInfo(DensityUtils.dp(0F)))
        secondSpaceResolver.putSpaceInfo(ListStateHolder::class.java,PlayerConstants2::class.java, SpacingItemDecoration.SpaceInfo(DensityUtils.dp(0f)))
        vb.list.addItemDecoration(GridSpacingItemDecoration(spaceResolver, secondSpaceResolver, false))
    }
}
