/*
 * Shows a ShortsListViewItem list in two row kinds: a Header tile and image Items. getItemViewType
 * picks the kind from the item's class and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder then casts the holder back by the same item class, so the three must stay in
 * step. Click callbacks receive bindingAdapterPosition, which counts the header, so with the
 * header first the first image reports 1.
 */
package storycontroller

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.story.ui3.ShortsListViewItem
import com.bumptech.glide.Glide
import co.dalleno.story.R

/**
 * The story editor's image row: the add-image tile (with the image count) first, then the picked
 * images, each opening the viewer on a tap and removed by its delete button. Positions are those
 * of the full list, header included.
 */
class CreateStoryImageAdapter(
    private val onAddImageClick: () -> Unit,
    private val onDeleteImageClick: (Int) -> Unit,
    private val onImageClick: (Int) -> Unit,
) : ListAdapter<ShortsListViewItem, RecyclerView.ViewHolder>(Diff) {

    override fun getItemViewType(position: Int): Int =
        if (getItem(position) is ShortsListViewItem.Header) TYPE_HEADER else TYPE_IMAGE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_HEADER) {
            HeaderViewHolder(inflater.inflate(R.layout.create_story_add_image_item, parent, false))
        } else {
            ImageViewHolder(inflater.inflate(R.layout.create_story_image_item, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold because getItemViewType chose the holder from the same item class at this
        // position.
        when (val item = getItem(position)) {
            is ShortsListViewItem.Header -> (holder as HeaderViewHolder).bind(item)
            is ShortsListViewItem.Item -> (holder as ImageViewHolder).bind(item)
        }
    }

    inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val count: TextView = ViewCompat.requireViewById(view, R.id.create_story_image_count)

        init {
            // A tap anywhere on the tile asks to add images. The listener is set once per holder,
            // not on each bind.
            view.setOnClickListener { onAddImageClick() }
        }

        fun bind(item: ShortsListViewItem.Header) {
            // The picked count is formatted with MAX_IMAGES, for example 3 and 10.
            count.text = itemView.context.getString(R.string.create_story_image_count, item.count, MAX_IMAGES)
        }
    }

    inner class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val image: ImageView = ViewCompat.requireViewById(view, R.id.create_story_image)

        init {
            // A tap is dropped at NO_POSITION (an item removed or the list waiting on an update)
            // instead of passing -1.
            view.setOnClickListener { bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let(onImageClick) }
            val delete: View = ViewCompat.requireViewById(view, R.id.create_story_image_delete)
            delete.setOnClickListener {
                bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let(onDeleteImageClick)
            }
        }

        fun bind(item: ShortsListViewItem.Item) {
            Glide.with(image).load(item.source.getUrl()).into(image)
        }
    }

    private object Diff : DiffUtil.ItemCallback<ShortsListViewItem>() {
        /**
         * Any two headers count as the same row, so a count change rebinds the tile in place.
         * Images match only when they are equal.
         */
        override fun areItemsTheSame(oldItem: ShortsListViewItem, newItem: ShortsListViewItem): Boolean =
            oldItem == newItem || (oldItem is ShortsListViewItem.Header && newItem is ShortsListViewItem.Header)

        override fun areContentsTheSame(oldItem: ShortsListViewItem, newItem: ShortsListViewItem): Boolean =
            oldItem == newItem
    }

    companion object {
        /**
         * This limit appears next to the count in the header text, and this adapter uses it
         * nowhere else.
         */
        const val MAX_IMAGES = 10
        private const val TYPE_HEADER = 0
        private const val TYPE_IMAGE = 1
    }
}
