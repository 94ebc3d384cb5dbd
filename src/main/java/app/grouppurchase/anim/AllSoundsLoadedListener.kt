/*
 * Counts finished SoundPool loads in the fragment's soundLoadedStates map. Once three samples are
 * loaded, it plays the start sound, fades in the background and the success layout over 300 ms,
 * and starts the hand animation.
 */
package app.grouppurchase.anim

import android.media.SoundPool
import app.imagepicker.ViewEventFunction
import app.ui.binding.RollingBindingBase
import show.grip.presentation.grouppurchase.GroupPurchaseResultDialogFragment

class AllSoundsLoadedListener(private val fragment: GroupPurchaseResultDialogFragment) : SoundPool.OnLoadCompleteListener {
    override fun onLoadComplete(soundPool: SoundPool?, sampleId: Int, status: Int) {
        // The map is keyed by sampleId, so a repeated callback for the same sample cannot push the
        // count toward three.
        fragment.soundLoadedStates[sampleId] = true

        // The result animation starts only once all three sounds have finished loading.
        if (fragment.soundLoadedStates.size == 3 &&
            fragment.soundLoadedStates.values.all { it }
        ) {
            fragment.soundIdStart?.let {
                // The arguments are full left and right volume, priority 0, loop 0 (play once,
                // with no repeat) and normal rate 1.
                fragment.soundPool.play(it, 1f, 1f, 0, 0, 1f)
            }

            (fragment.rollingText as RollingBindingBase?)?.let { bf ->
                GroupPurchaseResultDialogFragment.fadeInAnimator(bf.background, 300).start()
                GroupPurchaseResultDialogFragment.fadeInAnimator(bf.successCenterLayout, 300).start()
            }

            fragment.animateHands(ViewEventFunction(fragment,3))
        }
    }
}
