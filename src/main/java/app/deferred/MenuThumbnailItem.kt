/*
 * UI model for a category card. It emits the entry's video URL while the screen is resumed and the
 * card is in range, and emits an empty string otherwise, exposed as LiveData. An entry without
 * sub-menus shows its own image, title and video badge. With sub-menus it shows one thumbnail per
 * sub-menu under a fixed title from a string resource. A click runs the card callback first and
 * then hands the entry's scheme, if any, to SelneNo.
 */
package app.deferred

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import co.dalleno.common.ui.model.ImageType
import image.ThumbnailModel
import io.reactivex.rxjava3.core.Flowable
import ui.MenuThumbnailUiModel

class MenuThumbnailItem(private val card: MenuCardItem) : MenuThumbnailUiModel {
    private val noThumbnails: Boolean = card.menuEntry.subMenus.isEmpty()
    val observable: Flowable<String>
    override val thumbnails: List<ThumbnailModel?>
    override val subtitle: String
    override val title: String
    override val imageUrl: String
    override val currentEnabledLiveData: LiveData<String>
    override val isBadgeVisible: Boolean

    init {
        // Plays only while the screen is resumed and the item lies in the visible range
        observable = card.lifecycleHandle.states()
            .map(StateCheckFunction(0))
            .distinctUntilChanged()
            .switchMap { isResumed -> card.shouldPlayVideo.map { it && isResumed as Boolean } }
            .map { shouldPlay -> if (shouldPlay) card.menuEntry.videoUrl.orEmpty() else "" }
        val menuEntry = card.menuEntry
        // A thumbnail is null when its image URL is null or empty, so the list may contain nulls.
        thumbnails = if (noThumbnails) {
            listOf(makeThumbnail(menuEntry.imageUrl))
        } else {
            menuEntry.subMenus.map { makeThumbnail(it.imageUrl) }
        }
        subtitle = menuEntry.subtitle ?: ""
        // With sub-menus present, the title comes from an app string resource instead of the entry
        // title.
        title = if (noThumbnails) {
            menuEntry.title
        } else {
            card.context.getString(2132018090)
        }
        imageUrl = menuEntry.imageUrl ?: ""
        currentEnabledLiveData = observable.toLiveData()
        // The badge shows only for a single-image card that has a non-empty video URL.
        isBadgeVisible = noThumbnails && !menuEntry.videoUrl.isNullOrEmpty()
    }

    override fun onClick() {
        val card = this.card
        card.onClicked()
        val scheme = card.menuEntry.scheme
        if (scheme != null) {
            card.selneNo.handleUriString(scheme)
        }
    }

    companion object {
        @JvmStatic
        fun makeThumbnail(imageUrl: String?): ThumbnailModel? {
            // Appends the fixed image-size postfix to the URL before parsing it into a Uri.
            if (!imageUrl.isNullOrEmpty()) {
                return ThumbnailModel(Uri.parse(imageUrl + ImageType.F_W130_H130.postfix))
            }
            return null
        }
    }
}
