/*
 * Applies the shared sound setting to one list row so that only the row at the given adapter
 * position shows its close button and plays audio. Every other row hides that button and is muted.
 */
package app.feed.contentholder

import android.view.View
import app.binding8.ProductDetailsBinding

class SoundEnableCoroutine(
    private val viewHolder: StreamViewHolder,
) {
    fun onSoundEnabled(soundEnabled: Boolean, position: Int): ProductDetailsBinding {
        // Example: for position 3, the holder at 3 gets a visible button and audio equal to
        // soundEnabled, while the holder at 5 gets GONE and audio off.
        val isActive = position == viewHolder.absoluteAdapterPosition
        val itemBinding = viewHolder.binding.contentBinding

        with(itemBinding.closeButton) {
            visibility = if (isActive) View.VISIBLE else View.GONE
            // The activated state follows soundEnabled even on inactive rows, where the button is
            // hidden.
            isActivated = soundEnabled
        }

        itemBinding.videoPlayer.audioEnabled = isActive && soundEnabled
        
        return itemBinding
    }
}
