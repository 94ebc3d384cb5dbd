/*
 * Holds one image item's binding and a click callback taking an Int.
 */
package app.list.holder

import app.ui.binding2.SingleImageBinding
import androidx.recyclerview.widget.RecyclerView

internal class ImageItemViewHolder(
    val binding: SingleImageBinding,
    val onImageClicked: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root)
