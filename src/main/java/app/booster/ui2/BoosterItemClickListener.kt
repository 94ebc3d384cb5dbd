package app.booster.ui2

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A tap on a booster product row selects it: the row is activated and the adapter reports its item. */
class BoosterItemClickListener(private val adapter: BoosterAdapter, private val holder: BoosterViewHolder) : View.OnClickListener {
    @SuppressLint("NotifyDataSetChanged")
    override fun onClick(view: View) {
        val position = holder.absoluteAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        adapter.selectedPosition = position
        adapter.notifyDataSetChanged()
        adapter.onItemSelected?.invoke(adapter.getItem(position))
    }
}
