/*
 * Shows a list of image URL strings, one ImageView per string, built in code without a layout
 * file. Each view is a fixed 24 dp square and crops its image to fill. The holder's view is the
 * ImageView itself, and binding loads the URL at that position.
 */
package profile.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.binding6.ImageViewBindings
import app.common2.dpToPx
import co.dalleno.common.ui.model.ImageType
import recycler.ItemListAdapter

/**
 * A row of small round profile pictures, one per URL string (the users who liked a review).
 */
class ProfileImageAdapter : ItemListAdapter<String, ProfileImageAdapter.ProfileImageViewHolder>() {

    class ProfileImageViewHolder(itemView: ImageView) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView
    }

    override fun onBindViewHolder(holder: ProfileImageViewHolder, position: Int) {
        // Loads the URL for this position with the F_W50_H50 image type into a view 24 dp wide.
        ImageViewBindings.loadImage(holder.imageView, items[position], ImageType.F_W50_H50, false, true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileImageViewHolder {
        return ProfileImageViewHolder(
            ImageView(parent.context).apply {
                val size = 24.dpToPx
                layoutParams = ViewGroup.LayoutParams(size, size)
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
        )
    }
}
