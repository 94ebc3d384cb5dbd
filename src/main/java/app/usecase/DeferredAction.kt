package app.usecase

import app.booster.repository.BoosterRepositoryImpl
import io.reactivex.rxjava3.functions.Action

// Shared action: kind 0 logs a VOD join, any other kind passes product ids to the booster cache.
class DeferredAction(
    val kind: Int,
    val target: Any,
    val argument: Any,
) : Action {
    /**
     * Kind 0 expects a JoinVodProductsUseCase and String; others expect BoosterRepositoryImpl and
     * List. A mismatched pair throws ClassCastException.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val useCase = target as JoinVodProductsUseCase
                val vodId = argument as String
                useCase.gripLogger.logEvent("join_livevod", vodId)
            }
            else -> {
                val repository = target as BoosterRepositoryImpl
                val ids = argument as List<*>
                repository.purchaseCache.set(ids)
            }
        }
    }
}
