/*
 * RecyclerView holder that uses the binding's root view and keeps the binding.
 */
package app.factory

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

open class BindingViewHolder2<out T : ViewDataBinding>(val binding: T) :
    RecyclerView.ViewHolder(binding.root)
