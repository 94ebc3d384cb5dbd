/*
 * Reacts to a finished sound load by playing the fallback sound when its id is set, then fading in
 * the background and the fail image over 500 ms. sampleId and status are not checked, so this runs
 * for every completed load.
 */
package app.grouppurchase.anim

import android.media.SoundPool
import app.ui.binding.RollingBindingBase
import show.grip.presentation.grouppurchase.GroupPurchaseResultDialogFragment

class FailSoundLoadListener(private val fragment: GroupPurchaseResultDialogFragment) : SoundPool.OnLoadCompleteListener {
    override fun onLoadComplete(soundPool: SoundPool?, sampleId: Int, status: Int) {
        fragment.soundIdFallback?.let { soundId ->
            fragment.soundPool.play(soundId, 1f, 1f, 0, 0, 1f)
        }

        (fragment.rollingText as RollingBindingBase?)?.let { bf ->
            GroupPurchaseResultDialogFragment.fadeInAnimator(bf.background, 500).start()
            // Only the fail-image fade carries the result listener, so its callbacks follow that
            // animator and not the background fade.
            GroupPurchaseResultDialogFragment.fadeInAnimator(bf.failImageView, 500).apply {
                addListener(GroupPurchaseResultAnimatorListener(fragment))
            }.start()
        }
    }
}
