/*
 * Holds the More tile's ContainerBinding and the listener that the tile's click handler reports
 * to.
 */
package following.list

import androidx.recyclerview.widget.RecyclerView
import app.binding8.ContainerBinding
import listener.FeedListListener

class LiveCircleViewHolder(
    val binding: ContainerBinding,
    val viewEventReceiver: FeedListListener
) : RecyclerView.ViewHolder(binding.rootView) {

}
