/*
 * Saves a ranking entry under id, and a null entry throws NullPointerException before anything is
 * saved.
 */
package app.feed3

import show.grip.data.api.responses.ranking.RankingEntryResponse

class RankingEntryStoreFunction(
    val repository: DiscoverRepository,
    val id: Long
) : Function1<RankingEntryResponse?, Unit> {

    override fun invoke(entry: RankingEntryResponse?) {
        repository.rankingEntryDataStore.saveEntry(id, entry!!)
    }
}
