package show.grip.presentation.contentplay.roulette

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * 선택된 쿠폰 사운드를 재생합니다.
 */
class CouponSoundPlayer(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<Any?, Any?> {
    // Last stream id returned by play for each sound id.
    private val streamIds = HashMap<Int, Int>()

    /**
     * Maps each sound value to its id; a null id or null pool skips playback silently.
     */
    override fun invoke(p0: Any?): Any? {
        // The bound receiver must be the fragment; any other type throws ClassCastException.
        val fragment = (receiver as LiveRouletteCouponFragment)
        when (p0 as LiveRouletteCouponFragment.CouponSound) {
            LiveRouletteCouponFragment.CouponSound.SOUND_ONE -> fragment.soundIdOne?.toInt()?.let { soundId ->
                restart(fragment, soundId)
            }
            LiveRouletteCouponFragment.CouponSound.SOUND_TWO -> fragment.soundIdTwo?.toInt()?.let { soundId ->
                restart(fragment, soundId)
            }
            LiveRouletteCouponFragment.CouponSound.SOUND_THREE -> fragment.soundIdThree?.toInt()?.let { soundId ->
                restart(fragment, soundId)
            }
        }
        return Unit
    }

    /** Stops the stream last played for soundId, if any, and plays it again, keeping the new stream id. */
    private fun restart(fragment: LiveRouletteCouponFragment, soundId: Int) {
        streamIds[soundId]?.let { fragment.soundPool?.stop(it) }
        // Full volume on both channels, priority 0, no loop, normal playback rate.
        fragment.soundPool?.play(soundId, 1f, 1f, 0, 0, 1f)?.let { streamIds[soundId] = it }
    }
}
