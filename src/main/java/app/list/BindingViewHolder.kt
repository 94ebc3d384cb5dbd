package app.list

import androidx.recyclerview.widget.RecyclerView
import app.binding8.ProductHeaderBinding
import viewevent.ContentPresenter

class BindingViewHolder(val binding: ProductHeaderBinding, viewEventReceiver: ContentPresenter) : RecyclerView.ViewHolder(binding.root) {
    val viewEventReceiver: ContentPresenter = viewEventReceiver
}
