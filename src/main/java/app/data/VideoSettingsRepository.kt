package app.data

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.BehaviorProcessor

/**
 * The video players' audio setting for the app's session, as `VideoSettings` (is audio enabled) and
 * `VideoSettingsUseCase` (toggle it) read and write it; it starts muted.
 */
class VideoSettingsRepository : CacheApi {

    private val audioEnabled = BehaviorProcessor.createDefault(false)

    /** Turns the audio off when it is on and on when it is off. */
    override fun contentCache(): Completable = Completable.fromAction { audioEnabled.onNext(!audioEnabled.value!!) }

    /** The current setting, then each change. */
    override fun sessionCache(): Flowable<Boolean> = audioEnabled.onBackpressureLatest()
}
