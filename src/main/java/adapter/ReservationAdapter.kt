/*
 * Lists ReservationListItem values by their itemType. Type 0 inflates the header layout into a
 * bare holder, and any other type gets an ItemHolder that shows one schedule. Binding skips header
 * rows, and Diff matches schedules by reservation id, so a selection change rebinds a row in
 * place.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.reservation.ReservationListItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import show.grip.R

/**
 * The reservation selection list: a header row, then one row per schedule with its title, start
 * time and a selected mark. A tap on a schedule row hands its reservation id to [onClick].
 */
class ReservationAdapter(private val onClick: (String) -> Unit) :
    ListAdapter<ReservationListItem, RecyclerView.ViewHolder>(Diff) {

    override fun getItemViewType(position: Int) = getItem(position).itemType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Only 0 means header. onBindViewHolder casts every Item's holder to ItemHolder, so a
        // schedule row must carry a nonzero itemType.
        return if (viewType == 0) {
            object : RecyclerView.ViewHolder(inflater.inflate(R.layout.reservation_selection_header, parent, false)) {}
        } else {
            ItemHolder(inflater.inflate(R.layout.reservation_selection_item, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The header has nothing to fill in, so any row that is not an Item returns here.
        val item = getItem(position) as? ReservationListItem.Item ?: return
        (holder as ItemHolder).bind(item)
    }

    private inner class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val title: TextView = view.findViewById(R.id.reservationSelectionItemTitle)
        private val time: TextView = view.findViewById(R.id.reservationSelectionItemTime)
        private val check: ImageView = view.findViewById(R.id.reservationSelectionItemCheck)

        fun bind(item: ReservationListItem.Item) {
            val presentation = item.reservation
            title.text = presentation.reservation.title
            // scheduledAt is read as epoch milliseconds and shown in the device locale as
            // year.month.day followed by hour:minute on a 24-hour clock; a new formatter is made
            // on each bind.
            time.text = SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault()).format(Date(presentation.reservation.scheduledAt))
            check.setImageResource(
                if (presentation.isSelected) R.drawable.connect_reservation_ic_selected else R.drawable.connect_reservation_ic_unselected
            )
            // The row's selected state follows the same isSelected flag as the check icon.
            itemView.isSelected = presentation.isSelected
            // The listener is reset on each bind, so a recycled row reports the reservation it now
            // shows.
            itemView.setOnClickListener { onClick(presentation.reservationId) }
        }
    }

    private object Diff : DiffUtil.ItemCallback<ReservationListItem>() {
        override fun areItemsTheSame(oldItem: ReservationListItem, newItem: ReservationListItem) =
            if (oldItem is ReservationListItem.Item && newItem is ReservationListItem.Item) {
                oldItem.reservation.reservationId == newItem.reservation.reservationId
            } else {
                // Rows that are not both schedules count as the same only when their itemType
                // matches, so the header stays a single row across updates.
                oldItem.itemType == newItem.itemType
            }

        override fun areContentsTheSame(oldItem: ReservationListItem, newItem: ReservationListItem) = oldItem == newItem
    }
}
