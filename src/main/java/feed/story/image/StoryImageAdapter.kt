/*
 * Shows each StoryImageItem in a full-size, center-cropped ImageView loaded by Glide, with
 * ImageType.F_W750_H750's postfix added to its url. A click passes the holder's current position
 * and every item's url to onImageClicked.
 */
package feed.story.image

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import co.dalleno.common.ui.model.ImageType
import com.bumptech.glide.Glide
import recycler.ItemListAdapter

/**
 * A story's images, one page each; a tap reports the page index with all the story's image urls.
 */
class StoryImageAdapter(
    private val onImageClicked: (index: Int, imageUrls: List<String>) -> Unit
) : ItemListAdapter<StoryImageItem, StoryImageAdapter.ImageViewHolder>() {

    class ImageViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder =
        ImageViewHolder(ImageView(parent.context).apply {
            /**
             * MATCH_PARENT in both directions makes each page fill its parent.
             */
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            scaleType = ImageView.ScaleType.CENTER_CROP
        })

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        Glide.with(holder.imageView)
            .load(items[position].url + ImageType.F_W750_H750.postfix)
            .into(holder.imageView)
        // The listener is set again on every bind and reads bindingAdapterPosition only when
        // clicked, so the index reflects moves since binding; it is RecyclerView.NO_POSITION if
        // the item has been removed.
        holder.imageView.setOnClickListener {
            // The url list is rebuilt from items on each click, in item order.
            onImageClicked(holder.bindingAdapterPosition, items.map { it.url })
        }
    }
}
