/*
 * Shows games as list rows: onCreateViewHolder inflates a ButtonBinding2 row into a
 * GameItemViewHolder, and onBindViewHolder then makes the GameItem at that position the binding's
 * model.
 */
package app.dispatch8

import recycler.ItemListAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ButtonBinding2
import app.factory.BindingViewHolder2

class GameItemAdapter : ItemListAdapter<Any, RecyclerView.ViewHolder>() {
    class GameItemViewHolder(binding: ButtonBinding2) :
        BindingViewHolder2<ButtonBinding2>(binding)

    interface ListItem {

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns a GameItemViewHolder,
        // whatever the view type.
        val viewHolder: GameItemViewHolder = holder as GameItemViewHolder
        items[position].also { item ->
            item as GameItem

            // Pending bindings run at once instead of on the next frame, so a recycled row never
            // briefly shows the previous game.
            viewHolder.binding.apply {
                this.model = item
            }.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return GameItemViewHolder(
            ButtonBinding2.inflate(
                inflater,
                parent,
                false
            )
        )
    }

}
