package app.list

import androidx.recyclerview.widget.RecyclerView
import app.binding8.ProductHeaderBinding
import app.feed.event.ContentPresenter

class BindingViewHolder(val binding: ProductHeaderBinding, viewEventReceiver: ContentPresenter) : RecyclerView.ViewHolder(binding.root) {
    val viewEventReceiver: ContentPresenter = viewEventReceiver
}
