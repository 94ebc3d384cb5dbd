/*
 * Sets the pager's side insets and page offset from its height and the screen width, or waits for
 * layout first.
 */
package app.feed4

class ObserveConfigurationChanged(
    private val viewHolder: FeedValnoLioViewHolder,
) {
    fun observe() {
        viewHolder.binding.pager.run {
            // Before layout the measured height is not usable, so PagerLayoutListener is
            // registered instead.
            if (!isLaidOut || isLayoutRequested) {
                addOnLayoutChangeListener(PagerLayoutListener(this, viewHolder))
            } else {
                // Scale the reference card width to the pager's measured height.
                val relativeHeightScale = measuredHeight.toFloat() / FeedValnoLioViewHolder.CARD_HEIGHT
                val prevScaledWidth = FeedValnoLioViewHolder.CARD_WIDTH * relativeHeightScale
                // Example: with CARD_HEIGHT 1134 and CARD_WIDTH 720, a pager 1134 tall keeps 720;
                // on a 1080 screen the leftover 360 gives spacing 108, inset 180 and offset 288.
                val screenWidth = viewHolder.binding.rootView.context.resources
                    .displayMetrics.widthPixels - prevScaledWidth
                val spacingRatio = 0.3f
                val intersectionRatio = 0.5f
                val spacingInPx = (screenWidth * spacingRatio).toInt()
                val intersectionInPx = (screenWidth * intersectionRatio).toInt()

                // Removes the earlier decoration so insets don't stack.
                if (viewHolder.binding.pager.itemDecorationCount > 0)
                    viewHolder.binding.pager.removeItemDecorationAt(0)

                viewHolder.binding.pager.addItemDecoration(
                    FeedValnoLioViewHolder.SpacingItemDecoration(
                        spacingPx = intersectionInPx
                    )
                )

                viewHolder.binding.pager.setPageTransformer(
                    CardPageTransformer(pageOffset = spacingInPx + intersectionInPx)
                )
            }
        }
    }
}
