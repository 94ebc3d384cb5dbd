package app.feed.contentholder

import android.view.View
import app.binding8.ProductDetailsBinding

class SoundEnableCoroutine(
    private val viewHolder: ContentViewHolder,
) {
    /**
     * Only the holder at the given position shows the sound button and plays audio; every other
     * holder hides it and stays muted.
     */
    fun onSoundEnabled(soundEnabled: Boolean, position: Int): ProductDetailsBinding {
        val isActive = position == viewHolder.absoluteAdapterPosition
        val itemBinding = viewHolder.binding.content

        with(itemBinding.soundButton) {
            visibility = if (isActive) View.VISIBLE else View.GONE
            isActivated = soundEnabled
        }

        itemBinding.videoPlayer.setAudioEnabled(isActive && soundEnabled)
        
        return itemBinding
    }
}
