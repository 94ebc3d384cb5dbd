package app.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.binding8.ButtonTextBinding
import app.presenter.ContentPresenter

class ViewEventHolder(
    val binding: ButtonTextBinding,
    val viewEventReceiver: ContentPresenter
): RecyclerView.ViewHolder(binding.rootLayout)
