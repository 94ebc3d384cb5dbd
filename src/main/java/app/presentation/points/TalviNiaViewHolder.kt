package app.presentation.points

import androidx.recyclerview.widget.RecyclerView
import app.binding.ProfileItemBinding
import app.ui.callbacks.ReceiverFunctionAdapter

class TalviNiaViewHolder(
    val binding: ProfileItemBinding,
    val onViewClicked: ReceiverFunctionAdapter
) : RecyclerView.ViewHolder(binding.root)
