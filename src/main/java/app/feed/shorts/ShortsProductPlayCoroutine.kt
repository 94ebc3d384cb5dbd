/*
 * Builds the coroutine block behind a product click. It awaits the player's progress, or a
 * default, then reports the product, its id and name, the position divided by 1000 (15750 becomes
 * 15) and the holder's absoluteAdapterPosition, which is read after the await.
 */
package app.feed.shorts

import app.domain.entry.ShortsEntryDomain
import co.dalleno.common.ui.widget.player.VideoPlayerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx3.awaitFirstOrDefault

fun ShortsProductPlayCoroutine(
    holder: ShortsViewHolder,
    product: ShortsEntryDomain,
    productId: String,
    productName: String,
): suspend CoroutineScope.() -> Unit = {
    val progress = holder.binding.player.progress.awaitFirstOrDefault(VideoPlayerView.PlayerProgress())
    val receiver = holder.viewEventReceiver
    receiver.onShortsProductClicked(
        product,
        productId,
        productName,
        (progress.position / 1000).toInt(),
        holder.absoluteAdapterPosition
    )
}
