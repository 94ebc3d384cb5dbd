package app.booster

import booster.domain.BoosterResult

/** A booster purchase's result together with the key it was made for. */
data class ProcessedBoosterPurchase(val key: String, val result: BoosterResult)
