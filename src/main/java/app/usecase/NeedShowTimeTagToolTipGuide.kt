package app.usecase

import app.prefs2.GuidePrefs
import io.reactivex.rxjava3.core.Flowable

/**
 * Whether the comment dialog's time-tag tooltip is still to be shown: true until
 * [SetShowTimeTagToolTipGuide] marks it as shown.
 */
class NeedShowTimeTagToolTipGuide(private val guidePrefs: GuidePrefs) : ObservableUseCase<Unit, Boolean> {
    override fun execute(param: Unit): Flowable<Boolean> =
        Flowable.fromCallable { !guidePrefs.timeTagToolTipGuideShown.get() }
}
