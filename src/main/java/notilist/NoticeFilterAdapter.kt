package notilist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import recycler.ItemListAdapter
import ui.widget.PagerListAdapter
import app.factory.BindingViewHolder2
import app.ui.binding.TitleBinding2

class NoticeFilterAdapter : ItemListAdapter<NoticeFilterAdapter.NoticeFilterItem, RecyclerView.ViewHolder>(), PagerListAdapter<NoticeFilterAdapter.NoticeFilterItem> {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as NoticeFilterViewHolder).binding
        // Casting fails for any NoticeFilterItem that is not a NoticeFilterItemViewModel.
        binding.setPresenter(items[position] as NoticeFilterItemViewModel)
        binding.executePendingBindings()
        // A new listener is set on each bind, replacing the old one; it reads the holder's current
        // adapter position at click time, so rows that move without a rebind still resolve correctly.
        holder.itemView.setOnClickListener {
            val pos = holder.adapterPosition
            if (pos != RecyclerView.NO_POSITION) items[pos].select()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view is inflated without attaching it, as RecyclerView attaches it itself.
        return NoticeFilterViewHolder(
            TitleBinding2.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    class NoticeFilterViewHolder(binding: TitleBinding2) :
        BindingViewHolder2<TitleBinding2>(binding)

    interface NoticeFilterItem {
        fun select()
    }
}
