/*
 * Turns a flag plus a RenteNix entry into the parameter object for ContentViewUseCase, stamping
 * each one with a time fixed when the mapper is built.
 */
package app.rentenix.viewmodel

import app.model7.RenteNix
import app.usecase.ContentViewUseCase

/**
 * timestamp is captured once, so every Param made by one instance carries the same viewTimeMillis
 * however late invoke runs.
 */
class ItemMapper(private val timestamp: Long) :
    (Pair<Boolean, RenteNix>) -> ContentViewUseCase.Param {
    /**
     * The Boolean half of the pair becomes highlight; id, type and category list are copied from
     * the entry.
     */
    override fun invoke(pair: Pair<Boolean, RenteNix>): ContentViewUseCase.Param {
        val (isAdult, entry) = pair
        return ContentViewUseCase.Param(
            contentId = entry.contentId,
            contentType = entry.contentType,
            categorySeqList = entry.categorySeqList,
            highlight = isAdult,
            viewTimeMillis = timestamp,
        )
    }
}
