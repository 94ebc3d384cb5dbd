/*
 * Saves a more-list response to cardDataStore under firstKey and to cardContentDataStore under
 * secondKey.
 */
package app.feed3

import show.grip.data.api.responses.MoreListResponse

class MoreListPageSaver(private val repository: CardRepositoryImpl, private val firstKey: Long, private val secondKey: Long, private val cursor: Long?) : Function1<MoreListResponse, Unit> {
  override fun invoke(value: MoreListResponse) {
    val response: MoreListResponse = value as MoreListResponse
    // Only a cursor of exactly 0 passes refresh as true; null or any other cursor passes false.
    val refresh = cursor == 0L
    this.repository.cardDataStore.save(this.firstKey, response, refresh)
    this.repository.cardContentDataStore.save(this.secondKey, response, refresh)
  }
}
