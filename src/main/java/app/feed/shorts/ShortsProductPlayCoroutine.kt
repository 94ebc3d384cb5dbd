package app.feed.shorts

import app.domain.entry.ShortsEntryDomain
import co.dalleno.common.ui.widget.player.VideoPlayerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx3.awaitFirstOrDefault

fun ShortsProductPlayCoroutine(
    holder: HorizontalShortsItemViewHolder,
    product: ShortsEntryDomain,
    productId: String,
    productName: String,
): suspend CoroutineScope.() -> Unit = {
    val progress = holder.binding.player.getProgress().awaitFirstOrDefault(VideoPlayerView.Progress())
    val receiver = holder.viewEventReceiver
    receiver.onProductClicked(
        product,
        productId,
        productName,
        (progress.position / 1000).toInt(),
        holder.absoluteAdapterPosition
    )
}
