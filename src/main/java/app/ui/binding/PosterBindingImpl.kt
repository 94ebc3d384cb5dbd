/*
 * Keeps one dirty flag instead of a bitmask: setPoster, invalidateAll and every change reported by
 * an observed LiveData set it, and executeBindings clears it and rewrites all three views
 * together. The views come from findViewById on the root, and no binding component is passed.
 */
package app.ui.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import co.dalleno.common.ui.widget.player.CoveredVideoPlayerView
import show.grip.R
import app.ui.contract.VideoPlaybackState

/**
 * Binds a poster (`welrivia_poster_view`): the banner image, the button text as caption, the badge
 * while the banner is live; a tap on the poster goes to the state's onClick.
 */
class PosterBindingImpl(root: View) : PosterBinding(
    null,
    root,
    root.findViewById<ImageView>(R.id.badge),
    root.findViewById<CoveredVideoPlayerView>(R.id.player),
    root.findViewById<ImageView>(R.id.image),
    root.findViewById<TextView>(R.id.caption_text),
) {
    private var dirty = true

    init {
        setRootTag(root)
        // The listener reads model at click time, so it follows whichever state setPoster stored
        // last; with no state the tap does nothing.
        root.setOnClickListener { model?.onClick() }
    }

    override fun setPoster(model: VideoPlaybackState?) {
        this.model = model
        invalidateAll()
    }

    override fun executeBindings() {
        // The flag is cleared first, so a pass that returns early for a null state still counts as
        // done, and the views keep what the previous state put there.
        dirty = false
        val state = model ?: return
        updateLiveDataRegistration(0, state.imageUrl)
        updateLiveDataRegistration(1, state.buttonText)
        updateLiveDataRegistration(2, state.isVisible)
        state.imageUrl.value?.let { Glide.with(image).load(it).into(image) }
        caption.text = state.buttonText.value
        // A null or false value hides the badge with GONE, so it takes no layout space.
        badge.visibility = if (state.isVisible.value == true) View.VISIBLE else View.GONE
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        dirty = true
        return true
    }

    override fun setVariable(variableId: Int, value: Any?) = false

    override fun hasPendingBindings() = dirty

    override fun invalidateAll() {
        dirty = true
        requestRebind()
    }
}
