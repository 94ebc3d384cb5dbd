package app.usecase

import app.prefs2.GuidePrefs

/**
 * Marks the comment dialog's time-tag tooltip as shown, so it is not shown again.
 */
class SetShowTimeTagToolTipGuide(private val guidePrefs: GuidePrefs) {
    operator fun invoke() {
        guidePrefs.timeTagToolTipGuideShown.set(true)
    }
}
