package adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** Makes and fills the view of one item class in a [MultiTypeAdapter]. */
interface ItemBinder<T> {
    fun create(parent: ViewGroup): View

    fun bind(view: View, item: T)
}

/** A list adapter whose rows may be of several item classes, each shown by the binder registered for it. */
class MultiTypeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val classes = mutableListOf<Class<*>>()
    private val binders = mutableListOf<ItemBinder<Any>>()

    var items: List<Any> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    @Suppress("UNCHECKED_CAST")
    fun <T> register(itemClass: Class<T>, binder: ItemBinder<T>) {
        classes += itemClass
        binders += binder as ItemBinder<Any>
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = classes.indexOfFirst { it.isInstance(items[position]) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(binders[viewType].create(parent)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        binders[holder.itemViewType].bind(holder.itemView, items[position])
    }
}
