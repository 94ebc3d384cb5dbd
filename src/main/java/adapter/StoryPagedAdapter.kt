/*
 * Shows StoryLikeDomain entries through ListAdapter. Each LikeViewHolder looks up its profile and
 * name views once. onBindViewHolder sets the name and has Glide load the profile image cropped to
 * a circle. DIFF decides which rows change when a new list is submitted.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import co.dalleno.common.ui.model.ImageType
import com.bumptech.glide.Glide
import show.grip.R
import story.like.domain.StoryLikeDomain

/**
 * Rows of the story likes sheet: each user who liked the story, with profile image and name.
 */
class StoryPagedAdapter : ListAdapter<StoryLikeDomain, StoryPagedAdapter.LikeViewHolder>(DIFF) {

    class LikeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val profile: ImageView = view.findViewById(R.id.like_profile)
        val userName: TextView = view.findViewById(R.id.like_user_name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = LikeViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.story_like_item, parent, false)
    )

    /**
     * The image url is the profile url with ImageType.F_W130_H130's postfix appended, and the
     * blank avatar shows both while loading and when the load fails.
     */
    override fun onBindViewHolder(holder: LikeViewHolder, position: Int) {
        val like = getItem(position)
        holder.userName.text = like.userName
        // No profile url shows the blank avatar.
        Glide.with(holder.profile)
            .load(like.profileUrl?.let { it + ImageType.F_W130_H130.postfix })
            .placeholder(R.drawable.blank_avatar)
            .error(R.drawable.blank_avatar)
            .circleCrop()
            .into(holder.profile)
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<StoryLikeDomain>() {
            // Rows are matched by userName alone, so two likes with the same name count as one row
            // for moves and changes.
            override fun areItemsTheSame(oldItem: StoryLikeDomain, newItem: StoryLikeDomain) =
                oldItem.userName == newItem.userName

            override fun areContentsTheSame(oldItem: StoryLikeDomain, newItem: StoryLikeDomain) =
                oldItem == newItem
        }
    }
}
