/*
 * Keeps a photo-row binding and two callbacks that receive the clicked item's adapter position.
 */
package story2

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.TwoImageBinding

class ImageViewHolder(
  val binding: TwoImageBinding,
  val onDeleteButtonClicked: (Int) -> Unit,
  val onImageClicked: (Int) -> Unit
): RecyclerView.ViewHolder(binding.root)
