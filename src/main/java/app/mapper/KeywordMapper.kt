/*
 * Copies a keyword entity's keywordSeq and keywordName into a Keyword domain model, one to one,
 * without any checks.
 */
package app.mapper

import app.convert.Mapper
import show.grip.data.database.entities.KeywordEntity
import show.grip.domain.model.Keyword

class KeywordMapper : Mapper<KeywordEntity, Keyword> {

    override fun map(from: KeywordEntity): Keyword {
        val keywordSeq = from.keywordSeq
        val keywordName = from.keywordName
        return Keyword(keywordSeq, keywordName)
    }
}
