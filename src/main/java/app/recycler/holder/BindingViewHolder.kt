/*
 * A RecyclerView view holder that keeps a ProductBannerBinding and uses the binding's root view as
 * the item view.
 */
package app.recycler.holder

import androidx.recyclerview.widget.RecyclerView
import app.binding8.ProductBannerBinding

class BindingViewHolder(val binding: ProductBannerBinding) : RecyclerView.ViewHolder(binding.root)
