/*
 * Shows FeedAction items as followed-user tiles or a More tile and sends their clicks to a
 * FeedListListener. getItemViewType maps each item to type 0 or 1, onCreateViewHolder inflates the
 * matching binding and holder, and onBindViewHolder fills it. All three must use the same
 * numbering.
 */
package following.list

import recycler.ItemListAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import co.dalleno.common.ui.model.ImageType
import com.bumptech.glide.Glide
import app.binding8.ContainerBinding
import app.binding8.ImageTextBinding
import app.common2.setOnClick
import app.navigation2.FeedAction
import listener.FeedListListener
import app.image.defaultRequestOptions

class FollowingAdapter(val viewEventReceiver: FeedListListener) :
    ItemListAdapter<FeedAction, RecyclerView.ViewHolder>() {
  init {
    // Stable ids let RecyclerView track rows across data changes by getItemId rather than by
    // position.
    setHasStableIds(true)
  }

  /**
   * A user's id is the hash of its userId, so the same user keeps one id across updates. A More
   * item uses its own hashCode, and either Int is widened to Long.
   */
  override fun getItemId(position: Int): Long {
    val item = items[position]
    return when (item) {
      is FeedAction.FollowingUser -> item.user.userId.hashCode()

      is FeedAction.More -> item.hashCode()
    }.toLong()
  }

  override fun getItemViewType(position: Int): Int {
    return when (items[position]) {
      is FeedAction.FollowingUser -> 0

      is FeedAction.More -> 1
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val viewEventReceiver = viewEventReceiver
    return when (viewType) {
      0 -> {
        FollowingUserViewHolder(
            binding = ImageTextBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            viewEventReceiver = viewEventReceiver
        )
      }

      1 -> {
        LiveCircleViewHolder(
            binding = ContainerBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            viewEventReceiver = viewEventReceiver
        )
      }
      else -> {
        // getItemViewType yields only 0 or 1, so reaching this branch means the two mappings
        // disagree.
        throw IllegalArgumentException("invalid view type")
      }
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (getItemViewType(position)) {
      0 -> {
        val item = items[position] as? FeedAction.FollowingUser
        if (item == null) {
          return
        }
        val holder = holder as? FollowingUserViewHolder
        if (holder != null) {
          val user = item.user
          val userId = user.userId
          val binding = holder.binding
          // The listener is set on every bind because a recycled holder still carries the one from
          // its previous item.
          binding.rootView.setOnClick(
              ItemViewClickListener(
                  holder = holder, userId = userId, isOnAir = user.isLive, viewId = item.viewId)
          )
          val image = binding.secondIcon
          // The URL is profileUrl plus the size postfix, and the image is cropped to a circle
          // before the shared default options apply.
          Glide.with(image).load(user.profileUrl + ImageType.F_W250_H250.postfix).circleCrop()
              .apply(defaultRequestOptions())
              .into(image)
          binding.titleText.text = user.categoryName
          // Both icons follow isLive, so they show together only for a live user.
          binding.firstIcon.isVisible = user.isLive
          binding.thirdIcon.isVisible = user.isLive
        }
      }

      1 -> {
        val item = items[position] as? FeedAction.More
        if (item == null) {
          return
        }
        val holder = holder as? LiveCircleViewHolder
        if (holder != null) {
          holder.binding.rootView.setOnClick { holder.viewEventReceiver.onMoreClicked(item.viewId, item.scheme) }
        }
      }
    }
  }
}
