/*
 * Holds a single-image view binding for a RecyclerView row, plus a callback that takes a row
 * position.
 */
package imagelist

import app.ui.binding2.SingleImageBinding
import androidx.recyclerview.widget.RecyclerView

class ImageViewHolder(
    val binding: SingleImageBinding,
    val onImageClicked: (position: Int) -> Unit,
    
) : RecyclerView.ViewHolder(binding.root) {

}
