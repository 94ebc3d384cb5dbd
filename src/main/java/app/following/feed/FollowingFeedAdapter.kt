/*
 * Drives a vertically scrolling following feed in which each row shows one FeedEntryDomain
 * variant, and several rows hold their own horizontal lists. getItemViewType turns each entry's
 * viewType code into an int, onCreateViewHolder maps that int back to a Category and builds the
 * matching holder, and onBindViewHolder casts the holder back and fills it from the entry. The
 * holders with nested lists receive a callback that writes their scroll state into
 * savedScrollStates, and the next bind at the same position reads it back. Listeners attached
 * during bind are detached in onViewRecycled, so the two methods must stay in step whenever a
 * listener is added or removed.
 */
package app.following.feed

import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

import co.dalleno.common.ui.model.ImageType

import com.bumptech.glide.Glide

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.image.defaultRequestOptions
import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import recycler.ItemListAdapter
import app.main.navigation.SellerGradeDrawableMapper
import show.grip.domain.model.SellerGradeType
import ui.widget.HashtagSpans
import app.common2.dpToPx
import app.common2.setOnClick as setOnSingleClickListener
import app.binding8.ProductSectionBinding
import app.binding8.ProductFullBinding
import app.binding8.ProductHeaderBinding as FollowingBannerItemBinding
import app.binding8.ProductRecyclerBinding as FollowingCategoryListBinding
import app.binding8.ProductActionsBinding as FollowingFeedBinding
import app.binding8.RecyclerHeaderBinding as FollowingHorizontalListItemBinding
import app.binding8.DualRecyclerBinding as FollowingRecommendUserBinding
import app.binding8.ButtonTextBinding as HorizontalProductListItemViewEmptyBinding
import app.binding8.RecyclerCardBinding as RecyclerLayoutModifyBinding
import app.binding8.CompositeBinding
import app.binding8.PagerBinding
import app.feed4.FeedValnoLioViewHolder
import app.binding8.ProductBannerBinding as TextViewBinding
import app.domain.entry.EmptyFeedType
import app.domain.entry.FeedEntryDomain
import app.domain.entry.ResourceIds2 as FeedTabTypeDomain
import app.domain.entry.FeedViewMode
import app.domain.entry.Category
import app.list.ItemClickListener as BannerClickListener
import app.list.BindingViewHolder as FollowingBannerViewHolder
import app.feed.gridcontent.ContentViewHolder
import app.viewholder.TagClickListener as EmptyButtonClickListener
import app.viewholder.ViewEventHolder as EmptyFeedView
import listener.FeedListListener
import app.feed.model.FeedAdapterModel
import app.feed.model.FeedListItem as ShortsViewItem
import app.feed.model.ViewItem
import app.feed.contentholder.StreamViewHolder
import app.shorts3.ShortsViewHolder
import app.list.click.StoryViewHolder
import analytics.AnalyticsEvent as LogParameter
import androidx.core.view.drawToBitmap
import app.list.click.ItemClickListener as CommentClickListener
import app.list.click.ItemLoadCallback as DescriptionExpandListener
import app.list.click.ItemActionListener as FollowClickListener
import app.list.click.PageSelectionCallback as ImagePageCallback
import app.list.click.PagerScrollListener as ImageScrollListener
import app.list.click.ToggleClickListener as LikeClickListener
import app.list.click.PlayClickListener as ProductClickListener
import app.list.click.ItemLikeClickListener as SaveClickListener
import app.ui.binding2.DetailScreenBinding as StoryItemBinding
import feed.story.image.StoryImageItem
import ui.profile.shorts.FeedItemViewHolder as SwitchCallback
import ui.tab.CategoryTab
import app.recycler.holder.BindingViewHolder as RecommendListViewHolder
import following.list.FollowingAdapter
import following.list.FollowingViewHolder
import feed.recommend.RecommendAdapter
import feed.recommend.ShelfViewHolder
import app.feed.shorts.RallaVexAdapter
import app.feed.shorts.LayoutStateViewHolder
import app.following.list.FollowingListAdapter
import app.following.list.HorizontalListViewHolder
import app.navigation2.FeedAction
import smoothscroll.CenteredSmoothScroller
import app.recycler.scroll.ImpressionTrackingListener
import app.recycler.snap.CardSnapHelper

/**
 * Holds the shared child adapters, the feed-wide flows and the fragment, and passes them to
 * holders only when onCreateViewHolder creates them, so every holder of one kind shares the same
 * instance. The nullable child adapters go to their holders as they are, and a missing one leaves
 * that kind of row without its nested list.
 */
class FollowingFeedAdapter(
    private val followingUserAdapter: FollowingAdapter,
    private val gripperAdapter: RecommendAdapter?,
    private val titledSectionAdapter: FollowingListAdapter?,
    private val carouselAdapter: RallaVexAdapter?,
    private val viewEventReceiver: FeedListListener,
    private val isSoundEnabled: StateFlow<Boolean>,
    private val focusedPosition: StateFlow<Int>,
    private val followingImpressionListener: ImpressionTrackingListener,
    private val valnoLioPositionFlow: MutableStateFlow<Int>,
    private val moveToNextGripper: Flow<Unit>,
    private val isValnoLioFollowed: Flow<Boolean>,
    private val fragment: Fragment
) : ItemListAdapter<FeedAdapterModel, RecyclerView.ViewHolder>() {

    /**
     * Overwritten with the holder's absolute adapter position on every bind of a category entry,
     * whether or not that holder turns out to be a ShelfViewHolder. Nothing else in this class
     * reads it.
     */
    var absolutePosition: Int? = null

    init {
        // Stable ids let RecyclerView match rows by getItemId rather than by position when the
        // list changes, so getItemId must return the same value for the same entry across
        // submissions.
        setHasStableIds(true)
    }

    /**
     * Keyed by adapter position, not by item id. A saved state therefore stays with a position,
     * and whatever entry is bound at that position later gets it restored.
     */
    private val savedScrollStates = SparseArray<Parcelable>()

    /**
     * The id comes from the hash code of the feed entry. Two entries whose feeds have equal hash
     * codes get the same id, and an entry whose hash code changes is treated as a different row.
     */
    override fun getItemId(position: Int): Long =
            items[position].feed.hashCode().toLong()

    /**
     * The int returned here must be one Category.fromCode maps back in onCreateViewHolder; any
     * other value makes that method throw.
     */
    override fun getItemViewType(position: Int): Int =
            items[position].feed.viewType.code

    /**
     * Casts each holder with as? and quietly skips binding when the holder is not the type the
     * entry's branch expects, so a mismatch between getItemViewType and onCreateViewHolder shows
     * up as an empty row rather than a crash.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val feedAdapterModel: FeedAdapterModel =
                items[position]
        // SparseArray returns null for a position with no saved state, and every restore below is
        // guarded on that null.
        val savedScrollState = savedScrollStates[position]
        when (val feed = feedAdapterModel.feed) {
            is FeedEntryDomain.FollowingEmptyEntryDomain -> {
                (holder as? RecommendListViewHolder)?.let {
                    // The empty-following row only shows the entry's text and has no click
                    // handling.
                    it.binding.label.text = feed.emptyText
                }
            }
            is FeedEntryDomain.FollowingUserEntryDomain -> {
                (holder as? FollowingViewHolder)?.let {
                    it.binding.primaryRecycler.run {
                        // All following-user rows share the one followingUserAdapter given to the
                        // constructor, so the most recent bind decides what that adapter holds.
                        adapter = it.followingUserAdapter
                        itemAnimator = null
                        // An empty user list hides the nested list entirely, even though the
                        // submitted list below still contains the trailing More item.
                        visibility = if (feed.list.isNotEmpty()) View.VISIBLE else View.GONE
                        // Removing before adding keeps exactly one copy of the impression listener
                        // on the list across repeated binds. onViewRecycled does not remove this
                        // listener.
                        removeOnScrollListener(it.followingImpressionListener)
                        addOnScrollListener(it.followingImpressionListener)

                        // These two listeners are added on every bind and are taken off again only
                        // in onViewRecycled.
                        addOnItemTouchListener(it.disallowParentSwipeOnItemTouchListener)
                        addOnScrollListener(it.onScrollStateListener)
                        // Appends one More item after the users, so three followed users become
                        // four items, with the More item carrying the entry's viewId and scheme.
                        it.followingUserAdapter.submitList(
                                feed.list.map { user ->
                                    FeedAction.FollowingUser(feed.viewId, user)
                                }.plus(FeedAction.More(feed.viewId, feed.scheme))
                        )
                        savedScrollState?.let {
                            // Restores the offset that the holder's callback saved through
                            // updateScrollState for this position, so the nested list reopens
                            // where the user left it.
                            layoutManager?.onRestoreInstanceState(savedScrollState)
                        }
                    }

                }
            }
            is FeedEntryDomain.FeedCategoryEntryDomain -> {
                // Read from the holder before the cast, so it records the position even when the
                // cast below fails.
                absolutePosition = holder.absoluteAdapterPosition
                (holder as? ShelfViewHolder)?.let { pager ->

                    (feedAdapterModel.feed as FeedEntryDomain.FeedCategoryEntryDomain).let { entry ->
                        pager.adapter?.let { currentAdapter ->
                            pager.binding.recyclerView.run {
                                adapter = currentAdapter
                                itemAnimator = null
                                addOnItemTouchListener(pager.disallowParentSwipeOnItemTouchListener)
                                addOnScrollListener(pager.scrollListener)
                                // The viewId is set on the adapter before the list is submitted,
                                // so the tabs it binds for this list can use the new id.
                                currentAdapter.viewId = entry.viewId
                                // scrollPosition is set only when some category tagSeq equals
                                // selectedTagSeq. If none matches, it keeps whatever value it
                                // already had, which may come from an earlier bind.
                                currentAdapter.submitList(entry.list.mapIndexed { categoryIndex, categoryEntryDomain ->
                                    val selected = categoryEntryDomain.tagSeq == entry.selectedTagSeq
                                    // Each match overwrites the last one, so with several tabs
                                    // sharing the selected tagSeq the last one wins. For tags 10,
                                    // 20, 30 and selectedTagSeq 20, scrollPosition becomes 1 and
                                    // only tab 1 is marked selected.
                                    if (selected) pager.scrollPosition = categoryIndex
                                    CategoryTab(categoryEntryDomain, selected)
                                })
                                savedScrollState?.let {
                                    layoutManager?.onRestoreInstanceState(savedScrollState)
                                }
                            }
                            // The smooth scroll starts after the saved state is restored, so it
                            // moves the tab strip from the restored offset toward the selected
                            // tab. A value of -1 skips it.
                            if (pager.scrollPosition != -1) {
                                pager.binding.recyclerView.run {
                                    layoutManager?.let { currentLayoutManager ->
                                        val smoothScroller: RecyclerView.SmoothScroller =
                                                CenteredSmoothScroller(0.5f, 100, context)
                                        // The target is the index found while mapping the tabs, so
                                        // it always refers to a position in the list just
                                        // submitted unless scrollPosition still holds a value from
                                        // an earlier bind.
                                        smoothScroller.targetPosition = pager.scrollPosition
                                        currentLayoutManager.startSmoothScroll(smoothScroller)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            is FeedEntryDomain.FeedShortsEntryDomain -> {
                ((holder as? ShortsViewHolder)?.bind(feedAdapterModel))
            }
            is FeedEntryDomain.FeedStoryEntryDomain -> {
                (holder as? StoryViewHolder)?.let { storyHolder ->
                    val myUserId = feedAdapterModel.myUserId
                    // The story is compared with the viewer's id from the model so the follow
                    // button can be hidden on the viewer's own stories.
                    val story = feed.feed
                    val isMine = story.user.userId == myUserId
                    storyHolder.binding.run {
                        val imageUrls = story.images
                        val product = story.product
                        // The media container is hidden only when there are no images and no
                        // product. Either one alone keeps it visible.
                        container.visibility =
                                if (imageUrls.isEmpty() && product == null) View.GONE else View.VISIBLE
                        // The page indicator and note text need at least two images, so a
                        // single-image story shows neither.
                        pagerIndicator.visibility = if (imageUrls.size > 1) View.VISIBLE else View.GONE
                        noteText.visibility =
                                if (imageUrls.size > 1) View.VISIBLE else View.GONE
                        val user = story.user
                        // Both menu icons follow the user's live flag together.
                        menuFirstIcon.visibility = if (user.isLive) View.VISIBLE else View.GONE
                        menuSecondIcon.visibility = if (user.isLive) View.VISIBLE else View.GONE
                        val description = story.description
                        val hashtags = story.tags
                        this.description.visibility =
                                if (description.isBlank() && hashtags.isEmpty()) View.GONE else View.VISIBLE
                        list.visibility = if (imageUrls.isNotEmpty()) View.VISIBLE else View.GONE
                        // The product badge shows only with a product. The product texts further
                        // down are set only in that case too, so a hidden badge may still hold a
                        // previous story's values.
                        badgeLayout.visibility = if (product != null) View.VISIBLE else View.GONE
                        val likeCount = story.likeCount
                        // A like count of zero hides the number, and a comment count of zero hides
                        // its number the same way.
                        amount.amount.visibility =
                                if (likeCount != 0) View.VISIBLE else View.GONE
                        val commentCount = story.commentCount
                        amount.total.visibility =
                                if (commentCount != 0) View.VISIBLE else View.GONE
                        val productIds = story.productIdList
                        // The product count caption appears only for two or more product ids. Its
                        // text is written only when a product is present.
                        captionText.visibility = if (productIds.size > 1) View.VISIBLE else View.GONE
                        infoText.visibility =
                                if (!product?.discountRate.isNullOrBlank()) View.VISIBLE else View.GONE
                        menuAction.visibility =
                                if (!user.isFollowed && !isMine) View.VISIBLE else View.GONE

                        val viewId = feed.viewId
                        // A new listener is made on each bind and kept on the holder, because
                        // onViewRecycled needs the same instance to remove it from the image list.
                        storyHolder.imageListener =
                                ImageScrollListener(this, ImagePageCallback(storyHolder, viewId, story, position))
                        profile.setOnSingleClickListener { _ ->
                            storyHolder.presenter.onProfileClicked(viewId, user.userId, user.isLive,
                                    LogParameter(index = position, itemUserId = user.userId, itemStoryId = story.storyId))
                        }
                        statusText.setOnSingleClickListener { _ ->
                            storyHolder.presenter.onUserClicked(viewId, user.userId,
                                    LogParameter(index = position, itemUserId = user.userId, itemStoryId = story.storyId))
                        }
                        menu.setOnClickListener {
                            // The share image is the whole row drawn to a bitmap at the moment of
                            // the click, so it shows whatever the row displays then.
                            storyHolder.presenter.onStoryEntryShareClicked(feed, position, root.drawToBitmap())
                        }
                        // The product, description, like, comment, save and follow handlers each
                        // get the holder, the entry and the story, so they reach the holder's
                        // presenter with the same data the row was bound from.
                        badgeLayout.setOnClickListener(ProductClickListener(position, storyHolder, feed, story))
                        this.description.onExpandListener =
                                DescriptionExpandListener(position, storyHolder, feed, story)
                        amount.icon.setOnClickListener(
                                LikeClickListener(storyHolder, amount, story, position, feed))
                        amount.actions.setOnClickListener {
                            storyHolder.presenter.onStoryShareClicked(story, viewId, position, root.drawToBitmap())
                        }
                        amount.panel.setOnClickListener(
                                CommentClickListener(position, storyHolder, feed, story))
                        amount.footer.setOnClickListener(
                                SaveClickListener(position, storyHolder, feed, story))
                        menuAction.setOnClickListener(FollowClickListener(storyHolder, feed, story))
                        actions.root.setOnSingleClickListener { _ ->
                            feed.feed.reservation?.let { reservation ->
                                storyHolder.presenter.onReservationClicked(reservation.reservationId, viewId, !reservation.hasContent,
                                        reservation.contentId, null, reservation.contentType, position)
                            }
                        }
                        // Added here and removed in onViewRecycled, which keeps one page listener
                        // on the image list for each bind.
                        storyHolder.imageListener?.let { listener ->
                            list.addOnScrollListener(listener)
                        }
                        this.description.setLinkColor(2131100248)
                        // Added on every bind and removed in onViewRecycled. The holder owns the
                        // swipeBlock instance, so removal can find it.
                        list.addOnItemTouchListener(storyHolder.swipeBlock)

                        val liveInfo = feed.feed.reservation
                        actions.run {
                            // Live states: none hides the row; not started shows the reservation
                            // badge with date and time; status "4" shows watch-again; any other
                            // started status hides the row. Branches that show the row set it
                            // back to VISIBLE, as a recycled view may have been hidden earlier.
                            if (liveInfo == null) {
                                root.visibility = View.GONE
                            } else if (!liveInfo.hasContent) {
                                root.visibility = View.VISIBLE
                                contentContainer.visibility = View.GONE
                                actionsContainer.visibility = View.VISIBLE
                                // The badge title joins the formatted day and time with a single
                                // space.
                                titleView.text = liveInfo.formattedScheduledDay + " " + liveInfo.formattedScheduledTime
                            } else if (liveInfo.contentType == "4") {
                                root.visibility = View.VISIBLE
                                contentContainer.visibility = View.VISIBLE
                                actionsContainer.visibility = View.GONE
                            } else {
                                root.visibility = View.GONE
                            }
                        }

                        statusText.text = user.userName
                        val isRecommended = feed.isRecommend
                        // The recommendation label and its button are shown or hidden together
                        // from the entry's isRecommend flag.
                        secondaryText.visibility = if (isRecommended) View.VISIBLE else View.GONE
                        secondaryButton.visibility = if (isRecommended) View.VISIBLE else View.GONE
                        date.setTimestamp(story.createdAt)
                        // A missing seller grade is passed to findByCode as -1, and the drawable
                        // comes from whatever grade that lookup returns.
                        val userGrade = SellerGradeType.findByCode(user.sellerGrade ?: -1)
                        statusIcon.setImageDrawable(SellerGradeDrawableMapper(root.context).getGradeDrawable(userGrade))
                        Glide.with(root.context)
                            .load(user.profileUrl + ImageType.F_W50_H50.postfix)
                            .placeholder(2131231591)
                            .apply(defaultRequestOptions())
                            .circleCrop()
                            .into(profile)

                        // The description is trimmed before hashtags are added. For "  hi  " with
                        // two tags the text becomes "hi", a line break, then the hashtag spans. A
                        // blank description gets no line break, so the text starts with the
                        // hashtags.
                        val builder = SpannableStringBuilder(description.trim())
                        if (hashtags.isNotEmpty()) {
                            val hashtagBuilder = HashtagSpans.withHashtags(
                                    hashtags,
                                    ContextCompat.getColor(root.context, 2131100248),
                                    { hashtag -> storyHolder.presenter.onHashtagClicked(hashtag, viewId, story, position) })
                            if (!builder.isBlank()) {
                                builder.append("\n")
                            }
                            builder.append(hashtagBuilder)
                        }
                        this.description.setText(builder)
                        // A text-only story may show up to 10 lines, and a story with images is
                        // cut to 3.
                        this.description.setMaxLine(if (imageUrls.isEmpty()) 10 else 3)
                        // LinkMovementMethod lets the clickable hashtag spans in the text receive
                        // taps.
                        this.description.setMovementMethod(LinkMovementMethod.getInstance())
                        // The like icon's selected state mirrors the story's isLike, and the
                        // counts are set even when their views were hidden above.
                        amount.icon.isSelected = story.isLike
                        amount.amount.setNumberText(likeCount.toString())
                        amount.total.setNumberText(commentCount.toString())
                        // Each image URL becomes one StoryImageItem, in order, for the holder's
                        // image pager adapter.
                        storyHolder.imageAdapter.submitList(imageUrls.map { StoryImageItem(it) })

                        if (product != null) {
                            Glide.with(root.context)
                                .load((product.imageUrl ?: "") + ImageType.F_W50_H50.postfix)
                                .apply(defaultRequestOptions())
                                .transform(RoundedCorners(5.dpToPx))
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(headerIcon)
                            titleText.text = product.name
                            infoText.text = product.discountRate
                            priceText.text = product.price
                            // Shows the number of product ids, not the number of products bound
                            // here.
                            captionText.text = productIds.size.toString()
                        }
                    }
                }
            }
            is FeedEntryDomain.FeedContentEntryDomain -> {
                ((holder as? StreamViewHolder)?.bind(feedAdapterModel))
            }
            is FeedEntryDomain.FeedEmptyEntryDomain -> {
                (holder as? EmptyFeedView)?.let {
                    val feedListType = feedAdapterModel.feedTabType
                    // A typeSeq that matches no EmptyFeedType falls back to DEFAULT.
                    val emptyFeedType = EmptyFeedType.entries.firstOrNull { type -> type.id == feed.typeSeq }
                            ?: EmptyFeedType.DEFAULT
                    // The tab type chooses the message, and only the following tab shows the
                    // button.
                    val isFollowing = feedListType == FeedTabTypeDomain.FOLLOWING
                    it.binding.run {
                        messageText.setText(if (isFollowing) 2132018649 else 2132019476)
                        primaryButton.visibility =
                                if (isFollowing) View.VISIBLE else View.GONE

                        // The button's text and click listener are set on every tab, including
                        // tabs where the button is hidden.
                        primaryButton.text =
                                root.context.getString(emptyFeedType.buttonTitleRes)
                        primaryButton.setOnClickListener(EmptyButtonClickListener(it, emptyFeedType, feed))
                    }
                }
            }
            is FeedEntryDomain.FeedValnoLioEntryDomain -> {
                (holder as? FeedValnoLioViewHolder)?.bind(feed)
            }
            is FeedEntryDomain.FeedBannerEntryDomain -> {
                (holder as? FollowingBannerViewHolder)?.let {
                    it.binding.run {
                        Glide.with(root.context)
                            .load(feed.imageUrl + ImageType.F_W250_H250.postfix)
                            .apply(defaultRequestOptions())
                            .into(image)
                        image.setOnClickListener(BannerClickListener(it, feed))
                    }
                }

            }
            is FeedEntryDomain.RallaVexHorizontalStoryEntryDomain -> {
                (holder as? HorizontalListViewHolder)?.let {
                    val title = feed.title
                    // A header tap asks for the full story list, passing null and the entry's
                    // viewId.
                    it.binding.headerLayout.setOnSingleClickListener { _ -> it.viewEventReceiver.onStoryListMoreClicked(null, feed.viewId) }
                    it.binding.titleText.text = title
                    it.binding.recyclerView.run {
                        // The holder's adapter is attached before the list is submitted to it.
                        // When that adapter is null, the list stays empty.
                        adapter = it.listener
                        itemAnimator = null
                        // Rows with more than one story get 20 dp of end padding and a single
                        // story gets none.
                        val marginEnd =
                                (if (feed.list.size > 1) 20 else 0).dpToPx
                        // Packs the current left, top and bottom padding into a pair of pairs so
                        // that only the right padding changes. For a list of three, the left, top
                        // and bottom padding stay as they are and the right becomes 20 dp.
                        val view = (paddingLeft) to
                                (paddingTop) to
                                (paddingBottom)
                        setPadding(view.first.first, view.first.second, marginEnd, view.second)
                        val snapHelper: SnapHelper = CardSnapHelper()
                        // SnapHelper.attachToRecyclerView throws when the RecyclerView already has
                        // a fling listener, so a rebound view keeps the snap helper from its first
                        // bind.
                        if (onFlingListener == null) {
                            snapHelper.attachToRecyclerView(this)
                        }
                        addOnItemTouchListener(it.disallowParentSwipeOnItemTouchListener)
                        addOnScrollListener(it.scrollListener)
                        var list: List<ViewItem> = feed.list.map { storyEntry ->
                            ViewItem.Story(feed.viewId, storyEntry.storyEntryDomain)
                        }
                        // When the entry says more exist, one More item with the entry's viewId is
                        // appended after the stories.
                        if (feed.more) list =
                                list.plus(ViewItem.More(feed.viewId))
                        it.listener?.submitList(list)
                        savedScrollState?.let {
                            layoutManager?.onRestoreInstanceState(savedScrollState)
                        }
                    }
                }
            }

            is FeedEntryDomain.RallaVexViewModeEntryDomain -> {
                (holder as? SwitchCallback)?.let {
                    val selectedType = feed.selectedViewMode
                    // A null selected mode leaves both buttons in whatever enabled state the view
                    // already had.
                    selectedType?.let { selectedType1 ->
                        val isFeedMode = selectedType1 == FeedViewMode.FEED
                        it.binding.leftButton.isEnabled = isFeedMode
                        it.binding.rightButton.isEnabled = !isFeedMode
                    }
                    it.binding.buttonContainer.setOnSingleClickListener { _ ->
                        // The enabled button is the mode in use; the click switches to the other.
                        val viewMode = when {
                            it.binding.leftButton.isEnabled -> FeedViewMode.FEED
                            it.binding.rightButton.isEnabled -> FeedViewMode.GRID
                            else -> return@setOnSingleClickListener
                        }
                        it.viewEventReceiver.onFollowingViewModeSwitchClicked(
                            if (viewMode == FeedViewMode.FEED) FeedViewMode.GRID else FeedViewMode.FEED)
                    }
                }
            }
            is FeedEntryDomain.RallaVexHorizontalShortsEntryDomain -> {
                (holder as? LayoutStateViewHolder)?.let {
                    val title = feed.title
                    // A header tap asks for the full shorts list for this entry's viewId.
                    it.binding.headerLayout.setOnSingleClickListener { _ -> it.viewEventReceiver.onShortsListMoreClicked(feed.viewId) }
                    it.binding.titleText.text = title

                    it.binding.recyclerView.run {
                        adapter = it.scrollHelper
                        itemAnimator = null
                        addOnItemTouchListener(it.disallowParentSwipeOnItemTouchListener)
                        addOnScrollListener(it.scrollListener)

                        // Each shorts entry keeps its own feedId next to the section's viewId, and
                        // a trailing More item is appended when more exist.
                        var list: List<ShortsViewItem> = feed.list.map { shortsEntry ->
                            ShortsViewItem.Shorts(feed.viewId,
                                            shortsEntry.feedId,
                                            shortsEntry.shortsEntryDomain)
                        }
                        if (feed.more) list =
                                list.plus(ShortsViewItem.More(feed.viewId))
                        it.scrollHelper?.submitList(list)

                        savedScrollState?.let {
                            layoutManager?.onRestoreInstanceState(savedScrollState)
                        }
                    }
                }
            }
            is FeedEntryDomain.FeedGridContentEntryDomain -> {
                (holder as? ContentViewHolder)?.apply {
                    bind(feed)
                }
            }
            // Unknown entries bind nothing, so their rows stay as created.
            FeedEntryDomain.UnknownEntryDomain -> {
            }
        }
    }

    /**
     * Every Category this adapter can show must have a branch here. A type reached by the else
     * branch crashes the list.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            when (Category.fromCode(viewType)) {
                Category.FOLLOWING_USER -> {
                    // Each holder that has a nested list gets a lambda into updateScrollState,
                    // which lets it report its scroll state for whatever position it holds.
                    FollowingViewHolder(FollowingRecommendUserBinding.inflate(LayoutInflater.from(parent.context),
                                                                              parent,
                                                                              false),
                                        followingUserAdapter,
                                        followingImpressionListener) { position, scrollState ->
                        updateScrollState(position, scrollState)
                    }
                }
                Category.FOLLOWING_EMPTY -> {
                    RecommendListViewHolder(TextViewBinding.inflate(LayoutInflater.from(parent.context),
                                                                    parent,
                                                                    false))
                }
                Category.FOLLOWING_CATEGORY -> {
                    // The shelf holder receives the possibly null gripperAdapter. The bind above
                    // does nothing when the holder ends up without an adapter.
                    ShelfViewHolder(FollowingCategoryListBinding.inflate(LayoutInflater.from(parent.context),
                                                                         parent,
                                                                         false),
                                    gripperAdapter) { position, scrollState ->
                        updateScrollState(position, scrollState)
                    }
                }
                Category.STORY -> {
                    StoryViewHolder(StoryItemBinding.inflate(LayoutInflater.from(parent.context), parent),
                                    viewEventReceiver)
                }
                Category.CONTENT -> {
                    StreamViewHolder(
                        ProductSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                        viewEventReceiver,
                        isSoundEnabled,
                        focusedPosition
                    )
                }
                Category.SHORTS -> {
                    ShortsViewHolder(CompositeBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                                      viewEventReceiver,
                                      isSoundEnabled,
                                      focusedPosition)
                }
                Category.FEED_EMPTY -> {
                    EmptyFeedView(HorizontalProductListItemViewEmptyBinding.inflate(LayoutInflater.from(parent.context),
                                                                                    parent,
                                                                                    false),
                                  viewEventReceiver)
                }
                Category.FOLLOWING_GRID_CONTENT -> {
                    ContentViewHolder(ProductFullBinding.inflate(LayoutInflater.from(parent.context),
                                                                           parent,
                                                                           false),
                                      viewEventReceiver)
                }
                Category.FOLLOWING_HORIZONTAL_SHORTS -> {
                    // The same carouselAdapter instance goes to every horizontal shorts holder,
                    // and the same titledSectionAdapter to every horizontal story holder.
                    LayoutStateViewHolder(RecyclerLayoutModifyBinding.inflate(LayoutInflater.from(parent.context),
                                                                              parent,
                                                                              false),
                                          carouselAdapter,
                                          viewEventReceiver,
                                          { position, scrollState ->
                        updateScrollState(position, scrollState)
                    })
                }
                Category.FOLLOWING_HORIZONTAL_STORY -> {
                    HorizontalListViewHolder(FollowingHorizontalListItemBinding.inflate(LayoutInflater.from(parent.context),
                                                                                        parent,
                                                                                        false),
                                             titledSectionAdapter,
                                             viewEventReceiver) { position, scrollState ->
                        updateScrollState(position, scrollState)
                    }
                }

                Category.RECOMMEND_BANNER -> {
                    FollowingBannerViewHolder(FollowingBannerItemBinding.inflate(LayoutInflater.from(parent.context),
                                                                                 parent,
                                                                                 false),
                                              viewEventReceiver)

                }

                Category.RECOMMEND_GRIPPER -> {
                    // Only this holder gets the fragment and the gripper position, advance and
                    // follow flows. Its own bind call receives just the entry.
                    FeedValnoLioViewHolder(PagerBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                                           fragment,
                                           viewEventReceiver,
                                           valnoLioPositionFlow,
                                           moveToNextGripper,
                                           isValnoLioFollowed)
                }

                Category.FOLLOWING_VIEW_MODE ->
                    SwitchCallback(FollowingFeedBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                                   viewEventReceiver)
                else ->
                    throw IllegalArgumentException("invalid view type")
            }


    /**
     * Removes the touch and scroll listeners that onBindViewHolder attached for each nested-list
     * holder kind, so a rebound view does not collect duplicates. The impression listener is not
     * removed here.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        ((holder as? StoryViewHolder)?.let {
            // The listener is the one stored on the holder during the last bind. A holder that was
            // never bound has none, so nothing is removed.
            it.imageListener?.let { listener ->
                it.binding.list.removeOnScrollListener(listener)
            }
            it.binding.list.removeOnItemTouchListener(it.swipeBlock)
        })
        ((holder as? FollowingViewHolder)?.let {
            it.binding.run {
                primaryRecycler.removeOnItemTouchListener(it.disallowParentSwipeOnItemTouchListener)
                primaryRecycler.removeOnScrollListener(it.onScrollStateListener)
            }
        })
        ((holder as? HorizontalListViewHolder)?.let {
            it.binding.run {
                recyclerView.removeOnItemTouchListener(it.disallowParentSwipeOnItemTouchListener)
                recyclerView.removeOnScrollListener(it.scrollListener)
            }
        })
        ((holder as? LayoutStateViewHolder)?.let {
            it.binding.run {
                recyclerView.removeOnItemTouchListener(it.disallowParentSwipeOnItemTouchListener)
                recyclerView.removeOnScrollListener(it.scrollListener)
            }
        })
        ((holder as? ShelfViewHolder)?.let {
            it.binding.run {
                recyclerView.removeOnItemTouchListener(it.disallowParentSwipeOnItemTouchListener)
                recyclerView.removeOnScrollListener(it.scrollListener)
            }
        })
    }

    // Remembers the nested list scroll state of each adapter position.
    private fun updateScrollState(position: Int, scrollState: Parcelable?) {
        // A holder that has no adapter position reports NO_POSITION, and that state is dropped
        // rather than stored under -1.
        when (position) {
            RecyclerView.NO_POSITION -> return
            else -> {
                // A later report for the same position replaces the earlier one. A null state is
                // stored as null, so the next bind skips the restore.
                savedScrollStates.put(position, scrollState)
            }
        }
    }

}
