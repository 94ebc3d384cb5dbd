package discover.binding

import app.lifecycle3.BannerClickListener

/**
 * A section's two-argument click handler (the clicked entry and whether its video plays), given to an item model as
 * the click listener it takes.
 */
class ClickCallback<A, B>(private val handler: (A, B) -> Unit) : BannerClickListener {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) = handler(p1 as A, p2 as B)
}
