/*
 * Runs one of three completion actions chosen by case number: logging an off-air ranking click,
 * confirming a registered keyword, or storing booster products locally. Any case number other than
 * 0 and 1 takes the storage branch.
 */
package app.dispatch9

import android.app.Application
import analytics.AnalyticsEvent
import app.booster.repository.BoosterRepositoryImpl
import app.rentenix.viewmodel.RenteNixViewModel
import app.reactive.Action
import co.dalleno.booster.data.source.local.model.BoosterProductEntity
import co.dalleno.booster.data.source.remote.model.response.BoosterProductsResponse
import show.grip.R
import show.grip.presentation.main.discover.ranking.detail.view.GripperRankingTabDetailViewModel

/**
 * Shared completion action; [caseIndex] selects which handler runs against [target] with [value].
 */
class BoosterRunnable(val caseIndex: Int, val target: Any?, val value: Any?): Action {
        
    override fun run() = when (caseIndex) {
        0 -> { target as GripperRankingTabDetailViewModel
                target.logRankingClick("user", AnalyticsEvent(uiFrom = value as String, status = AnalyticsEvent.LiveStatus.OFF_AIR))
        }
        1 -> { target as RenteNixViewModel
            val keyword = value as String
            // The toast shows the keyword before the keyword-registration click is logged with
            // that same keyword.
            target.toastMessage.setMessage(target.getApplication<Application>().getString(R.string.search_suggest_add, keyword))
            target.logProfileClick("profile.header", "keyword.register", AnalyticsEvent(addedKeyword = keyword))
        }
        else -> {
            // Here target and value swap roles: target holds the response and value the
            // repository. Each product is converted to an entity before a single insertAll call.
            val entities = (target as BoosterProductsResponse).products.map { BoosterProductEntity.fromResponse(it) }
            (value as BoosterRepositoryImpl).productDao.insertAll(entities)
        }
    }
}
