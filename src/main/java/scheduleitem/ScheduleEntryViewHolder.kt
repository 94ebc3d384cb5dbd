package scheduleitem

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import binding.ScheduleItemScheduleViewBindingImpl
import show.grip.R

/** The binding of one schedule entry row (layout schedule_item_schedule_view) for a list's [parent]. */
@Suppress("FunctionName")
fun ScheduleEntryViewHolder(parent: ViewGroup): ViewDataBinding =
    ScheduleItemScheduleViewBindingImpl(null, LayoutInflater.from(parent.context).inflate(R.layout.schedule_item_schedule_view, parent, false))
