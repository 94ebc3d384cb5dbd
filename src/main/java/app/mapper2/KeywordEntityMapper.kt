/*
 * Builds a keyword row from an Int position and a keyword response.
 */
package app.mapper2

import app.convert.BiConverter
import show.grip.data.api.responses.KeywordResponse
import show.grip.data.database.entities.KeywordEntity

class KeywordEntityMapper : BiConverter<Int, KeywordResponse, KeywordEntity?> {
  /**
   * The declared output type allows null, yet this override always returns an entity; lastUpdated
   * takes the wall-clock millis at each call.
   */
  override fun convert(first: Int, second: KeywordResponse): KeywordEntity {
    return KeywordEntity(
        keywordSeq = second.keywordSeq,
        keywordName = second.keywordName,
        lastUpdated = System.currentTimeMillis(),
        keywordIndex = first)
  }
}
