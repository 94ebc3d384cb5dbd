/*
 * A product click listener that reports nothing directly: it launches ShortsProductPlayCoroutine
 * on the holder's scope, so the report waits for the player's progress.
 */
package app.feed.shorts

import android.view.View
import app.domain.entry.ShortsEntryDomain
import kotlinx.coroutines.launch

class ShortsProductClickAction(
    val holder: ShortsViewHolder,
    val product: ShortsEntryDomain,
    val productId: String,
    val productName: String,
) : (View) -> Unit {

    override fun invoke(it: View) {
        holder.scope.launch(block = ShortsProductPlayCoroutine(holder, product, productId, productName))
    }
}
