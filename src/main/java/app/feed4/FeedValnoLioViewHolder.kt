/*
 * Binds a feed entry that holds a list of cards into a horizontal ViewPager2 of fragments. The
 * pager is wired once in init. Each bind stores the list and id, then collects three flows while
 * the lifecycle is at least STARTED. Follow state goes to FollowIdsObserver. Window layout changes
 * re-run ObserveConfigurationChanged to set spacing and the page transform. Move-to-next signals
 * run ObserveOnFollowClicked. The companion object holds the reference card size and builds each
 * card fragment's arguments.
 */
package app.feed4

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.window.layout.WindowInfoTracker
import app.binding8.PagerBinding
import app.common2.DensityUtils
import app.domain.entry.FeedEntryDomain.FeedValnoLioEntryDomain
import app.domain.entry.ValnoLioEntryDomain
import app.factory.BindingViewHolder
import listener.FeedListListener as FeedViewEventReceiver
import app.list.click.ImageTouchListener
import app.feed.ui2.FragmentInfoDiffCallback
import feed.following.adapter.FollowingFeedPagerAdapter
import co.dalleno.common.ui.widget.viewpager.adapter.FragmentInfo
import co.dalleno.feed.ui.recyclerview.viewholder.valnolio.fragment.ValnoLioFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class FeedValnoLioViewHolder(
    val binding: PagerBinding,
    val fragment: Fragment,
    val viewEventReceiver: FeedViewEventReceiver,
    val valnoLioPositionFlow: StateFlow<Int>,
    val moveToNextGripper: Flow<Unit>,
    val isValnoLioFollowed: Flow<Boolean>,
) : BindingViewHolder<FeedValnoLioEntryDomain>(binding.rootView) {
    /**
     * Created once per holder, so the same adapter backs the pager across rebinds.
     */
    val pagerAdapter =
        FollowingFeedPagerAdapter(fragment, FragmentInfoDiffCallback())
    var gripperItems: List<ValnoLioEntryDomain>? = null
    var selectedItemId: String? = null

    /**
     * Insets every pager page by the same amount on both sides; ObserveConfigurationChanged
     * removes the decoration at index 0 and adds a new one on each pass.
     */
    class SpacingItemDecoration(val spacingPx: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            outRect.left = spacingPx
            outRect.right = spacingPx
        }
    }

    init {
        val listener = ImageTouchListener()
        binding.pager.apply {
            adapter = pagerAdapter
            // Keeps one page on each side attached, so the neighboring cards that
            // CardPageTransformer pulls inward stay laid out.
            offscreenPageLimit = 1
            // ViewPager2 hosts its pages in an internal RecyclerView as its first child; the touch
            // listener is attached only when that child is one.
            getChildAt(0).let {
                if (it is RecyclerView) {
                    it.addOnItemTouchListener(listener)
                }
            }
            registerOnPageChangeCallback(PagePosListener(this@FeedValnoLioViewHolder))
        }
    }

    override fun onBind(item: FeedValnoLioEntryDomain) {
        gripperItems = item.list
        selectedItemId = item.viewId

        // A new observer is built on each bind so it holds this item's id and list.
        val followObserver = FollowIdsObserver(this, item.viewId, item.list)
        isValnoLioFollowed
            .flowWithLifecycle(lifecycleOwner, Lifecycle.State.STARTED)
            .onEach { isFollowed -> followObserver.observe(isFollowed) }
            .launchIn(scope)

        // Re-layout the pager cards whenever the window layout changes.
        WindowInfoTracker.getOrCreate(fragment.requireContext())
            .windowLayoutInfo(fragment.requireContext())
            .flowOn(Dispatchers.Main)
            .flowWithLifecycle(lifecycleOwner, Lifecycle.State.STARTED)
            .onEach { ObserveConfigurationChanged(this).observe() }
            .launchIn(scope)

        moveToNextGripper
            .flowWithLifecycle(lifecycleOwner, Lifecycle.State.STARTED)
            .onEach { ObserveOnFollowClicked(this).observe() }
            .launchIn(scope)
    }

    companion object {
        /**
         * Reference card size in pixels; only the width-to-height ratio matters, because
         * ObserveConfigurationChanged scales the width to the pager's measured height.
         */
        val CARD_HEIGHT = DensityUtils.dpToPx(378)
        val CARD_WIDTH = DensityUtils.dpToPx(240)
        val MOVE_TO_NEXT_DELAY = 300.toDuration(DurationUnit.MILLISECONDS)
        /**
         * The item id is the entry's hashCode, so it follows whatever equality the entry type
         * defines.
         */
        fun createFragmentInfo(loggingId: String, adapterPosition: Int, it: ValnoLioEntryDomain) =
            FragmentInfo(
                it.hashCode().toLong(),
                null,
                ValnoLioFragment::class.java,
                Bundle().apply {
                    putString("userId", it.userId)
                    putString("userName", it.userName)
                    putString("profileUrl", it.profileUrl)
                    putString("introduction", it.introduction)
                    putString("videoUrl", it.videoUrl)
                    putString("videoCoverUrl", it.videoCoverUrl)
                    // sellerGrade is written only when it is non-null, so for null the key is
                    // absent rather than set to a default.
                    it.sellerGrade?.let { grade -> putInt("sellerGrade", grade) }
                    putString("viewId", loggingId)
                    putInt("index", adapterPosition)
                }
            )
    }
}
