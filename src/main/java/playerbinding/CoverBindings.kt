package playerbinding

import android.graphics.drawable.Drawable
import android.view.Gravity
import app.binding6.ImageViewBindings
import co.dalleno.common.ui.model.ImageType
import co.dalleno.common.ui.widget.player.CoveredVideoPlayerView

/**
 * Binding adapters of the cover laid over a video player (`CoveredVideoPlayerView`). The bindings
 * name this class from several packages; this is the one class, with the members the square
 * content cell (`PlayerItemBinding3`) and the banner card (`PlayerCardBinding`) call.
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

    /** Shows [icon] centred over the cover image (the banner card's play mark). */
    @JvmStatic
    fun setIcon(view: CoveredVideoPlayerView, icon: Drawable?) {
        view.binding.coverImage.foreground = icon
        view.binding.coverImage.foregroundGravity = Gravity.CENTER
    }
}
