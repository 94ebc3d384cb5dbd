/*
 * Plays the start sound when its id is set, fades in the background and the success layout over
 * 300 ms, and starts the hand animation on every finished sound load. Unlike
 * AllSoundsLoadedListener, it does not wait for the other samples to load.
 */
package app.grouppurchase.anim

import android.media.SoundPool
import app.factory2.LifecycleProvider
import app.ui.binding.RollingBindingBase
import show.grip.presentation.grouppurchase.GroupPurchaseResultDialogFragment

class SuccessSoundLoadListener(private val fragment: GroupPurchaseResultDialogFragment) : SoundPool.OnLoadCompleteListener {
    override fun onLoadComplete(soundPool: android.media.SoundPool?, sampleId: Int, status: Int) {
        fragment.soundIdStart?.let { soundId ->
            fragment.soundPool.play(soundId, 1f, 1f, 0, 0, 1f)
        }
        (fragment.rollingText as RollingBindingBase?)?.let { bf ->
            GroupPurchaseResultDialogFragment.fadeInAnimator(bf.background, 300).start()
            GroupPurchaseResultDialogFragment.fadeInAnimator(bf.successCenterLayout, 300).start()
        }
        fragment.animateHands(LifecycleProvider(fragment, 10))
    }

}
