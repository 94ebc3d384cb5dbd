/*
 * Shows a list of ViewItem entries as either story cards or a single button view, choosing the
 * layout for each position from the item's subtype. getItemViewType maps Story to 0 and More to 1,
 * onCreateViewHolder inflates the matching binding for that code, and onBindViewHolder fills it
 * in, so all three must agree on the codes. Taps on cards, avatars, footers and buttons go to the
 * FeedListListener given to the constructor, which every new holder receives. Stable IDs come from
 * hashing the story ID or the view ID.
 */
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
import app.feed.model.ViewItem as RallaVexDomain
import app.main.navigation.SellerGradeDrawableMapper
import listener.FeedListListener
import show.grip.domain.model.SellerGradeType

/**
 * Items come from the ItemListAdapter base through items; this class only maps them to views.
 */
class FollowingListAdapter(
    viewEventReceiver: FeedListListener
) : ItemListAdapter<RallaVexDomain, RecyclerView.ViewHolder>(
) {
    /**
     * Kept so that onCreateViewHolder can give every new holder the same listener.
     */
    val eventListener: FeedListListener = viewEventReceiver

    init {
        // Stable IDs let the RecyclerView keep views matched to items across updates, so getItemId
        // must give each item a distinct value that does not change.
        setHasStableIds(true)
    }

    /**
     * The ID is the Int hashCode of storyId or viewId widened to Long; a Story item and a More
     * item are hashed from different fields.
     */
    override fun getItemId(position: Int): Long {
        // The when has no else, so ViewItem has only these two subtypes; a new subtype would need
        // a branch here, in getItemViewType, and in the bind and create code.
        return when (val item = items[position]) {
            is RallaVexDomain.Story -> item.story.storyId.hashCode().toLong()
            is RallaVexDomain.More -> item.viewId.hashCode().toLong()
        }
    }

    // 0: ストーリー, 1: もっと見る
    override fun getItemViewType(position: Int): Int {
        // These codes must match the cases handled in onCreateViewHolder and onBindViewHolder.
        return when (items[position]) {
            is RallaVexDomain.Story -> 0
            is RallaVexDomain.More -> 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each branch checks both the item type and the holder type, and returns without binding
        // when either does not match.
        when (getItemViewType(position)) {
            0 -> {
                val item = items[position] as? RallaVexDomain.Story ?: return
                if (holder !is FollowingViewHolder) return
                val itemCount = items.size
                val story = item.story
                val user = story.user

                // The cast throws if the parent does not supply MarginLayoutParams; assigning the
                // params back makes the view lay out again.
                holder.binding.cardLayout.layoutParams = (holder.binding.cardLayout.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    // With 3 items the end margin is 12dp; with a single item it is 16dp.
                    marginEnd = if(itemCount > 1) 12.dp else 16.dp
                }
                holder.binding.cardLayout.setOnClick {
                    // A tap on the whole card reports the story ID, while the More button passes
                    // null.
                    holder.viewEventReceiver.onStoryListMoreClicked(story.storyId, item.viewId)
                }
                // Both views follow user.isLive, so they are shown or hidden together.
                holder.binding.avatarImage.isVisible = user.isLive
                holder.binding.closeIcon.isVisible = user.isLive
                holder.binding.coverImage.loadImage(user.profileUrl)
                holder.binding.bodyText.text = user.userName
                // A null sellerGrade becomes code -1 before SellerGradeType.findByCode runs; a new
                // mapper is built on every bind from the card's context.
                holder.binding.actionIcon.setImageDrawable(SellerGradeDrawableMapper(holder.binding.root.context).getGradeDrawable(SellerGradeType.findByCode(user.sellerGrade ?: -1)))
                // Avatar taps and footer taps both report the viewId, userId and isLive to
                // onLiveUserClicked.
                holder.binding.avatarFrame.setOnClick(UserClickListener(holder, item.viewId, user))
                holder.binding.footerLayout.setOnClick {
                    holder.viewEventReceiver.onLiveUserClicked(item.viewId, user.userId, user.isLive)
                }
                holder.binding.dateText.setTimestamp(story.createdAt)
                holder.binding.descriptionText.setText(story.description)
                // The first story image is preferred, with the product image as the fallback; if
                // neither exists or the URL is blank, the media frame is hidden.
                val imageUrl = story.images.firstOrNull() ?: story.product?.imageUrl
                holder.binding.thumbnailImage.loadImage(imageUrl)
                holder.binding.mediaFrame.isVisible = !imageUrl.isNullOrBlank()
                // Each count shows either its label at zero or the number, never both; for
                // example, likeCount 3 hides labelText and shows "3" in amountText.
                holder.binding.labelText.isVisible = story.likeCount == 0
                holder.binding.amountText.isVisible = story.likeCount != 0
                holder.binding.amountText.text = story.likeCount.toString()
                holder.binding.captionText.isVisible = story.commentCount == 0
                holder.binding.totalText.isVisible = story.commentCount != 0
                holder.binding.totalText.text = story.commentCount.toString()
            }
            1 -> {
                val item = items[position] as? RallaVexDomain.More ?: return
                if (holder !is FollowingAltViewHolder) return
                // Only a click handler is set, and it is set again on every bind so that it uses
                // the current item's viewId.
                val binding = holder.binding.actionButton

                binding.setOnClick {
                    holder.viewEventReceiver.onStoryListMoreClicked(null, item.viewId)
                }
            }
            else -> Unit
        }
    }

    /**
     * viewType is the code from getItemViewType; both layouts are inflated with attachToRoot false
     * because the RecyclerView attaches them itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val binding = ProfileCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                FollowingViewHolder(binding, eventListener)
            }
            1 -> {
                val binding = ImageButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                FollowingAltViewHolder(binding, eventListener)
            }
            else -> throw IllegalArgumentException("invalid view type")
        }
    }
}
