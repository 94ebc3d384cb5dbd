package playerbinding

import app.binding6.ImageViewBindings
import co.dalleno.common.ui.model.ImageType
import co.dalleno.common.ui.widget.player.CoveredVideoPlayerView

/**
 * Binding adapters of the cover laid over a video player (`CoveredVideoPlayerView`). The bindings
 * name this class from several packages; this is the one class, with the members the square
 * content cell (`PlayerItemBinding3`) calls.
 */
object CoverBindings {

    /** Shows [placeholder] in the cover image until a cover URL loads over it. */
    @JvmStatic
    fun setPlaceholder(view: CoveredVideoPlayerView, placeholder: android.graphics.drawable.Drawable?) {
        view.binding.coverImage.setImageDrawable(placeholder)
    }

    /** Loads [url] into the player's cover image at the size [imageType] asks for. */
    @JvmStatic
    fun setCoverUrl(view: CoveredVideoPlayerView, url: String?, imageType: ImageType) {
        ImageViewBindings.loadImage(view.binding.coverImage, url, imageType, false, false)
    }
}
