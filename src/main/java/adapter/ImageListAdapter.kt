/*
 * Shows a list of image strings, one plain ImageView per row, each loaded at the W_W560 image type
 * through ImageViewBindings.
 */
package adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import co.dalleno.common.ui.model.ImageType
import app.binding6.ImageViewBindings
import recycler.ItemListAdapter

class ImageListAdapter : ItemListAdapter<String, ImageListAdapter.ImageViewHolder>() {

    class ImageViewHolder(itemView: ImageView) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        ImageViewBindings.loadImage(holder.imageView, items[position], ImageType.W_W560, false)
    }

    /**
     * Every view type gets the same kind of view, so viewType is not read.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        return ImageViewHolder(
            ImageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // This lets the height follow the image's aspect ratio inside the full-width,
                // wrap-content bounds set above.
                adjustViewBounds = true
            }
        )
    }

}
