/*
 * Runs one of three completion actions chosen by case number. Any number other than 0 and 1 stores
 * the string value as the short address in personal-info preferences.
 */
package app.dispatch9

import androidx.lifecycle.MutableLiveData
import analytics.AnalyticsEvent
import app.feed3.UserRepositoryImpl
import app.reactive.Action
import show.grip.presentation.game.GameCommand
import show.grip.presentation.galnoto.GalnoToViewModel
import show.grip.presentation.main.discover.ranking.detail.view.GripperRankingTabDetailViewModel

/**
 * Shared completion action; [caseIndex] selects which handler runs against [target] with [value].
 */
class StatusRunnable(val caseIndex: Int, val target: Any?, val value: Any?): Action {

    @Suppress("UNCHECKED_CAST")
    override fun run() = when (caseIndex) {
        0 -> { target as GripperRankingTabDetailViewModel
                // Logs the same ranking click as the BoosterRunnable case 0, but with an on-air
                // status.
                target.logRankingClick("user", AnalyticsEvent(uiFrom = value as String, status = AnalyticsEvent.LiveStatus.ON_AIR))
        }
        // Casts the exposed command stream to MutableLiveData so that the command can be posted to
        // it.
        1 -> ((target as GalnoToViewModel).gameCommand as MutableLiveData<GameCommand>).postValue(value as GameCommand)
        else -> (target as UserRepositoryImpl).run { personalInfoPrefs.setShortAddress(value as String) }
    }
}
