/*
 * RecyclerView view holder that keeps its binding, whose root becomes the item view, and the
 * listener for its events.
 */
package ui.profile.shorts

import androidx.recyclerview.widget.RecyclerView
import listener.FeedListListener
import app.binding8.ProductActionsBinding

internal class FeedItemViewHolder(
    val binding: ProductActionsBinding,
    val viewEventReceiver: FeedListListener,
) : RecyclerView.ViewHolder(binding.root)
