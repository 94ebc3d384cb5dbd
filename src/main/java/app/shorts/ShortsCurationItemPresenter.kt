/*
 * Adapts one shorts curation item into the ContentPlayerModel the player view binds to. Static
 * fields are copied from the item's shorts once, at construction. productNames and playWhenReady
 * follow the item's playState stream. Both click handlers pass the shorts id, cover URL and item
 * index to the item's callbacks.
 */
package app.shorts

import androidx.lifecycle.LiveData
import app.common2.toLiveData
import app.model4.ContentPlayerModel
import app.player.PlayTarget.Video.ShortsTarget

class ShortsCurationItemPresenter(private val item: ShortsCurationItemViewModel) : ContentPlayerModel {
    override val shortsIdWrapper = ShortsTarget(item.shorts.shortsId)

    override val coverUrl: String = item.shorts.coverUrl

    /**
     * While playing, yields the activated product's name as a one-item list, or an empty list if
     * there is no product; while not playing, yields an empty list.
     */
    override val productNames: LiveData<List<String>> = item.playState
            .map { playing -> if (playing) listOfNotNull(item.shorts.activatedProduct?.name) else emptyList() }
            .toLiveData()

    override val playWhenReady: LiveData<Boolean> = item.playState.toLiveData()

    override val title: String = item.shorts.title

    override val userName: String = item.shorts.userName

    override val hasActivatedProduct: Boolean = item.shorts.activatedProduct != null

    /**
     * With no activated product these three fields become empty strings, so use
     * hasActivatedProduct to tell that case apart.
     */
    override val productImageUrl: String = item.shorts.activatedProduct?.imageUrl ?: ""

    override val productName: String = item.shorts.activatedProduct?.name ?: ""

    override val productPrice: String = item.shorts.activatedProduct?.price ?: ""

    val profileUrl = item.shorts.profileUrl

    override fun onProductClick() {
        (item.onShortsProductClicked)(item.shorts.shortsId, item.shorts.coverUrl, item.index)
    }

    override fun onShortsClick() {
        (item.onShortsClicked)(item.shorts.shortsId, item.shorts.coverUrl, item.index)
    }
}
