package app.usecase

import app.prefs2.GuidePrefs
import io.reactivex.rxjava3.core.Single

/**
 * Whether the contents player's touch guide is still to be shown: true only the first time, since
 * asking marks the guide as shown.
 */
class NeedShowContentsPlayerTouchGuide(private val guidePrefs: GuidePrefs) {
    operator fun invoke(): Single<Boolean> = Single.fromCallable {
        val shown = guidePrefs.contentsPlayerTouchGuideShown
        val needShow = !shown.get()
        if (needShow) shown.set(true)
        needShow
    }
}
