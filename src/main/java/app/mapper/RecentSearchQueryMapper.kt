/*
 * Rebuilds a SearchQuery from a stored recent search row, resolving the stored search type code
 * through SearchType.findByCode and copying the other fields.
 */
package app.mapper

import app.convert.Mapper
import app.model7.SearchQuery
import show.grip.data.database.entities.RecentSearchQueryEntity
import show.grip.domain.model.SearchType

class RecentSearchQueryMapper : Mapper<RecentSearchQueryEntity, SearchQuery?> {
    /**
     * A SearchQuery is always constructed despite the nullable return type.
     */
    override fun map(from: RecentSearchQueryEntity): SearchQuery? {
        return SearchQuery(
            query = from.query,
            searchType = SearchType.findByCode(from.searchType),
            profileUrl = from.profileUrl,
            userId = from.userId,
            pageUrl = from.pageUrl,
        )
    }
}
