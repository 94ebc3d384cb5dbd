package contentitem

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.ui.binding.ButtonBindingImpl
import show.grip.R

/** The binding of a schedule list's next-day button row (layout schedule_item_more_view) for a list's [parent]. */
@Suppress("FunctionName")
fun ContentHolderViewHolder(parent: ViewGroup): ViewDataBinding =
    ButtonBindingImpl(null, LayoutInflater.from(parent.context).inflate(R.layout.schedule_item_more_view, parent, false))
