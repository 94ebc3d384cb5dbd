/*
 * Sets the marquee text only when text is non-null, so a null value leaves the view's current text
 * unchanged.
 */
package app.ui.marquee

import co.dalleno.common.marquee.text.MarqueeTextView

object MarqueeTextBinder {
    @JvmStatic
    fun bindMarqueeText(
        marqueeTextView: MarqueeTextView,
        text: String?
    ) {
        text?.let {
            marqueeTextView.setMarqueeText(it)
        }
    }
}
