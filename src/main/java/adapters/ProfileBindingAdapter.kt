package adapters

import show.grip.presentation.shared.view.DrawProfileView

/**
 * Binding adapters of the draw result's profile view: its name text and its image. A null value
 * (no model yet) leaves the view as it is.
 */
object ProfileBindingAdapter {

    @JvmStatic
    fun setText(view: DrawProfileView, text: CharSequence?) {
        text?.let { view.setWinnerText(it) }
    }

    @JvmStatic
    fun setImageUrl(view: DrawProfileView, imageUrl: String?) {
        imageUrl?.let { view.setProfileImageUrl(it) }
    }
}
