/*
 * Saves a more-list response to both card stores, to cardDataStore under firstKey and to
 * cardContentDataStore under secondKey, with one shared refresh flag.
 */
package app.feed3

import show.grip.data.api.responses.MoreListResponse

class MoreListResponseSaver(private val repository: CardRepositoryImpl, private val firstKey: Long, private val secondKey: Long, private val cursor: Long?) : Function1<MoreListResponse, Unit> {
  override fun invoke(value: MoreListResponse) {
    val response: MoreListResponse = value
    // Only a cursor of exactly 0 sets refresh; a null cursor gives false.
    val refresh = cursor == 0L
    this.repository.cardDataStore.save(this.firstKey, response, refresh)
    this.repository.cardContentDataStore.save(this.secondKey, response, refresh)
  }
}
