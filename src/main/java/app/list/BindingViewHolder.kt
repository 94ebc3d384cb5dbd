/*
 * Keeps a product header binding, whose root becomes the item view, plus the listener for its view
 * events.
 */
package app.list

import androidx.recyclerview.widget.RecyclerView
import app.binding8.ProductHeaderBinding
import listener.FeedListListener

class BindingViewHolder(val binding: ProductHeaderBinding, viewEventReceiver: FeedListListener) : RecyclerView.ViewHolder(binding.root) {
    val viewEventReceiver: FeedListListener = viewEventReceiver
}
