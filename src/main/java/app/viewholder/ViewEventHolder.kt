/*
 * RecyclerView holder whose item view is the binding's root, keeping the binding and listener for
 * later use.
 */
package app.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.binding8.ButtonTextBinding
import listener.FeedListListener

class ViewEventHolder(
    val binding: ButtonTextBinding,
    val viewEventReceiver: FeedListListener
): RecyclerView.ViewHolder(binding.rootView)
