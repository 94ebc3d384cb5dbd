/*
 * Keeps the add-tile binding and the callback that the adapter wires to its clicks.
 */
package story2

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.RoundedImageTextBinding

class AddImageViewHolder(
  val binding: RoundedImageTextBinding,
  val onAddImageClicked: () -> Unit,
): RecyclerView.ViewHolder(binding.root)
