/*
 * Binds initial-quiz strings to text views for the game's chip list, capping the list at 14 and
 * choosing one layout for all items from the list size.
 */
package show.grip.presentation.game

import recycler.ItemListAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import show.grip.R

class GameItemAdapter : ItemListAdapter<GameItemAdapter.InitialQuizItem, RecyclerView.ViewHolder>() {

    /**
     * Depends on the list size, not the position, so all items share one type: 5 items give 0
     * (plain layout), and 9 items give 1 (divider layout).
     */
    override fun getItemViewType(position: Int): Int = if (items.size < 7) {
        0
    } else {
        1
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutId = if (viewType == 0) {
            R.layout.common_game_item
        } else {
            R.layout.common_game_item_with_divider
        }

        val v = LayoutInflater.from(parent.context).inflate(
            layoutId,
            parent,
            false
        )

        return GameItemViewHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only creates GameItemViewHolder, so the cast holds.
        holder as GameItemViewHolder
        holder.titleView.text = items[position].initial
    }

    // Shows at most 14 initials.
    override fun submitList(list: List<InitialQuizItem>?) {
        super.submitList(
            list.orEmpty().take(14)
        )
    }

    class GameItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.game_item_initial_text)
    }

    data class InitialQuizItem(val initial: String)
}
