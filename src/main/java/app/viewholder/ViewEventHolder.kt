package app.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.binding8.ButtonTextBinding
import app.feed.event.ContentPresenter

class ViewEventHolder(
    val binding: ButtonTextBinding,
    val viewEventReceiver: ContentPresenter
): RecyclerView.ViewHolder(binding.rootView)
