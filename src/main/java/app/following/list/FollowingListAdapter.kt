package app.following.list

import recycler.ItemListAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding8.ImageButtonBinding
import app.binding8.ProfileCardBinding
import app.common2.dp
import app.common2.setOnClick
import app.feed.model.RallaVexDomain
import co.dalleno.feed.ui.following.viewmodel.RallaVexListViewModel
import grade.SellerGrade
import presenter.ContentPresenter

class FollowingListAdapter(
    viewEventReceiver: RallaVexListViewModel
) : ItemListAdapter<RallaVexDomain, RecyclerView.ViewHolder>(
) {
    /**
     * Kept as ContentPresenter; onCreateViewHolder casts it back to RallaVexListViewModel,
     * which always succeeds because the constructor only accepts that type.
     */
    val eventListener: ContentPresenter = viewEventReceiver

    init {
        // Stable IDs require getItemId to return the same value for the same item across updates.
        setHasStableIds(true)
    }

    /**
     * IDs come from hashCode of the storyId or viewId, so two different items can collide.
     */
    override fun getItemId(position: Int): Long {
        return when (val item = items[position]) {
            is RallaVexDomain.Story -> item.story.storyId.hashCode().toLong()
            is RallaVexDomain.More -> item.viewId.hashCode().toLong()
        }
    }

    // 0: ストーリー, 1: もっと見る
    override fun getItemViewType(position: Int): Int {
        // Must match the view types handled in onCreateViewHolder and onBindViewHolder.
        return when (items[position]) {
            is RallaVexDomain.Story -> 0
            is RallaVexDomain.More -> 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            0 -> {
                // Skips binding if the item or holder type does not match the view type, rather
                // than throwing.
                val item = items[position] as? RallaVexDomain.Story ?: return
                if (holder !is FollowingViewHolder) return
                val itemCount = items.size
                val story = item.story
                val user = story.user

                holder.binding.storyLayout.layoutParams = (holder.binding.storyLayout.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    // With more than one item the end margin is 12dp, and with a single item it is
                    // 16dp.
                    marginEnd = if(itemCount > 1) 12.dp else 16.dp
                }
                holder.binding.storyLayout.setOnClick {
                    holder.viewEventReceiver.onStoryClick(story.storyId, item.viewId)
                }
                holder.binding.strokeCircle.isVisible = user.isLive
                holder.binding.liveBadge.isVisible = user.isLive
                holder.binding.coverImage.loadImage(user.profileUrl)
                holder.binding.bodyText.text = user.userName
                holder.binding.actionIcon.setImageDrawable(SellerGrade.from(user.sellerGrade).getDrawable(holder.binding.root.context))
                holder.binding.profileImageLayout.setOnClick(UserClickListener(holder, item.viewId, user))
                holder.binding.userContentLayout.setOnClick {
                    holder.viewEventReceiver.onUserClick(item.viewId, user.userId, user.isLive)
                }
                holder.binding.dateText.setTimestamp(story.createdAt)
                holder.binding.descriptionText.text = story.description
                // Uses the first story image, or the product image when the story has none; both
                // may be null.
                val imageUrl = story.images.firstOrNull() ?: story.product?.imageUrl
                holder.binding.thumbnailImage.loadImage(imageUrl)
                // Hides the rounded image frame when there is no usable URL, including a blank
                // one.
                holder.binding.storyImageRounder.isVisible = !imageUrl.isNullOrBlank()
                // At zero likes the label is shown instead of the count; any nonzero count shows
                // the number. Comments below follow the same rule.
                holder.binding.likeTextView.isVisible = story.likeCount == 0
                holder.binding.likeCountTextView.isVisible = story.likeCount != 0
                holder.binding.likeCountTextView.text = story.likeCount.toString()
                holder.binding.commentTextView.isVisible = story.commentCount == 0
                holder.binding.commentCountTextView.isVisible = story.commentCount != 0
                holder.binding.commentCountTextView.text = story.commentCount.toString()
            }
            1 -> {
                val item = items[position] as? RallaVexDomain.More ?: return
                if (holder !is FollowingAltViewHolder) return
                val binding = holder.binding.moreIconButton

                binding.setOnClick {
                    holder.viewEventReceiver.onMoreClick(item.viewId)
                }
            }
            else -> Unit
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Unknown view types throw, so every item type must be mapped in getItemViewType.
        return when (viewType) {
            0 -> {
                val binding = ProfileCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                FollowingViewHolder(binding, eventListener as RallaVexListViewModel)
            }
            1 -> {
                val binding = ImageButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                FollowingAltViewHolder(binding, eventListener as RallaVexListViewModel)
            }
            else -> throw IllegalArgumentException("invalid view type")
        }
    }
}
