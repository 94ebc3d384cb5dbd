/*
 * Wraps an ImageCardBinding2's root view in a RecyclerView holder and exposes the binding as T.
 */
package adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.ui.binding.ImageCardBinding2

open class BaseBindingViewHolder<T : ViewBinding>(viewBinding: ImageCardBinding2) :
    RecyclerView.ViewHolder(viewBinding.root) {
    val binding = viewBinding as T
}
